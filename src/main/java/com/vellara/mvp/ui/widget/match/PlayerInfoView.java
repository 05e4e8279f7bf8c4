/*
 * Shows two players side by side, each with a cover image, name and position. The only constructor
 * takes a context, inflates item_player_info into this LinearLayout and binds the six fields.
 * setPlayers then fills the left side from its first argument and the right side from its second.
 * Both covers load through the c_2 request chain with a fade_in and the loading placeholder, using
 * red on the left and blue on the right in the d_2 argument.
 */
package com.vellara.mvp.ui.widget.match;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.Player2;

public class PlayerInfoView extends LinearLayout {
    @BindView(R.id.imgPlayerCoverLeft)
    ImageView imgPlayerCoverLeft;
    @BindView(R.id.tvPlayerNameLeft)
    TextView tvPlayerNameLeft;
    @BindView(R.id.tvPlayerPositionLeft)
    TextView tvPlayerPositionLeft;
    @BindView(R.id.imgPlayerCoverRight)
    ImageView imgPlayerCoverRight;
    @BindView(R.id.tvPlayerNameRight)
    TextView tvPlayerNameRight;
    @BindView(R.id.tvPlayerPositionRight)
    TextView tvPlayerPositionRight;

    /**
     * No (Context, AttributeSet) constructor exists, so LayoutInflater cannot create this view
     * from XML; it has to be built in code.
     */
    public PlayerInfoView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_player_info, this, true);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Both players must be non-null. Their fields are read directly, so a null argument throws
     * NullPointerException, and a null player2 fails only after the left side is already set.
     */
    public void setPlayers(Player2 player1, Player2 player2) {
        tvPlayerNameLeft.setText(player1.name);
        tvPlayerPositionLeft.setText(player1.position);

        g_2<Drawable> request1 = c_2.a(this).load(player1.coverUrl).transition(GenericTransitionOptions.with(R.anim.fade_in));
        // d_2 gets the context, 1 and the red color value; the right cover gets the same call with
        // blue, so only the color tells the sides apart in this step.
        request1.a(new d_2(getContext(), 1, getContext().getResources().getColor(R.color.red)));
        request1.b(R.drawable.placeholder_loading_info);
        request1.a(R.drawable.placeholder_loading_info);
        // into starts the load for imgPlayerCoverLeft; c_2.a(this) ties the request to this view.
        request1.into(imgPlayerCoverLeft);

        tvPlayerNameRight.setText(player2.name);
        tvPlayerPositionRight.setText(player2.position);

        g_2<Drawable> request2 = c_2.a(this).load(player2.coverUrl).transition(GenericTransitionOptions.with(R.anim.fade_in));
        request2.a(new d_2(getContext(), 1, getContext().getResources().getColor(R.color.blue)));
        request2.b(R.drawable.placeholder_loading_info);
        request2.a(R.drawable.placeholder_loading_info);
        request2.into(imgPlayerCoverRight);
    }
}
