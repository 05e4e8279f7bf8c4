/*
 * Shows a list of string resource ids, one inflated row each. The row at selectedIndex is coloured
 * colorPrimary and the others c_333, or c_333_night when ThemeUtils.instance is true. Tapping a
 * row passes its index to ItemSelectListener and then calls c().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.c.c_2;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;

public class SelectionPopup extends c_2 {
    private LayoutInflater inflater;
    LinearLayout container;

    public ItemSelectListener listener;
    /**
     * String resource ids; their position in the array is the index reported to the listener.
     */
    public int[] options;
    /**
     * An index outside the array, such as -1, highlights no row.
     */
    public int selectedIndex = 0;

    public SelectionPopup(Context context, ItemSelectListener listener, int[] options, int selectedIndex) {
        super(context);
        this.listener = listener;
        this.options = options;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected int getImplLayoutId() {
		return R.layout.bottom_dialog_selection_normal;
    }

    @Override
    protected void p() {
        super.p();
        inflater = LayoutInflater.from(getContext());
        container = findViewById(R.id.llSelectionContainer);

        for(int i=0; i<options.length; i++) {
            // Each row is inflated with no parent and then added to the container.
            View option = inflater.inflate(R.layout.single_string_selection, null);
            TextView tvSelection = option.findViewById(R.id.tvSelction);
            tvSelection.setText(getContext().getResources().getString(options[i]));
            // With options of length 3 and selectedIndex 1, only the middle row gets colorPrimary.
            int textColor = getContext().getResources().getColor(i == selectedIndex ? R.color.colorPrimary : ThemeUtils.instance?R.color.c_333_night:R.color.c_333);
            tvSelection.setTextColor(textColor);
            // The row's index is stored as its tag and read back in the click handler.
            option.setTag(i);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected((Integer) v.getTag());
                    SelectionPopup.this.c();
                }
            });
            container.addView(option);
        }
    }

    public interface ItemSelectListener {
        public void onItemSelected(int index);
    }
}
