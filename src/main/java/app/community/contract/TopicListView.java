/*
 * View contract that receives a topic list with a success flag.
 */
package app.community.contract;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface TopicListView extends IView {


    void showTopicList(boolean success, ArrayList data);

}
