/*
 * Shows language names as checkable rows, optionally followed by one "more" row, and keeps the
 * checked names in selectedValues. setItems fills the rows from language codes and marks them all
 * selected, and a row tap toggles one name through updateSelection. The more row calls
 * reloadItems, which rebuilds the rows from GameDataHelper.filterLanguageNames of the checked
 * codes while keeping the selection. Each of these reports the selected count to
 * SelectionCountListener, with restrict true after a refill and false after a toggle, and
 * joinSelected turns the selection back into a comma-separated code string.
 */
package com.vellara.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.PlaceholderBeanI;

import java.util.ArrayList;
import java.util.List;

public class PreferLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Holds language name Strings plus the PlaceholderBeanI for the more row; the constructor
	 * keeps the caller's list object rather than a copy.
	 */
	private List items = new ArrayList<>();
	/**
	 * Selected display names, not codes; updateSelection never adds a duplicate.
	 */
	public ArrayList<String> selectedValues = new ArrayList<>();
	public SelectionCountListener listener;
	LayoutInflater inflater;

	public PreferLanguageAdapter(Context context, List items, SelectionCountListener l) {
		this.context = context;
		this.items = items;
		this.listener = l;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Maps each selected name back to a code and joins the codes with commas, skipping names whose
	 * code is empty; for example, names A and B with codes a and b give "a,b".
	 */
	public String joinSelected() {
		StringBuffer languageCodes = new StringBuffer();
		for (int i = 0; i < selectedValues.size(); i++) {
			String code = GameDataHelper.getLanguageCode(selectedValues.get(i));
			if (!TextUtils.isEmpty(code)) {
				languageCodes.append(code);
				if(i!=selectedValues.size()-1){
					languageCodes.append(",");
				}
			}

		}

		return languageCodes.toString();
	}

	/**
	 * Adds or removes value so that its membership matches isChecked, then redraws only that row
	 * and reports the count with restrict false. A repeated add or remove changes nothing but
	 * still notifies.
	 */
	public void updateSelection(String value, boolean isChecked, int position) {
		if (isChecked) {
			//add
			if (!selectedValues.contains(value)) {
				selectedValues.add(value);
			}
		} else {
			//remove
			if (selectedValues.contains(value)) {
				selectedValues.remove(value);
			}
		}

		notifyItemChanged(position);
		listener.onSelectedCountChanged(selectedValues.size(), false);
	}

	/**
	 * Rows come from the names of the given codes, and every code's name is put in selectedValues,
	 * so the new list starts fully checked; a null newItems leaves the selection empty.
	 */
	public void setItems(ArrayList<String> newItems) {
		items.clear();
		items.addAll(GameDataHelper.getLanguageNamesByCode(newItems));

		selectedValues.clear();

		if (newItems != null) {
			for (int i = 0; i < newItems.size(); i++) {
				String code = GameDataHelper.getLanguageName(newItems.get(i));
				selectedValues.add(code);
			}
		}
		//Plus "More" trigger point
		if (items.size() < 26) {
			items.add(new PlaceholderBeanI());
		}
		notifyDataSetChanged();
		listener.onSelectedCountChanged(selectedValues.size(), true);
	}

	public boolean isSelected(String name) {
		return selectedValues.contains(name);
	}

	/**
	 * Drops the more row, maps the selected names to codes, replaces the rows with
	 * filterLanguageNames of those codes, then maps the codes back to names. This method adds no
	 * PlaceholderBeanI itself.
	 */
	public void reloadItems() {
		removeMoreItem();

		ArrayList<String> languageCodes = new ArrayList<>();
		//From name to code
		for (int i = 0; i < selectedValues.size(); i++) {
			languageCodes.add(GameDataHelper.getLanguageCode(selectedValues.get(i)));
		}

		items.clear();
		items.addAll(GameDataHelper.filterLanguageNames(languageCodes));

		selectedValues.clear();

		//Code to name
		for (int i = 0; i < languageCodes.size(); i++) {
			String code = GameDataHelper.getLanguageName(languageCodes.get(i));
			selectedValues.add(code);
		}
		notifyDataSetChanged();
		listener.onSelectedCountChanged(selectedValues.size(), true);
	}

	/**
	 * Removes only the first PlaceholderBeanI and triggers no redraw; callers redraw afterwards.
	 */
	public void removeMoreItem() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof PlaceholderBeanI) {
				items.remove(i);
				break;
			}
		}
	}

	public interface SelectionCountListener {
		void onSelectedCountChanged(int size, boolean restrict);
	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A PlaceholderBeanI gives type 2 (more row) and anything else gives type 1 (language
		// row), matching onCreateViewHolder.
		if (items.get(position) instanceof PlaceholderBeanI) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof VideoHolder) {
			// Every item that is not a placeholder is cast to String, so the list may hold only
			// names and the placeholder.
			final String name = (String) items.get(position);
			VideoHolder videoHolder = (VideoHolder) holder;
			videoHolder.tvLanguageName.setText(name);
			// Selected names use colorPrimary; the others use the night or day text color chosen
			// by ThemeUtils.nightMode.
			videoHolder.tvLanguageName.setTextColor(context.getResources().getColor(
					isSelected((String) items.get(position)) ? R.color.colorPrimary : ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333));
			// The tag holds the position from the latest bind, which the click handler reads back.
			videoHolder.rlLanguageItem.setTag(position);
			videoHolder.rlLanguageItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The new state is the inverse of the checkbox as last bound; updateSelection
					// then redraws the row, so the checkbox follows selectedValues.
					boolean checked = ((VideoHolder) holder).cbPreferLanguage.isChecked();
					updateSelection((String) items.get((int) (view.getTag())), !checked, (int) view.getTag());
				}
			});
			videoHolder.cbPreferLanguage.setChecked(isSelected((String) items.get(position)));
		} else if (holder instanceof EmptyTipHolder) {
			((EmptyTipHolder) holder).rlLanguageMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping the more row rebuilds the whole list from the current selection.
					reloadItems();
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 1 inflates a language row and 2 the more row; any other number returns null.
		if (viewType == 1) {
			return new VideoHolder(inflater.inflate(R.layout.item_prefer_language_select_item, parent, false));
		} else if (viewType == 2) {
			return new EmptyTipHolder(inflater.inflate(R.layout.item_prefer_language_more_item, parent, false));
		} else {
			return null;
		}
	}

	public class EmptyTipHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.rlLanguageMore)
		RelativeLayout rlLanguageMore;

		EmptyTipHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	public class VideoHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.rlLanguageItem)
		RelativeLayout rlLanguageItem;
		@BindView(R.id.tvLanguageName)
		TextView tvLanguageName;
		@BindView(R.id.cbPreferLanguage)
		CheckBox cbPreferLanguage;

		VideoHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
