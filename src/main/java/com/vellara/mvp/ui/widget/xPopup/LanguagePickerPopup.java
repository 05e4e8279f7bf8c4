/*
 * Offers a wheel picker over a list of language strings and reports the chosen one. The picker
 * starts on the caller's current language. The wheel callback keeps the field language equal to
 * the value on screen. Finish passes language to LanguageSelectListener and then calls c(); Close
 * calls c() without reporting. The constructor copies the given list into its own ArrayList, so
 * later changes to the caller's list do not reach the picker.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.LanguagePicker;
import com.ycuwq.datepicker.a;

import java.util.ArrayList;

public class LanguagePickerPopup extends c_2 {
    public LanguagePicker picker;

    public LanguageSelectListener listener;
    public String language;
    /**
     * Read only in p() to choose the starting position.
     */
    public String initialLanguage;
    public ArrayList<String> languages = new ArrayList<>();

    public LanguagePickerPopup(Context context, LanguageSelectListener listener, String curLanguage, ArrayList<String> languageList) {
        super(context);
        this.listener = listener;
        this.initialLanguage = curLanguage;
        this.languages.addAll(languageList);
    }

    @Override
    protected int getImplLayoutId() {
		return R.layout.bottom_dialog_publish_language_selector;
    }

    @Override
    protected void p() {
        super.p();
        LinearLayout closeButton = findViewById(R.id.llClose);
        LinearLayout finishButton = findViewById(R.id.llFinish);
        picker = findViewById(R.id.languagePicker);
        picker.setAllLanguages(languages);
        int selectedIndex = 0;
        // There is no break, so the last match wins: with [en, fr, en] and initialLanguage "en",
        // selectedIndex ends at 2. With no match it stays 0.
        for(int i = 0; i < languages.size(); i++) {
            if(languages.get(i).equals(initialLanguage)) {
                selectedIndex = i;
            }
        }
        picker.setCurrentPosition(selectedIndex);

        // Set here so that Finish reports the starting language even if the wheel never moves. An
        // empty list makes get(0) throw IndexOutOfBoundsException.
        language = languages.get(selectedIndex);
        picker.setOnWheelChangeListener(new a.b_2<String>() {
            @Override
            public void a(String language, int index) {
                // The lambda parameter shadows the field, so the qualified this is needed to write
                // to the field.
                LanguagePickerPopup.this.language = language;
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguagePickerPopup.this.c();
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLanguageSelected(language);
                LanguagePickerPopup.this.c();
            }
        });
    }

    public interface LanguageSelectListener {
        public void onLanguageSelected(String language);
    }
}
