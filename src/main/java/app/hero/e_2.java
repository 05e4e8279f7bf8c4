package app.hero;

/**
 * View contract of the equipment screen (EquipActivity); its presenter speaks to it as a VoiceView.
 */
public interface e_2 extends VoiceView {
}
