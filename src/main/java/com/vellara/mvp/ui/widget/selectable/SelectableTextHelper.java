/*
 * Builder collects the TextView, the popup layout, the highlight colour and the listener. Building
 * runs the constructor, which rewrites the view's text as spannable and installs the long-press
 * handler. A long press always takes the whole text as the selection, highlights it, and inflates,
 * binds and shows a new popup above the view. hideSelectView closes the popup. resetSelectionInfo
 * drops the highlight and the text. destroy does both and removes the long-press handler.
 */
package com.vellara.mvp.ui.widget.selectable;

import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Text selection on a TextView: a long press selects its text (highlighted in the selected colour)
 * and shows the popup layout above it; a tap on an item of the popup hands the item and the
 * selected text to the listener.
 */
public class SelectableTextHelper {
    private final TextView textView;
    private final int popupLayoutId;
    private final int selectedColor;
    private final ItemClickListener listener;
    /**
     * A single span instance is reused; setting it again moves it, and removeSpan in
     * resetSelectionInfo can find it.
     */
    private final BackgroundColorSpan selectionSpan;
    private PopupWindow popup;
    /**
     * The text handed to item clicks; null after resetSelectionInfo.
     */
    private String selectedText;

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        popupLayoutId = builder.popupLayoutId;
        selectedColor = builder.selectedColor;
        listener = builder.listener;
        selectionSpan = new BackgroundColorSpan(selectedColor);
        // Re-setting the text with the SPANNABLE buffer type makes getText return a Spannable, so
        // the highlight can be applied in place.
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        textView.setOnLongClickListener(v -> {
            showSelectView();
            return true;
        });
    }

    private void showSelectView() {
        CharSequence text = textView.getText();
        selectedText = text.toString();
        // The in-place branch; the else branch copies the text and sets it again for text that is
        // not spannable.
        if (text instanceof Spannable) {
            ((Spannable) text).setSpan(selectionSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(selectionSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        // Inflated without a parent, so the popup's WRAP_CONTENT size comes from the content's own
        // measure.
        View content = LayoutInflater.from(textView.getContext()).inflate(popupLayoutId, null);
        // Click handlers are bound before the popup exists and are captured in the content view.
        bindItems(content);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        // Measured here so that its height is known for placing it above the text.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        // The popup's top is the view's top minus the popup height, clamped at zero. Example: a
        // view top of 50 and a popup height of 120 give 0, so the popup overlaps the text.
        popup.showAtLocation(textView, Gravity.NO_GRAVITY, location[0], Math.max(0, location[1] - content.getMeasuredHeight()));
    }

    /**
     * Descends through view groups that are not clickable. A clickable group gets one handler and
     * its children are not visited. Any non-group view gets a handler, and setting it makes that
     * view clickable.
     */
    private void bindItems(View view) {
        if (view instanceof ViewGroup && !view.isClickable()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindItems(group.getChildAt(i));
            }
        } else {
            view.setOnClickListener(v -> {
                // The listener may be null because the builder leaves it unset unless
                // setPopupListener is called.
                if (listener != null) {
                    listener.onItemClick(v, selectedText);
                }
            });
        }
    }

    /**
     * Does nothing when no popup is held; clearing the field makes a second call a no-op.
     */
    public void hideSelectView() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    /**
     * Leaves any popup open; call hideSelectView for that.
     */
    public void resetSelectionInfo() {
        selectedText = null;
        if (textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(selectionSpan);
        }
    }

    public void destroy() {
        hideSelectView();
        resetSelectionInfo();
        // After this call a long press no longer selects the text.
        textView.setOnLongClickListener(null);
    }

    public static class Builder {
        private final TextView textView;
        private final int popupLayoutId;
        /**
         * Highlight colour used when setSelectedColor is not called.
         */
        private int selectedColor = 0x663F51B5;
        private int cursorHandleColor;
        private float cursorHandleSizeInDp;
        private ItemClickListener listener;

        public Builder(TextView textView, int popupLayoutId) {
            this.textView = textView;
            this.popupLayoutId = popupLayoutId;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setCursorHandleColor(int color) {
            cursorHandleColor = color;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float size) {
            cursorHandleSizeInDp = size;
            return this;
        }

        public Builder setPopupListener(ItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with side effects: the constructor immediately rewrites the TextView's text and
         * replaces its long-press listener.
         */
        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
