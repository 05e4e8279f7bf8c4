package app.hero;

import com.jess.arms.mvp.IModel;

/**
 * 录音 Model 接口
 */
public interface AudioModel extends IModel {
}
