/*
 * Single callback that shows a list of TopPlayer entries.
 */
package app.ranking;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.rank.TopPlayer;

import java.util.List;

public interface TopPlayerView extends IView {

    void showTopPlayers(List<TopPlayer> topPlayers);
}
