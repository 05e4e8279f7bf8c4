package app.profileedit;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.Tag;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 资料编辑界面视图接口
 * <p>
 * 定义资料编辑相关的UI操作。
 */
public interface ProfileEditView extends IView {

    /**
     * 设置当前头像
     *
     * @param avatarUrl 头像URL
     */
    void setAvatarUrl(String avatarUrl);

    /**
     * 设置昵称
     *
     * @param nickname 昵称
     */
    void setNickname(String nickname);

    /**
     * 设置个性签名
     *
     * @param signature 签名内容
     */
    void setSignature(String signature);

    /**
     * 设置生日日期
     *
     * @param birthdayEpochSeconds 生日时间戳
     */
    void setBirthday(long birthdayEpochSeconds);

    /**
     * 设置居住地
     *
     * @param residence 居住地信息
     */
    void setLocation(String residence);

    /**
     * 设置年龄
     *
     * @param age 年龄
     */
    void showAge(Integer age);

    /**
     * 设置加载状态
     *
     * @param loading 是否正在加载
     */
    void setLoading(boolean loading);

    /**
     * 显示标签列表
     *
     * @param tagList 标签列表
     */
    void showTags(List<Tag> tagList);

    /**
     * 显示信息提示对话框
     */
    void showInfoDialog();

    /**
     * 显示保存中状态
     */
    void showSaving();

    /**
     * 显示保存成功提示
     */
    void showSaveSuccess();

    /**
     * 保存结束回调
     */
    void onSaveFinish();

    /**
     * 获取Context对象
     *
     * @return Context
     */
    Context getContext();
    default Context getCtx() {
        return getContext();
    }
    void showTagsDialog();

    /**
     * 获取RxPermissions对象
     *
     * @return RxPermissions对象
     */
    RxPermissions getRxPermissions();

    /**
     * 显示图片选择器
     */
    void openImagePicker();


    /**
     * 处理图片选择结果
     *
     * @param data 选择的图片数据
     */
    void onImagePicked(Intent data);

    /**
     * 权限被拒绝时的处理
     */
    void showPermissionDenied();

    /**
     * 显示上传错误提示
     *
     * @param message 错误信息
     */
    void showUploadError(String message);

    /**
     * 显示日期选择器
     *
     * @param year       年份
     * @param monthZeroBased 月份
     * @param day        日期
     */
    void showDatePicker(int year, int monthZeroBased, int day);

    /**
     * 设置日期信息
     *
     * @param year       年份
     * @param monthOneBased 月份
     * @param day        日期
     */
    void setDate(int year, int monthOneBased, int day);

    /**
     * 处理摄像头拍摄结果
     *
     * @param datas 拍摄的图片数据
     */
    void onCameraResult(Intent datas);

    /**
     * 上传完成回调
     */
    void onUploadDone();

    /**
     * Closes any dialog this view opened, such as the info dialog or a progress state.
     */
    void dismissDialog();
}
