package app.hero;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.library.VoiceListRsp;

import io.reactivex.Observable;

/**
 * 语音列表 Model 接口
 */
public interface VoiceListModel extends IModel {

    /**
     * 获取声音列表
     */
    Observable<VoiceListRsp> getVoiceList(int page);
}
