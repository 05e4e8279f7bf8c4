/*
 * Renders a chat-message panel where the user rates with a RatingBar, may check up to ten
 * suggestion chips and type a comment, then sends the result to whichever chat activity or
 * fragment ChatViewManager currently returns. bindViews pulls the ChatData from ElvaSdk, looks up
 * views by resource name, wires listeners and binds option texts to chip slots. updateView then
 * either locks the bar for an already rated message or attaches a RatingListener, and last may
 * show the critic result and a store-review button. Rating, checked chips and comment live in
 * public static fields, so every instance shares them and a rebuilt panel keeps them until
 * resetState clears them. The names in suggestIds identify chip views and are also the keys of
 * selectedSuggestions.
 */
package com.miraro.chatbot.view.leftmessage;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.model.ChatData;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.ChatUtils;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The activity, layout and model fields used below are inherited from BaseChatView; this class
 * itself is the click listener for all ten chips, while rating and submit clicks go to
 * RatingListener.
 */
public class EvaluationPanel extends BaseChatView implements View.OnClickListener {

    /**
     * Holds the in-progress rating and serves as both the RatingBar change listener and the submit
     * button's click listener, so the value the user picks is the one submitted; as an inner class
     * it writes the panel's static fields and views directly.
     */
    class RatingListener implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {

        /**
         * Integer star count, kept equal to savedRating while the user moves the bar.
         */
        private int rating;

        /**
         * Option id sent as the feedback id; it keeps its previous value when no chip is checked,
         * which is 0 on a fresh listener.
         */
        private int selectedId;

        /**
         * Chooses the starting rating; this object is attached to the bar only after construction,
         * so the setRating call below does not come back through its onRatingChanged. Example:
         * nothing saved and pendingCount 3 gives a start of 3; pendingCount 0 gives 5.
         */
        public RatingListener() {
            // Restore saved rating
            if (savedRating > 0) {
                rating = savedRating;
            } else {
                // Default rating: use pending count if >= 1, otherwise 5
                int defaultRating = ElvaSdk.getInstance().pendingCount >= 1 ? ElvaSdk.getInstance().pendingCount : 5;
                rating = defaultRating;
                // Writing the default into savedRating lets a rebuilt panel restore the same value
                // instead of recomputing it.
                savedRating = defaultRating;
            }
            ratingBar.setRating(rating);
            // Applies the threshold check to the starting value so the feedback block and submit
            // state match the initial stars.
            updateFeedbackVisibility(rating);
        }

        /**
         * Submits: locks the bar, records rating and feedback id on the message model, then sends
         * to the activity and to the fragment, each only when ChatViewManager returns it non-null;
         * when both exist, both send.
         */
        @Override
        public void onClick(View v) {
            // 获取选中的反馈项id
            Iterator iterator = selectedSuggestions.values().iterator();
            while (iterator.hasNext()) {
                ChatData.ChatOption suggestion = (ChatData.ChatOption) iterator.next();
                if (suggestion != null) {
                    selectedId = suggestion.getId();
                    break;
                }
            }

            // The bar becomes read-only so the rating cannot change after submission.
            ratingBar.setIsIndicator(true);

            // Once the model holds a positive rating, updateView takes the read-only
            // setupRatingBar path for this message.
            model.setRating(rating);

            model.setFeedbackId(selectedId);

            if (ChatViewManager.getChatActivity() != null) {
                // The split at 4 is fixed here and independent of getFeedbackThreshold: 4 and 5
                // send no suggestions and an empty comment, lower ratings send the checked chips
                // as a JSON array plus the edit box text. Example: rating 3 with two chips checked
                // sends both entries.
                if (rating >= 4) {
                    ChatViewManager.getChatActivity().sendFaqSelection(rating, null, "");
                } else {
                    ChatViewManager.getChatActivity().sendFaqSelection(rating, MessageUtils.toJsonArray(selectedSuggestions),
                            commentEdit.getText().toString());
                }
                // The host is marked evaluated only after its send call.
                ChatViewManager.getChatActivity().setEvaluated(true);
            }

            // The fragment gets the same payload, decided separately from the activity branch.
            if (ChatViewManager.getChatFragment() != null) {
                if (rating >= 4) {
                    ChatViewManager.getChatFragment().sendFaqSelection(rating, null, "");
                } else {
                    ChatViewManager.getChatFragment().sendFaqSelection(rating, MessageUtils.toJsonArray(selectedSuggestions),
                            commentEdit.getText().toString());
                }
                ChatViewManager.getChatFragment().setEvaluated(true);
            }
        }

