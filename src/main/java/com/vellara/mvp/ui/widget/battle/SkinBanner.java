/*
 * Inventory skin banner that shows either an empty layout or a skin's image, optional colour
 * gradient, optional sort badge, name and a delete control. bindSkin does all the work from a
 * Skin, building image URLs from ConfigCache.getCdnUrl() plus the skin's paths. Delete taps go to
 * OnSkinDeleteListener with the position given at bind time. Every constructor reaches initView,
 * which binds the six view fields that bindSkin writes to.
 */
package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.GlideTransforms;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.Skin;

public class SkinBanner extends RelativeLayout {

    @BindView(R.id.imgSkin)
    ImageView imgSkin;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.imgSkinSort)
    ImageView imgSkinSort;
    @BindView(R.id.llSkinDelete)
    LinearLayout llSkinDelete;
    @BindView(R.id.tvSkinName)
    TextView tvSkinName;
    @BindView(R.id.skinColor)
    View skinColor;

    public SkinBanner(Context context) {
        super(context);
        initView(context);
    }

    public SkinBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SkinBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SkinBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.single_inventory_skin_banner, this, true);
        ButterKnife.bind(this, view);
    }

    public void bindSkin(Skin skin, int position, OnSkinDeleteListener listener) {
        // A null skin only reveals the empty layout and returns, leaving the image, name, colour
        // strip, badge and click listener as an earlier bind left them.
        if (skin == null) {
            llEmpty.setVisibility(VISIBLE);
            return;
        }
        llEmpty.setVisibility(GONE);
        // The image plays the fade_in animation and is clipped to rounded corners with radius
        // argument 4; placeholder_loading_v shows both while loading and on error.
        GlideRequest<Drawable> glideRequest = GlideArms.with(getContext())
                .load(ConfigCache.getCdnUrl() + skin.skinPicture)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .apply(GlideTransforms.roundedCorners(getContext(), 4));
        glideRequest.placeholder(R.drawable.placeholder_loading_v);
        glideRequest.error(R.drawable.placeholder_loading_v);
        glideRequest.fitCenter();
        glideRequest.into(imgSkin);
        if (skin.haveSkinColor()) {
            int[] colors = skin.getSkinColors();
            // BOTTOM_TOP puts the first colour of the array at the bottom edge.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            skinColor.setBackgroundDrawable(gradientDrawable);
        }
        // Visibility is set on every bind, so a skin without colours hides a gradient left by an
        // earlier skin.
        skinColor.setVisibility(skin.haveSkinColor()?VISIBLE:GONE);
        // Each bind replaces the listener, and the captured position is the one passed to this
        // call; with a null listener the tap does nothing.
        llSkinDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });

        // The badge is hidden when the skin has no sort image, so an earlier skin's badge is not
        // left visible.
        if (skin.hasSkinSort()) {
            GlideArms.with(getContext()).load(ConfigCache.getCdnUrl() + skin.skinSort).into(imgSkinSort);
            imgSkinSort.setVisibility(VISIBLE);
        } else {
            imgSkinSort.setVisibility(GONE);
        }
        tvSkinName.setText(skin.skinName);
    }

    public interface OnSkinDeleteListener {
        void onDelete(int pos);
    }

}
