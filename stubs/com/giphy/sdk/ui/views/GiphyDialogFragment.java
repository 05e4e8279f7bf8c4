// Stand-in for the Giphy UI SDK's GiphyDialogFragment (not served; the sticker service is not rebuilt):
// a dialog with a search box in the settings' theme; a search is reported to the listener and finds
// nothing, so nothing can be picked; closing the dialog is reported too.
package com.giphy.sdk.ui.views;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.themes.GPHTheme;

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
        boolean dark = settings.getTheme() == GPHTheme.Dark;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        EditText search = new EditText(inflater.getContext());
        search.setSingleLine();
        search.setTextColor(dark ? Color.WHITE : Color.BLACK);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.a(v.getText().toString());
            return true;
        });
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.a();
    }
}
