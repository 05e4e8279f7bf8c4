package com.vellara.mvp.ui.activity.mine;

import static com.vellara.Screens.server;
import static com.vellara.Screens.tap;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.TabMineFragment;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * Clears the upload host after every test, so only the avatar test sends uploads to the local
     * server.
     */
    @After
    public void uploadsToTheSdksHost() {
        System.clearProperty("vellara.upload");
    }

    /** Aria's profile as the server holds it. */
    private static JsonObject aria() {
        // Read from the server on each call, so assertions see what the editor saved.
        return server().seed("mine").getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Reached from the Me tab, whose profile has loaded: a tap on the name opens the profile editor. */
    private static Intent openerIntent() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so its views inflate with the app's
        // theme.
        host.setTheme(R.style.AppTheme);
        TabMineFragment me = new TabMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        TextView meName = me.getView().findViewById(R.id.tvAccountName);
        String name = aria().get("nick_name").getAsString();
        // The name is tapped only once the profile has loaded, as a user would.
        waitFor(() -> name.contentEquals(meName.getText()));
        tap(meName);
        // The editor is built from this started intent. A sign-in must come first, or no profile
        // loads.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void anEditedNameIsSavedAndReadBack() throws Exception {
        com.vellara.Screens.signIn("session-1001");
        Intent opened = openerIntent();
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, opened).setup().get();
        EditText name = screen.findViewById(R.id.editName);
        waitFor(() -> "Aria".contentEquals(name.getText()));
        View done = screen.findViewById(R.id.tvDone);
        // Nothing changed yet: nothing to save.
        assertEquals(View.GONE, done.getVisibility());
        // An emptied name is nothing to send: Done hides and the stored name stays.
        name.setText("");
        assertEquals(View.GONE, done.getVisibility());
        assertEquals("Aria", aria().get("nick_name").getAsString());
        // Done shows only for a non-empty name that differs from the stored one.
        name.setText("Aria the Bold");
        assertEquals(View.VISIBLE, done.getVisibility());
        tap(done);
        // Saved, the profile is read again and the editor closes.
        waitFor(screen::isFinishing);
        assertEquals("Aria the Bold", aria().get("nick_name").getAsString());

        // Reopened with the same intent, the editor reads the name from the server again.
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
            // Taps again on each poll until the sheet is showing.
            com.vellara.Screens.tap(screen.findViewById(R.id.imgTag));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Two tags held out of at most five.
        assertTrue(com.vellara.Screens.text(sheet).contains("Tags: 2/5"));
        // The row, not its text, takes the tap.
        com.vellara.Screens.tap((View) com.vellara.Screens.findText(sheet, "Tank").getParent());
        com.vellara.Screens.tap(sheet.findViewById(R.id.imgTagOK));
        // Aria's tags (Jungler, Night owl) and the picked one are the profile's now.
        assertTrue(com.vellara.Screens.text(screen.findViewById(R.id.tagView)).contains("Tank"));
    }

    @Test
    public void aPickedAvatarUploadsAndIsReadBack() throws Exception {
        // The upload goes to the stand-in.
        com.vellara.Screens.signIn("session-1001");
        URL url = new URL(server().url());
        // Host and port of the local server; cleared in the @After method.
        System.setProperty("vellara.upload", url.getHost() + ":" + url.getPort());
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, openerIntent()).setup().get();
        tap(screen.findViewById(R.id.imgAvatar));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum));

        // The album returns a 300x200 picture, which is copied and handed to the crop screen: the avatar is to be
        // square, at most half the screen wide.
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        // The album is started with request code 1001.
        assertEquals(1001, album.requestCode);
        File picture = new File(screen.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real JPEG is written, so the copy of the picked picture finds a file it can
            // decode.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        View done = screen.findViewById(R.id.tvDone);
        // Done stays hidden while the picture is copied, cropped and uploaded.
        assertEquals(View.GONE, done.getVisibility());
        // The crop starts after the copy finishes. Peeking leaves the request in place until it is
        // the crop's.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null
                && shadow.peekNextStartedActivityForResult().requestCode == UCrop.REQUEST_CROP);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop's extras (as the uCrop stand-in names them): its aspect ratio and its largest size.
        int half = com.jess.arms.utils.ArmsUtils.getScreenWidth(screen) / 2;
        assertArrayEquals(new float[] {1, 1}, crop.getFloatArrayExtra("com.yalantis.ucrop.Aspect"), 0);
        assertArrayEquals(new int[] {half, half}, crop.getIntArrayExtra("com.yalantis.ucrop.MaxSize"));
        Uri cut = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Running the crop screen gives its result code and intent, which are handed back as the
        // crop's result.
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadow.receiveResult(crop, cropScreen.getResultCode(), cropScreen.getResultIntent());
        // Uploaded, the avatar is a change to save.
        waitFor(() -> done.getVisibility() == View.VISIBLE);
        tap(done);

        // Saved, the profile is read again (the account now holds the new avatar: the crop's picture, uploaded under
        // the account's avatar key) and the editor closes.
        waitFor(screen::isFinishing);
        String avatar = aria().get("avatar").getAsString();
        // Expected: the server's URL, then /files/1001/avatar/, then the file name of the crop's
        // output.
        assertEquals(server().url() + "/files/1001/avatar/" + cut.getLastPathSegment(), avatar);
        // The local account keeps the same URL as the server.
        assertEquals(avatar, com.vellara.app.localData.Account2.getInstance(screen).getHeadUrl());
    }
}
