/*
 * Runs a three-tab search screen whose pages share one search box at the top, with a panel of past
 * searches shown as tags. Setup builds the three fragments in tab order, wires them into the
 * ViewPager and TabLayout, attaches the input listeners, and loads stored history. A query can be
 * typed and confirmed with the keyboard's search action, or picked from a history tag. Either way
 * it is posted as a TextEvent on the default EventBus rather than handed to a fragment, and then
 * the history panel is hidden. The history panel, tag area and result area are shown or hidden
 * only through setHistoryVisibility.
 */
package com.vellara.mvp.ui.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.search.di.SearchAllComponentImpl;
import app.search.SearchView;

import com.example.library.AutoFlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.event.TextEvent;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.search.SearchAllPresenter;
import com.vellara.mvp.ui.fragment.search.SearchHeroFragment;
import com.vellara.mvp.ui.fragment.search.SearchPostFragment;
import com.vellara.mvp.ui.fragment.search.SearchUserFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class SearchAllActivity extends f_2<SearchAllPresenter> implements SearchView, TextView.OnEditorActionListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.edtSearchInput)
    EditText edtSearchInput;
    @BindView(R.id.llClear)
    LinearLayout llClear;
    @BindView(R.id.llSearchHistory)
    LinearLayout llSearchHistory;
    @BindView(R.id.llSerachResult)
    LinearLayout llSerachResult;
    @BindView(R.id.llHistoryDelete)
    LinearLayout llHistoryDelete;
    @BindView(R.id.llHaveHistory)
    LinearLayout llHaveHistory;
    @BindView(R.id.autoFlowLayout)
    AutoFlowLayout autoFlowLayout;
    /**
     * Page fragments in tab order; index i matches tabTitles[i] and the extra_tab index.
     */
    List<Fragment> searchFragments;
    private LayoutInflater mInflater;
    /**
     * Tag adapter for the history flow layout; it is replaced only when a load finds at least one
     * entry.
     */
    private com.example.library.a adapter;
    /**
     * History snapshot rebuilt by each load; the tag views and the tag click handler both index
     * into it by position.
     */
    private ArrayList<String> searchHistory;
    private int historyListSize = 0;
    /**
     * One title per fragment, in searchFragments order; its length also sets the offscreen page
     * limit.
     */
    private int[] tabTitles = {
            R.string.STRID_search_post, R.string.STRID_search_user, R.string.STRID_search_hero
    };

    public static void launch(Context context){
        launchWithTab(context, 0);
    }

    /**
     * tabIndex travels as extra_tab and reaches setCurrentItem, so 0 to 2 picks a page.
     */
    public static void launchWithTab(Context context, int tabIndex){
        Intent intent = new Intent(context, SearchAllActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("extra_tab", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        // Kept for building the history tag views in loadSearchHistory.
        mInflater = LayoutInflater.from(getActivity());
        return R.layout.activity_search_all;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        SearchAllComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Without the extra, the screen opens on the first tab.
        int intentTab = 0;
        if(intent.hasExtra("extra_tab")) {
            intentTab = intent.getIntExtra("extra_tab", 0);
        }

        SearchAllPresenter.clearSearchKeyword();
        searchFragments = new ArrayList<>();
        searchFragments.add(new SearchPostFragment());
        searchFragments.add(new SearchUserFragment());
        searchFragments.add(new SearchHeroFragment());

        c_2 adapter = new c_2(getSupportFragmentManager(), searchFragments);
        viewPager.setAdapter(adapter);

        // Tabs are created from the adapter, so the titles are set afterwards by index; with
        // autoRefresh false the tabs are not rebuilt on adapter changes, which would drop those
        // titles.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(tabTitles[i]);
        }

        // Unselected tab text follows the night-mode flag, and the selected tab uses the primary
        // color.
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.nightMode?R.color.c_333_night:R.color.c_333), getResources().getColor(R.color.colorPrimary));

        // A limit of 3 with three pages keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setCurrentItem(intentTab);

        // The listeners are attached first, then history loading sets the initial visibility of
        // the panels.
        bindSearchInput();
        loadSearchHistory();
    }

    @Override
    public boolean a1() {
        // True only while night mode is off.
        return !ThemeUtils.nightMode;
    }

    @Override
    public void g(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public void J() {
        finish();
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * One handler for three views, dispatched by id.
     */
    @OnClick({R.id.llBack, R.id.llClear, R.id.llHistoryDelete})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                J();
                break;
            case R.id.llClear:
                edtSearchInput.setText("");
                break;
            case R.id.llHistoryDelete:
                GeneralUtils.clearSearchHistory();
                // Reloading after the clear re-evaluates which history views are shown.
                loadSearchHistory();
                break;
        }
    }

    /**
     * showLayout toggles the whole history panel and haveHistory only its tag area, while the
     * result area is made visible on every call. In the shown callers, hiding the panel follows a
     * submitted query, so the keyboard is dismissed too.
     */
    public void setHistoryVisibility(boolean showLayout,boolean haveHistory){
        llSearchHistory.setVisibility(showLayout? View.VISIBLE:View.GONE);
        llSerachResult.setVisibility(View.VISIBLE);
        llHaveHistory.setVisibility(haveHistory? View.VISIBLE:View.GONE);
        if(!showLayout)
            hideKeyboard();
    }

    public void hideKeyboard(){
        final Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The service lookup can return null, and unbind sets the field to null.
        if (imm != null && edtSearchInput != null) {
            imm.hideSoftInputFromWindow(edtSearchInput.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    /**
     * The clear button is visible only while the box holds text.
     */
    public void bindSearchInput(){

        edtSearchInput.setOnEditorActionListener(this);
        edtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                llClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions do nothing here but are still consumed, because the method returns true.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Timber.d("DEMOAPP:" + "IME_ACTION_SEARCH");
            String inputString = edtSearchInput.getText().toString().trim();
            // Only a non-empty trimmed query is broadcast; the panel hiding and the
            // addSearchHistory call below run either way.
            if(!TextUtils.isEmpty(inputString))
                EventBus.getDefault().post(new TextEvent(inputString));
            setHistoryVisibility(false,true);
            // The tag area is not rebuilt here; new entries appear the next time loadSearchHistory
            // runs.
            GeneralUtils.addSearchHistory(inputString);
        }
        return true;
    }

    public void loadSearchHistory() {
        // A fresh list on each load, so the adapter and click handler built below never see
        // entries from an earlier load.
        searchHistory = new ArrayList<>();

        ArrayList<String> h = GeneralUtils.getSearchHistory();
        // A null result from the store counts as no history.
        if(h!=null) searchHistory.addAll(h);
        historyListSize = searchHistory.size();
        // With no entries, historyListSize is 0, so the call becomes setHistoryVisibility(true,
        // false): the panel stays visible, the tag area is hidden, and the previous adapter is
        // left in place.
        if(searchHistory.size()<=0){
            setHistoryVisibility(true,historyListSize!=0);
            return;
        }
        setHistoryVisibility(true,true);
        adapter = new com.example.library.a(searchHistory) {
            @Override
            public View b(int position) {
                View view = mInflater.inflate(R.layout.item_history_input_selector, null);
                TextView mTextView = view.findViewById(R.id.tvTag);
                mTextView.setTextColor(getResources().getColor(ThemeUtils.nightMode? R.color.c_333_night:R.color.c_333));
                mTextView.setText(searchHistory.get(position));
                return view;
            }
        };
        autoFlowLayout.a();
        autoFlowLayout.setAdapter(adapter);
        autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {
                // A picked tag fills the box, posts the same event as a typed search, hides the
                // panel and puts the cursor after the text; it does not add the entry to history
                // again.
                String s = searchHistory.get(position);
                edtSearchInput.setText(s);
                EventBus.getDefault().post(new TextEvent(s));
                setHistoryVisibility(false,true);
                edtSearchInput.setSelection(s.length());
            }
        });
    }
}
