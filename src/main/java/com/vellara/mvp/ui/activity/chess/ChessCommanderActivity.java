/*
 * Shows a grid of commanders read from ConfigCache above a vertical list of the selected
 * commander's skills. initSkillList runs first because initCommanderGrid calls showSkills on the
 * first commander, and that call needs skillAdapter. selectedFlags holds one Boolean per commander
 * and is shared with the grid adapter. selectedIndex and selectedImage track the current pick, so
 * a click can clear the old pick before marking the new one. Each selection refills the single
 * skills list that the skill adapter was built on.
 */
package com.vellara.mvp.ui.activity.chess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.MCCommander;
import com.vellara.mvp.model.entity.config.MCCommanderSKill;
import com.vellara.mvp.ui.adapter.chess.CommanderAbilityAdapter;
import com.vellara.mvp.ui.adapter.chess.CommanderSelectAdapter;
import com.vellara.mvp.ui.widget.MeasuredGridView;
import com.vellara.mvp.ui.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class ChessCommanderActivity extends f_2<BasePresenter> implements
        CommanderSelectAdapter.OnCommanderClickListener {
    @BindView(R.id.gridView)
    MeasuredGridView gridView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommanderAbilityAdapter skillAdapter;
    private CommanderSelectAdapter commanderAdapter;
    private NetImageView selectedImage;
    private List<Boolean> selectedFlags;
    /**
     * -1 means no commander is selected, and it stays -1 when the cache holds no commanders.
     */
    private int selectedIndex = -1;
    /**
     * The skill adapter holds this same instance for its whole life, so showSkills refills it in
     * place instead of replacing it.
     */
    private List<MCCommanderSKill> skills = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChessCommanderActivity.class).putExtra(
                "isInitToolbar", true));
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_chess_commander;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_commander);
        // Must run before initCommanderGrid, which calls showSkills and so needs skillAdapter to
        // be set.
        initSkillList();
        initCommanderGrid();
    }


    /**
     * Clears the shared list, adds the commander's skills only when that list is non-null and
     * non-empty, then notifies the adapter. A commander with null or no skills leaves the list
     * empty.
     */
    private void showSkills(MCCommander commander) {
        skillAdapter.setCommander(commander);

        ArrayList<MCCommanderSKill> skills = commander.getSkills();
        this.skills.clear();
        if (skills != null && skills.size() > 0) {
            this.skills.addAll(skills);
        }
        skillAdapter.notifyDataSetChanged();

    }

    private void initSkillList() {
        skillAdapter = new CommanderAbilityAdapter(this, skills);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(skillAdapter);
    }

    private void initCommanderGrid() {
        // A null cache result becomes an empty list, so the grid is empty and no skills are shown.
        ArrayList<MCCommander> commanders = ConfigCache.getMcCommanders();
        if (commanders == null) {
            commanders = new ArrayList<>();
        }
        selectedFlags = new ArrayList<>(commanders.size());
        // Only index 0 starts flagged; for example, three commanders give [true, false, false].
        for (int i = 0, size = commanders.size(); i < size; i++) {
            selectedFlags.add(i == 0);
        }
        int count = commanders.size();
        if (count > 0) {
            selectedIndex = 0;
            // Sets the same flag the loop already set for index 0, then shows the first
            // commander's skills right away.
            selectedFlags.set(selectedIndex, true);
            showSkills(commanders.get(0));
        }
        commanderAdapter = new CommanderSelectAdapter(this, commanders, this, selectedFlags);
        gridView.setAdapter(commanderAdapter);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {

    }

    @Override
    public void onCommanderClick(MCCommander commander, NetImageView imgIcon, int position) {


        if (selectedIndex != -1) {
            selectedFlags.set(selectedIndex, false);
        }
        // Until the first click, no icon view is recorded, because the first commander was
        // preselected only through selectedFlags. In that case the whole grid is redrawn after its
        // old flag was cleared above.
        if (selectedImage != null) {
            selectedImage.setSelected(false);
        } else { // 全部刷新当前选中的判断
            commanderAdapter.notifyDataSetChanged();
        }
        selectedImage = imgIcon;
        imgIcon.setSelected(true);
        selectedFlags.set(position, true);
        selectedIndex = position;
        showSkills(commander);
    }

}
