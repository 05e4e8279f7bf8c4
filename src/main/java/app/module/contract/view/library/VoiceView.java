package app.module.contract.view.library;

import app.hero.VoicePlayerView;

/**
 * View contract of the voice list page; the same contract as VoicePlayerView under the name its screen uses.
 */
public interface VoiceView extends VoicePlayerView {
}
