/*
 * Lists game roles as selectable rows, one checked at a time, each showing the name, the id with
 * its zone, a formatted level and an avatar. The roles list is a private copy that setRoles
 * refills, and selectedIndex is the only selection state. Row taps, restoreSelection and
 * setSelectedIndex change it and redraw every row, and getSelectedRole reads it back. setRoles
 * calls restoreSelection after refilling, so either a stored key match or a one-role list decides
 * the starting row.
 */
package com.vellara.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.e.j;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.player.RoleData;

import java.util.ArrayList;
import java.util.List;

public class PlayerSelectViewAdapter extends RecyclerView.Adapter<PlayerSelectViewAdapter.VideoHolder> {
	private Context context;
	/**
	 * Copies the list passed in, so later changes to the caller's list are not shown until
	 * setRoles is called.
	 */
	private ArrayList<RoleData> roles = new ArrayList<>();
	/**
	 * Position in roles of the checked row; it starts at 0, so the first role counts as chosen
	 * before any restore.
	 */
	private int selectedIndex = 0;
	private SelectionListener listener;

	public PlayerSelectViewAdapter(Context context, List<RoleData> roleList, SelectionListener l) {
		if (roleList != null) {
			roles.addAll(roleList);
		}
		this.context = context;
		this.listener = l;
	}

	/**
	 * Selects every role whose equalRole matches the string returned for sp_ml_role_key, so with
	 * several matches the last one wins. If nothing matches, the earlier index stays. A list of
	 * exactly one role always ends up selected.
	 */
	public void restoreSelection() {
		if (roles == null) {
			return;
		}
		String lastSp = j.a(context).b("sp_ml_role_key");

		if (!TextUtils.isEmpty(lastSp)) {
			for (int i = 0; i < roles.size(); i++) {
				if (roles.get(i).equalRole(lastSp)) {
					setSelectedIndex(i);
				}
			}
		}

		if (roles.size() == 1) {
			setSelectedIndex(0);
		}
	}

	@Override
	public void onBindViewHolder(final VideoHolder holder, final int position) {
		RoleData switchRole = roles.get(position);

		holder.tvPlayerName.setText(switchRole.roleName);
		holder.tvPlayerID.setText(context.getString(R.string.STRID_role_id, switchRole.roleId, switchRole.roleZone));
		holder.tvPlayerLevel.setText(context.getString(R.string.STRID_lv, GameDataHelper.displayLevel(switchRole.roleLevel)));
		holder.tvPlayerLevel.setTextColor(context.getResources().getColor(ThemeUtils.isNightMode(context) ? R.color.c_333_night : R.color.c_333));


		// The checked state comes only from selectedIndex, so a recycled row is reset on every
		// bind.
		holder.cbPlayerSelector.setChecked(selectedIndex == position);

		holder.llPlayerSelectItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The index is updated before the listener runs, so getSelectedRole inside the
				// callback already returns the tapped role.
				setSelectedIndex(position);
				listener.onSelectionChanged();
			}
		});

		// The image shows only for levels above 30: level 30 hides it and level 31 shows it.
		holder.imgLevelFull.setVisibility(switchRole.roleLevel <= 30 ? View.GONE : View.VISIBLE);

		// The avatar URL comes from the role. The request receives a d_2 instance and the default
		// header drawable in two calls, then loads into imgHeader.
		GlideRequest<Drawable> drawableGlideRequest = c_2.a(context).load(switchRole.getHeaderUrl(context));
		drawableGlideRequest.a(new d_2(context));
		drawableGlideRequest.b(R.drawable.icon_header_default2);
		drawableGlideRequest.a(R.drawable.icon_header_default2);
		drawableGlideRequest.into(holder.imgHeader);

	}

	/**
	 * Replaces the contents rather than the list object, and null just empties it. The list is
	 * redrawn, then restoreSelection may move the index and redraw again.
	 */
	public void setRoles(ArrayList<RoleData> roles) {
		this.roles.clear();
		if (roles != null) {
			this.roles.addAll(roles);
		}

		notifyDataSetChanged();

		restoreSelection();
	}

	public interface SelectionListener {
		void onSelectionChanged();
	}

	/**
	 * Returns null for an empty list or a negative index. An index past the end throws inside get,
	 * and that is caught and also yields null; for example, index 3 is left after setRoles with
	 * two roles that match no stored key.
	 */
	public RoleData getSelectedRole() {
		try {
			if (selectedIndex >= 0 && roles.size() > 0) {
				return roles.get(selectedIndex);
			}
		} catch (Exception ignored) {

		}
		return null;
	}

	/**
	 * Skips the redraw when the index is unchanged. Any int is stored, and a value outside the
	 * list leaves no row checked.
	 */
	public void setSelectedIndex(int position) {
		if (selectedIndex != position) {
			selectedIndex = position;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return roles.size();
	}

	@Override
	public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_selector, parent, false);
		VideoHolder holder = new VideoHolder(v);
		return holder;
	}

	public class VideoHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tvPlayerName)
		TextView tvPlayerName;
		@BindView(R.id.tvPlayerID)
		TextView tvPlayerID;
		@BindView(R.id.tvPlayerLevel)
		TextView tvPlayerLevel;
		@BindView(R.id.cbPlayerSelector)
		CheckBox cbPlayerSelector;
		@BindView(R.id.llPlayerSelectItem)
		LinearLayout llPlayerSelectItem;
		@BindView(R.id.imgHeader)
		ImageView imgHeader;
		@BindView(R.id.imgLevelFull)
		ImageView imgLevelFull;

		VideoHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


}
