/*
 * Lets the user pick teammate-matching preferences (languages, rank level, game mode, main hero
 * roles and team form) as tappable chips, and writes the picks into the shared static
 * TeammateConfig. Each init…Selector method turns parallel text-id and value arrays into
 * NamedValue items, checked according to teammateConfig. It then installs an adapter and a tap
 * listener that updates the checked flags, sets the adapter again and refreshes a count label.
 * initAllSelectors needs teammateConfig to be non-null and the inflater to be set. showMatchOption
 * overwrites the config from a MatchOption and rebuilds every selector, and submitConfig reads
 * every selector back into the config.
 */
package com.vellara.mvp.ui.activity.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.recommend.component.DaggerTeammateConfigComponent;
import app.recommend.component.TeammateConfigComponent;

import com.example.library.AutoFlowLayout;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.config.AppConfig;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TeammateConfig;
import com.vellara.mvp.model.bean.v.NamedValue;
import com.vellara.mvp.model.entity.account.MatchOption;
import com.vellara.mvp.presenter.recommend.TeammateConfigPresenter;
import com.vellara.mvp.ui.widget.xPopup.TeammateLanguagePop;

import app.friends.MatchOptionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 引导用户设置组队配置
 */
public class TeammateConfigActivity extends f_2<TeammateConfigPresenter> implements MatchOptionView {

    /**
     * Set in b(Bundle) and used by every chip adapter to inflate item_hero_type_selector, so it
     * must be assigned before any selector is built.
     */
    private LayoutInflater inflater;
    /**
     * Rank text ids and values are parallel arrays, and getRankValue relies on each value
     * equalling index + 1 (the third chip is "3").
     */
    public static final int[] rankTextIds = {R.string.STRID_teammatematch_rank1, R.string.STRID_teammatematch_rank2, R.string.STRID_teammatematch_rank3, R.string.STRID_teammatematch_rank4, R.string.STRID_teammatematch_rank5, R.string.STRID_teammatematch_rank6, R.string.STRID_teammatematch_rank7};
    public static final String[] rankValues = {"1", "2", "3", "4", "5", "6", "7"};
    /**
     * Index 0 is the catch-all form whose empty value means no restriction; the other values are
     * joined into teammateConfig.form.
     */
    public static final int[] formTextIds = {R.string.STRID_hero_type_elo_all, R.string.STRID_teammatematch_form1, R.string.STRID_teammatematch_form2, R.string.STRID_teammatematch_form3};
    public static final String[] formValues = {"", "2", "3", "5"};
    /**
     * Roles follow the same layout as forms: index 0 with an empty value means all roles, and
     * indexes 1 to 6 carry the role numbers.
     */
    public static final int[] heroTypeTextIds = {R.string.STRID_hero_type_elo_all, R.string.STRID_hero_type_tank, R.string.STRID_hero_type_fighter, R.string.STRID_hero_type_assassin, R.string.STRID_hero_type_mage, R.string.STRID_hero_type_marksman, R.string.STRID_hero_type_support};
    public static final String[] heroTypeValues = {"", "1", "2", "3", "4", "5", "6"};
    /**
     * Game mode values are not consecutive, and getGameModeFlag hardcodes the same 1, 2, 4 mapping
     * by index, so both must change together.
     */
    public static final int[] gameTypeTextIds = {R.string.STRID_game_type_classic, R.string.STRID_game_type_rank, R.string.STRID_game_type_brawl};
    public static final String[] gameTypeValues = {"1", "2", "4"};
    @BindView(R.id.aflRankLevel)
    AutoFlowLayout aflRankLevel;
    @BindView(R.id.tvCountForm)
    TextView tvCountForm;
    @BindView(R.id.tvCountRankLevel)
    TextView tvCountRankLevel;
    @BindView(R.id.tvCountLanguage)
    TextView tvCountLanguage;
    @BindView(R.id.aflForm)
    AutoFlowLayout aflForm;
    @BindView(R.id.aflMainRole)
    AutoFlowLayout aflMainRole;
    @BindView(R.id.aflGameMode)
    AutoFlowLayout aflGameMode;
    @BindView(R.id.tvCountMainRoles)
    TextView tvCountMainRoles;
    @BindView(R.id.tvCountGameMode)
    TextView tvCountGameMode;
    @BindView(R.id.aflLanguage)
    AutoFlowLayout alfLanguage;
    @BindView(R.id.tvGo)
    TextView tvGo;
    private com.example.library.a rankAdapter;
    private NamedValue[] rankItems;
    private com.example.library.a formAdapter;
    private NamedValue[] formItems;
    private com.example.library.a mainRoleAdapter;
    private NamedValue[] heroTypeItems;
    private com.example.library.a gameModeAdapter;
    private NamedValue[] gameModeItems;
    private com.example.library.a languageAdapter;
    /**
     * Chosen languages carry count 0; the last element is always an add-language entry with count
     * -1, which the count, build and render code exclude or gray out.
     */
    private ArrayList<NamedValue> languageList;
    public TeammateLanguagePop selectorPopup;

