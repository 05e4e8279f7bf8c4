/*
 * Empty model contract; only the MVPArms IModel members apply.
 */
package app.channel;

import com.jess.arms.mvp.IModel;

public interface HomeModel extends IModel {
}
