/*
 * View contract for the main settings screen, covering cache clearing, logout, nickname, the
 * auto-update and push switches, version text, toasts, app restart and feedback. It exposes a
 * Context rather than an Activity.
 */
package app.mvp.contract.setting;

import android.content.Context;

import com.jess.arms.mvp.IView;

/*
 * 设置主界面
 */
public interface SettingView extends IView {
    Context getContext();

    /** 跳转到提示页面 */
    void showPrompt(String title, String content);


    /** 清除缓存 */
    void clearCache();



    boolean isCacheCleared();


    /** 退出 */
    void finishPage();

    void showLogoutDialog();

    /** 设置用户昵称 */
    void setNickname(String nickname);


    /** 设置自动版本更新开关 */
    void setAutoUpdate(boolean on);

    /** 设置版本号UI显示 */
    void setVersionText(String versionStr);



    void showToast(String msg);

    /** 重启app */
    void restartApp();



    /** 刷新用户信息 */
    void refreshUserInfo();

    void setPushEnabled(boolean pushEnabled);

    /**
     * Takes a key and a string value, so each setting passed here is stored as a string pair.
     */
    void saveSetting(String key, String value);

    /** 更新版本信息 */
    void updateVersionInfo();

    /** 反馈 */
    void openFeedback();
}
