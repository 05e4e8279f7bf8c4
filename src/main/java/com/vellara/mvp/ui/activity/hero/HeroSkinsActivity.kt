/*
 * Shows a hero's skins as a swipeable carousel whose pages are scaled and faded, with the
 * presenter driving loading and page changes. initData reads the hero id and start index from the
 * launch intent and passes them to the presenter. It then wires the pager and asks for skins. The
 * presenter answers through showSkins, which fills the list the adapter reads and moves to the
 * requested page. The presenter also listens to page changes and to taps on each skin cover, which
 * carries its Skin as a view tag. setLoadingState nudges the pager with a tiny fake drag.
 */
package com.vellara.mvp.ui.activity.hero

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import app.di.hero.HeroSkinsComponentImpl
import com.vellara.mobile.R
import app.hero.contract.HeroSkinView
import com.vellara.mvp.model.entity.battle.Skin
import com.vellara.mvp.presenter.hero.HeroSkinsPresenter
import com.vellara.mvp.ui.widget.NetImageView
import kotlinx.android.synthetic.main.activity_hero_skins.*
import timber.log.Timber

class HeroSkinsActivity : BaseActivity<HeroSkinsPresenter>(), HeroSkinView {

	/**
	 * The adapter holds this same list instance, so new skins appear by adding to this list and
	 * notifying the adapter. It starts empty in initData.
	 */
	private lateinit var skins: MutableList<Skin>

	private lateinit var adapter: SkinPagerAdapter

	override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_hero_skins

	override fun initData(savedInstanceState: Bundle?) {
		setTitle(null)

		// Both extras default to 0 when absent, and the keys must match those written by
		// Launcher.start.
		mPresenter?.setHeroId(intent.getIntExtra("intent_param_hero_id", 0))
		mPresenter?.setCurrentPosition(intent.getIntExtra("extra_index", 0))
		skins = mutableListOf()
		// Because the adapter keeps this list instance, skins must be added to it rather than the
		// field being reassigned.
		adapter = SkinPagerAdapter(skins)
		// The presenter is registered as the page listener, so it must implement
		// ViewPager.OnPageChangeListener or this cast throws.
		viewPager.addOnPageChangeListener(mPresenter as ViewPager.OnPageChangeListener)
		viewPager.setPageTransformer(false, SkinPageTransformer())
		viewPager.adapter = adapter
		// Runs last so the adapter and listener exist before any result reaches showSkins.
		mPresenter?.loadSkins()
	}

	override fun showSkins(skins: List<Skin>?, index: Int) {
		// Bad input is dropped silently: a null or empty list, or an index outside 0 until size,
		// such as index 5 for 5 skins.
		if (skins == null || skins.isEmpty() || index < 0 || index >= skins.size)
			return
		// Appends to whatever is already held rather than replacing it.
		this.skins.addAll(skins)
		adapter.notifyDataSetChanged()
		// For index 0 the pager already sits on page 0, so setCurrentItem would select no new
		// page, and the name and indicator are updated directly instead. Any other index, such as
		// 3 of 5 skins, scrolls smoothly there.
		if (index != 0)
			viewPager.setCurrentItem(index, true)
		else
			showSkinIndex(index)
	}

	/**
	 * Builds the hero-skins injection component from the app component, with this activity as the
	 * module, then injects into this activity.
	 */
	override fun setupActivityComponent(appComponent: AppComponent) {
		HeroSkinsComponentImpl
			.builder()
			.appComponent(appComponent as com.jess.arms.b.a.a)
			.module(this)
			.build()
			.inject(this)
	}

	override fun setLoadingState(left: Boolean, right: Boolean) {
		// Deferred through the view's message queue, so the drag runs later on the UI thread.
		tvSkinName.post {
			// Returns early if a fake drag is already running, so begin and end calls never nest.
			if (viewPager.isFakeDragging)
				return@post
			Timber.d("drag....left:$left  right:$right")
			viewPager.beginFakeDrag()
			// When left is set the content moves 2 px right, and when right is set it moves 2 px
			// left. With both set the moves cancel to zero, and endFakeDrag then lets the pager
			// settle.
			if (left)
				viewPager.fakeDragBy(2.0f)
			if (right)
				viewPager.fakeDragBy(-2.0f)
			viewPager.endFakeDrag()
		}
	}

	override fun showMessage(message: String) {
	}

	/**
	 * Only the upper bound is checked: an index at or past the size, such as 4 for 4 skins, leaves
	 * the screen unchanged.
	 */
	override fun showSkinIndex(index: Int) {
		if (index >= skins.size)
			return
		val skin = skins[index]
		tvSkinName.text = skin.skinName
		skinIndication.count = skins.size
		skinIndication.current = index
	}

	override fun useFragment(): Boolean = false

