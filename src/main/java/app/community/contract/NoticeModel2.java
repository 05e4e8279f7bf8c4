package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.NoticeListResp;

import io.reactivex.Observable;

/**
 * Network calls of the notice list: a page of notices, and marking them read.
 */
public interface NoticeModel2 extends IModel {

    /**
     * Paged by page number and page size, unlike the cursor-paged post lists.
     */
    Observable<NoticeListResp> requestNotices(int page, int count);

    Observable<BaseResponse> postNoticeRead(int id);
}
