/*
 * Declares the model-layer calls for linking a game account and binding an MLBB account id, each
 * returning an RxJava Observable of the server reply.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.AccountLinkListRep;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.MLBBBindRep;

import io.reactivex.Observable;

/**
 * Only bindMlbbAccount returns a typed MLBBBindRep; the link submission and the status check
 * return the plain BaseResponse.
 */
public interface AccountBindService extends IModel {
    //账号关联请求
    Observable<BaseResponse> submitAccountLink(String gameId, String accountId, String checkId, String verifyCode);

    //MLBB账号id绑定
    Observable<MLBBBindRep> bindMlbbAccount(String accountId, String loginType, String codeToken, String checkId, String verifyCode);

    //getAccountLinkList获取账号关联列表
    Observable<AccountLinkListRep> getAccountLinkList();

    //getAccountLinkStatus 获取关联账号状态
    Observable<BaseResponse> getAccountLinkStatus(String gameId, String accountId);
}
