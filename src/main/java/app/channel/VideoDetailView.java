/*
 * View contract that is handed one VideoDetailData to show.
 */
package app.channel;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.VideoDetailData;

public interface VideoDetailView extends IView {

    void showVideoDetail(VideoDetailData data);
}
