/*
 * Collects one comment from the user. p() looks up the close button, send button and input field
 * and wires them up. Either button first hides the soft keyboard and then calls the
 * CommentListener given to the constructor. A text watcher enables the send button only while the
 * trimmed input is not empty. The stored context is used to reach the input method service when
 * hiding the keyboard.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;

public class CommentInputPopup extends c_2 {
    /**
     * Both click handlers call this without a null check, so it must be set before either button
     * can be tapped.
     */
    public CommentListener listener;
    public Context context;

    LinearLayout closeButton;
    Button sendButton;
    EditText inputField;

    public CommentInputPopup(Context context, CommentListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_input_view;
    }

    @Override
    protected void p() {
        super.p();
        // These lookups need the superclass p() to have run first, which is why super.p() comes
        // before them.
        closeButton = findViewById(R.id.llClose);
        sendButton = findViewById(R.id.btnSendComment);
        inputField = findViewById(R.id.edtInputComment);
        LinearLayout root = findViewById(R.id.viewRoot);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the listener runs, so it is dismissed whatever the
                // listener does next.
                hideKeyboard();
                listener.onCancel();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Sends the trimmed text, so "  nice  " arrives as "nice".
                listener.onCommentSent(inputField.getText().toString().trim());
            }
        });

        // The button's enabled state changes only here, so until the first edit it keeps whatever
        // state the layout gives it.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input such as "   " trims to "" and disables the button.
                String inputText = charSequence.toString().trim();
                sendButton.setEnabled(!inputText.isEmpty());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The inputField check covers a call made before p() has looked the field up.
        if (imm != null && inputField != null) {
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
    }

    public interface CommentListener {
        public void onCommentSent(String comment);
        public void onCancel();
    }
}
