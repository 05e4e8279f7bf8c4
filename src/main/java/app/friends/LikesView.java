/*
 * Single callback that hands the view a raw, untyped list of likes.
 */
package app.friends;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface LikesView extends IView {
    void showLikes(ArrayList likeList);
}
