/*
 * Keeps, per comment id, the bound view, the comment model and the pending requests, and runs like
 * and hate toggles with optimistic updates. A toggle first paints the target state on the view,
 * then posts it to the server. Only a successful response changes the model and broadcasts a
 * HeroCommentUpdateEvent; a failed or errored response repaints the view from the unchanged model.
 * Like and hate exclude each other in both the view and the model updates. All state is static and
 * shared; toggles on unbound ids return at once.
 */
package com.vellara.app;

import com.vellara.app.event.HeroCommentUpdateEvent;
import com.vellara.mvp.model.entity.hero.HeroComment;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.ui.widget.CommentItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * 评论状态管理器
 */
public class CommentStateManager {
    // 记录当前绑定的评论 ID 与 View 的映射关系
    // Key: commentId, Value: CommentItemView
    private static Map<String, CommentItemView> commentViews = new HashMap<>();
    
    // 记录评论数据的最新状态
    // Key: commentId, Value: HeroComment (Data Source Reference)
    private static Map<String, HeroComment> comments = new HashMap<>();
    
    // 记录正在进行的请求
    // Key: commentId, Value: 相关的 Disposable 集合
    private static Map<String, Set<Disposable>> disposables = new HashMap<>();
    
    // 记录正在请求中的 commentId
    private static Set<String> inFlight = new HashSet<>();

    /**
     * 绑定 View 与 Comment
     * @param commentId 评论 ID
     * @param view 评论 View
     * @param comment 评论数据
     */
    public static void bindComment(String commentId, CommentItemView view, HeroComment comment) {
        // Binding an id again replaces its earlier view and model. A null view is stored, and the
        // view helpers then skip it.
        if (commentId == null) return;
        
        // 建立 ID 到 View 的映射
        commentViews.put(commentId, view);
        
        // 记录评论数据的引用，用于请求失败时回滚
        comments.put(commentId, comment);
    }

