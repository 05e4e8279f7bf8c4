/*
 * View contract through which a presenter hands a loaded list of hero comments to the screen.
 */
package app.hero.comment.contract;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.HeroComment;

import java.util.List;

public interface HeroCommentListView extends IView {
    void showCommentList(List<HeroComment> commentList);
}
