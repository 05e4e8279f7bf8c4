package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.channel.TeamView;
import app.di.component.DaggerMainActComponent;

import com.jess.arms.application.f_2;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.app.event.PositionEvent;
import com.vellara.app.event.TypeEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.TabTimer;
import com.vellara.app.utils.CommonDialog;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.MainActPresenter;
import com.vellara.mvp.ui.fragment.TabBattleNewFragment;
import com.vellara.mvp.ui.fragment.TabCommunityFragment;
import com.vellara.mvp.ui.fragment.TabMainFragment;
import com.vellara.mvp.ui.fragment.TabMineFragment;
import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The main screen: five bottom tabs (0 home, 1 community, 2 battle, 3 messages, 4 me) over one
 * fragment container. The presenter loads the config, signs in again and routes pushes that came
 * before the screen opened.
 */
public class MainActivity extends f_2<MainActPresenter> implements TeamView {
    public static boolean isRunning = false;

    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    private int currentTab = -1;

    /** The tap on a battle push (BattleHandler) shows the battle tab. */
    private final BroadcastReceiver battleTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showTeamItem(2);
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerMainActComponent.builder().setAppComponent(appComponent).setMainModule(this).build().inject(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        isRunning = true;
        tabs = new TextView[]{findViewById(R.id.tvMainTab0), findViewById(R.id.tvMainTab1),
                findViewById(R.id.tvMainTab2), findViewById(R.id.tvMainTab3), findViewById(R.id.tvMainTab4)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> onTabClick(index));
        }
        showTeamItem(0);
        registerReceiver(battleTabReceiver, new IntentFilter("switch_to_main_tab_battle_action"));
        j_2.dispatchStickyEvents();
        j_2.registerFcmToken();
        if (Account2.getInstance(this).isSignedIn()) {
            j_2.requestRtmToken();
        }
    }

    private void onTabClick(int index) {
        if (index == currentTab) {
            EventBus.getDefault().post(new MainTabDoubleTouchEvent(index));
        } else {
            showTeamItem(index);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new TabMainFragment();
            case 1:
                return new TabCommunityFragment();
            case 2:
                return TabBattleNewFragment.newInstance(0);
            case 3:
                return new MessageFragment();
            default:
                return new TabMineFragment();
        }
    }

    /** Shows tab index, creating its fragment the first time. */
    @Override
    public void showTeamItem(int index) {
        if (index < 0 || index >= fragments.length || index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.flMainContainer, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
        TabTimer.switchTab(index);
        EventBus.getDefault().post(new TypeEvent(index));
    }

    /** The activity reward (count, exp) was claimed: tell the user. */
    @Override
    public void showTeamRange(int count, int exp) {
        new CommonDialog(this).setContent(R.string.STRID_tip, R.string.STRID_activity_reward, R.string.STRID_ok,
                (View.OnClickListener) null, true).show(getSupportFragmentManager(), null);
    }

    /** A sign-in answered (either way): the waiting ends. */
    @Override
    public void showTeamEmpty() {
        M();
    }

    @Override
    public void showTeamEnd() {
        M();
    }

    /** The unread messages (type 3, the messages tab) show on the messages tab. */
    @Subscriber
    public void onUnreadCount(PositionEvent event) {
        if (event.type != 3) {
            return;
        }
        TextView unread = findViewById(R.id.llMainTabs).findViewById(R.id.tvUnReads);
        unread.setVisibility(event.position > 0 ? View.VISIBLE : View.GONE);
        unread.setText(event.position > 99 ? "99+" : String.valueOf(event.position));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        unregisterReceiver(battleTabReceiver);
        super.onDestroy();
    }
}
