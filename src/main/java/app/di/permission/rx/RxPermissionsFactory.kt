package app.di.permission.rx

import androidx.fragment.app.FragmentActivity
import app.hero.WallpaperView2
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Factory for creating WallpaperView2-related dependencies
 */
abstract class RxPermissionsFactory {
    companion object {
        /**
         * Provides RxPermissions bound to the view's FragmentActivity
         */
        @JvmStatic
        fun createPermissions(view: WallpaperView2): RxPermissions {
            // The view must be a FragmentActivity at runtime, or this cast throws
            // ClassCastException.
            return RxPermissions(view as FragmentActivity)
        }
    }
}
