package app.hero;

import com.jess.arms.mvp.IModel;

/**
 * 声音 Model 接口
 */
public interface VoiceModel extends IModel {
}
