/*
 * Dagger factory supplying RxPermissions for a ChatMessageView: get takes the view from its
 * provider and passes it to FragmentPermissionsModule, which binds the object to the view's
 * fragment.
 */
package app.di.permission.fragment;

import app.chat.ChatMessageView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Read on every get, so a new RxPermissions is built around whatever view the provider returns.
   */
  private final Provider<ChatMessageView> provider;

  public FragmentPermissionsFactory(Provider<ChatMessageView> provider) {
    this.provider = provider;
  }

  /**
   * Returns a new factory per call around the given provider.
   */
  public static FragmentPermissionsFactory create( Provider<ChatMessageView> provider) {
    return new FragmentPermissionsFactory( provider);
  }

  /**
   * Static, so it can be called without a factory instance; a null result makes checkNotNull throw
   * a NullPointerException with the message shown.
   */
  public static RxPermissions provideRxPermissions( ChatMessageView view) {
    return Preconditions.checkNotNull(FragmentPermissionsModule.provideRxPermissions( view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(provider.get());
  }
}
