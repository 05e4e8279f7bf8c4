/*
 * Plays a one-shot frame animation of a praise image over anchorView. show() walks up from the
 * anchor to pick where the image goes: a PopupWindow if the content frame is reached first, or an
 * overlay child of the content parent if a RecyclerView is reached first. In the RecyclerView case
 * a scroll listener keeps the image on its item. Callers build the view through the fragment or
 * activity constructor, which registers pause callbacks, and then call show(). run() ends the
 * effect, either posted after the summed frame durations or called at once on pause, and cleanup
 * unregisters the callbacks.
 */
package com.vellara.mvp.ui.widget

import android.app.Activity
import android.app.Application
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellara.mobile.R

/**
 * 在[anchorView]上显示点赞动画
 */
class PraiseView private constructor(private val anchorView: View) : Runnable {
    /**
     * Set only by the activity constructor; it is registered on the Application, so it hears about
     * every activity.
     */
    private var callbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Set only by the fragment constructor; unregisterCallbacks() relies on it being non-null
     * whenever fragment is.
     */
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Non-null only on the popup path; its dismiss listener runs the popup-side cleanup.
     */
    private var popupWindow: PopupWindow? = null
    private var praiseImage: ImageView? = null
    /**
     * Set by show() only when a RecyclerView is the first match; run() and removeImageView() use
     * its nullness to tell the two paths apart.
     */
    private var recyclerView: RecyclerView? = null


    /**
     * The RecyclerView's direct child that contains anchorView, i.e. the item view.
     */
    private var itemView: ViewGroup? = null

    private val size: Int = com.jess.arms.e.a.a(anchorView.context, 100f)

    /**
     * Layout position of that item, -1 until showInRecyclerView() reads it.
     */
    private var position = -1
    private var fragment: Fragment? = null
    private var activity: FragmentActivity? = null

    /**
     * While the item stays fully visible, the image's topMargin moves by -dy so it tracks the
     * item: a topMargin of 350 and dy 40 give 310. Once the item is even partly out of view, the
     * image is removed.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (praiseImage == null) {
                return
            }
            val layoutManager = recyclerView.layoutManager
            // GridLayoutManager extends LinearLayoutManager, so it is excluded here and handled in
            // its own branch below.
            if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
                if (!(position < layoutManager.findFirstCompletelyVisibleItemPosition() || position > layoutManager.findLastCompletelyVisibleItemPosition())) {
                    (praiseImage?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (praiseImage?.layoutParams as ViewGroup.MarginLayoutParams).topMargin - dy
                    // Reassigning the params makes the view request a layout, so the changed
                    // margin takes effect.
                    praiseImage?.layoutParams = praiseImage?.layoutParams as ViewGroup.MarginLayoutParams;
                } else {
                    removeImageView()
                    return
                }
            }

            if (layoutManager is GridLayoutManager) {
                if (!(position < layoutManager.findFirstCompletelyVisibleItemPosition() || position > layoutManager.findLastCompletelyVisibleItemPosition())) {
                    (praiseImage?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (praiseImage?.layoutParams as ViewGroup.MarginLayoutParams).topMargin - dy
                    praiseImage?.layoutParams = praiseImage?.layoutParams as ViewGroup.MarginLayoutParams;
                } else {
                    removeImageView()
                }
            }
        }
    }

    constructor(view: View, fragment: Fragment) : this(view) {
        this.fragment = fragment
        this.fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                // Fragment callbacks fire for every fragment in the manager, so only this
                // fragment's pause counts. The pending delayed run is cancelled and run at once,
                // so it cannot fire a second time later.
                if (f === fragment) {
                    view.removeCallbacks(this@PraiseView)
                    run()
                }
                super.onFragmentPaused(fm, f)
            }
        }
        val supportFragmentManager: FragmentManager? = fragment?.activity?.supportFragmentManager
        // true registers recursively, so a child fragment's pause is also reported.
        supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks!!, true)
    }

    constructor(view: View, activity: FragmentActivity) : this(view) {
        this.activity = activity
        callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {
                // The Application reports every activity, so the identity check limits cleanup to
                // this one.
                if (activity === this@PraiseView.activity) {
                    view.removeCallbacks(this@PraiseView)
                    run()
                }
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        }
        val application = activity.application
        application.registerActivityLifecycleCallbacks(callbacks!!)
    }

    /**
     * Whichever of the content frame or a RecyclerView is met first while walking up decides the
     * host.
     */
    fun show() {
        var parentView: View? = anchorView
        while (parentView != null) {
            if (parentView.id == android.R.id.content) {
                showPopup()
                break
            } else if (parentView is RecyclerView) {
                recyclerView = parentView
                showInRecyclerView()
                break
            }
            parentView = parentView.parent as ViewGroup
        }
    }

    /**
     * Replaces praiseImage with a new view showing the animation-list drawable.
     */
    private fun createPraiseImage(): ImageView {
        praiseImage = ImageView(anchorView.context)
        praiseImage?.setImageResource(R.drawable.animation_list_praise)

        return praiseImage!!
    }

