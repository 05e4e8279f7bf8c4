package app.hero.comment.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.HeroCommentCreateRsp;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp;

import io.reactivex.Observable;

/**
 * Model that loads a hero's comment profile and deletes a comment by its id.
 */
public interface HeroCommentModel extends IModel {


    Observable<HeroCommentProfileResp> getCommentProfile(int heroId);

    Observable<HeroCommentCreateRsp> deleteHeroComment(String commentId);

}
