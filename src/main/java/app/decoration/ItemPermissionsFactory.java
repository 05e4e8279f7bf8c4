/*
 * Dagger factory supplying RxPermissions for a VoicePlayerView: get pulls the view from the
 * injected provider and passes it to VoiceDecorationFactory.createPermissions.
 */
package app.decoration;

import app.hero.VoicePlayerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<VoicePlayerView> provider;

  public ItemPermissionsFactory(Provider<VoicePlayerView> provider) {
    this.provider = provider;
  }

  public static ItemPermissionsFactory create( Provider<VoicePlayerView> provider) {
    return new ItemPermissionsFactory( provider);
  }

  public static RxPermissions provideRxPermissions(VoicePlayerView view){
    return Preconditions.checkNotNull(VoiceDecorationFactory.createPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    // Calls provider.get() every time, so which view is used depends on how that provider is
    // scoped.
    return provideRxPermissions(provider.get());
  }
}
