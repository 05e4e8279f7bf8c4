/*
 * Language picker for teammate matching. The constructor splits a comma-separated string into
 * selectedLanguages. p() builds an adapter for the list, hands it that selection and updates the
 * count label through updateCount() whenever the adapter reports a change. Finish passes the
 * adapter's selection text to the listener and then calls c(); close only calls c(), so the
 * listener is not told anything.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.adapter.TeammateLanguageAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import java.util.ArrayList;

public class TeammateLanguagePop extends c_2 {

    public RecyclerView recyclerView;
    public ArrayList<String> selectedLanguages = new ArrayList<>();
    public TeammateLanguageAdapter adapter;

    // 用于显示选择数量的TextView
    public TextView tvCount;

    public OnLanguagesSelectedListener listener;

    public TeammateLanguagePop(@NonNull Context context, OnLanguagesSelectedListener listener, String languages) {
        super(context);
        this.listener = listener;

        // Null or empty input leaves the selection empty; otherwise each comma-separated piece is
        // added as it stands, so "en,fr" gives [en, fr] with no trimming.
        if (TextUtils.isEmpty(languages)) {
            this.selectedLanguages.clear();
        } else {
            String[] langs = languages.split(",");
            if (langs != null && langs.length > 0) {
                for (int i = 0; i < langs.length; i++) {
                    this.selectedLanguages.add(langs[i]);
                }
            }
        }
    }


    // 更新选择数量显示的方法
    public void updateCount(int count) {
        // Example: a count of 2 gives "(2/3)" and a count of 0 clears the label; the 3 is fixed
        // text and is not compared with the count.
        String countText = count > 0 ? "(" + count + "/3)" : "";
        tvCount.setText(countText);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_teammate_match_language_selector;
    }

    @Override
    protected void p() {
        super.p();

        LinearLayout llClose = (LinearLayout) findViewById(R.id.llClose);
        LinearLayout llFinish = (LinearLayout) findViewById(R.id.llFinish);
        tvCount = (TextView) findViewById(R.id.tvCount);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);

        // The adapter starts with an empty list, and the preselected languages are given to it
        // afterwards through setLanguages().
        ArrayList languages = new ArrayList<>();
        adapter = new TeammateLanguageAdapter(getContext(), languages, new TeammateLanguageAdapter.SelectionListener() {
            @Override
            public void onSelectionCountChanged(int count) {
                updateCount(count);
            }
        });

        LinearLayoutManager layoutManager = new PreCacheLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // tvCount is bound before this call, so a count callback fired while the selection is set
        // can already update the label.
        adapter.setLanguages(selectedLanguages);

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c();
            }
        });

        llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes from the adapter rather than from selectedLanguages, so the
                // listener receives the choices made in the list.
                listener.onLanguagesSelected(adapter.getSelectedLanguagesText());
                c();
            }
        });
    }

    // 定义监听器接口，用于传递选中的语言
    public interface OnLanguagesSelectedListener {
        void onLanguagesSelected(String languages);
    }
}
