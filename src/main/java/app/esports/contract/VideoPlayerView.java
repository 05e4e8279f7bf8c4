/*
 * View contract for the player. It loads a video by id, shows its title, its info and the next
 * video, and returns the current video.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.EsportsVideo;

public interface VideoPlayerView extends IView {

    void loadVideoById(long mVideoId);

    void showVideoTitle(String videoTitle);

    EsportsVideo getCurrentVideo();

    void showVideoInfo(EsportsVideo currentVideo);

    Context getContext();

    void showVideoNext(EsportsVideo nextVideo);
}
