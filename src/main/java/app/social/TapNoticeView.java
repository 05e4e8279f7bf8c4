package app.social;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.tapnotice.TapNotice;

import java.util.List;

/**
 * TapNotice列表View接口
 * <p>
 * 定义TapNotice列表的UI操作方法。
 */
public interface TapNoticeView extends IView {
    /**
     * 获取Context
     *
     * @return Context上下文
     */
    Context getContext();

    /**
     * 显示TapNotice列表
     *
     * @param notices TapNotice列表数据
     */
    void showTapNotices(List<TapNotice> notices);

    /**
     * 刷新列表
     */
    void refreshList();

    /**
     * TapNotice点击事件处理
     *
     * @param notice       点击的TapNotice对象
     * @param clickedView  点击相关的数值
     */
    void onTapNoticeClick(TapNotice notice, int clickedView);
}
