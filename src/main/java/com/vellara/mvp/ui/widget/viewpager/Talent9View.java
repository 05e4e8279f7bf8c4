/*
 * Shows up to nine talent icons over background cells and pops up a tip with a talent's name and
 * effect while a cell is pressed. setTalents stores the list and loads the icons by position. Each
 * background carries its position as a tag, which the touch handler uses to look up the talent for
 * the tip. onInterceptTouchEvent watches every event passing through this layout and closes the
 * tip when the finger lifts or moves more than 20 px from where it went down. setTalents must run
 * before any press; until then the lookup fails and the touch handler's catch drops it.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Talent;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class Talent9View extends RelativeLayout {


    @BindView(R.id.imgTalentBg0)
    ImageView imgTalentBg0;

    @BindView(R.id.imgTalentBg1)
    ImageView imgTalentBg1;

    @BindView(R.id.imgTalentBg2)
    ImageView imgTalentBg2;

    @BindView(R.id.imgTalentBg3)
    ImageView imgTalentBg3;


    @BindView(R.id.imgTalentBg4)
    ImageView imgTalentBg4;

    @BindView(R.id.imgTalentBg5)
    ImageView imgTalentBg5;

    @BindView(R.id.imgTalentBg6)
    ImageView imgTalentBg6;

    @BindView(R.id.imgTalentBg7)
    ImageView imgTalentBg7;

    @BindView(R.id.imgTalentBg8)
    ImageView imgTalentBg8;

    @BindView(R.id.imgTalent0)
    ImageView ImgTalent0;
    @BindView(R.id.imgTalent1)
    ImageView ImgTalent1;
    @BindView(R.id.imgTalent2)
    ImageView ImgTalent2;
    @BindView(R.id.imgTalent3)
    ImageView ImgTalent3;
    @BindView(R.id.imgTalent4)
    ImageView ImgTalent4;
    @BindView(R.id.imgTalent5)
    ImageView ImgTalent5;
    @BindView(R.id.imgTalent6)
    ImageView ImgTalent6;
    @BindView(R.id.imgTalent7)
    ImageView ImgTalent7;
    @BindView(R.id.imgTalent8)
    ImageView ImgTalent8;

    /**
     * Position i holds the icon for talents.get(i).
     */
    public ImageView[] talentIcons;
    /**
     * Background cells are held in tag order, so the list index equals each view's tag.
     */
    public List talentBackgrounds = new ArrayList<>();

    /**
     * Replaced only by a non-null, non-empty list.
     */
    private ArrayList<Talent> talents;

    @BindView(R.id.rlTalentBg8)
    RelativeLayout rlTalentBg8;

    private LayoutInflater inflater;

    public Talent9View(Context context) {
        super(context);
        init(context);
    }

    public Talent9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Talent9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Talent9View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The most recently shown tip; each showTalentTip call replaces it.
     */
    CustomPopWindow popupWindow;
    /**
     * Where the last ACTION_DOWN landed, in this layout's coordinates, used for the move
     * threshold.
     */
    private float touchDownX=0f,touchDownY=0f;

    public void dismissPopup(){
        Timber.d("MBCOMICS:hidePopWindow", new Object[0]);
        // Does nothing before the first tip has been created.
        if(popupWindow !=null){
            popupWindow.a();
        }
    }
    public void init(Context context){
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.emblem_9_view, this, true));
        inflater = LayoutInflater.from(context);
        // The array is filled after binding; filling it earlier would store null views.
        talentIcons = new ImageView[9];

        talentIcons[0] = ImgTalent0;
        talentIcons[1] = ImgTalent1;
        talentIcons[2] = ImgTalent2;
        talentIcons[3] = ImgTalent3;
        talentIcons[4] = ImgTalent4;
        talentIcons[5] = ImgTalent5;
        talentIcons[6] = ImgTalent6;
        talentIcons[7] = ImgTalent7;
        talentIcons[8] = ImgTalent8;

        // The Integer tag is the cell's position, read back in onTouch to choose the talent.
        imgTalentBg0.setTag(0);
        talentBackgrounds.add(imgTalentBg0);
        imgTalentBg1.setTag(1);
        talentBackgrounds.add(imgTalentBg1);
        imgTalentBg2.setTag(2);
        talentBackgrounds.add(imgTalentBg2);
        imgTalentBg3.setTag(3);
        talentBackgrounds.add(imgTalentBg3);

        imgTalentBg4.setTag(4);
        talentBackgrounds.add(imgTalentBg4);
        imgTalentBg5.setTag(5);
        talentBackgrounds.add(imgTalentBg5);
        imgTalentBg6.setTag(6);
        talentBackgrounds.add(imgTalentBg6);
        imgTalentBg7.setTag(7);
        talentBackgrounds.add(imgTalentBg7);

        imgTalentBg8.setTag(8);
        talentBackgrounds.add(imgTalentBg8);

        for(int i=0;i<9;i++){
            ImageView im = (ImageView) talentBackgrounds.get(i);
            im.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        Timber.d("MBCOMICS:ACTION_DOWN", new Object[0]);
                        try {
                            // The catch also swallows failures from showTalentTip, such as a press
                            // before setTalents or on a cell beyond the list's length.
                            int idx = (int) view.getTag();
                            showTalentTip(view,idx);
                        }catch (Exception e){

                        }
                    }
                    // Returning true for every action keeps the gesture on this cell. The MOVE and
                    // UP events still pass through this layout's onInterceptTouchEvent on the way,
                    // and that is where the tip closes.
                    return true;
                }
            });
        }
    }

    public void showTalentTip(View view,int idx){

        // Throws if talents is null or shorter than idx + 1.
        Talent talent = talents.get(idx);
        View menuView = inflater
                .inflate(R.layout.pop_text_tips, null);

        TextView txtContent = menuView.findViewById(R.id.tvContent);
        TextView txtTitle = menuView.findViewById(R.id.tvTitle);
        txtTitle.setText(talent.getTalentName());
        txtContent.setText(talent.showEffect());

        CustomPopWindow.PopupWindowBuilder builder=new CustomPopWindow.PopupWindowBuilder(getContext());
        builder.setView(menuView);//这个一定要设置显示的视图
        // Each call builds a fresh popup and overwrites the reference.
        popupWindow= builder.create();
        //在触摸视图的上方水平居中显示
        popupWindow.showAsDropDown(view,-(popupWindow.d()/2) + view.getWidth()/2,-(view.getHeight() + popupWindow.b()));
    }

    /**
     * A null or empty list is ignored, and the previous talents and icons remain. With a shorter
     * list, icons past its length keep their old images.
     */
    public void setTalents(ArrayList<Talent> talents) {
        if(talents!=null){
            if(talents.size()>0){
                this.talents = talents;
                for(int i=0;i<talents.size();i++){
                    Talent talent = talents.get(i);
                    // The index runs over talentIcons, which has nine slots, so a list longer than
                    // nine throws once the first nine icons have started loading.
                    GlideArms.with(getContext()).load(talent.getIconUrl()).into(talentIcons[i]);
                }
                // The ninth cell is shown only when there are exactly nine talents.
                if(talents.size() == 9){
                    rlTalentBg8.setVisibility(VISIBLE);
                }else{
                    rlTalentBg8.setVisibility(GONE);
                }
            }
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Timber.d("MBCOMICS: event = " + event, new Object[0]);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                float xMovement = Math.abs(x - touchDownX);
                float yMovement = Math.abs(y - touchDownY);
                // With the finger down at (100, 100) and moved to (115, 125), x moves 15 and y
                // moves 25, which exceeds 20, so the tip closes. The thresholds are raw pixels.
                if(xMovement > 20f || yMovement > 20f){
                    dismissPopup();
                }
                break;
            case MotionEvent.ACTION_UP:
                Timber.d("MBCOMICS:ACTION_UP", new Object[0]);
                dismissPopup();
                break;
            case MotionEvent.ACTION_DOWN:
                // Recorded here for the MOVE check; a MOVE with no earlier DOWN in this layout
                // compares against 0 or the previous gesture's start.
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            default:
                break;
        }
        // The decision is left to the superclass, so this override only watches events.
        return super.onInterceptTouchEvent(event);
    }
}
