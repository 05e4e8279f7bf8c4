/*
 * Shows a searchable follower list in a popup. dataSource is copied into filteredList, which backs
 * a FollowerAdapter in a vertical RecyclerView. Each edit of the search box either restores the
 * full list or narrows it to followers whose lowercased nickname contains the typed characters in
 * order. filteredList is cleared and refilled in place, never replaced, before the adapter is
 * notified. The views, icon and adapter are only created in p(), so notify calls are skipped until
 * it has run.
 */
package com.vellara.mvp.ui.widget.xPopup

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.c.c_2
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.user.Follower
import com.vellara.mvp.ui.adapter.contact.FollowerAdapter

import java.util.Locale
import java.util.regex.Pattern

class FollowerSearchPopup(
    context: Context,
    val dataSource: List<Follower>,
    val callback: OnFollowerSelectedListener
) : c_2(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.bottom_dialog_im_contract
    }

    /**
     * The list handed to the adapter. It always holds some subset of dataSource in dataSource
     * order.
     */
    private val filteredList: MutableList<Follower> = ArrayList<Follower>()
    private var adapter: FollowerAdapter? = null

    private lateinit var searchIcon: Drawable
    private lateinit var editSearch: EditText
    private lateinit var recyclerView: RecyclerView

    override fun p() {
        super.p()
        searchIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_search)!!
        val iconSize = com.jess.arms.e.a.a(getContext(), 16f)
        // setCompoundDrawables draws with the drawable's existing bounds, so they must be set here
        // for the icon to appear.
        searchIcon.setBounds(0, 0, iconSize, iconSize)
        editSearch = findViewById(R.id.editSearch)
        recyclerView = findViewById(R.id.recyclerView)
        editSearch.setCompoundDrawables(searchIcon, null, null, null)
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // The search icon shows only while the box is empty and is hidden as soon as text
                // is typed.
                editSearch.setCompoundDrawables(
                    if (TextUtils.isEmpty(
                            charSequence
                        )
                    ) searchIcon else null, null, null, null
                )
                if (TextUtils.isEmpty(charSequence)) {
                    filteredList.clear()
                    filteredList.addAll(dataSource)
                    adapter?.notifyDataSetChanged()
                } else {
                    // The input is non-empty in this branch, so the non-null assertion holds.
                    filterFollowers(charSequence!!)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // The list starts unfiltered, matching an empty search box.
        filteredList.addAll(dataSource)
        adapter = FollowerAdapter(getContext(), filteredList, callback)
        recyclerView.setLayoutManager(LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false))
        recyclerView.setAdapter(adapter)
    }

    private fun filterFollowers(input: CharSequence) {
        // Builds ".*a.*b.*" so a nickname matches when it contains the typed characters in order
        val pattern = StringBuilder(".*")
        for (element in input) {
            // Each character is quoted, so regex symbols match literally. For example, typing "ab"
            // matches "alberto" (a…b), while typing "ba" does not, since no "a" follows the "b".
            pattern.append(Pattern.quote(Character.toLowerCase(element).toString())).append(".*")
        }

        val filteredFollowers: MutableList<Follower> = ArrayList<Follower>()
        for (user in dataSource) {
            if (Pattern.compile(pattern.toString())
                    .matcher(user.followerNickName.lowercase(Locale.getDefault())).find()
            ) {
                filteredFollowers.add(user)
            }
        }

        filteredList.clear()
        filteredList.addAll(filteredFollowers)
        adapter?.notifyDataSetChanged()
    }

    fun resetFilter() {
        // Restore the filtered list to its original state
        filteredList.clear()
        filteredList.addAll(dataSource)
        adapter?.notifyDataSetChanged()
    }

    /**
     * As a fun interface, this listener can be passed as a lambda.
     */
    fun interface OnFollowerSelectedListener {
        fun onFollowerSelected(follower: Follower?)
    }
}
