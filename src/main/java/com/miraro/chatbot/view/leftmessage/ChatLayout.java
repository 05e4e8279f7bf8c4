/*
 * Builds one FAQ list row by inflating the list-item layout and showing the item's publish id as
 * its text. When the shared static searchQuery is not blank, matches are highlighted, and an
 * Arabic default locale right-aligns the text. A click on the row asks the activity held by
 * ChatViewManager to open sub-sections, a section's FAQ list or a single FAQ, depending on the
 * item's type and isValid flag.
 */
package com.miraro.chatbot.view.leftmessage;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.message.FaqItem;
import com.miraro.chatbot.message.InvalidFaqItem;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.Locale;

/**
 * Class to process faq question and home sections layout.
 *
 */
public class ChatLayout {

    private FaqItem section;
    private Context context;
    /**
     * Static, so one query is shared by every row built afterwards; it must be set before
     * createView for the text to go through MessageUtils.matcherString.
     */
    public static String searchQuery = "";

    public ChatLayout(Context context, FaqItem section){
        this.context = context;
        this.section = section;
    }

    public LinearLayout createView() {
    	int layoutId = ResourceUtil.getResourceId(context, "layout", "ab__faq_list");
        LinearLayout layout = new LinearLayout(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if(mInflater != null)
             mInflater.inflate(layoutId, layout, true);

        RelativeLayout faqListRL = layout.findViewById(ResourceUtil.getResourceId(context, "id", "ab__faq_list_rl"));

        TextView faqListText = layout.findViewById(ResourceUtil.getResourceId(context, "id", "ab__faq_list_tv"));

        if (MessageUtils.isBlank(searchQuery)) {
            faqListText.setText(section.getPublishId());
        } else {
            faqListText.setText(MessageUtils.matcherString(section.getPublishId(),
                    searchQuery));
        }
        
        // Only the language code decides alignment: a default locale such as ar-EG yields "ar" and
        // right-aligned text, while any other language keeps the layout's own gravity.
        String languageCode = Locale.getDefault().getLanguage().trim();
		if("ar".equals(languageCode)){
        	faqListText.setGravity(Gravity.RIGHT);
        }

        //on click list item.
        faqListRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up at click time rather than when the row is built, so a
                // click while ChatViewManager holds no activity does nothing.
                FAQActivity activity = ChatViewManager.getFaqActivity();
                if (activity != null) {
                    // For an InvalidFaqItem, isValid decides the target: true (a parent section)
                    // opens its sub-sections, false opens that section's FAQs. Other item types do
                    // nothing unless they are a FaqDetail.
                    if (section instanceof InvalidFaqItem) {
                        FaqItem itemInfo = section;
                        if (itemInfo.isValid()) {
                            Log.e("Elva", "ParentSection: " + itemInfo.getPublishId());
                            activity.showFaqSection(itemInfo.getSectionId());
                        } else {
                            activity.showSectionList(itemInfo.getSectionId());
                        }
                    } else if ((section instanceof FaqDetail)) {
                        final FaqDetail i = (FaqDetail) section;
                        Log.e("Elva", "faqId: " + i.getQuestion());
                          activity.showFaq(i.getQuestion());
                    }
                }
            }
        });
        // The caller receives the outer LinearLayout that wraps the inflated row.
        return layout;
    }
}