    private fun startAnimation() {
        // The cast requires the drawable to be an AnimationDrawable.
        val animationDrawable = praiseImage?.drawable as AnimationDrawable
        var totalTime = 0
        for (i in 0 until animationDrawable.numberOfFrames) {
            totalTime += animationDrawable.getDuration(i)
        }
        animationDrawable.start()

        // Posts this Runnable once, after one full pass: for example, 10 frames of 50 ms give a
        // 500 ms delay.
        anchorView.postDelayed(this, totalTime.toLong())
    }

    /**
     * Returns the ancestor (or anchorView itself) whose parent is the RecyclerView.
     */
    private fun findRecyclerView(): ViewGroup {
        var parentView: View? = anchorView
        while (parentView != null) {
            if (parentView.parent is RecyclerView) {
                break
            }
            parentView = parentView.parent as View
        }
        return parentView as ViewGroup
    }

    /**
     * Stops at the content frame, or at the root if its parent is not a View.
     */
    private fun findContentParent(): ViewGroup {
        var parentView: View? = anchorView
        while (parentView != null) {
            if (parentView.id == android.R.id.content ||
                parentView.parent !is View) {
                break
            }
            parentView = parentView.parent as View?
        }
        return parentView as ViewGroup
    }

    /**
     * Runs as the popup's dismiss listener.
     */
    private fun dismissPraise() {
        (praiseImage?.drawable as AnimationDrawable?)?.stop()
        anchorView.removeCallbacks(this)

        unregisterCallbacks()
    }

    private fun showPopup() {
        // Dismisses an earlier popup from this instance first, so only one is shown.
        popupWindow?.dismiss()

        popupWindow = PopupWindow(anchorView.context)
        val parentLayout = LinearLayout(anchorView.context)
        createPraiseImage()
        parentLayout.addView(praiseImage, size, size)

        popupWindow?.apply {
            setOnDismissListener { dismissPraise() }
            contentView = parentLayout
            isOutsideTouchable = false
            setBackgroundDrawable(null)

            val popupX = -size / 2
            // showAsDropDown puts the popup's top-left at the anchor's bottom-left. Subtracting
            // the anchor height brings it to the anchor's top, and subtracting size puts the
            // image's bottom there. With size 300 and height 120, the y offset is -420; the x
            // offset centres the image on the anchor's left edge.
            val popupY = -size - anchorView.measuredHeight

            showAsDropDown(anchorView, popupX, popupY)
        }

        startAnimation()
    }


    private fun showInRecyclerView() {
        val location = intArrayOf(0, 0)
        createPraiseImage()

        itemView = findRecyclerView()
        // These are screen coordinates; subtracting the content parent's screen y below converts
        // them into that parent's space.
        itemView?.getLocationOnScreen(location)

        val imageParams = FrameLayout.LayoutParams(size, size)
        // Centered horizontally on the screen and vertically on the item. An item top of 400 within
        // the content parent, height 200 and size 300 give topMargin 350.
        imageParams.leftMargin = anchorView.resources.displayMetrics.widthPixels / 2 - size / 2
        val contentParent = findContentParent()
        val contentLocation = intArrayOf(0, 0)
        contentParent.getLocationOnScreen(contentLocation)
        imageParams.topMargin = location[1] - contentLocation[1] + (itemView?.measuredHeight ?: 0) / 2 - size / 2

        // FrameLayout.LayoutParams are used for this parent.
        contentParent.addView(praiseImage, imageParams)


        recyclerView?.addOnScrollListener(scrollListener)


        // getChildViewHolder needs the item view itself, which is why findRecyclerView() returns
        // the RecyclerView's direct child.
        position = recyclerView?.getChildViewHolder(itemView!!)?.layoutPosition!!

        startAnimation()
    }

    /**
     * Only for the RecyclerView path; the scroll listener calls it when the item leaves full
     * visibility.
     */
    private fun removeImageView() {
        if (recyclerView == null) {
            return
        }
        anchorView.removeCallbacks(this)

        (praiseImage?.drawable as AnimationDrawable?)?.stop()
        (praiseImage?.parent as ViewGroup?)?.removeView(praiseImage)
        recyclerView?.removeOnScrollListener(scrollListener)
        unregisterCallbacks()
    }

    /**
     * Only the callback matching the chosen constructor is non-null, so just that one is
     * unregistered.
     */
    private fun unregisterCallbacks() {
        val fragmentManager = fragment?.activity?.supportFragmentManager
        fragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks!!)

        activity?.application?.unregisterActivityLifecycleCallbacks(callbacks)
    }

    /**
     * Runs as the delayed end of the animation and also directly on pause. On the popup path,
     * dismiss() triggers dismissPraise(), which handles the cleanup.
     */
    override fun run() {
        popupWindow?.dismiss()

        if (recyclerView == null) {
            return
        }
        (praiseImage?.drawable as AnimationDrawable?)?.stop()
        recyclerView?.removeOnScrollListener(scrollListener)
        // If the scroll listener has already removed the image, there is no parent, and the
        // callbacks are not unregistered twice.
        if (praiseImage?.parent != null) {
            (praiseImage?.parent as ViewGroup?)?.removeView(praiseImage)

            unregisterCallbacks()
        }
    }
}
