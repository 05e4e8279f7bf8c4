/*
 * Holds the hero selection for the lineup simulator in a fixed array of ten slots, where null
 * marks an empty slot, and shows it as a five-column grid. init inflates and binds the layout and
 * wires an adapter to the same array. addHero, the adapter's remove callback and clearHeroes each
 * change the array and then call refreshAdapter, which passes the array to the adapter and
 * notifies the change listener.
 */
package com.vellara.mvp.ui.widget.chess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.ui.adapter.chess.ChessHeroSimulatorAdapter2;

import java.util.ArrayList;
import java.util.Arrays;

public class LineupSimulatorHeros extends RelativeLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ChessHeroSimulatorAdapter2 adapter;

    /**
     * Caps how many slots addHero may fill; the backing array has a fixed length of ten.
     */
    public static int maxHeroes = 10;

    MCHero heroes[] = new MCHero[10];

    public LineupSimulatorHeros(Context context) {
        super(context);
        init(context);
    }

    public LineupSimulatorHeros(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineupSimulatorHeros(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LineupSimulatorHeros(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void refreshAdapter() {
        adapter.replaceHeroes(heroes);

        if (heroChangeListener != null) this.heroChangeListener.onChanged();
    }

    public void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.lineup_simulator_heros_layout, this, true));

        adapter = new ChessHeroSimulatorAdapter2(getContext(), heroes, new ChessHeroSimulatorAdapter2.OnHeroRemoveListener() {
            @Override
            public void onRemoveClick(int position) {
                // Removing a hero only empties its slot, leaving a gap that the next addHero
                // fills.
                heroes[position] = null;
                refreshAdapter();
            }
        });

        // Five columns lay the ten slots out as two rows of five.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public boolean addHero(MCHero hero) {
        // A duplicate id and a full selection both lead to the same toast and a false return.
        // Slots fill from the lowest index: with heroes in slots 0 to 2 and slot 1 removed, the
        // next hero goes into slot 1.
        if (getSizeOfHero() < maxHeroes && !containsHero(hero)) {
            for (int i = 0; i < maxHeroes; i++) {
                if (heroes[i] == null) {
                    heroes[i] = hero;
                    break;
                }
            }
        } else {
            ToastUtils.showToast(getContext(), R.string.STRID_cannot_add_more);
            return false;
        }
        refreshAdapter();
        return true;
    }

    public void clearHeroes() {
        for (int i = 0; i < heroes.length; i++) heroes[i] = null;
        refreshAdapter();

        if (heroChangeListener != null) this.heroChangeListener.onChanged();
    }

    public boolean containsHero(MCHero hero) {
        for (int j = 0; j < heroes.length; j++) {
            // Matches by id only, and reads hero.id directly, so the argument must be non-null.
            if (heroes[j] != null && hero.id == heroes[j].id) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<MCHero> getHeroArrayList() {
        // Always returns ten entries in slot order, including the nulls.
        return new ArrayList<>(Arrays.asList(heroes));
    }

    public int getSizeOfHero() {
        int size = 0;
        for (int i = 0; i < heroes.length; i++) if (heroes[i] != null) size++;
        return size;
    }

    public interface OnHeroChangedListener {
        public void onChanged();
    }

    public OnHeroChangedListener heroChangeListener;

    /**
     * Although the method name mentions removal, the listener set here is called on every add,
     * remove or clear.
     */
    public void setRemoveHeroClickListener(OnHeroChangedListener listener) {
        this.heroChangeListener = listener;
    }
}
