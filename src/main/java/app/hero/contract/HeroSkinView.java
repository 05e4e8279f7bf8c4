/*
 * View contract for a skin browser that shows skins at a starting index, switches the index and
 * toggles loading or error state.
 */
package app.hero.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.Skin;

import java.util.List;

public interface HeroSkinView extends IView {

    Context getContext();

    void showSkins(List<Skin> skins, int skinIndex);

    void setLoadingState(boolean visible, boolean error);

    void showSkinIndex(int skinIndex);
}
