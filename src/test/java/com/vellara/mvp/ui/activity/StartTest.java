/*
 * Drives the app's start and main screens in Robolectric against the shared local server. It
 * covers the splash's choice of next screen for new, returning and push-opened players, and the
 * guide's config load. It also covers tab switching, the home support entry, the news and video
 * lists, and whether every activity class in the app's packages resolves through the manifest.
 * Helpers sign in over HTTP and store the session as the app keeps it, advance the main looper in
 * real and virtual time together, and find the visible fragment. Tests that need a player call
 * signIn before they build their first activity.
 */
package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.vellara.Screens;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.ui.activity.community.MyMessageActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.fragment.TabBattleNewFragment;
import com.vellara.mvp.ui.fragment.TabCommunityFragment;
import com.vellara.mvp.ui.fragment.TabMainFragment;
import com.vellara.mvp.ui.fragment.TabMineFragment;
import com.vellara.mvp.ui.fragment.VideoOnTagFragment;
import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Signs in on the server as a returning player and keeps the session the way the app does. */
    private static void signIn() throws Exception {
        // Posts a form login to the server's /login path with an account name and an auth key.
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("account_name=guest_returning&auth_key=k".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request and waits for the body. A 4xx or 5xx answer
        // makes getInputStream throw, which fails the test right here.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The regex keeps only the session_key value, so a body such as {"session_key":"abc",...}
        // becomes abc. If there is no match, replaceAll returns the whole body unchanged, and that
        // body is stored as the key.
        Screens.signIn(body.replaceAll(".*\"session_key\":\"([^\"]+)\".*", "$1"));
        // Storing the current version name as the last seen version makes the splash treat this as
        // a returning start. Without it, the splash opens the guide, as aNewPlayerIsAskedToSignIn
        // shows.
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_last_version",
                com.vellara.app.utils.AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
    }

    /**
     * Each step sleeps 100 ms of real time so network threads can answer, then moves the main
     * looper 300 ms of virtual time. So run(5000) takes 50 steps and advances the clock by 15 s.
     */
    private static void run(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /**
     * Builds the splash with the launch intent, lets it run for 5 s, and returns the first
     * activity it started, or null if it started none.
     */
    private static Intent splashToNext(Intent launch) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        run(5000);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Returns the first visible fragment in the support manager, or null. The tab checks rely on
     * only the selected tab being visible.
     */
    private static Fragment shownTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void aNewPlayerIsAskedToSignIn() throws Exception {
        // On a first start with no version stored, the splash opens the guide. After the version
        // is stored, a second start leads to the sign-in screen, because this test never signed
        // in.
        Intent next = splashToNext(new Intent());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_last_version",
                com.vellara.app.utils.AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
        next = splashToNext(new Intent());
        assertEquals(AddCharacterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theGuideLoadsTheServersConfig() throws Exception {
        Robolectric.buildActivity(GuideActivity.class).setup();
        run(3000);
        boolean serverHero = false;
        for (Hero hero : ConfigCache.getInstance().getHeroes()) {
            serverHero |= "Solenne".equals(hero.heroName);
        }
        assertTrue(serverHero);
    }

    @Test
    public void aBattlePushOpensTheBattleTab() throws Exception {
        signIn();
        // The push intent carries a message id extra and a route. The route /battle must end with
        // the battle tab shown once MainActivity is built from the intent the splash passes on.
        Intent push = new Intent().putExtra("google.message_id", "1").putExtra("route", "/battle");
        Intent next = splashToNext(push);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(1000);
        assertTrue(shownTab(main) instanceof TabBattleNewFragment);
    }

    @Test
    public void aLikePushOpenedThroughTheSplashShowsTheLikeTab() throws Exception {
        signIn();
        Intent push = new Intent().putExtra("google.message_id", "2").putExtra("route", "/message/like");
        Robolectric.buildActivity(MainActivity.class, splashToNext(push)).setup();
        // Building MainActivity from the splash's intent for the like route must start
        // MyMessageActivity, and page 1 of its pager must be the current one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, next).setup().get();
        assertEquals(1, ((ViewPager) messages.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Each screen of the app's packages, and the library's crop screen that the profile opens, as a device finds it. */
    @Test
    public void everyScreenResolvesThroughTheManifest() throws Exception {
        // Finds the classes directory by resolving MainActivity's class file and cutting its
        // relative path off the end. For example,
        // /out/classes/com/vellara/mvp/ui/activity/MainActivity.class gives /out/classes/.
        String main = "com/vellara/mvp/ui/activity/MainActivity.class";
        String file = Paths.get(getClass().getClassLoader().getResource(main).toURI()).toString();
        Path classes = Paths.get(file.substring(0, file.length() - main.length()));
        // The crop activity lives outside the two walked packages, so it is added by name.
        List<String> screens = new ArrayList<>(List.of("com.yalantis.ucrop.UCropActivity"));
        try (Stream<Path> files = Stream.concat(Files.walk(classes.resolve("com/vellara")), Files.walk(classes.resolve("com/miraro")))) {
            // Keeps paths ending in Activity.class, or Activity plus one digit (as in
            // FooActivity2.class), and turns each relative path into a class name by swapping
            // slashes for dots.
            for (String name : (Iterable<String>) files.map(f -> classes.relativize(f).toString())
                    .filter(f -> f.matches(".*Activity\\d?\\.class")).map(f -> f.replace('/', '.').replace(".class", ""))::iterator) {
                // Passing false loads the class without running its static initializers. Abstract
                // classes, and non-activities whose names match the pattern, are dropped.
                Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                if (Activity.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    screens.add(name);
                }
            }
        }
        List<String> unresolved = new ArrayList<>();
        for (String name : screens) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            // resolveActivity returns null for an activity the manifest does not declare. Every
            // miss is collected, so a failure lists all of them at once.
            if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
                unresolved.add(name);
            }
        }
        assertEquals(new ArrayList<String>(), unresolved);
    }

    @Test
    public void theHomeQuestionsEntryOpensSupportForASignedInPlayer() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        // The tap goes through Screens.tap, so the entry must be shown, sized and on screen, not
        // just clickable.
        Screens.tap(main.findViewById(R.id.llEnterQuestions));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.miraro.chatbot.ChatMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInPlayerReachesTheMainScreenWithTheServersBannersAndNews() throws Exception {
        signIn();
        Intent next = splashToNext(new Intent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shownTab(main) instanceof TabMainFragment);
        // Banners and news arrive from the server after the main screen starts. waitFor polls for
        // about 10 s before it fails.
        Screens.waitFor(() -> Screens.screen(main).contains("Server maintenance on Friday"));
        assertTrue(Screens.screen(main), Screens.screen(main).contains("Season of Tides begins"));

        // A news item opens as the server's post: a tap on its title reaches the row's body.
        android.view.View news = Screens.findText(main.getWindow().getDecorView(), "Server maintenance on Friday");
        // Climbs from the title's text view to the first ancestor with a click listener, which is
        // the row that opens the post.
        while (!news.hasOnClickListeners()) {
            news = (android.view.View) news.getParent();
        }
        Screens.tap(news);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // Skips other started activities until the detail screen. If the queue runs out,
        // getNextStartedActivity returns null and this loop throws.
        while (!detail.getComponent().getClassName().endsWith("CommunityDetailActivity")) {
            detail = shadowOf(main).getNextStartedActivity();
        }
        Activity post = Robolectric.buildActivity(com.vellara.mvp.ui.activity.community.CommunityDetailActivity.class, detail).setup().get();
        // listed scrolls the page's lists, so a body far down the post still counts.
        Screens.waitFor(() -> Screens.listed(post, "The servers rest for two hours on Friday morning."));
    }

    @Test
    public void aVideoListOpenedForATagShowsThatTagsVideos() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views inflate under the
        // app theme.
        host.setTheme(R.style.AppTheme);
        // newInstance(2) asks for tag 2. The checks that follow expect that tag's trailer and not
        // the other video.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VideoOnTagFragment.newInstance(2)).commitNow();
        Screens.waitFor(() -> Screens.screen(host).contains("Season of Tides trailer"));
        assertFalse(Screens.screen(host).contains("Patch highlights in two minutes"));
    }

    @Test
    public void tappingEachTabShowsItsFragment() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are matched by index. Tab 0 comes last, so each tap changes the shown
        // fragment away from the one before, starting from the main tab.
        int[] tabs = {R.id.tvMainTab1, R.id.tvMainTab2, R.id.tvMainTab3, R.id.tvMainTab4, R.id.tvMainTab0};
        Class<?>[] fragments = {TabCommunityFragment.class, TabBattleNewFragment.class, MessageFragment.class,
                TabMineFragment.class, TabMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.tap(main.findViewById(tabs[i]));
            // run(300) gives the tab's fragment transaction time to settle before shownTab reads
            // it.
            run(300);
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shownTab(main)));
        }
    }
}
