/*
 * Builds RxPermissions bound to the fragment that a ChatMessageView returns from getFragment.
 */
package app.di.permission.fragment;

import app.chat.ChatMessageView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class FragmentPermissionsModule {

    static RxPermissions provideRxPermissions(ChatMessageView view) {
        return new RxPermissions(view.getFragment());
    }
}
