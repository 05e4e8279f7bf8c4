package app.hero;

import com.jess.arms.mvp.IView;

/**
 * 录音 View 接口
 */
public interface RecordView extends IView {
}
