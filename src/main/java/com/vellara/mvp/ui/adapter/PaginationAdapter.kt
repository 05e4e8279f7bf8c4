/*
 * Drives endless scrolling for a RecyclerView: binding the last position asks the
 * PaginationListener for the next page, and the caller feeds the result back through addItems or
 * appendPage, which append to items and advance pageIndex. The loading flag sits between those two
 * halves so that only one request is pending until data arrives. reachedEnd stops further requests
 * once a short or empty page comes back. A footer row is counted in getItemCount only after
 * showFooter marks it visible.
 */
package com.vellara.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.holder.GenericHolder
import com.jess.arms.application.j
import com.vellara.mobile.R
import timber.log.Timber

abstract class PaginationAdapter<T>(private var items: MutableList<T>, private val listener: PaginationListener) : RecyclerView.Adapter<j<T>>() {


    /**
     * hasFooter gates both the footer holder and showFooter; footerVisible adds one row to
     * getItemCount once set.
     */
    private var hasFooter = false
    private var footerCount = 0
    private var reachedEnd: Boolean = false
    private var footerVisible: Boolean = false
    private var noMoreHolder: GenericHolder<T>? = null
    private var loading = false


    private var recyclerView: RecyclerView? = null

    /**
     * Starts at PAGE_INDEX, -1, so the first request asks for page pageIndex+1 = 0; each non-empty
     * append adds one.
     */
    private var pageIndex = PAGE_INDEX
    protected val pageSize = PAGE_SIZE

    fun getPageIndex(): Int {
        return pageIndex
    }


    private fun showFooter() {
        if (hasFooter && !footerVisible) {
            footerVisible = true
            // footerVisible is already true here, so itemCount - 1 is the footer's position;
            // posting moves the insert notification past the current bind or layout pass.
            recyclerView?.post { notifyItemInserted(itemCount - 1) }
        }
    }

    fun getFooterCount(): Int {
        return footerCount
    }

    fun setFooterCount(footerCount: Int) {
        this.footerCount = footerCount
    }

    protected fun createNoMoreHolder(context: Context, parent: ViewGroup): j<T>? {
        if (hasFooter) {
            // A new footer holder is created for every call; the latest one is kept.
            val v = LayoutInflater.from(context).inflate(R.layout.item_no_more, parent, false)
            noMoreHolder = v.let { GenericHolder(it) }
            return noMoreHolder
        }
        return null
    }

    /**
     * Page size decides the end: with DEFAULT_PAGE_SIZE 20, a page of 20 keeps paging, 15 items
     * are appended but mark the end, and null or empty marks the end with nothing inserted.
     */
    fun addItems(data: List<T>?) {
        if (data == null || data.isEmpty()) {
            reachedEnd = true
            listener.onNoMoreData()
            if (hasFooter) {
                showFooter()
            }
        } else if (data.size < DEFAULT_PAGE_SIZE) {
            // a short page means this was the last one
            reachedEnd = true
            val startInsert = itemCount
            items.addAll(data)
            pageIndex++
            notifyItemRangeInserted(startInsert, data.size)
            listener.onNoMoreData()
        } else {
            val startInsert = itemCount
            items.addAll(data)
            pageIndex++
            loading = false
            notifyItemRangeInserted(startInsert, data.size)
            return
        }
        loading = false
    }

    /**
     * An empty or null result does not end paging here; it requests page pageIndex+1 again and
     * leaves loading set.
     */
    fun appendPage(data: List<T>?) {
        loading = false
        if (data != null && !data.isEmpty()) {
            val startInsert = itemCount
            items.addAll(data)
            pageIndex++
            loading = false
            notifyItemRangeInserted(startInsert, data.size)
        } else {
            loading = true
            listener.onLoadPage(pageIndex+1 , DEFAULT_PAGE_SIZE)
            Timber.d("loading pageIndex:${pageIndex+1}  pageSize:$DEFAULT_PAGE_SIZE")
        }
    }

    fun setNoMore() {
        reachedEnd = true
        listener.onNoMoreData()
    }

    override fun getItemCount(): Int {
        // Item rows, then footerCount extra rows, then one more while the footer is visible.
        return items.size + footerCount + if (footerVisible) 1 else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: j<T>, position: Int) {
        // binding the last item triggers loading of the next page
        if (itemCount == (position + 1)) {
            // reachedEnd is checked before loading; while a request is pending, repeated binds of
            // the last row send nothing.
            when {
                reachedEnd -> {
                    listener.onNoMoreData()
                    Timber.d("no More")
                    showFooter()
                }
                !loading -> {
                    loading = true
                    listener.onLoadPage(pageIndex+1, DEFAULT_PAGE_SIZE)
                    Timber.d("loading pageIndex:${pageIndex+1}  pageSize:$DEFAULT_PAGE_SIZE")
                }
            }

        }
    }

    interface PaginationListener{
        fun onNoMoreData()
        fun onLoadPage(pageIndex: Int, pageSize: Int)
    }

    companion object{
        const val PAGE_SIZE = 100
        protected const val PAGE_INDEX = -1
        protected const val DEFAULT_PAGE_SIZE = 20
    }
}
