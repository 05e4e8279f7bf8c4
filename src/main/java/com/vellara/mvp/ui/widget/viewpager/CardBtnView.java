/*
 * Compound button that inflates card_button_view into itself and binds a border image and a
 * content image. Every constructor calls initView, so both image fields are set before any public
 * method runs. The border can either spin, using rotate_anim, or scale, using scale_anim, and each
 * start first clears whatever border animation was running. startRotateAndPulse also drives a
 * short scale pulse on the content image with property animators. clearAnimations stops the view
 * animations on both images.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.App;
import com.vellara.mobile.R;

public class CardBtnView extends RelativeLayout {

    @BindView(R.id.imgBorder)
    ImageView imgBorder;
    @BindView(R.id.imgContent)
    ImageView imgContent;

    public CardBtnView(Context context) {
        super(context);
        initView(context);
    }

    public CardBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CardBtnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void startRotateAndPulse() {
        imgBorder.clearAnimation();

        // Loads the animation with the application context rather than the view's context. The
        // linear interpolator keeps the motion at a constant speed instead of easing in and out.
        Animation loadAnimation = AnimationUtils.loadAnimation(App.getApplication(), R.anim.rotate_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        loadAnimation.setInterpolator(linearInterpolator);
        imgBorder.setAnimation(loadAnimation);

        imgBorder.startAnimation(loadAnimation);

        AnimatorSet set = new AnimatorSet();

        // The scale overshoots to 1.4, undershoots to 0.8, then goes to 1.2 and 0.9 before
        // settling at 1.0. The content therefore ends at its normal size, and the same keyframes
        // on X and Y keep the pulse uniform.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imgContent, "scaleX", 1.0f, 1.4f, 0.8f, 1.2f, 0.9f, 1.0f).setDuration(500);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imgContent, "scaleY", 1.0f, 1.4f, 0.8f, 1.2f, 0.9f, 1.0f).setDuration(500);

        // AnimatorSet.setDuration is applied to every child animator, so this value replaces the
        // children's own 500 ms if the two ever differ.
        set.setDuration(500);
        set.playTogether(scaleXAnimator, scaleYAnimator);

        set.start();
    }

    /**
     * Resolves the drawable id through the view's own resources and sets it as the content image's
     * background, not its image source.
     */
    public void setContentBackground(int id) {
        Drawable background = getContext().getResources().getDrawable(id);
        imgContent.setBackground(background);
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this view. ButterKnife
        // then fills the @BindView fields from them.
        View v = inflater.inflate(R.layout.card_button_view, this, true);
        ButterKnife.bind(this, v);
    }

    /**
     * Works like the border half of startRotateAndPulse but uses scale_anim, and it leaves the
     * content image alone.
     */
    public void startBorderScale() {
        imgBorder.clearAnimation();

        Animation loadAnimation = AnimationUtils.loadAnimation(App.getApplication(), R.anim.scale_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        loadAnimation.setInterpolator(linearInterpolator);

        imgBorder.setAnimation(loadAnimation);

        imgBorder.startAnimation(loadAnimation);
    }

    public void clearAnimations() {
        imgBorder.clearAnimation();
        imgContent.clearAnimation();
    }
}
