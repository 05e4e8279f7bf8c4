package app.hero;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * 下载 Model 接口
 */
public interface DownloadModel extends IModel {

    /**
     * 获取声音详情
     */
    Observable<BaseResponse<Object>> getVoiceDetail(long audio_id);

    /**
     * 通过 URL 下载声音文件（返回 ResponseBody）
     */
    Observable<ResponseBody> downloadVoice(String path);
}
