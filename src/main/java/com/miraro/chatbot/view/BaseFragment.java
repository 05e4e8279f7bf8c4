package com.miraro.chatbot.view;

import androidx.fragment.app.Fragment;

/** A support screen's fragment that may handle the back key before its activity does. */
public class BaseFragment extends Fragment {

    /** True when the fragment handled back itself. */
    public boolean onBackPressed() {
        // By default back goes on to the activity.
        return false;
    }
}
