/*
 * Receives a likes list and a loading flag to display.
 */
package app.friends;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface LikesListView extends IView {
    void setLoadingState(boolean loading);
    void showLikesList(ArrayList likeList);
}
