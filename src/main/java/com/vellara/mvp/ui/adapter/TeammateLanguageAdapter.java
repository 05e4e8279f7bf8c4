/*
 * Shows language names as checkable rows and tracks the user's picks, and taps can raise the count
 * to at most three. setLanguages loads the rows and preselects them, while updateSelection changes
 * one pick and redraws its row. Both then send the new count to the SelectionListener given at
 * construction.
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

import java.util.ArrayList;
import java.util.List;

public class TeammateLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * setLanguages clears and refills this list, so the list given to the constructor must be
   * modifiable.
   */
  private List items = new ArrayList();
  /**
   * A row counts as picked when its string equals an entry here, so the names built in
   * setLanguages must match the row strings exactly.
   */
  public ArrayList<String> selectedLanguages = new ArrayList<>();
  private Context context;
  private LayoutInflater inflater;
  public SelectionListener listener;

  public int getSelectedCount() {
    return selectedLanguages.size();
  }

  public TeammateLanguageAdapter(
      Context context,
      List items,
      SelectionListener listener
  ) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  /**
   * Membership changes only when it would differ, so no duplicate is added; the row is redrawn and
   * the count is reported even if nothing changed.
   */
  public void updateSelection(String language, boolean selected, int position) {
    if (selected) {
      if (!selectedLanguages.contains(language)) {
        selectedLanguages.add(language);
      }
    } else {
      if (selectedLanguages.contains(language)) {
        selectedLanguages.remove(language);
      }
    }
    notifyItemChanged(position);
    listener.onSelectionCountChanged(selectedLanguages.size());
  }

  /**
   * Every given language becomes a pick, so two languages report a count of 2; a null list leaves
   * no picks.
   */
  public void setLanguages(ArrayList<String> languages) {
    items.clear();
    items.addAll(GameDataHelper.filterLanguageNames(languages));
    selectedLanguages.clear();
    if (languages != null) {
      for (int i = 0; i < languages.size(); i++) {
        String languageName = GameDataHelper.getLanguageName(languages.get(i));
        selectedLanguages.add(languageName);
      }
    }
    notifyDataSetChanged();
    listener.onSelectionCountChanged(selectedLanguages.size());
  }
  public boolean isSelected(String language) {
    return selectedLanguages.contains(language);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Joins non-empty picks with commas. For English, an empty string and French, index 0 adds
   * English and a comma, index 1 is skipped, and the last index adds French alone, giving
   * English,French.
   */
  public String getSelectedLanguagesText() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < selectedLanguages.size(); i++) {
      if (!TextUtils.isEmpty((CharSequence) selectedLanguages.get(i))) {
        sb.append((String) selectedLanguages.get(i));
        if (i != selectedLanguages.size() - 1) {
          sb.append(",");
        }
      }
    }
    return sb.toString();
  }

  @Override
  public int getItemViewType(int position) {
    return 1;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
    switch (holder.getItemViewType()) {
      case 1:
        String languageName = (String) items.get(i);
        VideoHolder videoHolder = (VideoHolder) holder;
        videoHolder.tvLanguageName.setText(languageName);
        // Picked rows use the primary colour; the others use a dark text colour chosen by the
        // night-mode flag.
        videoHolder.tvLanguageName.setTextColor(
            context.getResources().getColor(
                isSelected((String) items.get(i)) ? R.color.colorPrimary
                    : (ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333))
        );
        // The position rides on the row, so the tap handler reads it from the tag when clicked.
        videoHolder.rlLanguageItem.setTag(i);
        videoHolder.rlLanguageItem.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The checkbox was set from the picks at bind time, and a tap asks for its
                // opposite: with two picks, tapping an unchecked row adds a third and reports 3.
                boolean checked = ((VideoHolder) holder).cbPreferLanguage.isChecked();
                // At most three languages can be selected; unchecking is always allowed
                if (getSelectedCount() < 3 || checked) {
                  updateSelection(
                      (String) items.get((int) view.getTag()),
                      !checked,
                      (int) view.getTag()
                  );
                }
              }
            }
        );
        videoHolder.cbPreferLanguage.setChecked(isSelected((String) items.get(i)));
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    switch (viewType) {
      case 0:
        return null;
      case 1:
        return new VideoHolder(inflater
            .inflate(R.layout.item_prefer_language_select_item, viewGroup, false));
    }
    return null;
  }

  public class VideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rlLanguageItem)
    RelativeLayout rlLanguageItem;
    @BindView(R.id.tvLanguageName)
    TextView tvLanguageName;
    @BindView(R.id.cbPreferLanguage)
    CheckBox cbPreferLanguage;

    /**
     * Binding fills the three annotated fields before onBindViewHolder reads them.
     */
    VideoHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Gets the pick count after every updateSelection and setLanguages call, whether or not it
   * changed.
   */
  public interface SelectionListener {

    void onSelectionCountChanged(int selectionCount);
  }

}
