/*
 * Displays a ranking list in a vertical RecyclerView whose RankAdapter is built over the
 * fragment's own ranks list. Setup stores an integer argument into f, defaulting to 0, creates the
 * adapter and then calls loadRank. Results arrive through showRanks, which rewrites the list in
 * place and redraws every row.
 */
package com.vellara.mvp.ui.fragment.agenda

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.esport.SubtypeRankComponentImpl
import app.esports.contract.RankView
import com.jess.arms.application.h
import com.jess.arms.b.a.a
import com.vellara.mobile.R
import com.vellara.mvp.model.esport.EsportsRankItem
import com.vellara.mvp.presenter.esport.SubtypeRankPresenter
import com.vellara.mvp.ui.adapter.esport.RankAdapter
import kotlinx.android.synthetic.main.fragment_esport_rank_subtype.*

class SubtypeRankFragment : h<SubtypeRankPresenter>(), RankView {

    companion object

    // Handed to RankAdapter at setup, so showRanks edits this instance instead of assigning a new
    // list.
    private val ranks: MutableList<EsportsRankItem> = mutableListOf()
    private lateinit var adapter: RankAdapter

    // Throws NullPointerException when the fragment has no context, for example before attach or
    // after detach.
    fun getViewContext(): Context {
        return context!!
    }

    // Inflates the fragment's layout.
    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_esport_rank_subtype, container, false)
    }

    // Reads the arguments, sets up the list and loads the ranking.
    override fun a(savedInstanceState: Bundle?) {
        // getInt already falls back to 0 for a missing key, and the elvis covers a null arguments
        // bundle, so either case stores 0.
        f!!.seasonId = arguments?.getInt("extra_tag", 0) ?: 0

        // The cast throws ClassCastException if f does not implement RankAdapter.RankCallback.
        adapter = RankAdapter(context!!, ranks, f!! as RankAdapter.RankCallback)
        recyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        // Called last so the lateinit adapter already exists by the time showRanks touches it.
        f?.loadRank()
    }

    // Injects the dependencies of this fragment.
    override fun a(appComponent: a) {
        val builder = SubtypeRankComponentImpl.builder()
        builder.appComponent(appComponent)
        builder.view(this)
        builder.build().inject(this)
    }

    override fun showRanks(ranks: List<EsportsRankItem>) {
        // The contents are replaced wholesale: 10 old items followed by 7 new ones leave exactly
        // 7.
        this.ranks.clear()
        this.ranks.addAll(ranks)
        // A full refresh is used because no per-position changes are tracked.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
