// Stand-in for the Giphy UI SDK's GiphyDialogFragment (not served; the sticker service is not rebuilt):
// a dialog with a search box in the settings' theme; a search is reported to the listener and lists the GIFs
// whose name holds the word, as the stand-in server's GIF search (/gifs/search, at the setting vellara.server)
// answers them in the service's media shape; a tap on one hands it to the listener and closes the dialog;
// closing the dialog is reported too.
package com.giphy.sdk.ui.views;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.themes.GPHTheme;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class GiphyDialogFragment extends DialogFragment {

    /** Hears the dialog: a(media, term) = a GIF was picked, a() = closed, a(term) = a search was made. */
    public interface b_2 {
        void a(Media media, String searchTerm);

        void a();

        void a(String searchTerm);
    }

    public static class Companion {
        /** A new dialog with these settings. */
        public GiphyDialogFragment a(GPHSettings settings) {
            GiphyDialogFragment fragment = new GiphyDialogFragment();
            fragment.settings = settings;
            return fragment;
        }
    }

    public static final Companion N = new Companion();

    private GPHSettings settings = new GPHSettings();
    private b_2 listener;

    public void a(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog opens with an empty list until a search is made, unlike the Giphy SDK's
        // picker, which shows trending GIFs first.
        boolean dark = settings.getTheme() == GPHTheme.Dark;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        EditText search = new EditText(inflater.getContext());
        search.setSingleLine();
        search.setTextColor(dark ? Color.WHITE : Color.BLACK);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        LinearLayout results = new LinearLayout(inflater.getContext());
        results.setOrientation(LinearLayout.VERTICAL);
        search.setOnEditorActionListener((v, actionId, event) -> {
            String term = v.getText().toString();
            if (listener != null) listener.a(term);
            new Thread(() -> {
                Media[] found = search(term);
                results.post(() -> list(results, found, term, dark));
            }).start();
            return true;
        });
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(results);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /** The GIFs whose name holds the term, from the stand-in server's search; none when it can't be asked. */
    private static Media[] search(String term) {
        // Unlike the Giphy SDK, which asks Giphy's own API, this stub searches the server named by
        // the vellara.server property, and any failure lists nothing.
        String server = System.getProperty("vellara.server", "http://server.example:9001");
        try (InputStream in = new URL(server + "/gifs/search?q=" + URLEncoder.encode(term, "UTF-8")).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), Media[].class);
        } catch (Exception e) {
            return new Media[0];
        }
    }

    /** One row a GIF (the picture at its size, its title); a tap picks it. */
    private void list(LinearLayout results, Media[] found, String term, boolean dark) {
        results.removeAllViews();
        for (Media media : found) {
            Image gif = media.getImages().getDownsized();
            LinearLayout row = new LinearLayout(results.getContext());
            ImageView picture = new ImageView(results.getContext());
            float density = results.getResources().getDisplayMetrics().density;
            row.addView(picture, new LinearLayout.LayoutParams((int) (gif.getWidth() * density), (int) (gif.getHeight() * density)));
            Glide.with(picture).load(gif.getGifUrl()).into(picture);
            TextView title = new TextView(results.getContext());
            title.setText(media.getTitle());
            title.setTextColor(dark ? Color.WHITE : Color.BLACK);
            row.addView(title);
            row.setMinimumHeight((int) (48 * density));
            row.setOnClickListener(v -> {
                if (listener != null) listener.a(media, term);
                dismiss();
            });
            results.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.a();
    }
}
