/*
 * Loads a hero's skins into a pager view and keeps the previous/next state in step as pages
 * change. It also opens a wallpaper preview when a skin cover is tapped. setHeroId and
 * setCurrentPosition should be called before loadSkins, which shows the skins at currentPosition.
 * The skins list it stores is later read by onPageSelected, and arrowsEnabled gates every
 * setLoadingState call.
 */
package com.vellara.mvp.presenter.hero

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.hero.contract.HeroSkinModel
import app.hero.contract.HeroSkinView
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.HeroSkinListData
import com.vellara.mvp.model.entity.battle.Skin
import com.vellara.mvp.ui.activity.library.GalleryPreviewActivity

class HeroSkinsPresenter(model: HeroSkinModel, rootView: HeroSkinView) : BasePresenter<HeroSkinModel, HeroSkinView>(model, rootView), ViewPager.OnPageChangeListener, View.OnClickListener {
    private var skins: List<Skin>? = null
    private var arrowsEnabled: Boolean = false
    private var heroId: Int = 0
    private var currentPosition = 0

    fun setHeroId(heroId: Int) {
        this.heroId = heroId
    }

    fun setCurrentPosition(current: Int) {
        // Starting at page 0 enables the arrows at once. Any other start leaves them off until the
        // pager first reports an idle scroll state.
        arrowsEnabled = current == 0
        currentPosition = current
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun loadSkins() {
        a("skins", mModel.getHeroSkins(heroId), { rsp ->
            skins = (rsp.data as HeroSkinListData).skins
            mRootView.showSkins(skins, currentPosition)
            if (arrowsEnabled && skins != null && !skins!!.isEmpty()) {
                // Passes "not first" and "not last", so with 5 skins at position 0 this sends
                // (false, true).
                mRootView.setLoadingState(currentPosition != 0, currentPosition != skins!!.size - 1)
            }
        }, null)
    }

    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.imgSkinCover) {
            // The skin is read from the view's R.id.id0 tag, and any tag that is not a Skin is
            // ignored.
            val skin = view.getTag(R.id.id0)
            if (skin is Skin) {
                GalleryPreviewActivity.startPreview(mRootView.context, heroId, skin.skinID)
                App.logEvent("ClientLog", Action.Hero_Detail_Skin_Detail_Wallpaper)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            arrowsEnabled = true
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        mRootView.showSkinIndex(position)
        if (arrowsEnabled) {
            // When the skins have not loaded yet, the second argument is false.
            mRootView.setLoadingState(position != 0, skins != null && position != skins!!.size - 1)
        }
        App.logEvent("ClientLog", Action.Hero_Detail_Skin_DetailSlide)
    }
}
