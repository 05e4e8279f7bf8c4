/*
 * Builds a tabbed screen in which each FAQ section gets a list page and a final tab holds the chat
 * page, with a sliding indicator under the tab titles. onCreateView copies the launch arguments
 * into the shared user info and loads the sections. setupTabs then builds the titles, lays out
 * equal-width tab views, creates the pager pages and selects the start tab. Tab clicks, page
 * scrolls and page selection all write currentTab and keep the highlight, the indicator and the
 * chat button visibility in step. Scroll events and configuration changes go through
 * ClassifyHandler as queued messages, and titles and pages are built in the same order, so tab i
 * matches page i.
 */
package com.miraro.chatbot.chat2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.lang.OperationRepository;
import com.miraro.chatbot.message.InvalidFaqItem;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.network.ChatUtils;
import com.miraro.chatbot.network.DisplayUtils;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.NotchScreenHelper;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClassifyFragment extends Fragment {

    /**
     * Tab labels in page order: one per FAQ section, then the chat tab label last. Its size sets
     * the tab count, the tab width and the offscreen page limit.
     */
    private ArrayList<String> tabTitles = new ArrayList();
    private TextView indicator;
    /**
     * Layout params of the indicator view, changed in place for width and margins and then
     * reapplied to the view.
     */
    private LinearLayout.LayoutParams indicatorParams;
    private LinearLayout tabContainer;
    private ViewPager viewPager;
    private ClassifyPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private List<InvalidFaqItem> sections = new ArrayList<>();
    /**
     * Receives the indicator moves and the delayed re-layout as queued messages.
     */
    private ClassifyHandler handler = new ClassifyHandler(this);
    /**
     * Index of the tab treated as current. Clicks, scrolling, selection and moveIndicator write
     * it, and the re-layout reads it.
     */
    private int currentTab = 0;
    private WeakReference<Activity> activityRef;
    private int screenWidth = 0;
    private int tabWidth = 0;

    /**
     * Launch mode read from the arguments. Only 0 and 3 rewrite the user info, and the value is
     * passed on to the chat page.
     */
    private int showType;
    private String customData;
    private boolean showConversation;
    /**
     * Requested starting tab. It is read only in the showType 0 or 3 path and otherwise stays 0.
     */
    private int defaultTabIndex;

    // 当前是否显示最后一个tab
    public static boolean lastTabShown = false;

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive.
     */
    static class ClassifyHandler extends Handler{
        private final WeakReference<Fragment> fragmentRef;

        ClassifyHandler(Fragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        // 0: 配置变化后重新布局Tab; 1: 页面滚动时移动指示器
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 0 re-lays out the tabs and reselects the tab, then case 0 and case 1 both fall
            // through to moveIndicator with arg1 as the position and obj as the boxed Float
            // offset. Any other code returns without moving.
            switch (msg.what) {
                case 0:
                    ( (ClassifyFragment) fragmentRef.get()).layoutTabs();
                    (( ClassifyFragment) fragmentRef.get()).selectTab((( ClassifyFragment) fragmentRef.get()).currentTab);
                    break;
                case 1:
                    break;
                default:
                    return;
            }
            ( (ClassifyFragment) fragmentRef.get()).moveIndicator(msg.arg1, (Float) msg.obj);
        }
    }

    private void setTabClickListeners() {
        // Each child is expected to be a TextView added by layoutTabs. Its index is stored as the
        // view tag so the click handler can recover it.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView childrenText = (TextView) tabContainer.getChildAt(i);
            childrenText.setTag(i);
            childrenText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    currentTab = index;
                    updateChatButtons(currentTab);
                    viewPager.setCurrentItem(index);
                }
            });
        }
    }

    private void setupTabs() {
        // Resource name of the chat tab title, looked up in the configured language below.
        String currentTabTitle = "ab_op_help";
        if(sections!=null && sections.size()>0){
            for(InvalidFaqItem section: sections){
                // The section's publish id serves as the tab label.
                String sectionTitle = section.getPublishId();
                tabTitles.add(sectionTitle);
            }
        }

        // The chat title is appended after all section titles so it lines up with the ChatFragment
        // that setupViewPager adds last.
        tabTitles.add(ResourceUtil.getLocalizedString(activityRef.get(),
                ElvaSettings.getInstance().getLanguage(),
                ResourceUtil.getResourceId(activityRef.get(), "string", currentTabTitle)));

        // An out-of-range default index selects the last tab, which is the chat tab;
        // otherwise defaultTabIndex is copied into currentTab here.
        if(defaultTabIndex >= tabTitles.size()){
            currentTab = tabTitles.size()-1;
        }else{
            currentTab = defaultTabIndex;
        }

        // Order matters: tab views must exist before the pager is built, and selectTab needs both
        // the tab views and the adapter.
        layoutTabs();
        setupViewPager();
        selectTab(currentTab);
    }

    private void moveIndicator(int position, float positionOffset){
        currentTab = position;
        boolean mIsRtl;
        Locale current = Locale.getDefault();

        // Only Arabic is treated as right-to-left, and in that case the offset goes into the right
        // margin instead of the left.
        mIsRtl = "ar".equals(current.getLanguage().trim());
        updateChatButtons(position);
        if(fragments.isEmpty()){
            indicator.setVisibility(View.GONE);
        }else{
            indicator.setVisibility(View.VISIBLE);
        }
        // Example: width 360, position 1 and offset 0.5 give a left margin of 540 while scrolling;
        // at rest the margin is ol, 360.
        int l =  mIsRtl? 0: (int) ((position+positionOffset)*indicatorParams.width);
        int ol = mIsRtl? 0: (indicatorParams.width * position);
        int r = mIsRtl? (int) ((position+positionOffset)*indicatorParams.width): 0;
        int ne = mIsRtl? (indicatorParams.width * position): 0;
        // An offset of exactly zero means the pager rests on position, so the whole-tab margin is
        // used.
        if(positionOffset == 0){
            indicatorParams.setMargins(ol, 0, ne, 0);
        }else {
            indicatorParams.setMargins(l, 0, r, 0);
        }
        indicator.setLayoutParams(indicatorParams);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Set default set language
            if(activityRef.get() != null){
                ResourceUtil.setLocale(activityRef.get(), ChatUtils.normalizeLocaleForApp(ElvaSettings.getInstance().getLanguage()));
            }

            if(bundle.containsKey("showType")){
                showType = bundle.getInt("showType");
            }else{
                showType = 0;
            }

            SessionInfo userInfo = ElvaSdk.getInstance().getUserInfo();

            // 账号信息的默认值
            String defaultUserId = (userInfo != null && userInfo.getUserId() != null && !userInfo.getUserId().equals(""))?userInfo.getUserId(): ElvaSdk.getInstance().getConfig().getDefaultUserId();
            String defaultServerId = (userInfo != null && userInfo.getServerId() != null && !userInfo.getServerId().equals(""))?userInfo.getServerId(): "-1";
            String defaultUserName = (userInfo != null && userInfo.getUserName() != null && !userInfo.getUserName().equals(""))?userInfo.getUserName(): "anonymous";
            String defaultCustomData = "";
            // The stored custom data is the fallback used when the argument is missing or blank.
            if (ElvaSdk.getInstance().getUserInfo().getCustomData() != null && !ElvaSdk.getInstance().getUserInfo().getCustomData().equals("")){
                defaultCustomData = ElvaSdk.getInstance().getUserInfo().getCustomData();
            }
            // Only modes 0 and 3 with existing user info copy arguments into it. For other modes,
            // the user info, customData and defaultTabIndex keep their previous values.
            if(3 == showType || showType == 0) {
                if (userInfo != null) {
                    userInfo.setUserPic("default_player_elva");
                    // 根据传入的各种id进行账号重构 id值

                    if (bundle.containsKey("userName") && !MessageUtils.isBlank(bundle.getString("userName"))) {
                        userInfo.setUserName(bundle.getString("userName"));
                    } else {
                        userInfo.setUserName(defaultUserName);
                    }
                    if (bundle.containsKey("userId") && !MessageUtils.isBlank(bundle.getString("userId"))) {
                        userInfo.setUserId(bundle.getString("userId"));
                    } else {
                        userInfo.setUserId(defaultUserId);
                    }

                    if (bundle.containsKey("serverId") && !MessageUtils.isBlank(bundle.getString("serverId"))) {
                        userInfo.setServerId(bundle.getString("serverId"));
                    } else {
                        userInfo.setServerId(defaultServerId);
                    }

                    // customData stays null only when both the argument and the stored value are
                    // blank.
                    if (bundle.containsKey("customData")) {
                        String strCustomData = bundle.getString("customData");
                        if (!MessageUtils.isBlank(strCustomData)) {
                            customData = strCustomData;
                        } else if (!MessageUtils.isBlank(defaultCustomData)) {
                            customData = defaultCustomData;
                        }
                    } else if (!MessageUtils.isBlank(defaultCustomData)) {
                        customData = defaultCustomData;
                    }


                    // A missing or blank parseId is reset to "0" rather than keeping the stored
                    // value.
                    if (bundle.containsKey("parseId") && !MessageUtils.isBlank(bundle.getString("parseId"))) {
                        userInfo.setParseId(bundle.getString("parseId"));
                    } else {
                        userInfo.setParseId("0");
                    }

                    if (bundle.containsKey("defaultTabIndex")) {
                        defaultTabIndex = bundle.getInt("defaultTabIndex");
                    }

                    if (showType == 0) {
                        // The presence of the key alone turns showConversation on; its value is
                        // stored as given.
                        if (bundle.containsKey("showConversationFlag")) {
                            showConversation = true;
                            userInfo.setShowConversationFlag(bundle.getString("showConversationFlag"));
                        } else {
                            showConversation = false;
                            userInfo.setShowConversationFlag("0");
                        }
                    }
                }
            }

        }
    }


    private void selectTab(int position) {
        // 更新选中tab的状态，设置tab指示器的相应状态
        highlightTab(position);
        updateChatButtons(position);
        // Resets the indicator to one tab wide with zero margins, which puts it under the first
        // tab until a scroll event moves it.
        indicatorParams.width = tabWidth;
        indicatorParams.setMargins(0, 0, 0, 0);
        indicator.setLayoutParams(indicatorParams);

        // 设置ViewPage当前显示的Fragment
        viewPager.setCurrentItem(position);
    }

    /**
     * 组合TabFragment 放置对应Fragment视图
     */
    private void setupViewPager() {
        // Pages are rebuilt on each call, in tabTitles order, so page i belongs to tab i.
        fragments = new ArrayList<>();

        //加载各个模块fragment
        if(sections!=null && sections.size()>0) {
            for( int i = 0; i < sections.size(); i++){
                Bundle faqBundle = new Bundle();
                // Each FAQ page gets its section id under "sectionID", which FaqListFragment reads
                // in onCreate.
                faqBundle.putString("sectionID", sections.get(i).getSectionId());
                Fragment f = new FaqListFragment();
                f.setArguments(faqBundle);
                fragments.add(f);

            }
        }

        // 加载默认的人工客服Fragment
        Fragment chatFragmrnt = new ChatFragment();
        Bundle chatFragmentBundle = buildArguments();
        chatFragmrnt.setArguments(chatFragmentBundle);
        fragments.add(chatFragmrnt);

        viewPager.removeAllViews();
        int pageNumber = tabTitles.size();
        // The offscreen limit equals the tab count, so every page stays alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(pageNumber);
        // The fragments of a previous adapter are removed from the child manager before the new
        // adapter takes over.
        if(pagerAdapter != null){
            pagerAdapter.updateFragments(null);
        }
        pagerAdapter = new ClassifyPagerAdapter(
                getChildFragmentManager(), fragments
        );


        viewPager.setAdapter(pagerAdapter);
        // A new listener is added on every call. It routes scroll events through the handler.
        viewPager.addOnPageChangeListener(new ClassifyFragment.ClassifyPageListener());
    }

    private Bundle buildArguments(){
        // Reads the user info as rewritten by readArguments and applies the same fallbacks used
        // there.
        String userId = ElvaSdk.getInstance().getUserInfo().getUserId();
        if(MessageUtils.isBlank(userId)){
            userId = ElvaSdk.getInstance().getConfig().getDefaultUserId();
        }

        String userName = ElvaSdk.getInstance().getUserInfo().getUserName();
        if(MessageUtils.isBlank(userName)){
            userName = "anonymous";
        }

        String serverId = ElvaSdk.getInstance().getUserInfo().getServerId();
        if(MessageUtils.isBlank(serverId)){
            serverId = "-1";
        }

        String parseId = ElvaSdk.getInstance().getUserInfo().getParseId();
        if(MessageUtils.isBlank(parseId)){
            parseId = "0";
        }

        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putString("userName", userName);
        bundle.putString("userPic", "default_player_elva");
        bundle.putString("userId", userId);
        bundle.putString("serverId", serverId);
        // The flag is sent as "1" only when the key was present; otherwise the chat arguments
        // leave it out.
        if (showConversation)
            bundle.putString("showConversationFlag", "1");
        bundle.putString("parseId", parseId);

        // May be null when neither the argument nor the stored value held custom data.
        bundle.putString("customData",customData);
        return bundle;
    }

    /**
     * 动态布局Tab
     */
    private void layoutTabs() {
        // 个数，决定了 Tab 的宽度
        int tabCount = tabTitles.size();
        //手机屏幕宽度
        screenWidth = DisplayUtils.getScreenWidth(activityRef.get());
        // In landscape the notch margin is subtracted so the tabs fit the usable width.
        if(!ChatUtils.isPortrait(activityRef.get())){
            screenWidth -= NotchScreenHelper.notchMargin;
        }
        // Integer division: a width of 1080 and 3 tabs gives 360 each. Any remainder is dropped,
        // and the container width below uses the rounded total.
        tabWidth = screenWidth / tabCount;
        // Old tab views are discarded and rebuilt, which is why the click listeners are attached
        // again at the end.
        tabContainer.removeAllViews();

        for (int i =0; i < tabCount; i++) {
            // Tab 容器，设置宽度
            LinearLayout.LayoutParams cLlp = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(tabTitles.get(i));
            textView.setTextColor(Color.GRAY);
            if(currentTab == i){
                textView.setTextColor(Color.BLACK);
            }

            tabContainer.addView(textView, i, cLlp);
        }

        //重新设置容器的宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
        lp.width = tabWidth * tabCount;
        tabContainer.setLayoutParams(lp);

        setTabClickListeners();
    }

    /**
     * 根据当前显示的fragment，控制界面上聊天按钮是否显示
     */
    private void updateChatButtons(int position){
        // When ChatViewManager has no chat fragment, nothing changes, including lastTabShown.
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        if(chatFragment != null){
            int all = tabTitles.size();
            // Example with 3 tabs: position 2 shows the human tip and hides the FAQ button, while
            // positions 0 and 1 do the reverse. A single tab always counts as last. lastTabShown
            // is static, so every instance shares it.
            if(all == 1 || position == all - 1){
                lastTabShown = true;
                chatFragment.updateHumanTipVisibility(true);
                chatFragment.setFaqButtonVisible(false);
            }else{
                lastTabShown = false;
                chatFragment.updateHumanTipVisibility(false);
                chatFragment.setFaqButtonVisible(true);
            }
        }
    }

    private void highlightTab(int position){
        if(fragments.isEmpty()){
            return;
        }

        currentTab = position;

        for(int i = 0; i<tabContainer.getChildCount(); i++){
            TextView v = (TextView) tabContainer.getChildAt(i);
            v.setTextColor(Color.GRAY);
            if(i == position){
                v.setTextColor(Color.BLACK);
            }

        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sets the reference only if the Context overload has not already done so.
        if(activityRef == null){
            activityRef = new WeakReference<>(activity);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context is an Activity. The reference is replaced on each attach.
        Activity activity = (Activity) context;
        activityRef = new WeakReference<>(activity);
    }

    // 屏幕配置变化后延迟重新布局Tab
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The re-layout waits 300 ms and carries the current tab and the last scroll offset, so
        // the indicator returns to its partial position afterwards.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = currentTab;
        msg.obj = scrollOffset;
        handler.sendMessageDelayed(msg, 300);
    }

    private float scrollOffset;
    class ClassifyPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentTab = position;
            // Kept so that a later configuration change can restore the indicator's partial
            // position.
            scrollOffset = positionOffset;
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = position;
            msg.obj = positionOffset;
            // Queued rather than run inline, so moveIndicator runs from the handler.
            handler.sendMessage(msg);

        }

        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateChatButtons(position);
            highlightTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because it fills in the user info and defaultTabIndex that setupTabs and
        // buildArguments read.
        readArguments();

        View classifyLayout = inflater.inflate(ResourceUtil.getResourceId(activityRef.get(), "layout","ab_op_fragment_classify"),container,false);
        tabContainer = (LinearLayout) classifyLayout.findViewById(ResourceUtil.getResourceId(activityRef.get(), "id", "mRadioGroup_content_IntegralShop"));
        viewPager = (ViewPager) classifyLayout.findViewById(ResourceUtil.getResourceId(activityRef.get(), "id", "mViewPager_IntegralShop"));

        indicator = (TextView) classifyLayout.findViewById(ResourceUtil.getResourceId(activityRef.get(), "id", "indicateId"));
        indicatorParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        OperationRepository repository = new OperationRepository();
        // The sections must be loaded before setupTabs builds the titles and pages from them.
        sections = repository.getList();

        setupTabs();
        return classifyLayout;
    }


}
