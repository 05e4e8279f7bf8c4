package app.hero;

import com.jess.arms.mvp.IView;

/**
 * 声音 View 接口
 */
public interface VoiceView extends IView {
}
