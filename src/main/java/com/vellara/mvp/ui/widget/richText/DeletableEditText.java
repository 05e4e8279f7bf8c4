/*
 * An edit text whose input connection turns a one-character soft-keyboard delete into real DEL
 * key-down and key-up events. onCreateInputConnection wraps the framework connection in the inner
 * wrapper. deleteSurroundingText intercepts only the before=1, after=0 case and routes it through
 * sendKeyEvent. Every other delete size passes through unchanged.
 */
package com.vellara.mvp.ui.widget.richText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class DeletableEditText extends AppCompatEditText {

    public DeletableEditText(Context context) {
        super(context);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // With the mutable flag set to true, the wrapper's target can later be replaced through
        // setTarget.
        return new DeletableInputConnection(ic, true);
    }

    private class DeletableInputConnection extends InputConnectionWrapper {

        DeletableInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single backspace is delivered as DEL key events so key listeners see it
            if (beforeLength == 1 && afterLength == 0) {
                // If the down event is not accepted, && short-circuits: no up event is sent and
                // false is returned. For example, deleteSurroundingText(2, 0) skips this branch
                // and removes two characters directly.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