    /**
     * 清除指定评论的所有状态
     * @param commentId 评论 ID
     */
    public static void clearComment(String commentId) {
        if (commentId == null) return;
        
        // 清除 View 映射，防止继续更新 UI
        commentViews.remove(commentId);
        // With the model gone, any later toggle on this id returns at once until the id is bound
        // again.
        comments.remove(commentId);
        
        // 取消所有正在进行的请求订阅
        Set<Disposable> disposableSet = disposables.get(commentId);
        // Disposing stops the subscriber callbacks, so a cleared id gets no rollback and no update
        // event.
        if (disposableSet != null) {
            for (Disposable disposable : disposableSet) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
        
        // Removing the flag lets a new toggle start after rebinding, even though the earlier
        // request was cancelled.
        inFlight.remove(commentId);
    }

    // === API 交互逻辑 ===

    private static void addDisposable(String commentId, Disposable disposable) {
        Set<Disposable> set = disposables.get(commentId);
        if (set == null) {
            set = new HashSet<>();
            disposables.put(commentId, set);
        }
        set.add(disposable);
    }

    /**
     * Applies a confirmed hate change to the model. Example: hateCount 3, like true and likeCount
     * 10, with hate=true, give hate true, hateCount 4, like false and likeCount 9.
     */
    private static void updateHateState(String commentId, boolean hate) {
        HeroComment comment = comments.get(commentId);
        if (comment == null) return;
        
        if (hate) {
            comment.setHate(true);
            comment.setHateCount(comment.getHateCount() + 1);
            // 逻辑排他
            if (comment.getLike()) {
                comment.setLike(false);
                comment.setLikeCount(comment.getLikeCount() - 1);
            }
        } else {
            comment.setHate(false);
            comment.setHateCount(comment.getHateCount() - 1);
        }
    }

    public static void toggleHate(String commentId) {
        if (commentId == null) return;
        HeroComment comment = comments.get(commentId);
        if (comment == null) return;

        // 如果正在请求中，忽略重复点击
        if (inFlight.contains(commentId)) return;
        // One flag covers both like and hate. A like tap while a hate request is pending is
        // ignored until that response arrives.
        inFlight.add(commentId);

        boolean target = !comment.getHate();

        // 立即更新 UI (Optimistic UI)
        applyHateToView(commentId, target);

        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // static maps are also used.
        Disposable d = com.jess.arms.e.a.d(App.getApplication()).f().a(ApiService.class)
                .postHeroCommentHate(commentId, target ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The flag is cleared before the model changes, so the next tap reads the
                    // confirmed state.
                    inFlight.remove(commentId);
                    // On a non-success response the model is untouched, so refreshViewState
                    // restores what was shown before the optimistic paint.
                    if (response.isSuccess()) {
                        updateHateState(commentId, target);
                        postCommentUpdate(commentId);
                    } else {
                        // 失败，回滚 UI
                        refreshViewState(commentId);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // 失败，回滚 UI
                    refreshViewState(commentId);
                    inFlight.remove(commentId);
                });

        // Keeping the disposable lets clearComment cancel the request.
        addDisposable(commentId, d);
    }

    /**
     * Mirror of updateHateState with like and hate swapped; a confirmed like also drops an
     * existing hate and its count.
     */
    private static void updateLikeState(String commentId, boolean like) {
        HeroComment comment = comments.get(commentId);
        if (comment == null) return;
        
        if (like) {
            comment.setLike(true);
            comment.setLikeCount(comment.getLikeCount() + 1);
            // 逻辑排他
            if (comment.getHate()) {
                comment.setHate(false);
                comment.setHateCount(comment.getHateCount() - 1);
            }
        } else {
            comment.setLike(false);
            comment.setLikeCount(comment.getLikeCount() - 1);
        }
    }

    public static void toggleLike(String commentId) {
        if (commentId == null) return;
        HeroComment comment = comments.get(commentId);
        if (comment == null) return;

        if (inFlight.contains(commentId)) return;
        inFlight.add(commentId);

        boolean target = !comment.getLike();

        // 立即更新 UI (Optimistic UI)
        applyLikeCountToView(commentId, target);

        Disposable d = com.jess.arms.e.a.d(App.getApplication()).f().a(ApiService.class)
                .postHeroCommentLike(commentId, target ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    inFlight.remove(commentId);
                    if (response.isSuccess()) {
                        updateLikeState(commentId, target);
                        postCommentUpdate(commentId);
                    } else {
                        refreshViewState(commentId);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    refreshViewState(commentId);
                    inFlight.remove(commentId);
                });

        addDisposable(commentId, d);
    }

    // === UI 适配逻辑 ===

    /**
     * 应用“不满意”状态到 View
     */
    private static void applyHateToView(String commentId, boolean isHated) {
        CommentItemView view = commentViews.get(commentId);
        if (view != null) {
            view.setHateSelected(isHated);
        }
        
        // Only selecting hate changes the like state. A liked comment is shown unliked with one
        // fewer, e.g. likeCount 10 is shown as 9, while the model keeps 10 until the server
        // confirms.
        if (isHated) {
            HeroComment comment = comments.get(commentId);
            if (comment != null && comment.getLike()) {
                if (view != null) {
                    // 点 nope 逻辑排斥：自动取消当前的 like 状态
                    view.setLikeState(false, comment.getLikeCount() - 1);
                }
            }
        }
    }

    /**
     * 应用“满意”状态到 View
     */
    private static void applyLikeCountToView(String commentId, boolean isLiked) {
        CommentItemView view = commentViews.get(commentId);
        HeroComment comment = comments.get(commentId);
        if (comment == null) return;
        
        // Example: likeCount 7 is shown as 8 when liking and as 6 when unliking; the model stays
        // at 7 until success.
        long count = comment.getLikeCount();
        long newCount = isLiked ? count + 1 : count - 1;
        
        if (view != null) {
            view.setLikeState(isLiked, newCount);
        }
        
        // Liking deselects a shown hate; setHateSelected takes no count.
        if (isLiked) {
            if (comment != null && comment.getHate()) {
                if (view != null) view.setHateSelected(false);
            }
        }
    }
    
    /**
     * 发送评论更新事件
     */
    private static void postCommentUpdate(String commentId) {
        // Nothing is posted once the id has been cleared.
        if (comments.containsKey(commentId)) {
            HeroComment comment = comments.get(commentId);
            // 发送 EventBus 事件
            EventBus.getDefault().post(new HeroCommentUpdateEvent(commentId, comment));
        }
    }

    /**
     * Repaints the view from the model, which still holds the state from before the toggle after a
     * failure. Does nothing if either the view or the model is missing.
     */
    private static void refreshViewState(String commentId) {
        CommentItemView view = commentViews.get(commentId);
        HeroComment comment = comments.get(commentId);
        if (comment == null || view == null) return;
        
        view.setHateSelected(comment.getHate());
        view.setLikeState(comment.getLike(), comment.getLikeCount());
    }
}
