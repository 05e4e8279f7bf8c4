/*
 * Holder base for message types the chat cannot render. A subclass's layoutItem adds a fixed-size
 * placeholder icon and an avatar to row 0. bindEvents makes an avatar tap open the sender's link
 * through clickListener. The dispatcher hooks then change the icon: a progress value becomes its
 * image, and the revoked hook swaps in the updated-version image and adds a tip in row 1.
 */
package app.chat.holder;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jess.arms.e.a;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;

public abstract class UnsupportedMessageViewHolder extends BaseMessageViewHolder {

    /**
     * Both values come from a.a in the constructor and fix the icon's square size and its margins.
     */
    private final int iconSize;
    private final int iconPadding;

    /**
     * Created by addIcon; the hooks below use it, so layoutItem must have called addIcon before
     * any dispatcher callback arrives.
     */
    private ImageView iconView;

    public UnsupportedMessageViewHolder(View convertView, ChatAdapter.ChatListener listener) {
        super(convertView, listener);
        iconSize = a.a(context, 100);
        iconPadding = a.a(context, 8);
    }

    public void onAvatarClick(View view) {
        // Uses clickListener, so this holder needs a non-null ChatListener from its constructor.
        clickListener.onLinkClick(RtmManager.parseUserId(message.getFromId()));
    }

    @Override
    public void onProgressChanged(RtmMsg message, int value) {
        super.onProgressChanged(message, value);
        // The progress value is used directly as a drawable resource id.
        iconView.setImageResource(value);
    }

    @Override
    public void onMessageRevoked(RtmMsg message) {
        super.onMessageRevoked(message);
        // Resizes the existing icon layout params in place rather than replacing them, then adds
        // the tip text to row 1.
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = a.a(context, 164);
        layoutParams.height = a.a(context, 54);
        iconView.setImageResource(R.drawable.icon_im_updated_version);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, a.a(context, 16), 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(context, ThemeUtils.isNightMode ? R.color.c_999_night : R.color.c_999));

        int appColor = ContextCompat.getColor(context, R.color.colorPrimary);
        String appName = context.getString(R.string.STRID_app_name);
        String fullText = context.getString(R.string.STRID_im_tip_unsupport_type, appName);
        SpannableString spannableString = new SpannableString(fullText);
        // Colors only the first occurrence of the app name; a 6-character name found at index 10
        // gets the span from 10 to 16.
        int start = fullText.indexOf(appName);
        int stop = start + appName.length();
        spannableString.setSpan(new ForegroundColorSpan(appColor), start, stop, 0);

        textView.setText(spannableString);
        contentLayout1.addView(textView, params);

    }

    @Override
    public void bindEvents() {
        // Needs avatarView, which addAvatarView sets during layoutItem; bindData calls layoutItem
        // first.
        avatarView.setOnClickListener(this::onAvatarClick);
    }

    protected void addAvatarView() {
        // Appends the avatar to row 0, so the order of calls in layoutItem decides which side of
        // the icon it lands on.
        avatarView = createAvatarView();
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        contentLayout0.addView(avatarView, avatarParams);
    }

    protected void addIcon() {
        iconView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.setMargins(iconPadding, iconPadding, iconPadding, iconPadding);
        contentLayout0.addView(iconView, params);
    }
}
