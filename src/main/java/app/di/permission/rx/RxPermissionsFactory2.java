/*
 * Dagger factory supplying RxPermissions for a WallpaperView2: get takes the view from its
 * provider and passes it to RxPermissionsFactory.createPermissions.
 */
package app.di.permission.rx;

import app.hero.WallpaperView2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxPermissionsFactory2 implements Factory<RxPermissions> {
  /**
   * Read on every get; the factory stores only the provider.
   */
  private final Provider<WallpaperView2> provider;

  public RxPermissionsFactory2(Provider<WallpaperView2> provider) {
    this.provider = provider;
  }

  /**
   * Returns a new factory per call around the given provider.
   */
  public static RxPermissionsFactory2 create( Provider<WallpaperView2> provider) {
    return new RxPermissionsFactory2( provider);
  }

  /**
   * Static, so it can be called without a factory instance; a null from createPermissions makes
   * checkNotNull throw a NullPointerException with the message shown.
   */
  public static RxPermissions provideRxPermissions( WallpaperView2 view) {
    return Preconditions.checkNotNull(RxPermissionsFactory.createPermissions( view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(provider.get());
  }
}
