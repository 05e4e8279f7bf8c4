package com.app.mvp.contract.library;

import app.hero.VoiceView;

/**
 * View contract of the emblem simulator screen (EmblemEmulatorActivity), whose presenter is the equipment
 * screen's EquipPresenter and speaks to it as a VoiceView.
 */
public interface EquipContractView extends VoiceView {
}
