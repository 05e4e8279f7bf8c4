package com.vellara.mvp.ui.activity.mine;

import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.TabMineFragment;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
        // The app reads vellara.server once per process, before this test's server exists: send its requests here.
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("vellara.upload");
        server.stop();
    }

    /** Reached from the Me tab, whose profile has loaded: a tap on the name opens the profile editor. */
    private static Intent openerIntent() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TabMineFragment me = new TabMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        TextView meName = me.getView().findViewById(R.id.tvAccountName);
        waitFor(() -> "Aria".contentEquals(meName.getText()));
        meName.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void anEditedNameIsSavedAndReadBack() throws Exception {
        com.vellara.Screens.signIn("session-1001");
        Intent opened = openerIntent();
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, opened).setup().get();
        EditText name = screen.findViewById(R.id.editName);
        waitFor(() -> "Aria".contentEquals(name.getText()));
        name.setText("Aria the Bold");
        screen.findViewById(R.id.tvDone).performClick();
        // Saved, the profile is read again and the editor closes.
        waitFor(screen::isFinishing);
        assertEquals("Aria the Bold", server.seed("mine").getAsJsonArray("users").get(0)
                .getAsJsonObject().get("nick_name").getAsString());

        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class, opened).setup().get();
        EditText shown = reopened.findViewById(R.id.editName);
        waitFor(() -> "Aria the Bold".contentEquals(shown.getText()));
        assertEquals("Aria the Bold", shown.getText().toString());
    }

    @Test
    public void theTagIconOpensTheTagsToPickFrom() throws Exception {
        com.vellara.Screens.signIn("session-1001");
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, openerIntent()).setup().get();
        // The tags to pick from are fetched when the editor opens; a tap before they arrive fetches them again.
        waitFor(() -> {
            com.vellara.Screens.tap(screen.findViewById(R.id.imgTag));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(com.vellara.Screens.text(sheet).contains("Tags: 2/5"));
        com.vellara.Screens.tap((View) com.vellara.Screens.findText(sheet, "Tank").getParent());
        com.vellara.Screens.tap(sheet.findViewById(R.id.imgTagOK));
        // Aria's tags (Jungler, Night owl) and the picked one are the profile's now.
        assertTrue(com.vellara.Screens.text(screen.findViewById(R.id.tagView)).contains("Tank"));
    }

    @Test
    public void aPickedAvatarUploadsAndIsReadBack() throws Exception {
        // The upload goes to the stand-in.
        com.vellara.Screens.signIn("session-1001");
        URL url = new URL(server.url());
        System.setProperty("vellara.upload", url.getHost() + ":" + url.getPort());
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, openerIntent()).setup().get();
        screen.findViewById(R.id.imgAvatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();

        // The album returns a 300x200 picture, which is copied and cut in the crop screen: the avatar is square, at
        // most half the screen wide.
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(1001, album.requestCode);
        File picture = new File(screen.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        View done = screen.findViewById(R.id.tvDone);
        assertEquals(View.GONE, done.getVisibility());
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null
                && shadow.peekNextStartedActivityForResult().requestCode == UCrop.REQUEST_CROP);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadow.receiveResult(crop, cropScreen.getResultCode(), cropScreen.getResultIntent());
        File cut = new File(screen.getExternalFilesDir(null), "avatar").listFiles()[0];
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cut.getPath(), size);
        int half = com.jess.arms.utils.ArmsUtils.getScreenWidth(screen) / 2;
        assertEquals(half + "x" + half, size.outWidth + "x" + size.outHeight);
        // Uploaded, the avatar is a change to save.
        waitFor(() -> done.getVisibility() == View.VISIBLE);
        done.performClick();

        // Saved, the profile is read again (the account now holds the new avatar) and the editor closes.
        waitFor(screen::isFinishing);
        String avatar = server.seed("mine").getAsJsonArray("users").get(0).getAsJsonObject().get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(server.url() + "/files/1001/avatar/"));
        assertEquals(avatar, com.vellara.app.localData.Account2.getInstance(screen).getHeadUrl());
    }
}
