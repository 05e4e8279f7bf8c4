/*
 * Dagger factory supplying RxPermissions for a ProfileEditView: get takes the view from its
 * provider and passes it to FragmentPermissionFactory.createPermissions.
 */
package app.di.permission.chat;

import app.profileedit.ProfileEditView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Read on every get; the factory caches neither the view nor the permissions object.
   */
  private final Provider<ProfileEditView> provider;

  public ChatPermissionsFactory(Provider<ProfileEditView> provider) {
    this.provider = provider;
  }

  /**
   * Returns a new factory per call around the given provider.
   */
  public static ChatPermissionsFactory create( Provider<ProfileEditView> provider) {
    return new ChatPermissionsFactory( provider);
  }

  /**
   * Static, so it can be called without a factory instance; a null from createPermissions makes
   * checkNotNull throw a NullPointerException with the message shown.
   */
  public static RxPermissions provideRxPermissions( ProfileEditView view) {
    return Preconditions.checkNotNull(FragmentPermissionFactory.createPermissions( view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(provider.get());
  }
}
