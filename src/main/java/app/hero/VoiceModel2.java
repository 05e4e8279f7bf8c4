package app.hero;

/**
 * Model contract of the emblem simulator; the same contract as VoiceModel under the name its callers use.
 */
public interface VoiceModel2 extends VoiceModel {
}
