package com.vellara.mvp.ui.activity.community;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/** What a new player posts is kept by the server and served back: its picture by its address, its tags by their id. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PostsServedTest {
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Publishes from the community tab's button: a title, tags and (when given) a picture from the album. */
    private static void publish(MainActivity main, String title, String tags, File picture) throws Exception {
        Screens.tap(main.findViewById(R.id.tvMainTab1));
        Screens.tap(main.findViewById(R.id.imgPublish));
        PublishActivity publish = next(main, PublishActivity.class);
        ((EditText) publish.findViewById(R.id.edtTitle)).setText(title);
        ((EditText) publish.findViewById(R.id.edtTags)).setText(tags);
        if (picture != null) {
            Screens.tap(publish.findViewById(R.id.btnAddPicture));
            ShadowActivity.IntentForResult album = shadowOf(publish).getNextStartedActivityForResult();
            shadowOf(publish).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            RecyclerView pictures = publish.findViewById(R.id.recyclerViewPictures);
            waitFor(() -> pictures.getChildCount() == 1);
        }
        Screens.tap(publish.findViewById(R.id.btnPublish));
        waitFor(publish::isFinishing);
    }

    /** The view with this id in the row that shows the text. */
    private static View inRow(Activity screen, String text, int id) {
        View row = Screens.findText(screen.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    @Test
    public void aPostedPictureIsLoadedByItsAddress() throws Exception {
        MainActivity main = Screens.signInByReturnLink(7701);
        URL upload = new URL(server().url());
        System.setProperty("vellara.upload", upload.getHost() + ":" + upload.getPort());
        File picture = new File(main.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        publish(main, "Sunset over the lane", "", picture);
        System.clearProperty("vellara.upload");

        // The community tab lists the post, whose picture loads (decoded as the picture it is) from the address the
        // upload gave it.
        waitFor(() -> listed(main, "Sunset over the lane"));
        Request load = new DrawableImageViewTarget((ImageView) inRow(main, "Sunset over the lane", R.id.imgCommPhotoLandspace)).getRequest();
        waitFor(() -> !load.isRunning());
        assertTrue(load.isComplete());
    }

    @Test
    public void aNewTagsTopicListsItsOwnPosts() throws Exception {
        MainActivity main = Screens.signInByReturnLink(7702);
        publish(main, "Duo queue tonight?", "Duo night", null);

        waitFor(() -> listed(main, "Duo queue tonight?"));
        View tags = inRow(main, "Duo queue tonight?", R.id.autoLineLayout);
        Screens.tap((View) Screens.findText(tags, "Duo night").getParent());
        TopicActivity topic = next(main, TopicActivity.class);
        waitFor(() -> listed(topic, "Duo queue tonight?"));
        // Not the posts of the seed's tag that has the post's first tag number (Tips, 1).
        assertFalse(screen(topic).contains("Best lane for a new tank?"));
    }
}
