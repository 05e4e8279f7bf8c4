/*
 * View contract that displays a list of hero skins and exposes its hosting Activity.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.HeroSkin;

import java.util.ArrayList;

public interface HeroSkinView extends IView {
    Activity getActivity();

    void showHeroSkins(ArrayList<HeroSkin> herSkins);
}
