/*
 * Dagger factory for the voice list, backed by VoiceDecorationFactory.createVoiceList; it needs no
 * inputs, so create hands out one shared instance.
 */
package app.decoration;

import com.vellara.mvp.model.entity.hero.library.Voice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class VoiceListFactory implements Factory<List<Voice>> {
  /**
   * Holds no state, so create always returns this same object.
   */
  private static final VoiceListFactory INSTANCE = new VoiceListFactory();

  public static VoiceListFactory create() {
    return INSTANCE;
  }

  /**
   * Asks createVoiceList anew on each call; a null list throws a NullPointerException.
   */
  public static List<Voice> provideVoiceList() {
    return Preconditions.checkNotNull(VoiceDecorationFactory.createVoiceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<Voice> get() {
    return provideVoiceList();
  }
}
