/*
 * Callbacks a presenter uses to render the friend list and the page status.
 */
package app.friends;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface FriendsListView extends IView {
    void showFriends(boolean refresh, ArrayList friendList);

    void showFriendsPage(boolean newMsg, int type);
}
