/*
 * View contract receiving home list data and status, each flagged as initial or load-more.
 */
package app.channel;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface HomeListView extends IView {

    void showHomeList(boolean isLoadMore,ArrayList topic);

    void showHomeStatus(boolean isLoadMore);
}
