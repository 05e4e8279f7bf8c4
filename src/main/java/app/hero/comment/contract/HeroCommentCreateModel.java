/*
 * Declares model calls that load a hero's comment profile and post either a new top-level comment
 * or a reply, each returned as an Observable.
 */
package app.hero.comment.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.HeroCommentCreateRsp;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileResp;

import io.reactivex.Observable;

public interface HeroCommentCreateModel extends IModel {

    Observable<HeroCommentProfileResp> getCommentProfile(int heroId);

    Observable<HeroCommentCreateRsp> createComment(int heroId, int type, String content);


    Observable<HeroCommentCreateRsp> createReply(int replyId, int toUserId, String content);
}
