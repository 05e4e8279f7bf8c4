/*
 * Shows one login option. selectItem picks an icon and a label by index from two parallel arrays.
 * It shows a "last" badge and a highlighted background when that index matches the login method
 * stored by AppUtils. Every constructor inflates and binds the layout in init, so the bound views
 * exist before selectItem runs. Taps on the root view go to the optional LoginItemListener.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellara.app.utils.AppUtils;
import com.vellara.mobile.R;

/**
 * 社交网络登录群体
 */
public class LoginItem extends RelativeLayout {

    @BindView(R.id.llRoot)
    RelativeLayout llRoot;
    @BindView(R.id.imgLoginMethod)
    ImageView imgLoginMethod;
    @BindView(R.id.tvLoginMethod)
    TextView tvLoginMethod;
    @BindView(R.id.imgLast)
    ImageView imgLast;
    @BindView(R.id.imgBgHighLight)
    ImageView imgBgHighLight;

    /**
     * -1 means nothing is selected yet; isCurrentMethod compares the stored method against this
     * value.
     */
    public int selectedIndex = -1;

    public LoginItemListener listener;

    /**
     * Both arrays are indexed by the same type value, 0 to 2.
     */
    public static final int[] ICON_RES_IDS = new int[]{R.drawable.icon_ml_logo, R.drawable.icon_facebook, R.drawable.icon_googleplay};
    public static final int[] LABEL_RES_IDS = new int[]{R.string.STRID_Login_with_mlbb, R.string.STRID_Login_with_fb, R.string.STRID_Login_with_gp};

    public LoginItem(Context context) {
        super(context);
        init(context);
    }

    public LoginItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LoginItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 选择登录类型
     * 0 = mlbb
     * 1 = facebook
     * 2 = google play
     */
    public void selectItem(int type){
        // selectedIndex is set before the array lookups, so a type outside 0..2 changes it and
        // then throws ArrayIndexOutOfBoundsException with the views unchanged.
        selectedIndex = type;
        int resId = ICON_RES_IDS[type];
        int labelId = LABEL_RES_IDS[type];

        imgLoginMethod.setBackground(getContext().getResources().getDrawable(resId));
        tvLoginMethod.setText(getContext().getResources().getString(labelId));
        //判断该类型是以前登录过的选中类型,显示last标志
        imgLast.setVisibility(isCurrentMethod() ? VISIBLE : View.GONE);

        //当前登录方式是上次登录方式 展示背景高亮图
        imgBgHighLight.setVisibility(isCurrentMethod() ? VISIBLE : GONE);
    }

    public void init(Context context){
        // Inflating with attachToRoot true returns this view itself, so the bindings resolve
        // against the inflated children.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.login_item, this, true));
    }

    public boolean isCurrentMethod(){
        // The stored method is read afresh on every call, so selectItem reads it twice.
        int lastLoginMethod = AppUtils.getLastLoginMethod(getContext());
        return lastLoginMethod == selectedIndex;
    }

    public interface LoginItemListener{
        void onItemClick();
    }

    /**
     * Only llRoot is wired to this handler, so the switch has a single case.
     */
    @OnClick(R.id.llRoot)
    public void onClicked(View view){
        int id = view.getId();
        switch (id) {
            case R.id.llRoot:
                if(null != listener){
                    listener.onItemClick();
                }
                break;
        }
    }

    public void setListener(LoginItemListener listener) {
        this.listener = listener;
    }
}
