/*
 * Model contract for notices, with a paged read by offset and limit and a per-message read mark
 * that returns a BaseResponse.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.NoticeListResp;

import io.reactivex.Observable;

public interface NoticeModel extends IModel {

    Observable<NoticeListResp> requestNotices(int offset, int limit);

    Observable<BaseResponse> postNoticeRead(int msgId);
}
