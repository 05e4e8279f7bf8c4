/*
 * View contract that receives the banner news list to display.
 */
package app.home.contract;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface MainBannerView extends IView {


    void showBannerNews(ArrayList banners);
}
