/*
 * Dagger factory whose get takes a VoicePlayerView from its provider and returns the item
 * decoration VoiceDecorationFactory builds for it. VoiceDecorationFactory also backs
 * ItemPermissionsFactory and VoiceListFactory.
 */
package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

import app.hero.VoicePlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite its name, this supplies a RecyclerView.ItemDecoration built by createItemDecoration for a
 * VoicePlayerView.
 */
public final class RecyclerLayoutManagerFactory implements Factory<RecyclerView.ItemDecoration> {
  /**
   * Queried on every get; the factory keeps no view of its own.
   */
  private final Provider<VoicePlayerView> provider;

  public RecyclerLayoutManagerFactory(Provider<VoicePlayerView> provider) {
    this.provider = provider;
  }

  /**
   * Static, so it needs no factory instance; a null from createItemDecoration makes checkNotNull
   * throw a NullPointerException with the message shown.
   */
  public static RecyclerView.ItemDecoration provideLayoutManager(VoicePlayerView view) {
    return Preconditions.checkNotNull(VoiceDecorationFactory.createItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call, each wrapping the given provider.
   */
  public static RecyclerLayoutManagerFactory create( Provider<VoicePlayerView> provider) {
    return new RecyclerLayoutManagerFactory(provider);
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideLayoutManager(provider.get());
  }
}
