/*
 * Empty view contract relying solely on the inherited IView members.
 */
package app.channel;

import com.jess.arms.mvp.IView;

public interface LeftSideView extends IView {
}
