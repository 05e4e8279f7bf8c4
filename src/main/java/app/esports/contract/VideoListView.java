/*
 * View contract for video lists. It shows a single video, a first or appended page of videos, the
 * matches that have videos, and the videos for one match id.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.EsportsVideo;
import com.vellara.mvp.model.entity.esport.Match;

import java.util.List;

public interface VideoListView extends IView {


    void showVideo(EsportsVideo video);

    void showVideoMatches(List<Match> videoMatches);

    void showVideosForMatch(long matchId);

    Context getContext();

    void showVideos(List<EsportsVideo> videos);

    void appendVideos(List<EsportsVideo> videos);
}
