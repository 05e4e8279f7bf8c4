/*
 * Lists Equip entries with icon, name, description and price, and builds a text tip while an equip
 * icon is held down. updateEquips copies a list in and redraws. Each bound row sends add taps to
 * an EquipAddListener. A touch listener calls showPopup on press, and calls dismissPopup on
 * release or after a drag of more than 16 in either axis. The last popup built is kept in
 * popupWindow, which dismissPopup acts on, and each showPopup call also logs a ClientLog event.
 */
package com.vellara.mvp.ui.adapter.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Equip;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class EquipShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private EquipAddListener listener;
    private List<Equip> equips = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    /**
     * Press coordinates, relative to the pressed view, from the latest ACTION_DOWN; ACTION_MOVE
     * measures how far the finger has moved from them. They are shared across all rows, and each
     * press overwrites them.
     */
    private float downX = 0;
    private float downY = 0;
    /**
     * Last popup built by showPopup. It stays null until the first press, which is why
     * dismissPopup checks for null.
     */
    com.example.zhouwei.library.a popupWindow;

    public EquipShowAdapter(Context context, EquipAddListener listener) {
        super();
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void dismissPopup() {
        Timber.d("MBCOMICS:hidePopWindow", new Object[0]);
        if (popupWindow != null) {
            popupWindow.a();
        }
    }

    /**
     * The tip text is the equip tips, followed on a new line by the skill tips only when those are
     * non-empty. For example, tips A with skill tips B give A, a line break, then B, while empty
     * skill tips give just A.
     */
    public void showPopup(View triggerView, Equip equip) {
        View tipsView = inflater.inflate(R.layout.pop_text_tips_normal, null);
        TextView tvContent = tipsView.findViewById(R.id.tvContent);
        String extra = "";
        if (!TextUtils.isEmpty(equip.showEquipSkillTips())) extra = "\n" + equip.showEquipSkillTips();
        tvContent.setText(equip.showEquipTips() + extra);
        com.example.zhouwei.library.a.c_2 builder = new com.example.zhouwei.library.a.c_2(context);
        builder.a(tipsView);
        popupWindow = builder.a();
        // The horizontal offset is half the trigger width minus half the value from
        // popupWindow.d(). With d() at 200 and a width of 80, that is 40 - 100 = -60. The vertical
        // offset is the trigger height.
        popupWindow.a(triggerView, -(popupWindow.d() / 2) + triggerView.getWidth() / 2, triggerView.getHeight());
        App.logEvent("ClientLog", Action.Simulator_Equip_Touch);
    }

    /**
     * Null is ignored. Otherwise the adapter's own list is refilled with the given entries.
     */
    public void updateEquips(List<Equip> equips) {
        if (equips != null) {
            this.equips.clear();
            this.equips.addAll(equips);
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return equips.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            final Equip equip = equips.get(position);
            GlideRequest<Drawable> req = GlideArms.with(context).load(equip.getIconUrl());
            req.b(R.drawable.icon_header_default2);
            VideoHolder videoHolder = (VideoHolder) holder;
            req.into((videoHolder.imgEquip));
            videoHolder.tvEquipName.setText(equip.equipName);
            // The add tap reads the equip back from the tag, so the listener gets the equip bound
            // to this row most recently.
            videoHolder.llEqiupAdd.setTag(equip);
            videoHolder.llEqiupAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick((Equip) v.getTag());
                }
            });
            videoHolder.tvEquipInfo.setText(equip.getEquipDesc());
            videoHolder.tvEquipPrice.setText(String.valueOf(equip.equipPrice));

            // Tips are shown while the icon is pressed and hidden on release or when the finger moves away
            videoHolder.imgEquip.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Timber.d("MBCOMICS:ACTION_DOWN", new Object[0]);
                            // Any exception while building the tip is caught and dropped. The
                            // listener still returns true, so the later MOVE and UP events of this
                            // gesture still arrive.
                            try {
                                downX = event.getX();
                                downY = event.getY();
                                showPopup(v, equip);
                            } catch (Exception ex) {

                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float moveX = event.getX();
                            float moveY = event.getY();
                            float disX = Math.abs(moveX - downX);
                            float disY = Math.abs(moveY - downY);
                            // A move from (10,10) to (30,12) gives disX 20, which is more than 16
                            // and calls dismissPopup. A move to (20,20) gives 10 on both axes and
                            // leaves the popup alone.
                            if (disX > 16 || disY > 16) {
                                dismissPopup();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            dismissPopup();
                            break;
                        // ACTION_CANCEL lands here, so a cancelled gesture does not call
                        // dismissPopup.
                        default:
                            break;
                    }
                    // Returning true for every action consumes the touch, which keeps MOVE and UP
                    // events coming for this gesture. It also means the icon gets no ordinary
                    // click handling.
                    return true;
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view1 = inflater.inflate(R.layout.item_equip_show_item, parent, false);
            return new VideoHolder(view1);
        } else {
            return null;
        }
    }

    /**
     * Holds the views of one item_equip_show_item row. ButterKnife.bind fills the annotated fields
     * through the matching _ViewBinding class.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.llRoot)
        RelativeLayout llRoot;
        @BindView(R.id.imgEquip)
        ImageView imgEquip;
        @BindView(R.id.tvEquipName)
        TextView tvEquipName;
        @BindView(R.id.llEqiupAdd)
        LinearLayout llEqiupAdd;
        @BindView(R.id.tvEquipInfo)
        TextView tvEquipInfo;
        @BindView(R.id.tvEquipPrice)
        TextView tvEquipPrice;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface EquipAddListener {
        public void onAddClick(Equip equip);
    }
}
