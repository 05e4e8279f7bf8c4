/*
 * Shows a chat message that carries a player profile card as JSON text. layoutItem inflates the
 * card into contentLayout0 and caches each child view in fields, bindEvents wires the avatar
 * click, onMessageReceived decodes the JSON and fills the cached views, and onUserUpdated fills
 * the avatar and nickname from the sender's user record. The fields are only assigned in
 * layoutItem, so it must run before the other three methods touch them. Numeric codes for nation,
 * rank, mode, roles and team form become icons and localized labels through ConfigCache and
 * GameDataHelper.
 */
package com.vellara.mvp.ui.holder.im.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.chat.holder.BaseMessageViewHolder;

import com.jess.arms.e.a;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;
import com.vellara.mvp.ui.widget.NetImageView;
import com.vellara.mvp.ui.widget.RoundedBackgroundDrawable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCardViewHolder extends BaseMessageViewHolder {
    private LinearLayout cardLayout;
    private TextView nameText;
    private TextView accountIdText;//id
    private NetImageView nationImage;//国籍图标
    private NetImageView genderImage;//性别
    private NetImageView rankImage;//军衔
    private TextView childRankText;//军衔文字
    private TextView languageText;//语言
    private TextView rankText;//天梯匹配分段
    private TextView modeText;//常玩模式
    private TextView rolesText;//擂台定位

    private TextView fromText;//组队形式

    /**
     * No views are looked up here; they stay null until layoutItem runs.
     */
    public ProfileCardViewHolder(View itemView, ChatAdapter.ChatListener clickListener) {
        super(itemView, clickListener);
    }

    /**
     * Turns the sender id of the current message into a user id with RtmManager.parseUserId and
     * hands it to the adapter's listener.
     */
    public void onAvatarClick(View v) {
        clickListener.onUserClick(RtmManager.parseUserId(message.getFromId()));
    }

    @Override
    public void onMessageReceived(RtmMsg msg) {
        super.onMessageReceived(msg);
        String text = msg.getText();
        JSONObject root = null;
        // If the text is not valid JSON, the error is printed, root stays null and the method
        // returns, leaving every card view with whatever it last showed.
        try {
            root = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (root == null) {
            return;
        }
        // optInt and optString return 0 and "" for missing keys, so absent fields show as 0, empty
        // text, or the fallback cases below.
        int id = root.optInt("id");
        int nation = root.optInt("nation");
        int gender = root.optInt("gender");
        int rank = root.optInt("rank");
        String childRank = root.optString("childRank");
        String lan = root.optString("lan");
        int r = root.optInt("r");
        int mode = root.optInt("mode");
        String role = root.optString("role");

        String[] roles;
        // An empty role becomes an empty array, not the one-element array that "".split(",") would
        // give. For example, "1,3" splits to {"1","3"}.
        if (TextUtils.isEmpty(role)) {
            roles = new String[0];
        } else {
            roles = role.split(",");
        }
        String playerCount = root.optString("playerCount");
        accountIdText.setText(context.getString(R.string.STRID_account_id, id));//ID
        //国籍图标、性别、军衔图标、军衔文字
        String nationIcon = ConfigCache.getInstance().getNationIconUrl(nation);
        nationImage.setCircleUrl(nationIcon, R.drawable.icon_area_default, R.drawable.icon_area_default);//国家
        // Only gender 1 selects the male icon; any other value, including a missing key (0), shows
        // the female icon.
        genderImage.setImageResource(gender == 1 ? R.drawable.icon_male : R.drawable.icon_female);//性别
        rankImage.setImageResource(GameDataHelper.getRankIcon(rank));

        childRankText.setText(childRank);//军衔文字

        //语言
        String lanDis = "";
        if (!TextUtils.isEmpty(lan)) {
            // For example, "en,zh" is shown as "en、zh"; an empty lan leaves only the label.
            lanDis = lan.replace(",", "、");
        }
        languageText.setText(context.getString(R.string.STRID_language) + ": " + lanDis);
        //排位信息、组队信息
        String rankInfo = context.getString(R.string.STRID_game_type_rank) + ": ";
        String rankName = GameDataHelper.getRankName(r);
        rankText.setText(rankInfo + rankName);

        // Indexed by mode: 0, 1 and 3 map to classic, 2 to rank and 4 to brawl.
        int[] resModes = {R.string.STRID_game_type_classic, R.string.STRID_game_type_classic,
                R.string.STRID_game_type_rank, R.string.STRID_game_type_classic,
                R.string.STRID_game_type_brawl};
        String modeInfo = context.getString(R.string.STRID_sort_mode) + ": ";
        String modeTV = "";
        // Any mode outside 0–4 leaves the mode label without a value instead of indexing past the
        // array.
        if (mode >= 0 && mode < resModes.length) {
            modeTV = context.getString(resModes[mode]);
        }
        modeText.setText(modeInfo + modeTV);
        String roleInfo = context.getString(R.string.STRID_teammatematch_role) + ": ";
        String roleTV = "";
        for (int i = 0; i < roles.length; i++) {
            String type = roles[i];
            try {
                // Each entry must be an integer type index. An entry that does not parse is
                // printed and skipped. For "1,3" the text becomes name(1) + "、" + name(3).
                int typeIndex = Integer.parseInt(type);
                String roleName = GameDataHelper.getHeroTypeName(typeIndex);
                if (i == 0) {
                    roleTV += roleName;
                } else {
                    roleTV += String.format("、%s", roleName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rolesText.setText(roleInfo + roleTV);
        String infoTV2 = context.getString(R.string.STRID_teammatematch_form) + ": ";
        String tvForm = "";
        // playerCount uses the same comma-separated integer format as role, but each value is
        // mapped through getTeammateFormName instead.
        if (!TextUtils.isEmpty(playerCount)) {
            String[] counts = playerCount.split(",");
            for (int i = 0; i < counts.length; i++) {
                String type = counts[i];
                try {
                    int pValue = Integer.parseInt(type);
                    String typeString = GameDataHelper.getTeammateFormName(pValue);
                    if (i == 0) {
                        tvForm += typeString;
                    } else {
                        tvForm += String.format("、%s", typeString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        fromText.setText(infoTV2 + tvForm);
    }

    @Override
    public void onUserUpdated(RtmUser user) {
        super.onUserUpdated(user);
        // avatarView and nameText are assigned in layoutItem, so this needs the layout to have
        // been built first.
        avatarView.setCircleUrl(user.getAvatar(), R.drawable.icon_header_default2, R.drawable.icon_header_default2);
        nameText.setText(user.getNickName());
    }

    @Override
    public void layoutItem() {
        // The card sits in a horizontal row aligned to the left.
        contentLayout0.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout0.setGravity(Gravity.LEFT);
        // With attachToRoot true, inflate returns the parent contentLayout0 rather than the card
        // root, so the lookups below search the whole content row.
        LinearLayout view= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_im_profile_card, contentLayout0,true);
        cardLayout=view.findViewById(R.id.layoutCard);
        nameText=view.findViewById(R.id.tvName);
        // avatarView is a base-class field; setting it here is what allows bindEvents and
        // onUserUpdated to use it.
        avatarView=view.findViewById(R.id.imgAvatar);
        accountIdText=view.findViewById(R.id.tvAccountID);
        nationImage=view.findViewById(R.id.imgNation);
        genderImage=view.findViewById(R.id.imgGender);
        rankImage=view.findViewById(R.id.imgRank);
        modeText=view.findViewById(R.id.tvMode);
        childRankText=view.findViewById(R.id.tvChildRank);
        languageText=view.findViewById(R.id.tvLan);
        rankText=view.findViewById(R.id.tvRank);
        rolesText=view.findViewById(R.id.tvMainRoles);
        fromText=view.findViewById(R.id.tvFrom);
        // The colour is picked from the night-mode flag when the card is built, so a later theme
        // switch does not recolour an already laid-out card.
        int mainColor= ThemeUtils.isNightMode? R.color.white10_night:R.color.white;
        int color = ContextCompat.getColor(context, mainColor);
        cardLayout.setBackground(new RoundedBackgroundDrawable(context, color, a.a(context,15.0F)));
    }

    @Override
    public void bindEvents() {
        // Requires layoutItem to have run first, since avatarView is null before then.
        avatarView.setOnClickListener(this::onAvatarClick);
    }
}
