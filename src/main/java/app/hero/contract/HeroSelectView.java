/*
 * View contract for a hero picker that shows selected ids, moves the selection and shows toast
 * messages.
 */
package app.hero.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface HeroSelectView extends IView {

    void showSelectedIds(List<Integer> selected_ids);

    void setSelectedPosition(int position);

    void showToast(String message);

}
