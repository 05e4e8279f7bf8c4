/*
 * Shows a list of language names in a RecyclerView, with one row marked as selected. Every row
 * uses the same view type, so onCreateViewHolder always inflates item_language_select_item into a
 * VideoHolder, and onBindViewHolder fills it from the list entry at that position. The marked row
 * is the one whose position equals selectedPosition, and setSelectedPosition moves the mark and
 * redraws all rows. A tap only hands the position to the OnLanguageSelectListener; the mark moves
 * only when setSelectedPosition is called.
 */
package com.vellara.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Raw list read by position. onBindViewHolder casts each entry to String, so any other element
     * type fails with ClassCastException.
     */
    private List languages = new ArrayList<>();
    private OnLanguageSelectListener listener;
    /**
     * Starts at 0, so the first row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    LayoutInflater inflater;

    public LanguageAdapter(Context context, List languages, OnLanguageSelectListener listener) {
        this.listener = listener;
        this.context = context;
        this.languages = languages;
        this.inflater = LayoutInflater.from(context);
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoHolder) {
            String languageName = (String) languages.get(position);
            ((VideoHolder) holder).tvLanguageName.setText(languageName);
            ((VideoHolder) holder).imgSelector.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
            // The selected row uses colorPrimary. Other rows use c_333_night when
            // ThemeUtils.isNightMode is set and c_333 otherwise. For example, with
            // selectedPosition 2, position 0 in night mode gets c_333_night.
            int textColor = selectedPosition == position ? R.color.colorPrimary : ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333;
            ((VideoHolder) holder).tvLanguageName.setTextColor(context.getResources().getColor(textColor));

            ((VideoHolder) holder).rlLanguageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View v = inflater.inflate(R.layout.item_language_select_item, parent, false);
                RecyclerView.ViewHolder v_holder = new VideoHolder(v);
                return v_holder;
        }
        // Reached only for a view type other than 1, which getItemViewType never returns.
        return null;
    }


    public interface OnLanguageSelectListener {
        void onItemSelected(int position);
    }



    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlLanguageItem)
        RelativeLayout rlLanguageItem;
        @BindView(R.id.tvLanguageName)
        TextView tvLanguageName;
        @BindView(R.id.imgSelector)
        ImageView imgSelector;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