	inner class SkinPagerAdapter(private val dataSource: List<Skin>) : PagerAdapter() {

		override fun getCount(): Int = dataSource.size

		/**
		 * Inflates the page without a parent, then adds it with MATCH_PARENT (-1) width and
		 * height. The view itself is returned as the page key.
		 */
		@SuppressLint("InflateParams")
		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val skin = dataSource[position]
			val skinView = LayoutInflater
				.from(this@HeroSkinsActivity)
				.inflate(R.layout.item_hero_skin, null, false)
			container.addView(skinView, FrameLayout.LayoutParams(-1, -1))
			skinView.findViewById<NetImageView>(R.id.imgSkin).setUrl(skin.skinPicture,
				placeholder = R.drawable.placeholder_loading_v,
				error = R.drawable.placeholder_loading_v)

			skinView.findViewById<NetImageView>(R.id.imgSort).setUrl(skin.skinSort2,
				placeholder = R.drawable.shape_trans,
				error = R.drawable.shape_trans)

			// The Skin is stored as a tag under R.id.id0, so the presenter, set as the click
			// listener, can tell which cover was tapped.
			skinView.findViewById<NetImageView>(R.id.imgSkinCover).also {
				it.setTag(R.id.id0, skin)
				it.setOnClickListener(mPresenter)}

			// Owned skins show the owned mark and hide all prices. Otherwise each of the three
			// costs is shown only when it is non-zero.
			if (skin.isHaving) {
				skinView.findViewById<View>(R.id.imgOwn).visibility = View.VISIBLE
				skinView.findViewById<View>(R.id.layoutPrice).visibility = View.GONE
			}
			else {
				skinView.findViewById<View>(R.id.imgOwn).visibility = View.GONE
				skinView.findViewById<View>(R.id.layoutPrice).visibility = View.VISIBLE

				val masonry = skin.masonry
				if (masonry == 0) {
					skinView.findViewById<View>(R.id.imgMasonry).visibility = View.GONE
					skinView.findViewById<View>(R.id.tvMasonry).visibility = View.GONE
				}
				else {
					skinView.findViewById<View>(R.id.imgMasonry).visibility = View.VISIBLE
					skinView.findViewById<TextView>(R.id.tvMasonry).text = skin.masonry.toString()
				}

				// Each divider sits before its cost and is shown only when that cost and some
				// earlier cost are both shown. Example: masonry 0, chip601 30 and chip602 20 hide
				// the masonry icon and text and the first divider, but show chip601, the second
				// divider and chip602.
				val v601 = skin.chip601
				if (v601 == 0) {
					skinView.findViewById<View>(R.id.viewMasonry).visibility = View.GONE
					skinView.findViewById<View>(R.id.imgChip601).visibility = View.GONE
					skinView.findViewById<View>(R.id.tvChip601).visibility = View.GONE
				}
				else {
					skinView.findViewById<View>(R.id.viewMasonry).visibility = if (masonry == 0) View.GONE else View.VISIBLE
					skinView.findViewById<View>(R.id.imgChip601).visibility = View.VISIBLE
					skinView.findViewById<View>(R.id.tvChip601).visibility = View.VISIBLE
					skinView.findViewById<TextView>(R.id.tvChip601).text = skin.chip601.toString()
				}

				val v602 = skin.chip602
				if (v602 == 0) {
					skinView.findViewById<View>(R.id.viewChip601).visibility = View.GONE
					skinView.findViewById<View>(R.id.imgChip602).visibility = View.GONE
					skinView.findViewById<View>(R.id.tvChip602).visibility = View.GONE
				}
				else {
					skinView.findViewById<View>(R.id.viewChip601).visibility = if (masonry == 0 && v601 == 0) View.GONE else View.VISIBLE
					skinView.findViewById<View>(R.id.imgChip602).visibility = View.VISIBLE
					skinView.findViewById<View>(R.id.tvChip602).visibility = View.VISIBLE
					skinView.findViewById<TextView>(R.id.tvChip602).text = v602.toString()
				}
			}

			return skinView
		}

		/**
		 * Removes the page view, which instantiateItem returned as the key.
		 */
		override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
			container.removeView(obj as View)
		}

		override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

		/**
		 * Each page spans 99% of the pager width.
		 */
		override fun getPageWidth(position: Int): Float = 0.99f
	}

	/**
	 * Shrinks and fades each page by its distance from the centre, and slides it inward to close
	 * the gap that shrinking leaves.
	 */
	private inner class SkinPageTransformer : ViewPager.PageTransformer {
		private val minScale = 0.65f
		private val minAlpha = 0.4f

		override fun transformPage(view: View, position: Float) {
			if (position >= -1 || position <= 1) {
				val height = view.height.toFloat()
				val width = view.width.toFloat()
				// Scale falls with distance but never below 0.65, and alpha maps that scale
				// linearly onto 0.4 to 1. At position 0.2 the scale is 0.8 and alpha is 0.4 +
				// (0.15 / 0.35) * 0.6 ≈ 0.66. At 0.5 or beyond the scale is 0.65 and alpha is 0.4.
				val scaleFactor = Math.max(minScale, 1 - Math.abs(position))
				val vertMargin = height * (1 - scaleFactor) / 2
				val horzMargin = width * (1 - scaleFactor) / 2
				view.pivotY = height * 0.5f
				view.pivotX = width * 0.5f
				// Pages left of centre move right, and pages right of it move left. With width
				// 1000, height 1600 and scale 0.8, horzMargin is 100 and vertMargin is 160, so a
				// left page shifts 100 - 20 = 80 px right.
				view.translationX = if (position < 0) horzMargin - vertMargin / 8 else -horzMargin + vertMargin / 8
				view.scaleX = scaleFactor
				view.scaleY = scaleFactor
				view.alpha = minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha)
			}
		}
	}

	override fun getContext(): Context = this

	companion object Launcher {
		/**
		 * The extra keys must match those initData reads, and index picks the first skin page
		 * shown.
		 */
		fun start(context: Context, heroId: Int, index: Int) {
			val intent = Intent(context, HeroSkinsActivity::class.java)
			intent.putExtra("isInitToolbar", true)
			intent.putExtra("intent_param_hero_id", heroId)
			intent.putExtra("extra_index", index)
			context.startActivity(intent)
		}
	}
}
