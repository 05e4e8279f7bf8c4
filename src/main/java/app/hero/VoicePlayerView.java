/*
 * Contract for a voice player screen: it plays a URL, shows a Voice alone or at a position, and
 * supplies RxPermissions and two Context accessors.
 */
package app.hero;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.library.Voice;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 语音播放器 View 接口
 */
public interface VoicePlayerView extends IView {

    void playVoice(String url);

    void showVoice(Voice voice);

    void showVoiceAt(Voice voice, int position);

    RxPermissions getPermissions();

    Context getContext();

    Context getViewContext();
}
