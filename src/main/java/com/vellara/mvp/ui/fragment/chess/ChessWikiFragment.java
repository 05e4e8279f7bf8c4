/*
 * Builds a wiki page at runtime from a LinkedHashMap passed in the fragment arguments under
 * "extra_data". Each map key becomes a bold header with a leading icon, and each string in that
 * key's list becomes a paragraph parsed as HTML. The views are appended to layoutWiki in the map's
 * insertion order. a(Bundle) sets the shared colour and spacing fields first and only then calls
 * addSections, so every header and paragraph is built with those values.
 */
package com.vellara.mvp.ui.fragment.chess;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.jess.arms.application.h;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChessWikiFragment extends h<BasePresenter> {
    @BindView(R.id.layoutWiki)
    LinearLayout layoutWiki;

    /**
     * addHeader and addParagraph both read these fields. When arguments exist, a(Bundle) replaces
     * all four before addSections runs, so the views use the theme colour and the values returned
     * by com.jess.arms.e.a.a, not these starting numbers.
     */
    private int textColor = 0, drawablePadding = 8, paddingBottom = 20, paddingTop = 40;

    /**
     * A null or empty map adds nothing. A key whose list is null still gets its header but no
     * paragraphs. Example: {"Rules": ["x", "y"], "Tips": null} adds a header, two paragraphs, then
     * a second header.
     */
    private void addSections(LinkedHashMap<String, ArrayList<String>> sections) {
        if (sections == null || sections.isEmpty()) return;
        for (Map.Entry<String, ArrayList<String>> entry : sections.entrySet()) {
            addHeader(entry.getKey());
            ArrayList<String> paragraphList = entry.getValue();
            if (paragraphList == null) continue;
            for (String paragraph : paragraphList) {
                addParagraph(paragraph);
            }
        }
    }

    private void addHeader(String title) {
        TextView textView = new TextView(getContext());

        // setTextAppearance(int) exists only from API 23 (M), so older devices need the overload
        // that also takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.TabTextBlod);
        } else {
            textView.setTextAppearance(getContext(), R.style.TabTextBlod);
        }
        // Colour and size are set after the style, so these values override any the style defines.
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(title);
        textView.setPadding(0, paddingTop, 0, paddingBottom);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_effect_talent);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing until bounds
        // are set, so the bounds are set to the drawable's own size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        textView.setCompoundDrawablePadding(drawablePadding);
        textView.setCompoundDrawables(drawable, null, null, null);

        layoutWiki.addView(textView);
    }

    private void addParagraph(String content) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Content is passed through HtmlCompat.fromHtml with flag 0 rather than set as plain text.
        textView.setText(HtmlCompat.fromHtml(content, 0));
        // Adds no extra spacing and multiplies the line height by 1.3 for the 14sp paragraph text.
        textView.setLineSpacing(0, 1.3f);

        layoutWiki.addView(textView);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.getLayoutInflater().inflate(R.layout.fragment_chess_wiki, container, false);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public void a(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // The cast is unchecked. A value of another type throws ClassCastException, and a missing
        // key gives null, which addSections ignores.
        LinkedHashMap wikiSections = (LinkedHashMap) bundle.getSerializable("extra_data");

        // The colour is chosen from ThemeUtils.nightMode at this moment, and views built
        // afterwards keep it.
        textColor = ContextCompat.getColor(getContext(), ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333);

        drawablePadding = com.jess.arms.e.a.a(getContext(), 4.0F);
        paddingBottom = com.jess.arms.e.a.a(getContext(), 10.0F);
        paddingTop = com.jess.arms.e.a.a(getContext(), 20.0F);

        addSections(wikiSections);
    }

}
