/*
 * Contract for a voice list screen: it binds the Voice list, header title, avatar, count and name,
 * and supplies its Context.
 */
package app.hero;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.library.Voice;

import java.util.List;

/**
 * 语音列表 View 接口
 */
public interface VoiceListView extends IView {

    void showVoices(List<Voice> list);

    /**
     * Updates one row's playback by list position, with status and progress passed as plain ints.
     */
    void setPlayState(int position, int status, int progress);

    void showTitle(String title);

    void showAvatar(String url);

    void setVoiceCount(int count);

    void showVoiceName(String name);

    Context getContext();
}
