/*
 * View contract for notices that receives a success flag with the full Notice list, or an empty
 * state.
 */
package app.community.contract;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.Notice;

import java.util.ArrayList;

public interface NoticeView extends IView {


    void showNoticeEmpty();

    void showNotices(boolean success, ArrayList<Notice> allData);
}
