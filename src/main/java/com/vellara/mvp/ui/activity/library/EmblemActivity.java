/*
 * Builds one EmblemView for each emblem from GameDataHelper.getEmblems(), adds it to the container
 * and tags it with its list position, so every view can share one click path into selectEmblem.
 * selectEmblem updates the title with the emblem's name, marks only the chosen view as selected,
 * swaps the attribute image for day or night theme, and loads that emblem's talents into
 * talent9View. The GameDataHelper arrays emblemNames, emblemMaxIcons and emblemIds are all read at
 * the same position, so they must line up with the order of getEmblems().
 */
package com.vellara.mvp.ui.activity.library;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.mvp.contract.library.EmblemContractView;
import com.jess.arms.application.f_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.EmblemBean;
import com.vellara.mvp.model.entity.config.Talent;
import com.vellara.mvp.presenter.library.EmblemPresenter;
import com.vellara.mvp.ui.widget.viewpager.EmblemView;
import com.vellara.mvp.ui.widget.viewpager.Talent9View;

import timber.log.Timber;

import java.util.ArrayList;

public class EmblemActivity extends f_2<EmblemPresenter> implements EmblemContractView {
    public ArrayList<EmblemView> emblemViews = new ArrayList<EmblemView>();
    @BindView(R.id.llContanier)
    LinearLayout llContanier;
    @BindView(R.id.imgAttributes)
    ImageView imgAttributes;
    @BindView(R.id.talent9View)
    Talent9View talent9View;
    @BindView(R.id.layoutSetting)
    LinearLayout layoutSetting;

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public void a(Bundle savedInstanceState) {

        super.setTitle(R.string.STRID_title_emblem_activity);
        initEmblemViews();
        // Night mode picks the white_night colour; otherwise bgGray is used.
        layoutSetting.setBackgroundColor(getResources().getColor(ThemeUtils.nightMode?R.color.white_night:R.color.bgGray));

    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_emblem;
    }

    //获得基础的Emblem UI
    public void initEmblemViews(){
        // After the loop the first emblem is selected, so the screen opens with position 0
        // highlighted.
        ArrayList<EmblemBean> emblems = GameDataHelper.getEmblems();
        for(int i=0;i<emblems.size();i++)
        {
            EmblemBean emblemBean = emblems.get(i);
            EmblemView emblemView = new EmblemView(getActivity());
            emblemViews.add(emblemView);
            // The tag holds the list position as an Integer, and the listener casts it back to
            // recover which emblem was tapped.
            emblemView.setTag(i);
            emblemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectEmblem((int)view.getTag());
                }
            });
            emblemView.setEmblem(emblemBean);
            llContanier.addView(emblemView);
        }   selectEmblem(0);
    }

    @Override
    public void g(String message) {

    }

    public Activity getActivity() {
        return this;
    }

    public void selectEmblem(int index)
    {
        Timber.d("APPDEBUG: Clicked = "+index);
        // The title string is a format that takes the emblem's name as its argument.
        setTitle(getResources().getString(R.string.STRID_title_emblem_activity,getResources().getString(GameDataHelper.emblemNames[index])));
        for(int i=0;i<emblemViews.size();i++) {
            // Every view is reset on each call, so only the view at index ends up selected.
            emblemViews.get(i).setSelected(i==index);
        }
        // The second index is 1 in night mode and 0 otherwise.
        imgAttributes.setBackground(getResources().getDrawable(GameDataHelper.emblemMaxIcons[index][ThemeUtils.nightMode?1:0]));

        ArrayList<Talent> talentArrayList = ConfigCache.getInstance().getTalentsByEmblem(GameDataHelper.emblemIds[index]);
        // When no talents are found for the emblem, talent9View keeps whatever it showed before.
        if(talentArrayList!=null)
            talent9View.setTalents(talentArrayList);
    }
  }
