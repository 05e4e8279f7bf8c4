/*
 * View contract for a hero detail screen. A presenter fills each section on its own: profile,
 * skins, rank, comments, voices, topics and top players. It can also show an empty state or a
 * toast, or stop a refresh.
 */
package app.hero.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.Skin;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.model.entity.hero.HeroComment;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData;
import com.vellara.mvp.model.entity.hero.HeroRank;
import com.vellara.mvp.model.entity.hero.library.Voice;
import com.vellara.mvp.model.entity.rank.TopPlayer;

import java.util.ArrayList;
import java.util.List;

public interface HeroDetailView extends IView {
    Context getContext();

    void showProfile(HeroCommentProfileData rsp);

    void showSkins( List<Skin> skins);


    void showHeroRank(HeroRank heroRank);

    /**
     * Takes the featured comment apart from the list, with the overall total as a long.
     */
    void showComments( HeroComment bestComment,List<HeroComment> comments,long comment_total);

    void showVoices(ArrayList<Voice> voices);

    void showCommentCount(int out);

    void showTopics( ArrayList<Topic> topics);

    void showEmpty();

    void showTopPlayers(List<TopPlayer> topPlayers);

    void showToast(String message);

    void stopRefreshing();
}