    /**
     * Puts isInitToolbar = true on the intent; what happens on submit is decided by the static
     * firstRun flag, not by the caller.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, TeammateConfigActivity.class);
        intent.putExtra("isInitToolbar", true);
        ctx.startActivity(intent);
    }

    /**
     * Static, so it lasts for the whole process: only the first submit opens the match screen.
     */
    public static boolean firstRun = true;

    /**
     * Shared static config that every selector reads when it is built and that submitConfig
     * writes; it must be non-null before initAllSelectors runs.
     */
    public static TeammateConfig teammateConfig;


    /**
     * Rebuilds languageList from a comma-separated code string, so "en,fr" gives two name chips
     * plus the add entry, then sets the adapter again and refreshes the count. Null input becomes
     * "" so split never sees null.
     */
    private void restoreLanguages(String lan) {
        if (TextUtils.isEmpty(lan)) {
            lan = "";
        }
        String[] tmlstr = lan.split(",");
        languageList.clear();
        alfLanguage.a();
        if (tmlstr != null && tmlstr.length > 0) {
            for (int tt = 0; tt < tmlstr.length; tt++) {
                if (!TextUtils.isEmpty(tmlstr[tt])) {
                    // Empty pieces are skipped, so "en,,fr" or a trailing comma gives no blank
                    // chip, and an empty string leaves only the add button.
                    // The stored config holds codes ("en"), the popup names: chips show names.
                    String name = GameDataHelper.getLanguageName(tmlstr[tt]);
                    languageList.add(new NamedValue(TextUtils.isEmpty(name) ? tmlstr[tt] : name, 0));
                }
            }
        }
        // The add entry goes last, so indexes 0 to size-2 are real languages, which
        // getLanguageCount and buildLanguageValues rely on.
        languageList.add(new NamedValue(getActivity().getString(R.string.STRID_add_language), -1));
        alfLanguage.setAdapter(languageAdapter);
        updateLanguageCount();
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void a(Bundle bundle) {
        setTitle(R.string.STRID_teammatematch_full);


        // Defaults apply only when no config is left from an earlier screen; the selectors built
        // next read this object, so it must exist first.
        if (teammateConfig == null) {
            teammateConfig = new TeammateConfig("en", 1, 1, "", "");
        }
        initAllSelectors();

        j_2.loadMatchOptions();
    }

    /**
     * 显示已选数量，格式为 (n/3)
     */
    public void setCountText(TextView tv, int count) {
        // Zero is shown as plain text. Otherwise the count is wrapped in AppConfig's color tags
        // and parsed as HTML, so 2 becomes "(" + fontColorBlue + "2" + fontClose + "/3)".
        if (count == 0) {
            tv.setText("(0/3)");
        } else {
            tv.setText(Html.fromHtml("(" + AppConfig.fontColorBlue + count + AppConfig.fontClose + "/3)"));
        }
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects this
        // activity's fields.
        TeammateConfigComponent.TeammateConfigComponentBuilder builder = DaggerTeammateConfigComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        TeammateConfigComponent matchDetailComponent = builder.build();
        matchDetailComponent.inject(this);
    }

    @Override
    public int b(Bundle bundle) {
        inflater = LayoutInflater.from(getActivity());
        return R.layout.activity_teammate_config;
    }

    /**
     * 选中就可以
     */
    public void initGameModeSelector() {
        gameModeItems = new NamedValue[gameTypeTextIds.length];
        for (int tt = 0; tt < gameModeItems.length; tt++) {
            gameModeItems[tt] = new NamedValue(getActivity().getString(gameTypeTextIds[tt]), gameTypeValues[tt]);
            // Checks the chip whose numeric value equals the stored mode, so gameMode 4 checks the
            // third chip; a stored value other than 1, 2 or 4 leaves no chip checked.
            gameModeItems[tt].setChecked(Integer.valueOf(gameTypeValues[tt]) == teammateConfig.gameMode);
        }

        List<NamedValue> datas = Arrays.asList(gameModeItems);
        gameModeAdapter = new com.example.library.a(datas) {

            @Override
            public View b(int position) {
                View view = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textView = view.findViewById(R.id.tvChannelItem);
                textView.setText(gameModeItems[position].name);
                textView.setTextColor(getResources().getColor(gameModeItems[position].isChecked() ? R.color.colorPrimary : R.color.c_666));
                return view;
            }
        };
        aflGameMode.a();
        aflGameMode.setAdapter(gameModeAdapter);

        aflGameMode.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {
                // Single choice: the tapped chip becomes the only checked one, even when it is
                // tapped again.
                for (int nn = 0; nn < gameModeItems.length; nn++) {
                    gameModeItems[nn].setChecked(nn == position);
                }

                // Setting the adapter again rebuilds the chip views from the updated checked
                // flags; every tap listener in this class follows this pattern.
                aflGameMode.a();
                aflGameMode.setAdapter(gameModeAdapter);
            }
        });
        //更新计数
        initGameModeCount();
    }

    public void initLanguageSelector() {
        // A new list and adapter are created on each call, which happens again whenever
        // showMatchOption rebuilds the selectors.
        languageList = new ArrayList<>();

        languageAdapter = new com.example.library.a(languageList) {

            @Override
            public View b(int position) {
                View view = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textView = view.findViewById(R.id.tvChannelItem);
                textView.setText(languageList.get(position).name);
                // Color depends on the count marker rather than a checked flag: the add entry (-1)
                // is gray and chosen languages are highlighted.
                textView.setTextColor(getResources().getColor(languageList.get(position).count == -1 ? R.color.c_666 : R.color.colorPrimary));
                return view;
            }
        };
        alfLanguage.setAdapter(languageAdapter);
        // Any chip, including an already chosen language, opens the language popup; the position
        // is not used.
        alfLanguage.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {
                Timber.d("MBCOMICS: Add Language!", new Object[0]);
                showLanguagePopup();
            }
        });


        String tmlstr = teammateConfig.getLanguage();
        restoreLanguages(tmlstr);


    }

    public void initFormSelector() {
        formItems = new NamedValue[formTextIds.length];
        for (int tt = 0; tt < formItems.length; tt++) {
            formItems[tt] = new NamedValue(getActivity().getString(formTextIds[tt]), formValues[tt]);
            // Checked state comes from isFormSelected, so an empty stored form checks only the
            // catch-all chip.
            formItems[tt].setChecked(isFormSelected(formValues[tt]));
        }

        List<NamedValue> datas = Arrays.asList(formItems);
        formAdapter = new com.example.library.a(datas) {

            @Override
            public View b(int position) {
                View view = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textView = view.findViewById(R.id.tvChannelItem);
                textView.setText(formItems[position].name);
                textView.setTextColor(getResources().getColor(formItems[position].isChecked() ? R.color.colorPrimary : R.color.c_666));
                return view;
            }
        };
        aflForm.a();
        aflForm.setAdapter(formAdapter);

        aflForm.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {

                //如果是自由选择，则把其它的取消
                formItems[position].setChecked(!formItems[position].isChecked());
                // The tap toggles the chip first, then the catch-all is kept exclusive: checking
                // index 0 clears the rest, and checking another chip clears index 0. Unchecking
                // changes nothing else, so every chip can end up unchecked, which shows as
                // "(0/3)".
                if (position == 0 && formItems[0].isChecked()) {
                    for (int nn = 1; nn < formItems.length; nn++) {
                        formItems[nn].setChecked(false);
                    }
                } else if (position != 0 && formItems[position].isChecked()) {
                    formItems[0].setChecked(false);
                }


                aflForm.a();
                aflForm.setAdapter(formAdapter);
                //更新计数
                updateFormCount();
            }
        });
        //更新计数
        updateFormCount();
    }

    public void initMainRoleSelector() {
        heroTypeItems = new NamedValue[heroTypeTextIds.length];
        for (int tt = 0; tt < heroTypeItems.length; tt++) {
            heroTypeItems[tt] = new NamedValue(getActivity().getString(heroTypeTextIds[tt]), heroTypeValues[tt]);
            // Uses isMainRoleSelected, the same substring test that forms use, against
            // teammateConfig.mainRole.
            heroTypeItems[tt].setChecked(isMainRoleSelected(heroTypeValues[tt]));
        }

        List<NamedValue> datas = Arrays.asList(heroTypeItems);
        mainRoleAdapter = new com.example.library.a(datas) {

            @Override
            public View b(int position) {
                View view = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textView = view.findViewById(R.id.tvChannelItem);
                textView.setText(heroTypeItems[position].name);
                textView.setTextColor(getResources().getColor(heroTypeItems[position].isChecked() ? R.color.colorPrimary : R.color.c_666));
                return view;
            }
        };
        aflMainRole.a();
        aflMainRole.setAdapter(mainRoleAdapter);

        aflMainRole.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {
                // Caps specific roles at three, so a tap on a fourth unchecked role is ignored,
                // while unchecking a role or tapping the all chip still works. When the all chip
                // is checked the count is -1, so the cap never blocks a tap.
                if (countSelectedMainRoles() >= 3 && position != 0 && !heroTypeItems[position].isChecked()) {
                    return;
                }
                //如果是自由选择，则把其它的取消
                heroTypeItems[position].setChecked(!heroTypeItems[position].isChecked());
                // Same exclusivity rule as forms: checking "all" clears every role, and checking a
                // role clears "all".
                if (position == 0 && heroTypeItems[0].isChecked()) {
                    for (int nn = 1; nn < heroTypeItems.length; nn++) {
                        heroTypeItems[nn].setChecked(false);
                    }
                } else if (position != 0 && heroTypeItems[position].isChecked()) {
                    heroTypeItems[0].setChecked(false);
                }


                aflMainRole.a();
                aflMainRole.setAdapter(mainRoleAdapter);
                //更新计数
                updateMainRoleCount();
            }
        });
        //更新计数
        updateMainRoleCount();
    }

    @Override
    public void g(String message) {

    }

    public void initRankSelector() {

        rankItems = new NamedValue[rankTextIds.length];
        for (int tt = 0; tt < rankItems.length; tt++) {
            rankItems[tt] = new NamedValue(getActivity().getString(rankTextIds[tt]), rankValues[tt]);
            // Checks the chip whose value equals the stored rankLevel, so the default rankLevel 1
            // checks the first chip.
            rankItems[tt].setChecked(Integer.valueOf(rankValues[tt]) == teammateConfig.rankLevel);
        }

        List<NamedValue> datas = Arrays.asList(rankItems);
        rankAdapter = new com.example.library.a(datas) {

            @Override
            public View b(int position) {
                View view = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textView = view.findViewById(R.id.tvChannelItem);
                textView.setText(rankItems[position].name);
                textView.setTextColor(getResources().getColor(rankItems[position].isChecked() ? R.color.colorPrimary : R.color.c_666));
                return view;
            }
        };
        aflRankLevel.a();
        aflRankLevel.setAdapter(rankAdapter);

        aflRankLevel.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {
                // Single choice, as with game modes: exactly the tapped rank stays checked.
                for (int nn = 0; nn < rankItems.length; nn++) {
                    rankItems[nn].setChecked(nn == position);
                }
                aflRankLevel.a();
                aflRankLevel.setAdapter(rankAdapter);
            }
        });
        //更新计数
        initRankCount();
    }

    /**
     * Returns the activity itself, so code inside the anonymous adapters and listeners can reach a
     * Context.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Languages are set up first, and every method reads teammateConfig; calling this again
     * replaces each adapter and listener with ones built from the current config.
     */
    public void initAllSelectors() {
        initLanguageSelector();
        initRankSelector();
        initGameModeSelector();
        initMainRoleSelector();
        initFormSelector();
    }

    /**
     * 如果选择了任意，则返回-1
     */
    public int countSelectedForms() {
        // -1 marks the catch-all as checked, and updateFormCount turns that into empty text;
        // otherwise only indexes 1 and up are counted.
        if (formItems[0].isChecked()) {
            return -1;
        }
        int count = 0;
        for (int nn = 1; nn < formItems.length; nn++) {
            if (formItems[nn].isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Subtracts the add entry, so a list of two languages plus the add entry gives 2.
     */
    public int getLanguageCount() {
        return languageList.size() - 1;
    }

    public int countSelectedMainRoles() {
        // The -1 return for "all" also lets the three-role cap in the tap listener pass.
        if (heroTypeItems[0].isChecked()) {
            return -1;
        }
        int count = 0;
        for (int nn = 1; nn < heroTypeItems.length; nn++) {
            if (heroTypeItems[nn].isChecked()) {
                count++;
            }
        }
        return count;
    }

    public String buildFormValues() {
        String values = "";
        // The catch-all yields ""; otherwise checked values are joined with commas, so form chips
        // 1 and 3 give "2,5", and no checked chip also gives "".
        if (formItems[0].isChecked()) {
            return "";
        }

        for (int tt = 1; tt < formItems.length; tt++) {
            if (formItems[tt].isChecked()) {
                values += (formItems[tt].value);
                values += (",");
            }
        }

        // Drops the trailing comma that the loop leaves after the last value.
        if (values.endsWith(",")) {
            values = values.substring(0, values.length() - 1);
        }

        return values;
    }

    public int getGameModeFlag() {
        // Falls back to 1, the first mode, before the selector is built or when no chip is
        // checked.
        if (gameModeItems == null) {
            return 1;
        }

        for (int tt = 0; tt < gameModeItems.length; tt++) {
            if (gameModeItems[tt].isChecked()) {
                if (tt == 0) {
                    return 1;
                }
                if (tt == 1) {
                    return 2;
                }

                if (tt == 2) {
                    return 4;
                }
            }
        }

        return 1;
    }

    public String buildMainRoleValues() {
        String values = "";
        // Covers calls made before initMainRoleSelector, returning "" just like the all-roles
        // case.
        if (heroTypeItems == null) {
            return values;
        }

        if (heroTypeItems[0].isChecked()) {
            return "";
        }

        for (int tt = 1; tt < heroTypeItems.length; tt++) {
            if (heroTypeItems[tt].isChecked()) {
                values += (heroTypeItems[tt].value);
                values += (",");
            }
        }

        if (values.endsWith(",")) {
            values = values.substring(0, values.length() - 1);
        }

        return values;
    }

    public boolean isFormSelected(String formValue) {
        // With an empty stored form, only the empty value matches, which is the catch-all chip.
        // Otherwise a substring test is used: form "2,5" checks the chips valued "2" and "5" and
        // never the catch-all.
        if (TextUtils.isEmpty(teammateConfig.form)) {
            return teammateConfig.form.equals(formValue);
        } else {
            if (TextUtils.isEmpty(formValue)) {
                return false;
            }
            return teammateConfig.form.contains(formValue);
        }
    }

    public int getRankValue() {
        // Returns index + 1, which matches rankValues, and falls back to 1 when the selector is
        // not built or no chip is checked.
        if (rankItems == null) {
            return 1;
        }

        for (int nn = 0; nn < rankItems.length; nn++) {
            if (rankItems[nn].isChecked()) {
                return nn + 1;
            }
        }

        return 1;
    }

    @OnClick({R.id.tvGo})
    public void onClicked(View view) {
        // tvGo is the only bound view, so every click handled here submits.
        switch (view.getId()) {
            case R.id.tvGo:
                submitConfig();
                break;
        }
    }

    public boolean isMainRoleSelected(String formValue) {
        // Same rule as isFormSelected, applied to mainRole: a stored "1,4" checks the roles valued
        // "1" and "4".
        if (TextUtils.isEmpty(teammateConfig.mainRole)) {
            return teammateConfig.mainRole.equals(formValue);
        } else {
            if (TextUtils.isEmpty(formValue)) {
                return false;
            }
            return teammateConfig.mainRole.contains(formValue);
        }
    }

    /**
     * 生成language的值
     */
    public String buildLanguageValues() {
        // Converts each displayed name back to a code and joins the codes, skipping the add entry;
        // a comma follows every real item except the last, so two languages give one comma.
        String values = "";
        for (int tt = 0; tt < languageList.size() - 1; tt++) {
            values += (GameDataHelper.getLanguageCode(languageList.get(tt).name));
            if (tt < languageList.size() - 2) {
                values += (",");
            }
        }
        return values;
    }

    public void updateFormCount() {
        int sels = countSelectedForms();
        // A checked catch-all hides the counter entirely.
        if (sels == -1) {
            tvCountForm.setText("");
        } else {
            setCountText(tvCountForm, sels);
        }
    }

    public void initGameModeCount() {
        // Fixed at "(1/1)": the single-choice listener keeps one mode checked after any tap, and
        // this label is not updated on taps.
        String decodeValues = "(" + AppConfig.fontColorBlue + "1" + AppConfig.fontClose + "/1)";
        tvCountGameMode.setText(Html.fromHtml(decodeValues));
    }

    public void updateLanguageCount() {
        int sels = getLanguageCount();
        // The -1 branch can only run while languageList is empty; after restoreLanguages the count
        // is at least 0.
        if (sels == -1) {
            tvCountLanguage.setText("");
        } else {
            setCountText(tvCountLanguage, sels);
        }
    }

    public void updateMainRoleCount() {
        int sels = countSelectedMainRoles();
        if (sels == -1) {
            tvCountMainRoles.setText("");
        } else {
            setCountText(tvCountMainRoles, sels);
        }
    }

    public void initRankCount() {
        String decodeValues = "(" + AppConfig.fontColorBlue + "1" + AppConfig.fontClose + "/1)";
        tvCountRankLevel.setText(Html.fromHtml(decodeValues));
    }

    public void submitConfig() {
        // Every selector is read into locals first, then all five config fields are written
        // together.
        String lngs = buildLanguageValues();
        int blr = getRankValue();
        int bt = getGameModeFlag();
        String sort = buildMainRoleValues();
        String count = buildFormValues();

        if (teammateConfig != null) {
            teammateConfig.language = lngs;
            teammateConfig.rankLevel = blr;
            teammateConfig.gameMode = bt;
            teammateConfig.mainRole = sort;
            teammateConfig.form = count;
        }
        Timber.d("MBCOMICS:tmConfig=" + teammateConfig.toString(), new Object[0]);

        // On the first submit in the process this screen closes, the match screen opens and the
        // flag is cleared; later submits post PayloadEvent(13) on the EventBus and close.
        if (firstRun) {
            finish();
            TeammateMatchActivity.start(getActivity());
            firstRun = false;
        } else {
            EventBus.getDefault().post(new PayloadEvent(13));
            finish();
        }
    }

    /**
     * The popup receives the current codes from buildLanguageValues, and its callback returns a
     * comma string that restoreLanguages turns back into chips.
     */
    public void showLanguagePopup() {
        TeammateLanguagePop.OnLanguagesSelectedListener selectedListener = new TeammateLanguagePop.OnLanguagesSelectedListener() {
            @Override
            public void onLanguagesSelected(String lans) {
                //得到所有的语言数据，然后放进去
                Timber.d("MBCOMICS:lan=" + lans, new Object[0]);
                restoreLanguages(lans);
            }
        };

        String tmlStr = buildLanguageValues();
        selectorPopup = new TeammateLanguagePop(TeammateConfigActivity.this, selectedListener, tmlStr);

        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        com.lxj.xpopup.c.b_2 popupView = selectorPopup;
        builder.a(popupView);
        popupView.s();
    }

    @Override
    public void showMatchOption(MatchOption option) {
        Timber.d("MBCOMICS: MatchOption = " + option.getAllTags(), new Object[0]);

        // Overwrites all five config fields from the option, then initAllSelectors rebuilds every
        // chip from them, discarding any taps that were not submitted.
        if (teammateConfig != null) {
            teammateConfig.language = option.getConfigLan();
            teammateConfig.rankLevel = option.getConfigBRL();
            teammateConfig.gameMode = option.getConfigBT();
            teammateConfig.mainRole = option.getConfigSort();
            teammateConfig.form = option.getConfigPlayerCount();
        }
        Timber.d("MBCOMICS: TMConfig = " + teammateConfig.toString(), new Object[0]);

        initAllSelectors();
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

}
