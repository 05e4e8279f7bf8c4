/*
 * Presents a searchable hero list in which each keystroke re-runs the presenter's search and the
 * results replace the list content. The selection mode comes from the intent. In mode 0 a tap
 * opens the hero's detail page; in mode 1 the hero id goes back to the caller as the result and
 * the screen closes. An injected list and adapter hold the results, refreshed through showHeroes.
 * Flings in the list and opening the screen are logged as client events.
 */
package com.vellara.mvp.ui.activity.hero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.sdk.reporter.Action
import com.jess.arms.sdk.reporter.c_2
import com.jess.arms.sdk.reporter.d_2
import com.vellara.app.App
import com.vellara.app.utils.ToastUtils
import app.di.hero.HeroSearchComponentImpl
import com.vellara.mobile.R
import app.hero.contract.HeroRecommendView
import com.vellara.mvp.model.entity.config.Hero
import com.vellara.mvp.presenter.hero.SearchPresenter
import com.vellara.mvp.ui.adapter.PaginationAdapter
import com.vellara.mvp.ui.adapter.hero.HeroSearchAdapter
import com.vellara.mvp.ui.adapter.hero.HeroSearchAdapter.SearchCallback
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_hero_search.*

class SearchActivity : BaseActivity<SearchPresenter>(), HeroRecommendView, SearchCallback, PaginationAdapter.PaginationListener, TextWatcher {

	// Refilled in place by showHeroes, and the adapter is notified after each refill.
	@Inject
	lateinit var dataSource: MutableList<Hero>
	@Inject
	lateinit var adapter: HeroSearchAdapter

	override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_hero_search

	override fun initData(savedInstanceState: Bundle?) {
		setTitle(null)

		// A missing extra means mode 0. Launcher.start never sets it, so screens opened that way
		// open detail pages.
		mPresenter!!.setSelectedIndex(intent?.getIntExtra("extra_mode", 0) ?: 0)

		recyclerView.adapter = adapter
		recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		recyclerView.setHasFixedSize(true)
		recyclerView.addOnScrollListener(ScrollListener())

		editSearch.addTextChangedListener(this)
		// Starts with an empty query, so results arrive before the user types.
		mPresenter!!.search("")
	}

	override fun setupActivityComponent(appComponent: AppComponent) {
		HeroSearchComponentImpl
			.builder()
			.appComponent(appComponent as com.jess.arms.b.a.a)
			.module(this)
			.build()
			.inject(this)
	}

	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		cn.bingoogolapple.swipebacklayout.a.a(this)
		return super.dispatchTouchEvent(ev)
	}

	override fun getContext(): Context = this

	override fun showMessage(message: String) = ToastUtils.showToast(this, message)

	override fun showHeroes(heroes: List<Hero>?) {
		// Clears first, so a null or empty result leaves the list empty.
		dataSource.clear()
		if (heroes != null && !heroes.isEmpty())
			dataSource.addAll(heroes)
		adapter.notifyDataSetChanged()
	}

	override fun showRecommend(resId: Int, lineCount: Int, height: Int) {
		// Throws if the resource yields no drawable. The height is written into the toolbar's
		// current layout params object.
		val background = ContextCompat.getDrawable(this, resId)!!
		val params = toolbar.layoutParams
		toolbar.background = background
		params.height = height
	}

	override fun onHeroClicked(hero: Hero) {
		// Any other mode, or a null presenter, does nothing here, but the report call below still
		// runs for every tap.
		when(mPresenter?.getSelectedIndex()) {
			0 -> HeroDetailActivity.start(this, hero.heroId)
			1 -> {
				val intent = Intent()
				// Callers in mode 1 read the chosen id from the extra_hero_id extra.
				intent.putExtra("extra_hero_id", hero.heroId)
				setResult(RESULT_OK, intent)
				finish()
			}
		}
		d_2.f().a(c_2(1, 71))
	}

	override fun onLoadPage(page: Int, pageSize: Int) {
		adapter.addItems(null)
	}

	override fun onNoMoreData() {
	}

	override fun onDestroy() {
		d_2.f().a(c_2(17, Z0()))
		super.onDestroy()
	}

	override fun afterTextChanged(s: Editable?) {
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	// Runs on every text change and passes the full current text.
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		mPresenter?.search(s)
	}

	// Not an inner class, so it holds no reference to the activity.
	private class ScrollListener : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			super.onScrollStateChanged(recyclerView, newState)
			// State 2 is RecyclerView.SCROLL_STATE_SETTLING, which the list enters after a fling.
			if (newState == 2)
				App.logEvent("ClientLog", Action.Hero_Search_HeroList)
		}
	}

	companion object Launcher {
		fun start(context: Context) {
			val intent = Intent(context, SearchActivity::class.java)
			intent.putExtra("isInitToolbar", true)
			context.startActivity(intent)
			d_2.f().a(c_2(1, 70))
			App.logEvent("ClientLog", Action.Hero_Search)
		}
	}
}
