/*
 * Checks the community's feed, post pages, comments, likes, publishing with picture upload, tags,
 * video, links, the photo viewer, and the user's messages and posts. Each is driven through its
 * screens against the shared server and its community seed. Screens are built in Robolectric and
 * reached with Screens.tap. The next screen is taken from the shadow's started-activity queue and
 * built from that intent. Signed-in tests store a seed session key before building any screen, and
 * the others check that a sign-in prompt appears. Most checks poll with waitFor, because lists
 * fill only after the server answers.
 */
package com.vellara.mvp.ui.activity.community;

import static com.vellara.Screens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import org.robolectric.RuntimeEnvironment;

import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.QiniuToken2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.v.PictureData;
import com.vellara.mvp.ui.fragment.TabCommunityFragment;
import com.vellara.mvp.ui.fragment.community.PostFeedsFragment;
import com.vellara.mvp.ui.widget.viewpager.PostImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.vellara.Screens;
import com.vellara.mvp.ui.activity.PhotoViewActivity;
import com.vellara.mvp.ui.activity.VideoPlayActivity;
import com.vellara.mvp.ui.activity.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * The community's jobs through their screens, against the stand-in server (seed stubs/server/seed/community.json).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private static void signIn() {
        // Stores the session key of seed user 1001 as the signed-in user.
        Screens.signIn("session-1001");
    }

    /** Clicks the row (or other clickable view) that holds the text. */
    private static void clickOn(FragmentActivity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The lookup runs again at each draw, so a row rebound while the list loads is found anew.
        // clickable climbs from the text to the view that handles the click.
        Screens.tap(root, () -> clickable(Screens.findText(root, text)));
    }

    /** The view, or the first of its parents, that takes a click. */
    private static View clickable(View view) {
        // Returns null when given null, as findText gives for missing text, or when no ancestor
        // has a click listener.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown view with this id (the first one), or null. */
    private static View shownView(View view, int id) {
        // Searches depth-first, and a matching parent wins over its children. isShown also
        // requires every ancestor to be visible, so a hidden subtree yields nothing.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the next started activity off the queue. An empty queue gives null and throws
        // here, and a different screen fails the class check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static CommunityDetailActivity openPost(int topicId) {
        // Opens the post page directly for a topic id, with the same two extras the feed's tap
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_topic_id", topicId);
        return Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
    }

    /** The post with this title as the server holds it. */
    private static com.google.gson.JsonObject postTitled(String title) {
        // Reads the server's current seed, so posts published during the test are included.
        // Returns null if no title matches.
        for (com.google.gson.JsonElement topic : server().seed("community").getAsJsonArray("topics")) {
            if (title.equals(topic.getAsJsonObject().get("title").getAsString())) {
                return topic.getAsJsonObject();
            }
        }
        return null;
    }

    private static FragmentActivity showCommunityTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = new TabCommunityFragment();
        // A bare activity hosts the tab. commitNow attaches it at once, so its views exist when
        // this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** The publish screen, opened from the community tab's button, with the title typed. */
    private static PublishActivity publishing(String title) {
        FragmentActivity tab = showCommunityTab();
        Screens.tap(tab.findViewById(R.id.imgPublish));
        // The publish button must start PublishActivity. The title is then set straight into its
        // field, without key events.
        PublishActivity publish = next(tab, PublishActivity.class);
        ((EditText) publish.findViewById(R.id.edtTitle)).setText(title);
        return publish;
    }

    private static boolean askedToSignIn(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Any CommonDialog among the fragments counts as the sign-in prompt, whatever it
            // shows.
            if (fragment instanceof CommonDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCommunityTabListsTheServersPostsAndOneOpensFromItsBody() throws Exception {
        FragmentActivity host = showCommunityTab();
        waitFor(() -> listed(host, "Best lane for a new tank?") && listed(host, "Season patch notes"));
        // The title's direct parent must be the row body, llRecycleBody, and tapping that body
        // must open topic 2.
        View body = (View) Screens.findText(host.getWindow().getDecorView(), "Season patch notes").getParent();
        assertEquals(R.id.llRecycleBody, body.getId());
        Screens.tap(body);
        assertEquals(2, next(host, CommunityDetailActivity.class).getIntent().getIntExtra("intent_param_topic_id", 0));
    }

    @Test
    public void openingAPostShowsItAndItsComments() throws Exception {
        CommunityDetailActivity activity = openPost(1);
        // Both the post's title and its seed comment must appear, with the lists scrolled as
        // needed.
        waitFor(() -> listed(activity, "Best lane for a new tank?")
                && listed(activity, "Stay near the tower until level four."));
    }

    @Test
    public void aWrittenCommentIsListed() throws Exception {
        signIn();
        CommunityDetailActivity activity = openPost(2);
        waitFor(() -> screen(activity).contains("Season patch notes"));
        // Tapping the input panel opens inputPopup. The comment goes into the popup's field, and
        // its send button posts it.
        Screens.tap(activity.findViewById(R.id.rlInputPannel));
        ((EditText) activity.inputPopup.findViewById(R.id.edtInputComment)).setText("Thanks for the summary");
        Screens.tap(activity.inputPopup.findViewById(R.id.btnSendComment));
        waitFor(() -> listed(activity, "Thanks for the summary"));
    }

    @Test
    public void likingAPostRaisesItsCount() throws Exception {
        signIn();
        CommunityDetailActivity activity = openPost(1);
        // The like row is below the post.
        waitFor(() -> listed(activity, "Like") && activity.findViewById(R.id.tvLikesCount) != null);
        TextView count = activity.findViewById(R.id.tvLikesCount);
        // The seed gives post 1 two likes, and one tap by the signed-in user must raise the count
        // to 3.
        assertEquals("2", count.getText().toString());
        Screens.tap(activity.findViewById(R.id.rlLike));
        waitFor(() -> "3".equals(((TextView) activity.findViewById(R.id.tvLikesCount)).getText().toString()));
    }

    @Test
    public void aPublishedPostShowsItsPictureInTheFeed() throws Exception {
        signIn();
        URL upload = new URL(server().url());
        System.setProperty("vellara.upload", upload.getHost() + ":" + upload.getPort());
        PublishActivity publish = publishing("My first post");
        ((EditText) publish.findViewById(R.id.edtContent)).setText("Hello, everyone.");
        // The album returns a picture of the user's own, a landscape one.
        Screens.tap(publish.findViewById(R.id.btnAddPicture));
        // The add-picture tap must start a pick intent for a result. The test answers it with
        // RESULT_OK and a file URI.
        ShadowActivity.IntentForResult album = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picture = new File(publish.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 300x200 bitmap, wider than tall, is written as a JPEG at quality 90. The feed is
            // later expected to show it in the landscape image view.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(publish).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView pictures = publish.findViewById(R.id.recyclerViewPictures);
        // One child in the pictures list means the picked picture was added.
        waitFor(() -> pictures.getChildCount() == 1);
        Screens.tap(publish.findViewById(R.id.btnPublish));
        // waitFor polls until the publish screen finishes, for at most about 10 s.
        waitFor(publish::isFinishing);
        System.clearProperty("vellara.upload");

        // The feed shows the post with its picture; the post holds the uploaded picture's address.
        FragmentActivity host = showCommunityTab();
        waitFor(() -> listed(host, "My first post"));
        View row = Screens.findText(host.getWindow().getDecorView(), "My first post");
        // Climbs from the title to the first ancestor that holds the landscape image view.
        while (row.findViewById(R.id.imgCommPhotoLandspace) == null) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.imgCommPhotoLandspace).isShown());
        // It loads (decoded as the picture it is) from the address the upload gave it.
        Request load = new DrawableImageViewTarget((ImageView) row.findViewById(R.id.imgCommPhotoLandspace)).getRequest();
        waitFor(() -> !load.isRunning());
        assertTrue(load.isComplete());
        String text = postTitled("My first post").get("text").getAsString();
        assertTrue(text, text.contains("\"" + server().url() + "/files/") && text.contains("_1.jpg\""));
    }

    /** A post's picture whose upload is refused (its upload token is not valid) stops spinning and gets no address. */
    @Test
    public void aPostPictureWhoseUploadFailsStopsSpinning() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File picture = new File(host.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PictureData data = new PictureData(Uri.fromFile(picture), picture);
        QiniuToken2 token = new QiniuToken2();
        token.key = "1001_1.jpg";
        token.token = "expired";
        // The token's domain points uploads at the server's /files/ path, and it is set on the
        // view before uploadImage starts.
        token.domain = server().url() + "/files/";
        PostImageView view = new PostImageView(host);
        view.setQiniuToken(token);
        view.uploadImage(data);
        // Once the view reports idle, the refused upload must have left the picture's path null.
        waitFor(view::isIdle);
        assertNull(data.path);
    }

    @Test
    public void aSignedOutUserIsAskedToSignInToCommentOrPublish() throws Exception {
        CommunityDetailActivity activity = openPost(1);
        waitFor(() -> screen(activity).contains("Best lane for a new tank?"));
        Screens.tap(activity.findViewById(R.id.rlInputPannel));
        // No session is stored here, so tapping the comment panel must add the sign-in prompt.
        assertTrue(askedToSignIn(activity));

        FragmentActivity host = showCommunityTab();
        Screens.tap(host.findViewById(R.id.imgPublish));
        // Idling lets the prompt's fragment be added before it is looked for.
        ShadowLooper.idleMainLooper();
        assertTrue(askedToSignIn(host));
    }

    /** The app ended while asking to sign in and restored, the post's page comes back; a tap on the comment box asks again. */
    @Test
    public void aPostPageRestoredWhileAskingToSignInComesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_topic_id", 1);
        ActivityController<CommunityDetailActivity> page = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup();
        waitFor(() -> screen(page.get()).contains("Best lane for a new tank?"));
        Screens.tap(page.get().findViewById(R.id.rlInputPannel));
        assertTrue(askedToSignIn(page.get()));
        Bundle saved = new Bundle();
        // Pause, stop, saving state into the bundle, and destroy run in the order the system uses
        // when it ends a backgrounded activity.
        page.pause().stop().saveInstanceState(saved).destroy();

        CommunityDetailActivity restored = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup(saved).get();
        // Built again from the saved bundle, the page must show the post without bringing the
        // prompt back. Only a new tap asks again.
        waitFor(() -> screen(restored).contains("Best lane for a new tank?") && !askedToSignIn(restored));
        Screens.tap(restored.findViewById(R.id.rlInputPannel));
        assertTrue(askedToSignIn(restored));
    }

    @Test
    public void aPostThatIsGoneShowsTheServersMessage() throws Exception {
        // Topic 99 is not in the seed, so the server's message must show as a toast.
        // String.valueOf turns a missing toast into "null", so the check simply keeps failing.
        openPost(99);
        waitFor(() -> "topic not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aCommentsReplyThreadListsAWrittenReply() throws Exception {
        signIn();
        CommunityDetailActivity post = openPost(1);
        waitFor(() -> listed(post, "Stay near the tower until level four."));
        // clickOn taps the comment text's clickable ancestor, which must open that comment's reply
        // thread.
        clickOn(post, "Stay near the tower until level four.");
        ReplyDetailActivity thread = next(post, ReplyDetailActivity.class);
        waitFor(() -> listed(thread, "Thanks, that helps."));

        Screens.tap(thread.findViewById(R.id.rlInputPannel));
        // Idling lets the input popup open before its field is filled.
        ShadowLooper.idleMainLooper();
        ((EditText) thread.inputPopup.findViewById(R.id.edtInputComment)).setText("Tower first, got it");
        Screens.tap(thread.inputPopup.findViewById(R.id.btnSendComment));
        waitFor(() -> listed(thread, "Tower first, got it"));
    }

    @Test
    public void aPostsTagOpensTheTopicWithItsPosts() throws Exception {
        // A post with a tag new to the server.
        signIn();
        PublishActivity publish = publishing("Duo queue tonight?");
        ((EditText) publish.findViewById(R.id.edtTags)).setText("Duo night");
        Screens.tap(publish.findViewById(R.id.btnPublish));
        waitFor(publish::isFinishing);
        FragmentActivity host = showCommunityTab();
        // The feed shows a post's tags below it.
        waitFor(() -> listed(host, "Duo queue tonight?"));
        View row = Screens.findText(host.getWindow().getDecorView(), "Duo queue tonight?");
        // Climbs from the title to the row that holds the tag layout. Within it, the tag text's
        // parent is the view that is tapped.
        while (row.findViewById(R.id.autoLineLayout) == null) {
            row = (View) row.getParent();
        }
        View tag = Screens.findText(row.findViewById(R.id.autoLineLayout), "Duo night");
        Screens.tap((View) tag.getParent());
        TopicActivity topic = next(host, TopicActivity.class);
        waitFor(() -> listed(topic, "Duo queue tonight?"));
        // The topic screen must name the tag in tvTagName and list the new post.
        assertEquals("Duo night", ((TextView) topic.findViewById(R.id.tvTagName)).getText().toString());
    }

    @Test
    public void aVideoPostPlaysWithItsComments() throws Exception {
        CommunityDetailActivity post = openPost(3);
        // the post's video once the page, bound again as the post and its comments load, is still
        View page = post.getWindow().getDecorView();
        // The lookup returns null until the row body is shown, so Screens.tap keeps waiting while
        // the page rebinds. Then it taps the clickable ancestor of the video image.
        Screens.tap(page, () -> shownView(page, R.id.llRecycleBody) == null ? null : clickable(shownView(page, R.id.imgVideo)));
        VideoPlayActivity play = next(post, VideoPlayActivity.class);
        waitFor(() -> screen(play).contains("My best play"));
        Screens.tap(play.findViewById(R.id.llTopicReply));
        ShadowLooper.idleMainLooper();
        // The reply entry opens a dialog, and that dialog's window must come to hold the seed
        // comment.
        waitFor(() -> Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Clean mechanics!") != null);
    }

    @Test
    public void aPostsLinkOpensTheInAppWebPage() throws Exception {
        CommunityDetailActivity post = openPost(2);
        String link = server().url() + "/notes/patch.html";
        // The page must list the link exactly as built from the server's URL, scrolling as needed.
        waitFor(() -> listed(post, link));
        clickOn(post, link);
        WebViewActivity page = next(post, WebViewActivity.class);
        // The web view's last loaded URL must equal the tapped link.
        assertEquals(link, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aFeedsPictureOpensThePhotoViewer() throws Exception {
        signIn();
        FragmentActivity host = showCommunityTab();
        // The Following tab's feed: the posts of Borin, whom Aria follows.
        Screens.tap(((com.google.android.material.tabs.TabLayout) host.findViewById(R.id.tabLayout)).getTabAt(0).view);
        View feed = null;
        // Looks under the host's first fragment for PostFeedsFragment. If there are several, the
        // last one found is used.
        for (Fragment page : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof PostFeedsFragment) {
                feed = page.getView();
            }
        }
        View following = feed;
        // listed scrolls every list on screen, while findText confirms the title sits in this feed
        // and not on another page.
        waitFor(() -> listed(host, "Lane photos") && Screens.findText(following, "Lane photos") != null);
        View row = Screens.findText(following, "Lane photos");
        while (row.findViewById(R.id.imgCommPhoto1) == null) {
            row = (View) row.getParent();
        }
        // Taps the first photo of the row holding the lane post. The viewer that opens must show
        // its index as 2/2.
        Screens.tap(row.findViewById(R.id.imgCommPhoto1));
        PhotoViewActivity photos = next(host, PhotoViewActivity.class);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tvIndex)).getText().toString());
    }

    @Test
    public void myMessagesListCommentsLikesAndNotices() throws Exception {
        // Borin (1002) wrote the first post; Cass commented on it and two players liked it.
        Screens.signIn("session-1002");
        // Seed user 1002 is signed in, and tab index 0 opens the comments page first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)
                .putExtra("isInitToolbar", true).putExtra("extra_tab_index", 0);
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        waitFor(() -> listed(messages, "Stay near the tower until level four."));
        // Screens.tab taps the parent of the text view showing the likes title from resources.
        Screens.tab(messages.findViewById(R.id.tabLayout), messages.getString(R.string.community_tab_likes));
        // The likes page names Cass (Borin's own like is not a message) and holds no comment.
        waitFor(() -> {
            for (Fragment page : messages.getSupportFragmentManager().getFragments()) {
                String shown = page.getView() == null ? "" : Screens.text(page.getView());
                if (shown.contains("Cass") && !shown.contains("Stay near the tower until level four.")) {
                    return true;
                }
            }
            return false;
        });
        Screens.tab(messages.findViewById(R.id.tabLayout), messages.getString(R.string.community_tab_notices));
        // The notices tab must list the seed's welcome notice.
        waitFor(() -> listed(messages, "Welcome to the community."));
    }

    @Test
    public void myPostsListOnlyTheSignedInUsersPosts() throws Exception {
        Screens.signIn("session-1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPostActivity.class)
                .putExtra("isInitToolbar", true);
        MyPostActivity mine = Robolectric.buildActivity(MyPostActivity.class, intent).setup().get();
        // As user 1002, the list must hold both of that user's seed posts and not the post titled
        // Season patch notes.
        waitFor(() -> listed(mine, "Best lane for a new tank?") && listed(mine, "My best play"));
        assertFalse(screen(mine).contains("Season patch notes"));
    }
}
