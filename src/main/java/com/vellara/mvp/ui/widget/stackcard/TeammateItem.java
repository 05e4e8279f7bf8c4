/*
 * Builds the stacked card view for one teammate. getView inflates a new item_teammate layout on
 * each call and binds the fields through ButterKnife. It then fills them from the teammate: rank
 * icon and sub-rank text, avatar loaded with a fade-in, nickname, a nation icon, and a gender
 * icon. It also fills four optional sections whose visibility and text the teammate object
 * decides. The nation icon shows only when the config cache returns a URL for the teammate's
 * nation. Tapping the info area opens that user's home page.
 */
package com.vellara.mvp.ui.widget.stackcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.user.Teammate;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

public class TeammateItem extends StackCardItem {

    /**
     * Read both when the view is built and later, when the info area is clicked.
     */
    public Teammate teammate;

    /**
     * These fields are set by ButterKnife.bind in getView, so they point into the most recently
     * inflated card view.
     */
    @BindView(R.id.rlTeammateInfo)
    RelativeLayout rlTeammateInfo;
    @BindView(R.id.imgRank)
    ImageView imgRank;
    @BindView(R.id.tvRankShow)
    TextView tvRankShow;
    @BindView(R.id.imageHeader)
    ImageView imageHeader;
    @BindView(R.id.tmNickName)
    TextView tmNickName;
    @BindView(R.id.imgRegion)
    ImageView imgRegion;
    @BindView(R.id.imgGender)
    ImageView imgGender;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.llGameMode)
    LinearLayout llGameMode;
    @BindView(R.id.llMainRole)
    LinearLayout llMainRole;
    @BindView(R.id.llMainForm)
    LinearLayout llMainForm;
    @BindView(R.id.tvLanguages)
    TextView tvLanguages;
    @BindView(R.id.tvGameModes)
    TextView tvGameModes;
    @BindView(R.id.tvMainRoles)
    TextView tvMainRoles;
    @BindView(R.id.tvForm)
    TextView tvForm;

    public TeammateItem(Context context, Teammate teammate) {
        super(context);
        this.teammate = teammate;
    }

    @Override
    public View getView(View convertView, ViewGroup parentView) {
        // The passed convertView is overwritten, so a recycled view is never reused. Inflating
        // with a null parent means the layout root's layout_ attributes are not applied.
        convertView = View.inflate(context, R.layout.item_teammate, null);
        // Must run before any field below is touched, since the fields are null until bound.
        ButterKnife.bind(this, convertView);
        imgRank.setBackground(context.getResources().getDrawable(GameDataHelper.getRankIcon(teammate.tmRank)));
        tvRankShow.setText(teammate.tmChildRank);
        GlideRequest<Drawable> drawableGlideRequest = GlideArms.with(context).load(teammate.tmHeader)
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        drawableGlideRequest.a(new d_2(context));
        drawableGlideRequest.b(R.drawable.icon_header_default2);
        drawableGlideRequest.a(R.drawable.icon_header_default2);
        drawableGlideRequest.into(imageHeader);
        tmNickName.setText(teammate.tmNickName);
        String areaUrl = ConfigCache.getInstance().getNationIconUrl(teammate.tmNation);
        // A null or empty URL hides the icon with GONE, so it takes no space and no image load is
        // started.
        boolean show_area = !TextUtils.isEmpty(areaUrl);
        imgRegion.setVisibility(show_area ? View.VISIBLE : View.GONE);
        if (show_area) {
            GlideArms.with(context).load(areaUrl)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .into(imgRegion);
        }
        imgGender.setBackgroundResource(GameDataHelper.getGenderIcon(teammate.tmGender));
        // The anonymous listener reads teammate at click time, so reassigning the public field
        // afterwards changes which home page opens.
        rlTeammateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomePageActivity.start(context, teammate.tmAccountID);
            }
        });
        // Visibility is set from the teammate's flags before the matching text views are filled
        // below.
        llLanguage.setVisibility(teammate.isShowLanguage() ? View.VISIBLE : View.GONE);
        llGameMode.setVisibility(teammate.isShowGameMode() ? View.VISIBLE : View.GONE);
        llMainRole.setVisibility(teammate.isShowMainRole() ? View.VISIBLE : View.GONE);
        llMainForm.setVisibility(teammate.isShowForm() ? View.VISIBLE : View.GONE);
        teammate.refreshLanguage(tvLanguages);
        teammate.refreshGameMode(tvGameModes);
        teammate.refreshMainRole(tvMainRoles);
        teammate.refreshForm(tvForm);
        return convertView;
    }
}