        /**
         * Runs on every bar change, whether from the user or from setRating. The float is
         * truncated, so 3.5 becomes 3; both this field and the static savedRating are updated
         * before visibility and submit state are recomputed.
         */
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            this.rating = (int) rating;
            EvaluationPanel.savedRating = (int) rating;
            updateFeedbackVisibility(this.rating);
        }
    }

    /**
     * Opens the store review from the current host and hides its button first, so the button is
     * gone after one tap. The fragment path is skipped when getActivity() returns null, as it does
     * for a fragment not attached to an activity.
     */
    class StoreReviewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            storeReviewButton.setVisibility(View.GONE);
            if (ChatViewManager.getChatActivity() != null) {
                ChatUtils.openStoreReview(ChatViewManager.getChatActivity());
            }
            if (ChatViewManager.getChatFragment() != null) {
                final FragmentActivity activity = ChatViewManager.getChatFragment().getActivity();
                if (activity != null) {
                    ChatUtils.openStoreReview(activity);
                }
            }
        }
    }

    /**
     * Resource id names of the ten chip slots in slot order; the same strings are the keys of
     * selectedSuggestions and the list walked by restoreSelectedSuggestions.
     */
    public static final String[] suggestIds = new String[]{
            "ctv_evaluation_suggest_one", "ctv_evaluation_suggest_two", "ctv_evaluation_suggest_three",
            "ctv_evaluation_suggest_four", "ctv_evaluation_suggest_five", "ctv_evaluation_suggest_six",
            "ctv_evaluation_suggest_seven", "ctv_evaluation_suggest_eight", "ctv_evaluation_suggest_nine",
            "ctv_evaluation_suggest_ten"
    };

    // Static fields to persist state across activity/fragment recreation
    public static boolean ratingInitialized = false;

    public static boolean evaluationShown = false;

    /**
     * Checked chips keyed by slot id name; each value carries the option id and text captured when
     * the chip was checked. Being static, all panel instances read and write this one map.
     */
    public static HashMap<String, ChatData.ChatOption> selectedSuggestions = new HashMap<>();

    /**
     * Last rating set by the user; 0 means none, which makes RatingListener fall back to its
     * default.
     */
    public static int savedRating = 0;

    /**
     * Copy of the comment box, written by the text watcher and put back into the box when the
     * panel is rebuilt.
     */
    public static String commentText = "";

    private EditText commentEdit;

    /**
     * Evaluation config from ElvaSdk (title, labels, options, feedback threshold); it stays null
     * when bindViews found none, and then updateView does nothing.
     */
    private ChatData evaluationModel;

    private TextView evaluationText;

    private LinearLayout feedbackLayout;

    private TextView hatedText;

    private TextView lovedText;

    private RatingBar ratingBar;

    private ImageButton storeReviewButton;

    private ImageButton submitButton;

    /**
     * In the chip fields the numeral is one above the slot: suggestBtn2 is slot one, suggestBtn10
     * is slot nine, and slot ten is suggestTextView, as findViews pairs them.
     */
    private CheckedTextView suggestBtn10;

    private CheckedTextView suggestBtn2;

    private CheckedTextView suggestBtn3;

    private CheckedTextView suggestBtn4;

    private CheckedTextView suggestBtn5;

    private CheckedTextView suggestBtn6;

    private CheckedTextView suggestBtn7;

    private CheckedTextView suggestBtn8;

    private CheckedTextView suggestBtn9;

    private CheckedTextView suggestTextView;

    /**
     * Options from the evaluation model, placed into slots in list order.
     */
    private List<ChatData.ChatOption> suggestions = new ArrayList<>();

    /**
     * Each suggestionId field holds the option id bound to its slot and is read when that slot is
     * toggled; a slot never bound leaves 0.
     */
    private int suggestionId1;

    private int suggestionId10;

    private int suggestionId2;

    private int suggestionId3;

    private int suggestionId4;

    private int suggestionId5;

    private int suggestionId6;

    private int suggestionId7;

    private int suggestionId8;

    private int suggestionId9;

    /**
     * Passes the layout name ab__evaluation to BaseChatView.
     */
    public EvaluationPanel(Activity activity, ChatMessage2 msg) {
        super(activity, msg, "ab__evaluation");
    }

    /**
     * Places every option into slot one in turn, so only the last would remain; it is reached only
     * for a count of 1, where it binds that single option.
     */
    private void bindEverySuggestionAsOne() {
        if (suggestions != null && suggestions.size() > 0) {
            int j = 0;

            while (j < suggestions.size()) {
                ChatData.ChatOption option = suggestions.get(j);
                bindSuggestionOneView(option);
                ++j;
            }
        }
    }

    /**
     * Slot eight lives in suggestBtn9; like every bindSuggestion method it records the option id
     * for later toggles, then shows the chip with the option text.
     */
    private void bindSuggestionEightView(ChatData.ChatOption option) {
        suggestionId8 = option.getId();
        suggestBtn9.setVisibility(View.VISIBLE);
        suggestBtn9.setText(option.getText());
    }

    private void bindSuggestionFiveView(ChatData.ChatOption option) {
        suggestionId5 = option.getId();
        suggestBtn6.setVisibility(View.VISIBLE);
        suggestBtn6.setText(option.getText());
    }

    private void bindSuggestionFourView(ChatData.ChatOption option) {
        suggestionId4 = option.getId();
        suggestBtn5.setVisibility(View.VISIBLE);
        suggestBtn5.setText(option.getText());
    }

    private void bindSuggestionNineView(ChatData.ChatOption option) {
        suggestionId9 = option.getId();
        suggestBtn10.setVisibility(View.VISIBLE);
        suggestBtn10.setText(option.getText());
    }

    private void bindSuggestionOneView(ChatData.ChatOption option) {
        suggestionId1 = option.getId();
        suggestBtn2.setVisibility(View.VISIBLE);
        suggestBtn2.setText(option.getText());
    }

    private void bindSuggestionSevenView(ChatData.ChatOption option) {
        suggestionId7 = option.getId();
        suggestBtn8.setVisibility(View.VISIBLE);
        suggestBtn8.setText(option.getText());
    }

    private void bindSuggestionSixView(ChatData.ChatOption option) {
        suggestionId6 = option.getId();
        suggestBtn7.setVisibility(View.VISIBLE);
        suggestBtn7.setText(option.getText());
    }

    /**
     * Slot ten uses suggestTextView rather than a numbered suggestBtn field.
     */
    private void bindSuggestionTenView(ChatData.ChatOption option) {
        suggestionId10 = option.getId();
        suggestTextView.setVisibility(View.VISIBLE);
        suggestTextView.setText(option.getText());
    }

    private void bindSuggestionThreeView(ChatData.ChatOption option) {
        suggestionId3 = option.getId();
        suggestBtn4.setVisibility(View.VISIBLE);
        suggestBtn4.setText(option.getText());
    }

    private void bindSuggestionTwoView(ChatData.ChatOption option) {
        suggestionId2 = option.getId();
        suggestBtn3.setVisibility(View.VISIBLE);
        suggestBtn3.setText(option.getText());
    }

    /**
     * Disables clicks and dims the background to alpha 80 of 255; enableSubmit restores clicks and
     * full opacity 255.
     */
    private void disableSubmit() {
        submitButton.setEnabled(false);
        Drawable background = submitButton.getBackground();
        background.setAlpha(80);
    }

    private void enableSubmit() {
        submitButton.setEnabled(true);
        Drawable background = submitButton.getBackground();
        background.setAlpha(255);
    }

    /**
     * Resolves every view by name through ResourceUtil at runtime; the chip names are the
     * suggestIds strings, and the field pairing here must match the bind, highlight and toggle
     * methods.
     */
    private void findViews() {
        evaluationText = (TextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "tv_evaluation"));
        hatedText = (TextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "tv_evaluation_hated"));
        lovedText = (TextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "tv_evaluation_loved"));
        ratingBar = (RatingBar)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ratingBar1"));
        submitButton = (ImageButton)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "rl_btn_evaluation"));
        storeReviewButton = (ImageButton)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "rl_btn_store_review"));
        feedbackLayout = (LinearLayout)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ll_evaluation_feedback"));
        suggestBtn2 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_one"));
        suggestBtn3 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_two"));
        suggestBtn4 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_three"));
        suggestBtn5 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_four"));
        suggestBtn6 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_five"));
        suggestBtn7 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_six"));
        suggestBtn8 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_seven"));
        suggestBtn9 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_eight"));
        suggestBtn10 = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_nine"));
        suggestTextView = (CheckedTextView)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_ten"));
        commentEdit = (EditText)layout.findViewById(ResourceUtil.getResourceId(activity, "id", "et_evaluation_suggest"));
    }

    /**
     * Each highlight method gives one chip the checked look: checked flag, text color -65536 and
     * the red-shape background. None of them touches selectedSuggestions, so they serve both the
     * toggles, which then add the entry, and restoreSelectedSuggestions, where the entry already
     * exists.
     */
    private void highlightSuggestEight() {
        suggestBtn9.setChecked(true);
        suggestBtn9.setTextColor(-65536);
        suggestBtn9.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestFive() {
        suggestBtn6.setChecked(true);
        suggestBtn6.setTextColor(-65536);
        suggestBtn6.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestFour() {
        suggestBtn5.setChecked(true);
        suggestBtn5.setTextColor(-65536);
        suggestBtn5.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestNine() {
        suggestBtn10.setChecked(true);
        suggestBtn10.setTextColor(-65536);
        suggestBtn10.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestOne() {
        suggestBtn2.setChecked(true);
        suggestBtn2.setTextColor(-65536);
        suggestBtn2.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestSeven() {
        suggestBtn8.setChecked(true);
        suggestBtn8.setTextColor(-65536);
        suggestBtn8.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestSix() {
        suggestBtn7.setChecked(true);
        suggestBtn7.setTextColor(-65536);
        suggestBtn7.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestTen() {
        suggestTextView.setChecked(true);
        suggestTextView.setTextColor(-65536);
        suggestTextView.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestThree() {
        suggestBtn4.setChecked(true);
        suggestBtn4.setTextColor(-65536);
        suggestBtn4.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    private void highlightSuggestTwo() {
        suggestBtn3.setChecked(true);
        suggestBtn3.setTextColor(-65536);
        suggestBtn3.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable", "ab_btn_red_shape"));
    }

    /**
     * Returns before any view lookup when the SDK has no evaluation data, leaving evaluationModel
     * null. findViews must run before setupListeners and populateTexts, which dereference the
     * views, and suggestions must be set before populateTexts reads it.
     */
    @Override
    protected void bindViews() {
        evaluationModel = ElvaSdk.getInstance().getListener();
        if (evaluationModel == null) {
            return;
        }

        suggestions = evaluationModel.getOptions();
        findViews();
        setupListeners();
        populateTexts();
    }

    /**
     * Fills the title and the two end labels, then places options into chip slots by count; a null
     * or empty option list binds no chip.
     */
    private void populateTexts() {
        evaluationText.setText(evaluationModel.getTitle());
        hatedText.setText(evaluationModel.getHatedText());
        lovedText.setText(evaluationModel.getLovedText());
        if (suggestions != null && suggestions.size() > 0) {
            int size = suggestions.size();
            showSuggestionsForCount(size);
        }
    }

    /**
     * Two paths keyed on the static ratingInitialized flag: the first call after resetState starts
     * clean, later calls restore rating, comment and chips from static fields. In both, a message
     * whose model already has a rating gets the read-only bar, otherwise listeners are attached;
     * the critic result step runs last either way.
     */
    @Override
    protected void updateView() {
        // Same guard as in bindViews: without an evaluation model the views were never looked up.
        if (evaluationModel == null) {
            return;
        }

        if (!ratingInitialized) {
            ratingInitialized = true;
            // Clearing savedRating makes RatingListener take its default from pendingCount or 5.
            savedRating = 0;
            if (model.getRating() > 0) {
                setupRatingBar();
            } else {
                // An unrated message resets the evaluated flag to false on each host that is
                // present.
                ChatMainActivity activity = ChatViewManager.getChatActivity();
                if (activity != null) {
                    activity.setEvaluated(false);
                }
                ChatFragment fragment = ChatViewManager.getChatFragment();
                if (fragment != null) {
                    fragment.setEvaluated(false);
                }
                setupRatingListeners();
            }
        } else {
            // restore the saved rating, comment and selections
            this.ratingBar.setRating((float) savedRating);
            // setText also fires the text watcher, which writes the same text back to commentText;
            // the cursor is then put at the end.
            this.commentEdit.setText(commentText);
            this.commentEdit.setSelection(commentText.length());
            // Chips are highlighted again before updateFeedbackVisibility, which unchecks them and
            // clears the map when savedRating is above the threshold.
            this.restoreSelectedSuggestions();
            this.updateFeedbackVisibility(savedRating);
            // setupRatingListeners builds a RatingListener that re-reads savedRating and runs the
            // visibility step once more.
            if (model.getRating() > 0) {
                this.setupRatingBar();
            } else {
                this.setupRatingListeners();
            }
        }

        showResultAndStoreReview();
    }

    /**
     * Highlights the chip for each selectedSuggestions key that matches a name in suggestIds by
     * comparing all ten names with every key; other keys are ignored. Example: keys for two and
     * five highlight suggestBtn3 and suggestBtn6. Returns early on a null or empty map.
     */
    private void restoreSelectedSuggestions() {
        if (suggestIds == null) {
            return;
        }
        if (suggestIds.length <= 0) {
            return;
        }
        if (selectedSuggestions == null) {
            return;
        }
        else if (selectedSuggestions.size() <= 0) {
            return;
        }

        int suggestSize = suggestIds.length;

        for(int i = 0; i < suggestSize; ++i) {
            String checkId = suggestIds[i];
            Iterator keyIterator = selectedSuggestions.keySet().iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();

                // Blank names or keys are skipped before the equality check.
                if (!MessageUtils.isBlank(checkId) && !MessageUtils.isBlank(key)) {
                    if(checkId.equals(key)) {
                        switch (key) {
                            case "ctv_evaluation_suggest_one":
                                highlightSuggestOne();
                                break;
                            case "ctv_evaluation_suggest_two":
                                highlightSuggestTwo();
                                break;
                            case "ctv_evaluation_suggest_three":
                                highlightSuggestThree();
                                break;
                            case "ctv_evaluation_suggest_four":
                                highlightSuggestFour();
                                break;
                            case "ctv_evaluation_suggest_five":
                                highlightSuggestFive();
                                break;
                            case "ctv_evaluation_suggest_six":
                                highlightSuggestSix();
                                break;
                            case "ctv_evaluation_suggest_seven":
                                highlightSuggestSeven();
                                break;
                            case "ctv_evaluation_suggest_eight":
                                highlightSuggestEight();
                                break;
                            case "ctv_evaluation_suggest_nine":
                                highlightSuggestNine();
                                break;
                            case "ctv_evaluation_suggest_ten":
                                highlightSuggestTen();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * All ten chips go to this panel's onClick, which dispatches by view id.
     */
    private void setupListeners() {
        suggestBtn2.setOnClickListener(this);
        suggestBtn3.setOnClickListener(this);
        suggestBtn4.setOnClickListener(this);
        suggestBtn5.setOnClickListener(this);
        suggestBtn6.setOnClickListener(this);
        suggestBtn7.setOnClickListener(this);
        suggestBtn8.setOnClickListener(this);
        suggestBtn9.setOnClickListener(this);
        suggestBtn10.setOnClickListener(this);
        suggestTextView.setOnClickListener(this);

        // Each text change copies the box into commentText so the comment outlives a rebuilt
        // panel.
        this.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.equals("")) {
                    return;
                }
                EvaluationPanel.commentText = s.toString();
            }
        });
    }

    /**
     * Used when model already holds a rating, meaning an evaluation was submitted earlier.
     * The bar is read-only, shows the stored value, and no RatingBar listener is attached.
     */
    private void setupRatingBar() {
        ratingBar.setIsIndicator(true);
        storeReviewButton.setVisibility(View.GONE);
        ratingBar.setRating((float) model.getRating());
        // A feedback flag of 0 hides the feedback block; any other value leaves its visibility as
        // it is.
        if(model.getFeedbackFlag() == 0) {
            feedbackLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the feedback block first; the RatingListener constructor then sets the start rating
     * and decides visibility again. One listener object serves bar and submit button, so both use
     * its rating field.
     */
    private void setupRatingListeners() {
        feedbackLayout.setVisibility(View.GONE);
        RatingListener listener = new RatingListener();
        submitButton.setOnClickListener(listener);
        ratingBar.setOnRatingBarChangeListener(listener);
    }

    /**
     * Each showFirst method is called only with exactly that many options, so the loop visits
     * indices 0 to N-1 and maps index i to slot i+1; indices past the method's cases hit the
     * default and bind nothing.
     */
    private void showFirstEightSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int size = suggestions.size();
            int i = 0;

            while(true) {
                if (i >= size) {
                    break;
                }

                ChatData.ChatOption option = suggestions.get(i);

                switch (i) {
                    case 0:
                        bindSuggestionOneView(option);
                        break;
                    case 1:
                        bindSuggestionTwoView(option);
                        break;
                    case 2:
                        bindSuggestionThreeView(option);
                        break;
                    case 3:
                        bindSuggestionFourView(option);
                        break;
                    case 4:
                        bindSuggestionFiveView(option);
                        break;
                    case 5:
                        bindSuggestionSixView(option);
                        break;
                    case 6:
                        bindSuggestionSevenView(option);
                        break;
                    case 7:
                        bindSuggestionEightView(option);
                        break;
                    default:
                        break;
                }

                ++i;
            }
        }
    }

    /**
     * Indices 0 to 4 go to slots one to five through nested checks, the same mapping as the switch
     * variants. Example: with five options the fifth lands in suggestBtn6.
     */
    private void showFirstFiveSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int size = suggestions.size();
            int i = 0;

            while(true) {
                if (i >= size) {
                    break;
                }

                ChatData.ChatOption option = suggestions.get(i);
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i == 4) {
                                    bindSuggestionFiveView(option);
                                }
                            } else {
                                bindSuggestionFourView(option);
                            }
                        } else {
                            bindSuggestionThreeView(option);
                        }
                    } else {
                        bindSuggestionTwoView(option);
                    }
                } else {
                    bindSuggestionOneView(option);
                }

                ++i;
            }
        }
    }

    /**
     * Four options fill slots one to four, suggestBtn2 through suggestBtn5.
     */
    private void showFirstFourSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int max = suggestions.size();
            for(int i = 0; i < max; ++i) {
                ChatData.ChatOption option = suggestions.get(i);
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                bindSuggestionFourView(option);
                            }
                        } else {
                            bindSuggestionThreeView(option);
                        }
                    } else {
                        bindSuggestionTwoView(option);
                    }
                } else {
                    bindSuggestionOneView(option);
                }
            }
        }
    }

    /**
     * Nine options fill slots one to nine; the last lands in suggestBtn10.
     */
    private void showFirstNineSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int size = suggestions.size();

            for(int i = 0; i < size; ++i) {
                ChatData.ChatOption option = suggestions.get(i);
                switch (i) {
                    case 0:
                        bindSuggestionOneView(option);
                        break;
                    case 1:
                        bindSuggestionTwoView(option);
                        break;
                    case 2:
                        bindSuggestionThreeView(option);
                        break;
                    case 3:
                        bindSuggestionFourView(option);
                        break;
                    case 4:
                        bindSuggestionFiveView(option);
                        break;
                    case 5:
                        bindSuggestionSixView(option);
                        break;
                    case 6:
                        bindSuggestionSevenView(option);
                        break;
                    case 7:
                        bindSuggestionEightView(option);
                        break;
                    case 8:
                        bindSuggestionNineView(option);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Seven options fill suggestBtn2 through suggestBtn8.
     */
    private void showFirstSevenSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int max = suggestions.size();

            for(int i = 0; i < max; ++i) {
                ChatData.ChatOption option = suggestions.get(i);
                switch (i) {
                    case 0:
                        bindSuggestionOneView(option);
                        break;
                    case 1:
                        bindSuggestionTwoView(option);
                        break;
                    case 2:
                        bindSuggestionThreeView(option);
                        break;
                    case 3:
                        bindSuggestionFourView(option);
                        break;
                    case 4:
                        bindSuggestionFiveView(option);
                        break;
                    case 5:
                        bindSuggestionSixView(option);
                        break;
                    case 6:
                        bindSuggestionSevenView(option);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Six options fill slots one to six; index 5 goes to suggestBtn7.
     */
    private void showFirstSixSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int max = suggestions.size();
            for(int i = 0; i < max; ++i) {
                ChatData.ChatOption option = suggestions.get(i);
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i == 5) {
                                        bindSuggestionSixView(option);
                                    }
                                } else {
                                    bindSuggestionFiveView(option);
                                }
                            } else {
                                bindSuggestionFourView(option);
                            }
                        } else {
                            bindSuggestionThreeView(option);
                        }
                    } else {
                        bindSuggestionTwoView(option);
                    }
                } else {
                    bindSuggestionOneView(option);
                }
            }
        }
    }

    /**
     * The only variant that reaches slot ten, suggestTextView, at index 9.
     */
    private void showFirstTenSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int count = suggestions.size();

            for(int i = 0; i < count; ++i) {
                ChatData.ChatOption option = suggestions.get(i);
                switch (i) {
                    case 0:
                        bindSuggestionOneView(option);
                        break;
                    case 1:
                        bindSuggestionTwoView(option);
                        break;
                    case 2:
                        bindSuggestionThreeView(option);
                        break;
                    case 3:
                        bindSuggestionFourView(option);
                        break;
                    case 4:
                        bindSuggestionFiveView(option);
                        break;
                    case 5:
                        bindSuggestionSixView(option);
                        break;
                    case 6:
                        bindSuggestionSevenView(option);
                        break;
                    case 7:
                        bindSuggestionEightView(option);
                        break;
                    case 8:
                        bindSuggestionNineView(option);
                        break;
                    case 9:
                        bindSuggestionTenView(option);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Three options fill slots one to three.
     */
    private void showFirstThreeSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int max = suggestions.size();

            for (int i = 0; i < max; ++i) {
                ChatData.ChatOption option = suggestions.get(i);
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            bindSuggestionThreeView(option);
                        }
                    } else {
                        bindSuggestionTwoView(option);
                    }
                } else {
                    bindSuggestionOneView(option);
                }

            }
        }
    }

    /**
     * Two options fill slots one and two.
     */
    private void showFirstTwoSuggestions() {
        if (suggestions != null && suggestions.size() > 0) {
            int max = suggestions.size();

            for (int i = 0; i < max; ++i) {
                ChatData.ChatOption option = suggestions.get(i);

                if (i != 0) {
                    if (i == 1) {
                        bindSuggestionTwoView(option);
                    }
                } else {
                    bindSuggestionOneView(option);
                }
            }
        }
    }

    /**
     * Acts only when the model reports evaluate status 2 and critic status 1; otherwise the panel
     * stays as set up. It then hides the feedback block and submit button and shows the critic
     * result text.
     */
    private void showResultAndStoreReview() {
        if(model.getEvaluateStatus() != 2) {
            return;
        }
        else if((1 != model.getCriticStatus())) {
            return;
        }

        this.feedbackLayout.setVisibility(View.GONE);
        RelativeLayout containerLayout = (RelativeLayout) layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_critic_result2"));
        TextView RatingTextView = (TextView) layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__critic_result2"));
        containerLayout.setVisibility(View.VISIBLE);
        RatingTextView.setTextColor(Color.BLACK);
        // Text styling is fixed in code: black at size 14.
        RatingTextView.setTextSize(14.0f);
        RatingTextView.setText(model.getCriticResult());
        this.submitButton.setVisibility(View.GONE);
        // The store review prompt needs a model rating above 4 and the SDK still waiting for a
        // reply. Example: rating 4 stops after the result, rating 5 goes on.
        if(model.getRating() <= 4) {
            return;
        }

        if(!ElvaSdk.getInstance().isWaitingReply()) {
            return;
        }

        RelativeLayout reviewLayout = (RelativeLayout) layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_store_review"));
        TextView ReviewContent = (TextView) layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__store_review"));
        reviewLayout.setVisibility(View.VISIBLE);
        ReviewContent.setTextColor(Color.BLACK);
        ReviewContent.setTextSize(14.0f);
        ReviewContent.setText(model.getStoreReviewText());
        this.storeReviewButton.setVisibility(View.VISIBLE);
        StoreReviewClickListener listener = new StoreReviewClickListener();
        // A new StoreReviewClickListener replaces the button's listener each time this runs.
        this.storeReviewButton.setOnClickListener(listener);
    }

    /**
     * Picks the binder by option count; only 1 to 10 bind anything, so 11 or more options leave
     * every chip unbound. Case 10 falls through into the empty default, so nothing more runs.
     */
    private void showSuggestionsForCount(int count) {
        switch(count) {
            case 1:
                bindEverySuggestionAsOne();
                break;
            case 2:
                showFirstTwoSuggestions();
                break;
            case 3:
                showFirstThreeSuggestions();
                break;
            case 4:
                showFirstFourSuggestions();
                break;
            case 5:
                showFirstFiveSuggestions();
                break;
            case 6:
                showFirstSixSuggestions();
                break;
            case 7:
                showFirstSevenSuggestions();
                break;
            case 8:
                showFirstEightSuggestions();
                break;
            case 9:
                showFirstNineSuggestions();
                break;
            case 10:
                showFirstTenSuggestions();
            default:
                break;
        }
    }

    /**
     * Each toggle acts on the chip's checked state before the click. Unchecked: highlight and
     * store a new ChatOption with the slot's bound id and the chip's current text under the slot
     * name. Checked: uncheck, restore text color -16777216 and the black-shape background, and
     * remove the key. onClick then recomputes submit state.
     */
    private void toggleSuggestionEight() {
        boolean isChecked = suggestBtn9.isChecked();
        String text = suggestBtn9.getText().toString();
        if (!isChecked) {
            highlightSuggestEight();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId8);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_eight", option);
        } else {
            suggestBtn9.setChecked(false);
            suggestBtn9.setTextColor(-16777216);
            suggestBtn9.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_eight");
        }
    }

    private void toggleSuggestionFive() {
        boolean isChecked = suggestBtn6.isChecked();
        String text = suggestBtn6.getText().toString();
        if (!isChecked) {
            highlightSuggestFive();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId5);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_five", option);
        } else {
            suggestBtn6.setChecked(false);
            suggestBtn6.setTextColor(-16777216);
            suggestBtn6.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_five");
        }
    }

    private void toggleSuggestionFour() {
        boolean isChecked = suggestBtn5.isChecked();
        String text = suggestBtn5.getText().toString();
        if (!isChecked) {
            highlightSuggestFour();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId4);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_four", option);
        } else {
            suggestBtn5.setChecked(false);
            suggestBtn5.setTextColor(-16777216);
            suggestBtn5.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_four");
        }
    }

    private void toggleSuggestionNine() {
        boolean isChecked = suggestBtn10.isChecked();
        String text = suggestBtn10.getText().toString();
        if (!isChecked) {
            highlightSuggestNine();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId9);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_nine", option);
        } else {
            suggestBtn10.setChecked(false);
            suggestBtn10.setTextColor(-16777216);
            suggestBtn10.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_nine");
        }
    }

    private void toggleSuggestionOne() {
        boolean isChecked = suggestBtn2.isChecked();
        String text = suggestBtn2.getText().toString();
        if (!isChecked) {
            highlightSuggestOne();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId1);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_one", option);
        } else {
            suggestBtn2.setChecked(false);
            suggestBtn2.setTextColor(-16777216);
            suggestBtn2.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_one");
        }
    }

    private void toggleSuggestionSeven() {
        boolean isChecked = suggestBtn8.isChecked();
        String text = suggestBtn8.getText().toString();
        if (!isChecked) {
            highlightSuggestSeven();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId7);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_seven", option);
        } else {
            suggestBtn8.setChecked(false);
            suggestBtn8.setTextColor(-16777216);
            suggestBtn8.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_seven");
        }
    }

    private void toggleSuggestionSix() {
        boolean isChecked = suggestBtn7.isChecked();
        String text = suggestBtn7.getText().toString();
        if (!isChecked) {
            highlightSuggestSix();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId6);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_six", option);
        } else {
            suggestBtn7.setChecked(false);
            suggestBtn7.setTextColor(-16777216);
            suggestBtn7.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_six");
        }
    }

    /**
     * The slot-ten toggle works on suggestTextView and uses the key ctv_evaluation_suggest_ten.
     */
    private void toggleSuggestionTen() {
        boolean isChecked = suggestTextView.isChecked();
        String text = suggestTextView.getText().toString();
        if (!isChecked) {
            highlightSuggestTen();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId10);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_ten", option);
        } else {
            suggestTextView.setChecked(false);
            suggestTextView.setTextColor(-16777216);
            suggestTextView.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_ten");
        }
    }

    private void toggleSuggestionThree() {
        boolean isChecked = suggestBtn4.isChecked();
        String text = suggestBtn4.getText().toString();
        if (!isChecked) {
            highlightSuggestThree();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId3);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_three", option);
        } else {
            suggestBtn4.setChecked(false);
            suggestBtn4.setTextColor(-16777216);
            suggestBtn4.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_three");
        }
    }

    private void toggleSuggestionTwo() {
        boolean isChecked = suggestBtn3.isChecked();
        String text = suggestBtn3.getText().toString();
        if (!isChecked) {
            highlightSuggestTwo();
            ChatData.ChatOption option = new ChatData.ChatOption();
            option.setId(suggestionId2);
            option.setText(text);
            selectedSuggestions.put("ctv_evaluation_suggest_two", option);
        } else {
            suggestBtn3.setChecked(false);
            suggestBtn3.setTextColor(-16777216);
            suggestBtn3.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                    "ab_btn_black_shape"));
            selectedSuggestions.remove("ctv_evaluation_suggest_two");
        }
    }

    /**
     * Shows or hides the feedback block and submit button by comparing the rating with the model's
     * feedback threshold. Example with threshold 3: rating 0 hides both and returns; rating 2
     * shows feedback and enables submit only if a chip is checked; rating 4 hides feedback, clears
     * the map, unchecks chips, empties commentText and enables submit.
     */
    private void updateFeedbackVisibility(int rating) {
        if (rating == 0) {
            this.feedbackLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            return;
        }
        if (rating <= this.evaluationModel.getFeedbackThreshold()) {
            this.feedbackLayout.setVisibility(View.VISIBLE);
            // updateSubmitState right after disableSubmit settles the final state from the current
            // selections.
            this.disableSubmit();
            this.updateSubmitState();
        } else {
            this.feedbackLayout.setVisibility(View.GONE);
            if (EvaluationPanel.selectedSuggestions != null) {
                EvaluationPanel.selectedSuggestions.clear();
            }
            this.uncheckSuggestionViews();

            EvaluationPanel.commentText = "";
            this.enableSubmit();
        }

        // 0 is View.VISIBLE, so any nonzero rating leaves the button shown, whichever branch ran.
        if (this.submitButton.getVisibility() != 0) {
            this.submitButton.setVisibility(View.VISIBLE);
        }

        // Calls setSelection on each present host's list with that list's getBottom() value.
        if (ChatViewManager.getChatActivity() != null) {
            ChatViewManager.getChatActivity().listView.setSelection(ChatViewManager.getChatActivity().listView.getBottom());
        }

        if (ChatViewManager.getChatFragment() != null) {
            ChatViewManager.getChatFragment().messageList.setSelection(ChatViewManager.getChatFragment().messageList.getBottom());
        }
    }

    /**
     * Resets only chips that are non-null and checked, to the unchecked color and black-shape
     * background; selectedSuggestions is left alone, so the caller clears it.
     */
    private void uncheckSuggestionViews() {
        CheckedTextView[] buttons = {suggestBtn2, suggestBtn3, suggestBtn4, suggestBtn5, suggestBtn6,
                suggestBtn7, suggestBtn8, suggestBtn9, suggestBtn10, suggestTextView};
        for (CheckedTextView button : buttons) {
            if (button != null && button.isChecked()) {
                button.setChecked(false);
                button.setTextColor(-16777216);
                button.setBackgroundResource(ResourceUtil.getResourceId(activity, "drawable",
                        "ab_btn_black_shape"));
            }
        }
    }

    /**
     * Submit is enabled only while at least one chip is checked; a typed comment alone does not
     * enable it.
     */
    private void updateSubmitState() {
        if (selectedSuggestions.size() > 0) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    /**
     * Returns the shared static state to its start so the next updateView takes the first-time
     * path; evaluationShown is not changed.
     */
    public static void resetState() {
        // Reset all saved state
        EvaluationPanel.ratingInitialized = false;
        if (EvaluationPanel.selectedSuggestions != null) {
            EvaluationPanel.selectedSuggestions.clear();
        }

        EvaluationPanel.savedRating = 0;
        EvaluationPanel.commentText = "";
    }

    /**
     * Matches the clicked view's id against ids resolved by name at runtime and toggles that slot;
     * updateSubmitState runs after every click, even when no id matched.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_one")) {
            toggleSuggestionOne();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_two")) {
            toggleSuggestionTwo();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_three")) {
            toggleSuggestionThree();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_four")) {
            toggleSuggestionFour();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_five")) {
            toggleSuggestionFive();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_six")) {
            toggleSuggestionSix();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_seven")) {
            toggleSuggestionSeven();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_eight")) {
            toggleSuggestionEight();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_nine")) {
            toggleSuggestionNine();
        }else if (id == ResourceUtil.getResourceId(activity, "id", "ctv_evaluation_suggest_ten")) {
            toggleSuggestionTen();
        }

        updateSubmitState();
    }
}
