package app.mvp.contract.setting;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.PingRsp;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

/*
 * 设置主界面
 */
public interface SettingModel2 extends IModel {

    /** 上传七牛云文件时，获取凭证 */
    Observable<QiniuTokenRep> getUploadToken(String filename);

    /** ping 服务器 */
    Observable<PingRsp> ping2();

}
