/*
 * Dagger factory supplying RxPermissions for a ChatRoomView: get takes the view from its provider
 * and passes it to ActivityPermissionsModule, which builds the object from the view's Activity.
 */
package app.di.permission.fragment;

import app.chat.ChatRoomView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Read on every get, so each call may see a different view if the provider allows it.
   */
  private final Provider<ChatRoomView> provider;

  public ActivityPermissionsFactory(Provider<ChatRoomView> provider) {
    this.provider = provider;
  }

  /**
   * Returns a new factory per call around the given provider.
   */
  public static ActivityPermissionsFactory create( Provider<ChatRoomView> provider) {
    return new ActivityPermissionsFactory( provider);
  }

  /**
   * A null result makes checkNotNull throw a NullPointerException with the message shown; a
   * ClassCastException from the module's cast passes straight through.
   */
  public static RxPermissions provideRxPermissions( ChatRoomView view) {
    return Preconditions.checkNotNull(ActivityPermissionsModule.provideRxPermissions( view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(provider.get());
  }
}
