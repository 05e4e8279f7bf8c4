/*
 * Receives one MatchOption object to display on the screen.
 */
package app.friends;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.account.MatchOption;

public interface MatchOptionView extends IView {
    void showMatchOption(MatchOption matchOption);
}
