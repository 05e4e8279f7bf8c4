package com.app.mvp.contract.library;

import app.hero.HeroView;

/**
 * View contract of the emblem list screen (EmblemActivity); its presenter speaks to it as a HeroView.
 */
public interface EmblemContractView extends HeroView {
}
