/*
 * Builds RxPermissions for a ChatRoomView from its Activity, cast to FragmentActivity.
 */
package app.di.permission.fragment;

import androidx.fragment.app.FragmentActivity;

import app.chat.ChatRoomView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class  ActivityPermissionsModule {

    /**
     * Package-private and static, reached through ActivityPermissionsFactory; if getActivity
     * returns something other than a FragmentActivity, the cast throws ClassCastException.
     */
    static RxPermissions provideRxPermissions(ChatRoomView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
