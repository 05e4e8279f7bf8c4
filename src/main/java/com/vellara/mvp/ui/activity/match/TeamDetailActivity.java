/*
 * Shows a team screen whose member list is filled with five copies of one item layout, plus a back
 * image that closes it. start launches the screen with the isInitToolbar extra set to true.
 * a(Bundle) creates the inflater and then calls populateMembers, which needs both that inflater
 * and the bound llMembers. a(appComponent) injects the activity through a Dagger component built
 * with this activity as its view.
 */
package com.vellara.mvp.ui.activity.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.component.match.DaggerTeamDetailComponent;
import app.component.match.TeamDetailComponent;
import app.settings.SearchView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.match.TeamDetailPresenter;

public class TeamDetailActivity extends f_2<TeamDetailPresenter> implements SearchView{

    @BindView(R.id.llMembers)
    LinearLayout llMembers;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * This field is set only in a(Bundle); calling populateMembers earlier throws
     * NullPointerException.
     */
    private LayoutInflater inflater;
    public static void start(Context context){
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle bundle) {
        return R.layout.activity_team_detail;
    }

    @Override
    public void a(Bundle bundle) {
        inflater = LayoutInflater.from(getActivity());
        populateMembers();
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        TeamDetailComponent.Builder builder = DaggerTeamDetailComponent.newBuilder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void g(String message) {

    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    public Activity getActivity(){
        return this;
    }

    public void populateMembers(){
        // Clearing first means repeated calls leave exactly five rows instead of adding five more
        // each time.
        llMembers.removeAllViews();

        for (int i=0;i<5;i++){
            // With a null parent, the root layout attributes of item_team_member are dropped, and
            // llMembers gives the row its default layout params on addView.
            View view = inflater.inflate(R.layout.item_team_member, null);
            llMembers.addView(view);
        }
    }

    @OnClick({R.id.imgBack})
    public void onClick(View view){
        if (view.getId() == R.id.imgBack){
            finish();
        }
    }
}
