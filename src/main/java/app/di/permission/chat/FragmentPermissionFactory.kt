package app.di.permission.chat

import androidx.fragment.app.FragmentActivity
import app.profileedit.ProfileEditView
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Factory for creating ProfileEditView-related dependencies
 */
abstract class FragmentPermissionFactory {
    companion object {
        /**
         * Provides RxPermissions bound to the view's FragmentActivity
         */
        @JvmStatic
        fun createPermissions(view: ProfileEditView): RxPermissions {
            // The view must be a FragmentActivity at runtime, or this cast throws
            // ClassCastException.
            return RxPermissions(view as FragmentActivity)
        }
    }
}
