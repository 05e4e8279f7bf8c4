/*
 * Drives the topic detail list. One items list holds mixed objects, and each object's class picks
 * the row type, layout and holder. setTopic fills the list in order: the Topic header at position
 * 0, then the rich content rows (or text rows plus one picture grid for style-9 topics), then a
 * TopicData row for tags and likes. Reviews and footer rows are appended after that.
 * getItemViewType, onCreateViewHolder and onBindViewHolder follow the same mapping. Clicks go to
 * OnItemActionListener or start activities. Several bind paths cast items.get(0) to Topic, so the
 * topic must be set before those rows bind.
 */
package com.vellara.mvp.ui.adapter.community;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.coorchice.library.SuperTextView;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.sdk.reporter.Action;
import com.lxj.xpopup.c.f_2;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.RichTextList;
import com.vellara.mvp.model.bean.RichTextObject;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.bean.v.TopicData;
import com.vellara.mvp.model.entity.comm.Review;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.model.entity.comm.UserInfo;
import com.vellara.mvp.ui.activity.VideoPlayActivity;
import com.vellara.mvp.ui.activity.WebViewActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.widget.AutoLineLayout;
import com.vellara.mvp.ui.widget.GlideImageLoader;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * T only types the constructor's list. items itself is a raw List, so objects of any class can be
 * added to it.
 */
public class CommDetailAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder. Each code maps
     * to exactly one layout and one holder class.
     */
    static final int VIEW_TYPE_TOPIC_HEADER = 1;
    static final int VIEW_TYPE_TOPIC_HEADER2 = 2;
    static final int VIEW_TYPE_BODY = 3;
    /**
     * VIEW_TYPE_EMPTY is chosen for TextPayload items, which get the no-content row.
     * VIEW_TYPE_BOTTOM is chosen for TextBean items, which get the no-more row.
     */
    static final int VIEW_TYPE_EMPTY = 4;
    static final int VIEW_TYPE_BOTTOM = 5;
    static final int HEADER_TYPE_RICH_TEXT_OBJECT = 6;
    static final int HEADER_TYPE_RICH_VIDEO_OBJECT = 7;
    static final int HEADER_TYPE_RICH_LINK_OBJECT = 8;
    static final int VIEW_TYPE_9_PICTURE = 9;

    private LayoutInflater inflater;
    /**
     * Mixed row objects: Topic, RichTextObject, RichTextList, TopicData, Review, TextPayload and
     * TextBean. The constructor replaces this initial list with the caller's list, so the caller
     * and the adapter share one list object.
     */
    private List items = new ArrayList();
    /**
     * Read by ImageClickListener and PictureClickListener through their adapter field when they
     * build an image popup.
     */
    Context context;
    /**
     * Receives follow, like, more, remove and tag clicks. The click handlers call it without a
     * null check, so it must be non-null whenever rows can be tapped.
     */
    private CommDetailAdapter.OnItemActionListener listener;
    /**
     * When false, review rows set llCommMore to INVISIBLE rather than GONE, so the button's space
     * stays in the layout.
     */
    private boolean showMore = true;

    /**
     * The list is stored directly, not copied. Later calls such as setTopic and appendReviews
     * therefore change the caller's list too.
     */
    public CommDetailAdapter(Context context, List<T> items, CommDetailAdapter.OnItemActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Finds where the clicked image's URL sits among all image RichTextObjects, in list order. The
     * URL is the view tag set in onBindViewHolder. The filter matches getImageUrls, so the result
     * is a valid start index into that list. Example: items holding text, image A, text, image B
     * give urls [A, B], and a tap on B's view returns 1. Pictures inside a RichTextList grid are
     * not counted.
     */
    public int indexOfImage(View view) {
        String url = (String) view.getTag();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RichTextObject)
                if (((RichTextObject) items.get(i)).isRotImage())
                    urls.add(((RichTextObject) items.get(i)).rtoString);
        }
        // A tag that is not found maps to 0, so the viewer opens at the first image instead of
        // failing.
        return urls.indexOf(url) != -1 ? urls.indexOf(url) : 0;
    }

    /**
     * Returns the rtoString of each entry in the grid, in order. Index i here matches the integer
     * tag set on grid slot i, which PictureClickListener passes as the start index.
     */
    public ArrayList getPictureUrls(RichTextList pictureList) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < pictureList.getRichTexts().size(); i++) {
            urls.add(((RichTextObject) pictureList.getRichTexts().get(i)).rtoString);
        }
        return urls;
    }

   /**
    * Callbacks for actions the adapter leaves to its owner. Each one is invoked from a click
    * handler set up in onBindViewHolder.
    */
   public interface OnItemActionListener {
        void onFollowClick(Topic topic);

        void onTopicLikeClick(Topic topic);

        void onReviewLikeClick(View stvReviewLikeCount, Review review);

        void onReviewMoreClick(Review review);

        /**
         * Called with the review's id when the body area of a review row is tapped.
         */
        void onReviewRemove(int reviewID);

        void onTagClick(Tag tag);
    }


    /**
     * Empties items and sets inflater to null, with no notify call. onCreateViewHolder and the tag
     * inflation in onBindViewHolder both read inflater, so no row may be created and no tag row
     * bound after this call.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            inflater = null;
        }
    }

    //添加
    public void addFooter(TextPayload footer) {
        // removeFooter drops the first TextPayload found, so repeated addFooter calls keep a
        // single footer, always at the end of the list.
        removeFooter();
        items.add(footer);
        notifyDataSetChanged();
    }


    /**
     * Rebuilds the whole list, dropping any reviews and footers already present. Style-9 topics
     * that are not single-picture are split into their text rows followed by one RichTextList grid
     * row. Other topics get the flat rich text list. Example: a style-9 topic with two text parts
     * and four images gives [Topic, text, text, RichTextList(4 pictures), TopicData]. A null list
     * from any of the getters just adds nothing at that step.
     */
    public void setTopic(Topic topic) {
        items.clear();
        items.add(topic);
        if (topic.isViewStyle9() && !topic.isSinglePicture()) {
            ArrayList<RichTextObject> textList = topic.getDataFromTopicJsonOfText();
            if (textList != null)
                items.addAll(textList);
            ArrayList<RichTextObject> pictureList = topic.getDataFromTopicJsonOfImage();
            if (pictureList != null)
                items.add(new RichTextList(pictureList));
        } else {
            ArrayList<RichTextObject> richTextList = topic.getDataFromTopicJson();
            if (richTextList != null)
                items.addAll(richTextList);
        }

        // TopicData wraps the same Topic and closes the topic section. updateTopic,
        // notifyTopicChanged and getTopicIndex find it by its class.
        items.add(new TopicData(topic));
        notifyDataSetChanged();

    }

    /**
     * Only takes effect the next time each review row is bound. Nothing is notified here.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * With clear true, removeReviews keeps the topic rows but drops earlier Review and TextBean
     * rows. TextPayload footers are kept, so reviews appended after a footer land after it. The
     * whole list is then redrawn.
     */
    public void appendReviews(boolean clear, ArrayList<Review> reviews) {
        if (clear)
            removeReviews();
        items.addAll(reviews);
        notifyDataSetChanged();
    }


    /**
     * Collects the URLs of image RichTextObjects in list order, using the same filter as
     * indexOfImage so their indexes agree. Grid pictures inside a RichTextList are left out. Each
     * call also logs an analytics event, and ImageClickListener calls it once per tap.
     */
    public ArrayList getImageUrls() {
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RichTextObject)
                if (((RichTextObject) items.get(i)).isRotImage())
                    imageUrls.add(((RichTextObject) items.get(i)).rtoString);
        }
        urls.addAll(imageUrls);
        App.logEvent("ClientLog", Action.Community_Detail_Image);
        return urls;
    }

    /**
     * Removes only the first Review whose reviewID equals commentID, then redraws the whole list.
     * If nothing matches, the list is unchanged and nothing is notified.
     */
    public void removeReview(int commentID) {
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof Review) {
                Review r = (Review) o;
                if (r.reviewID == commentID) {
                    items.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Replaces the Topic inside the first TopicData row and refreshes only that row. The Topic at
     * position 0 is not replaced, so the top header keeps the old object.
     */
    public void updateTopic(Topic topic) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TopicData) {
                TopicData topicData = (TopicData) items.get(i);
                topicData.topic = topic;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * With clear true, this empties the entire list, topic rows included. appendReviews keeps
     * those rows instead.
     */
    public void setReviews(boolean clear, ArrayList<Review> reviews) {
        if (clear)
            items.clear();
        items.addAll(reviews);
        notifyDataSetChanged();
    }


    /**
     * Returns the paging cursor of the last row when that row is a Review. Example: [Topic, ...,
     * TopicData, reviewA, reviewB] returns reviewB.cursor. A list of one item or less, or one that
     * ends in a non-review row such as a footer, gives "0".
     */
    public String getLastCursor() {
        if (items.size() > 1) {
            if (items.get(items.size() - 1) instanceof Review) {
                return ((Review) (items.get(items.size() - 1))).cursor;
            }
        }
        return "0";
    }

    /**
     * Returns the position of the first TopicData row the loop finds, or 0 otherwise.
     */
    public int getTopicIndex() {
        int index = 0;
        for (int i = 0; i < items.size() - 1; i++) {
            if (items.get(i) instanceof TopicData) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Refreshes the first TopicData row without swapping its Topic, so changes already made to
     * that Topic object are shown.
     */
    public void notifyTopicChanged() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TopicData) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Walks backwards so that a removal does not shift indexes still to be visited. Position 0 is
     * never checked, which keeps the Topic header. No notify is sent here; appendReviews notifies
     * after adding.
     */
    public void removeReviews() {
        if (items != null && items.size() > 0)
            for (int i = items.size() - 1; i > 0; i--) {
                if (items.get(i) instanceof Review || items.get(i) instanceof TextBean)
                    items.remove(i);
            }
    }

    /**
     * Removes at most one TextPayload and sends no notify. addFooter notifies after adding the new
     * footer.
     */
    public void removeFooter() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TextPayload) {
                items.remove(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks classes in a fixed order. Any class that matches none of them falls through to
        // VIEW_TYPE_BODY, and the body bind casts that object to Review.
        if (items.get(position) instanceof TextBean)
            return VIEW_TYPE_BOTTOM;
        else if (items.get(position) instanceof Topic)
            return VIEW_TYPE_TOPIC_HEADER;
        else if (items.get(position) instanceof TopicData)
            return VIEW_TYPE_TOPIC_HEADER2;
        else if (items.get(position) instanceof RichTextObject) {
            // Video is tested before link, so an object flagged as both becomes a video row. Every
            // other object, text or image, shares the rich text row.
            if (((RichTextObject) items.get(position)).isRtoVideo()) {
                return HEADER_TYPE_RICH_VIDEO_OBJECT;
            } else if (((RichTextObject) items.get(position)).isRtoLink()) {
                return HEADER_TYPE_RICH_LINK_OBJECT;
            } else {
                return HEADER_TYPE_RICH_TEXT_OBJECT;
            }
        } else if (items.get(position) instanceof RichTextList)
            return VIEW_TYPE_9_PICTURE;
        else if (items.get(position) instanceof TextPayload)
            return VIEW_TYPE_EMPTY;
        else
            return VIEW_TYPE_BODY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top header always reads items.get(0), whatever the position, because setTopic puts
        // the Topic there.
        if (holder instanceof HeaderViewHolder) {
            final Topic topic = (Topic) items.get(0);
            // When the Topic is null, the recycled row keeps whatever it showed before.
            if (topic == null)
                return;
            HeaderViewHolder h = (HeaderViewHolder) holder;
            h.tvOfficalTag.setVisibility(GONE);
            h.tvCommTimer.setText(FormatUtils.formatDate(topic.getCreateTime()));
            h.tvCommTitle.setText(topic.topicTitle);
            h.tvCommUserName.setText(topic.getTopicUserName());
            // The title container collapses when the title is null or empty.
            h.llCommTitle.setVisibility(TextUtils.isEmpty(topic.topicTitle) ? GONE : VISIBLE);
            // Official authors get yellow_03 in both themes. Other names follow
            // ThemeUtils.nightMode between the night and day greys.
            h.tvCommUserName.setTextColor(context.getResources().getColor(topic.topicIsOffical ? R.color.yellow_03 : ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333));
            c_2.a(context)
                    .load(topic.getTopicUserHeaderUrl())
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .a(new d_2(context))
                    .b(R.drawable.icon_header_default2)
                    .a(R.drawable.icon_header_default2)
                    .into(h.imgCommHeader);

            h.ftvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When requireLogin returns true, the click stops there and the listener is
                    // not called.
                    boolean needLogin = Account2.getInstance(context).requireLogin(context);
                    if (needLogin)
                        return;
                    listener.onFollowClick(topic);
                }
            });
            h.ftvFollow.setFollowing(topic.isFollowedAuthor());

            // The follow button is hidden when the author is the current account. With no
            // topicUserInfo, its visibility stays as it was last set.
            if (topic.topicUserInfo != null)
                h.ftvFollow.setVisibility(Account2.getInstance(context).isCurrentAccount(topic.topicUserInfo.accountID) ? GONE : VISIBLE);

            h.rlAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topic != null && topic.topicUserInfo != null) {
                        UserHomePageActivity.start(context, topic.topicUserInfo.accountID);
                        App.logEvent("ClientLog", Action.Community_Detail_User_Header);
                    }
                }
            });
            // Returning here skips the rank badge, so without user info rlRankShow keeps the state
            // from this row's previous bind.
            if (topic.topicUserInfo == null)
                return;
            if (topic.topicUserInfo.hasRankInfo()) {
                h.rlRankShow.setVisibility(VISIBLE);
                h.tvRankLevel.setText(topic.topicUserInfo.getRankLevel());
                h.imgRankRes.setBackground(context.getResources().getDrawable(topic.topicUserInfo.getRankLevelRes()));
            } else
                h.rlRankShow.setVisibility(View.GONE);
        } else if (holder instanceof HeaderViewHolder2) {
            // Reads the Topic stored in this TopicData row, which updateTopic can swap.
            final Topic topic = ((TopicData) items.get(position)).topic;
            if (topic != null) {
                HeaderViewHolder2 h = (HeaderViewHolder2) holder;
                // Tags are rebuilt from scratch on each bind: hide and empty the layout, add one
                // view per tag whose name is not null or empty, then show the layout only if at
                // least one view was added.
                h.autoLineLayout.setVisibility(GONE);
                h.autoLineLayout.removeAllViews();
                if (topic.getTags() != null)
                    for (Tag tag : topic.getTags()) {
                        View tagView = inflater.inflate(R.layout.single_string_tag_sharp, null);
                        TextView tvTag = tagView.findViewById(R.id.tvTag);
                        final String str = tag.tagName;
                        if (!TextUtils.isEmpty(str)) {
                            tvTag.setText(str);
                            h.autoLineLayout.addView(tagView);
                            // The Tag is kept on the view itself, and the click reads it back from
                            // there rather than from the loop.
                            tagView.setTag(tag);
                            tagView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    listener.onTagClick((Tag) view.getTag());
                                }
                            });
                        }
                    }
                if (h.autoLineLayout.getChildCount() > 0)
                    h.autoLineLayout.setVisibility(VISIBLE);
                // Edit time and location are each shown only when the topic reports having them,
                // and their text is set only in that case.
                h.tvEditTime.setVisibility(topic.isShowEditTime() ? VISIBLE : GONE);
                if (topic.isShowEditTime())
                    h.tvEditTime.setText(context.getString(R.string.STRID_edit_topic_time, FormatUtils.formatDateTimeMinutes(topic.getEditTime())));
                h.stvGPSShow.setVisibility(topic.hasCityName() ? VISIBLE : GONE);
                if (topic.hasCityName())
                    h.stvGPSShow.setText(topic.topicCityName);
                h.stvGPSShow.setTextColor(context.getResources().getColor(ThemeUtils.isNightMode(context) ? R.color.c_333_night : R.color.c_333));

                // Both the like count and the avatar strip hide when topicLikeCount is 0.
                h.llLikeCount.setVisibility(topic.topicLikeCount == 0 ? GONE : VISIBLE);
                h.llUserLikes.setVisibility(topic.topicLikeCount == 0 ? GONE : VISIBLE);
                h.tvLikesCount.setText(topic.getTopicLikeCount());
                ArrayList<UserInfo> recentLikeUsers = topic.getRecentLikeUsers();
                // All five avatar slots are hidden first, then up to five recent likers are shown
                // in order. Likers beyond the fifth are ignored. Example: three likers show slots
                // 0 to 2 and leave slots 3 and 4 hidden from an earlier bind.
                for (int i = 0; i < h.likeAvatars.size(); i++) {
                    h.likeAvatars.get(i).setVisibility(GONE);
                }
                if (recentLikeUsers.size() > 0)
                    for (int i = 0; i < Math.min(recentLikeUsers.size(), 5); i++) {
                        String url = recentLikeUsers.get(i).accountHeadUrl;
                        // Copying the id into a final local makes each avatar's click open that
                        // avatar's own user page.
                        final int accountID = recentLikeUsers.get(i).accountID;
                        c_2.a(context)
                                .load(url)
                                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                                .a(new d_2(context, 1, context.getResources().getColor(R.color.white90)))
                                .a(R.drawable.icon_header_default2)
                                .into(h.likeAvatars.get(i));
                        h.likeAvatars.get(i).setVisibility(VISIBLE);
                        h.likeAvatars.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserHomePageActivity.start(context, accountID);
                            }
                        });
                    }
            }

            HeaderViewHolder2 h2 = (HeaderViewHolder2) holder;
            h2.rlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTopicLikeClick(topic);
                }
            });
            // The like button's click passes this row's Topic, and the heart icon is chosen from
            // topicLiked.
            h2.imgLike.setBackground(context.getResources().getDrawable(topic.topicLiked ? R.drawable.icon_like_selected : R.drawable.icon_like_normal));
        } else if (holder instanceof BodyViewHolder) {
            // Rows of VIEW_TYPE_BODY hold a Review at this position.
            final Review r = (Review) items.get(position);
            BodyViewHolder h = (BodyViewHolder) holder;
            h.tvReviewContent.setText(r.reviewMessage);
            h.stvReviewLikeCount.setText(r.getReviewLikeCount());

            boolean isLiked = r.reviewLiked;
            // setCompoundDrawables draws a drawable at its bounds as given, so the bounds are set
            // to the drawable's minimum size first.
            Drawable iconLike = context.getResources().getDrawable(isLiked ? R.drawable.icon_like_selected_small : R.drawable.icon_like_small);
            iconLike.setBounds(0, 0, iconLike.getMinimumWidth(), iconLike.getMinimumHeight());
            h.stvReviewLikeCount.setCompoundDrawables(iconLike, null, null, null);
            h.stvReviewLikeCount.setTextColor(context.getResources().getColor(isLiked ? R.color.colorTextLight : R.color.c_999));

            h.stvReviewCommentCount.setText(r.getReviewReplyCount());
            h.llReviewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like count view is passed to the listener together with the review.
                    listener.onReviewLikeClick(((BodyViewHolder) holder).stvReviewLikeCount, r);
                }
            });

            c_2.a(context)
                    .load(r.getReviewUserHeaderUrl())
                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                    .a(new d_2(context))
                    .b(R.drawable.icon_header_default2)
                    .a(R.drawable.icon_header_default2)
                    .into(h.imgCommHeader);

            h.tvCommUserName.setText(r.getReviewUserName());

            // The reply preview shows only when haveReply() is true. Its text is HTML from
            // getLastReply. An exception from parsing or setting it is swallowed, and the view
            // keeps its earlier text.
            h.llReplyForReview.setVisibility(r.haveReply() ? VISIBLE : GONE);
            if (r.haveReply())
                try {
                    ((BodyViewHolder) holder).tvReviewLastReply.setText(Html.fromHtml(r.getLastReply()));
                } catch (Exception e) {
                }
            h.tvReviewTimer.setText(FormatUtils.formatDate(r.getCreateTime()));

            // Both of these handlers look up the Review again at click time, at the position
            // captured when the row was bound, rather than reusing r.
            h.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Review r = (Review) items.get(position);
                    listener.onReviewRemove(r.reviewID);
                }
            });
            h.llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.d("SAMPLEAPP: llCommMore position = " + position, new Object[0]);
                    final Review r = (Review) items.get(position);
                    listener.onReviewMoreClick(r);
                }
            });

            h.llCommMore.setVisibility(showMore ? VISIBLE : INVISIBLE);
            h.rlCommAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A review without userInfo makes the author tap do nothing.
                    if (r.userInfo == null)
                        return;
                    UserHomePageActivity.start(context, r.userInfo.accountID);
                    App.logEvent("ClientLog", Action.Community_User_Vistor);
                }
            });
            // As in the top header, a missing userInfo returns before the rank badge is touched.
            h.imgHottest.setVisibility(r.isHottest ? VISIBLE : GONE);
            if (r.userInfo == null)
                return;
            if (r.userInfo.hasRankInfo()) {
                h.rlRankShow.setVisibility(VISIBLE);
                h.tvRankLevel.setText(r.userInfo.getRankLevel());
                h.imgRankRes.setBackground(context.getResources().getDrawable(r.userInfo.getRankLevelRes()));
            } else
                h.rlRankShow.setVisibility(View.GONE);
        } else if (holder instanceof HeaderRichObjectViewHolder) {
            // The text view and the image view exclude each other. An object that is neither text
            // nor image hides both.
            final RichTextObject richTextObject = (RichTextObject) items.get(position);
            HeaderRichObjectViewHolder h = (HeaderRichObjectViewHolder) holder;
            h.tvRichTextLine.setVisibility(richTextObject.isRtoText() ? VISIBLE : GONE);
            h.imgRichPicture.setVisibility(richTextObject.isRotImage() ? VISIBLE : GONE);

            if (richTextObject.isRtoText()) {
                if (richTextObject.rtoString != null) {
                    // Newlines become <br/> so that Html.fromHtml keeps the line breaks.
                    // LinkMovementMethod makes embedded links tappable.
                    h.tvRichTextLine.setText(Html.fromHtml(richTextObject.rtoString.replace("\n", "<br/>")));
                    h.tvRichTextLine.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else if (richTextObject.isRotImage()) {
                c_2.a(context)
                        .load(richTextObject.rtoString)
                        .a(true)
                        .b(R.drawable.placeholder_loading_info)
                        .into(new DrawableImageViewTarget(h.imgRichPicture, true));

            }
            // indexOfImage matches this URL tag. Text rows get the tag too, but their image view
            // is GONE and cannot be tapped.
            h.imgRichPicture.setTag(richTextObject.rtoString);
            h.imgRichPicture.setOnClickListener(new ImageClickListener(this, position));

        } else if (holder instanceof HeaderRichVideoObjectViewHolder) {
            final RichTextObject richTextObject = (RichTextObject) items.get(position);
            // An object that is not a video returns without any binding.
            if (!richTextObject.isRtoVideo())
                return;
            c_2.a(context)
                    .load(richTextObject.rtoString)
                    .a(true)
                    .b(R.drawable.placeholder_loading_video)
                    .into(((HeaderRichVideoObjectViewHolder) holder).imgVideo);
            ((HeaderRichVideoObjectViewHolder) holder).llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.d("SAMPLEAPP: voide play = " + richTextObject.videoID, new Object[0]);
                    // The topic id used for playback is taken from the Topic at position 0.
                    VideoPlayActivity.start(context, richTextObject.rtoString, richTextObject.videoID, ((Topic) items.get(0)).topicId);
                    App.logEvent("ClientLog", Action.Community_Detail_Video);
                }
            });

        } else if (holder instanceof HeaderRichLinkObjectViewHolder) {
            final RichTextObject richTextObject = (RichTextObject) items.get(position);
            // An object that is not a link returns with the row left as it was.
            if (!richTextObject.isRtoLink())
                return;
            ((HeaderRichLinkObjectViewHolder) holder).tvLink.setText(richTextObject.rtoString);
            ((HeaderRichLinkObjectViewHolder) holder).llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.start(context, richTextObject.rtoString);
                }
            });
        } else if (holder instanceof BodyView9PictureHolder) {
            // Slot i gets picture i and its index i as an Integer tag, which PictureClickListener
            // uses as the start index. The holder has nine slots, so the list is expected to hold
            // at most nine pictures. Rows show by count: 1 to 3 pictures show row 0, 4 to 6 add
            // row 1, and 7 to 9 add row 2. Example: five pictures fill slots 0 to 4 and show rows
            // 0 and 1.
            RichTextList pictureList = (RichTextList) items.get(position);
            for (int i = 0; i < pictureList.getRichTexts().size(); i++) {
                c_2.a(context)
                        .load(((RichTextObject) pictureList.getRichTexts().get(i)).rtoString)
                        .into(((BodyView9PictureHolder) holder).pictureViews.get(i));
                ((BodyView9PictureHolder) holder).pictureViews.get(i).setTag(i);
                ((BodyView9PictureHolder) holder).pictureViews.get(i).setOnClickListener(new PictureClickListener(this, pictureList, position));
            }

            ((BodyView9PictureHolder) holder).llLine0.setVisibility(pictureList.getRichTexts().size() > 0 ? VISIBLE : GONE);
            ((BodyView9PictureHolder) holder).llLine1.setVisibility(pictureList.getRichTexts().size() > 3 ? VISIBLE : GONE);
            ((BodyView9PictureHolder) holder).llLine2.setVisibility(pictureList.getRichTexts().size() > 6 ? VISIBLE : GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type that getItemViewType can return has a case here. Any other type returns null.
        switch (viewType) {
            case VIEW_TYPE_TOPIC_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_comm_detail_recycle_header, parent, false));
            case VIEW_TYPE_TOPIC_HEADER2:
                return new HeaderViewHolder2(inflater.inflate(R.layout.item_comm_detail_recycle_header2, parent, false));
            case VIEW_TYPE_BODY:
                return new BodyViewHolder(inflater.inflate(R.layout.item_comm_detail_recycle_body, parent, false));
            case VIEW_TYPE_EMPTY:
                return new NoContentViewHolder(inflater.inflate(R.layout.item_no_content, parent, false));
            case VIEW_TYPE_BOTTOM:
                return new NoMoreViewHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
            case HEADER_TYPE_RICH_TEXT_OBJECT:
                return new HeaderRichObjectViewHolder(inflater.inflate(R.layout.item_rich_object_line, parent, false));
            case HEADER_TYPE_RICH_VIDEO_OBJECT:
                return new HeaderRichVideoObjectViewHolder(inflater.inflate(R.layout.item_rich_video_object_line, parent, false));
            case HEADER_TYPE_RICH_LINK_OBJECT:
                return new HeaderRichLinkObjectViewHolder(inflater.inflate(R.layout.item_rich_link_object_line, parent, false));
            case VIEW_TYPE_9_PICTURE:
                return new BodyView9PictureHolder(inflater.inflate(R.layout.item_rich_9_picture, parent, false));
        }
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // When a rich text or image row is recycled, its picture view is passed to
        // ImageUtils.clearImage. Any exception from that call is swallowed, so
        // super.onViewRecycled still runs.
        try {
            if (holder instanceof HeaderRichObjectViewHolder) {
                ImageUtils.clearImage(((HeaderRichObjectViewHolder) holder).imgRichPicture);
            }
        } catch (Exception e) {
        }
        super.onViewRecycled(holder);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.tvCommTimer)
        TextView tvCommTimer;
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.tvCommTitle)
        TextView tvCommTitle;
        @BindView(R.id.llCommTitle)
        LinearLayout llCommTitle;
        @BindView(R.id.ftvFollow)
        FollowTextView ftvFollow;
        @BindView(R.id.tvOfficalTag)
        TextView tvOfficalTag;
        @BindView(R.id.rlAuthor)
        RelativeLayout rlAuthor;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.autoLineLayout)
        AutoLineLayout autoLineLayout;
        @BindView(R.id.llAdv)
        LinearLayout llAdv;
        @BindView(R.id.tvEditTime)
        TextView tvEditTime;
        @BindView(R.id.stvGPSShow)
        SuperTextView stvGPSShow;
        @BindView(R.id.llLikeCount)
        LinearLayout llLikeCount;
        @BindView(R.id.tvLikesCount)
        TextView tvLikesCount;

        /**
         * Not bound by ButterKnife. It is filled in the constructor after bind, so the five avatar
         * fields are already set when they are added.
         */
        ArrayList<ImageView> likeAvatars;
        @BindView(R.id.imgLike0)
        public ImageView imgLike0;
        @BindView(R.id.imgLike1)
        public ImageView imgLike1;
        @BindView(R.id.imgLike2)
        public ImageView imgLike2;
        @BindView(R.id.imgLike3)
        public ImageView imgLike3;
        @BindView(R.id.imgLike4)
        public ImageView imgLike4;

        @BindView(R.id.llUserLikes)
        LinearLayout llUserLikes;
        @BindView(R.id.rlLike)
        RelativeLayout rlLike;
        @BindView(R.id.imgLike)
        public ImageView imgLike;

        public HeaderViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Slot order 0 to 4 lines up with the index of the recent likers used in
            // onBindViewHolder.
            likeAvatars = new ArrayList<>();
            likeAvatars.add(imgLike0);
            likeAvatars.add(imgLike1);
            likeAvatars.add(imgLike2);
            likeAvatars.add(imgLike3);
            likeAvatars.add(imgLike4);
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.tvReviewContent)
        TextView tvReviewContent;
        @BindView(R.id.llReviewLike)
        LinearLayout llReviewLike;
        @BindView(R.id.stvReviewLikeCount)
        SuperTextView stvReviewLikeCount;
        @BindView(R.id.stvReviewCommentCount)
        SuperTextView stvReviewCommentCount;
        @BindView(R.id.llReplyForReview)
        LinearLayout llReplyForReview;
        @BindView(R.id.tvReviewLastReply)
        TextView tvReviewLastReply;
        @BindView(R.id.tvReviewTimer)
        TextView tvReviewTimer;
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlCommAuthor)
        RelativeLayout rlCommAuthor;
        @BindView(R.id.imgHottest)
        ImageView imgHottest;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields. The row only shows its inflated layout.
     */
    static class NoContentViewHolder extends RecyclerView.ViewHolder {
        public NoContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound fields. The row only shows the no-more layout.
     */
    static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by text and image rich objects. Only one of the two views is visible at a time.
     */
    static class HeaderRichObjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRichTextLine)
        TextView tvRichTextLine;
        @BindView(R.id.imgRichPicture)
        ImageView imgRichPicture;

        public HeaderRichObjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * llRecycleBody is a RelativeLayout here, unlike the review and top header holders.
     */
    static class HeaderRichVideoObjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgVideo)
        ImageView imgVideo;
        @BindView(R.id.llRecycleBody)
        RelativeLayout llRecycleBody;

        public HeaderRichVideoObjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderRichLinkObjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLink)
        TextView tvLink;
        @BindView(R.id.llRecycleBody)
        RelativeLayout llRecycleBody;

        public HeaderRichLinkObjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * pictureViews lists the nine slots in order 0 to 8, so index i matches picture i and the tag
     * set in onBindViewHolder.
     */
    static class BodyView9PictureHolder extends RecyclerView.ViewHolder {

        ArrayList<ImageView> pictureViews;

        @BindView(R.id.llLine0)
        LinearLayout llLine0;
        @BindView(R.id.imgPic0)
        ImageView imgPic0;
        @BindView(R.id.imgPic1)
        ImageView imgPic1;
        @BindView(R.id.imgPic2)
        ImageView imgPic2;
        @BindView(R.id.llLine1)
        LinearLayout llLine1;
        @BindView(R.id.imgPic3)
        ImageView imgPic3;
        @BindView(R.id.imgPic4)
        ImageView imgPic4;
        @BindView(R.id.imgPic5)
        ImageView imgPic5;
        @BindView(R.id.llLine2)
        LinearLayout llLine2;
        @BindView(R.id.imgPic6)
        ImageView imgPic6;
        @BindView(R.id.imgPic7)
        ImageView imgPic7;
        @BindView(R.id.imgPic8)
        ImageView imgPic8;

        public BodyView9PictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            pictureViews = new ArrayList<>();
            pictureViews.add(imgPic0);
            pictureViews.add(imgPic1);
            pictureViews.add(imgPic2);
            pictureViews.add(imgPic3);
            pictureViews.add(imgPic4);
            pictureViews.add(imgPic5);
            pictureViews.add(imgPic6);
            pictureViews.add(imgPic7);
            pictureViews.add(imgPic8);

        }
    }

    /**
     * Click handler for rich picture rows. It keeps the adapter and the row position, so the
     * attach listener can rebind that row later.
     */
    private static class ImageClickListener implements View.OnClickListener {

        final CommDetailAdapter adapter;
        final int position;

        ImageClickListener(CommDetailAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The popup is built from the tapped view, a start index from indexOfImage, and the
            // URL list from getImageUrls over the whole item list.
            f_2 imagePopup = new com.lxj.xpopup.a.a_2(adapter.context)
                    .a(
                            (ImageView) view,
                            adapter.indexOfImage(view),
                            adapter.getImageUrls(),
                            false,
                            false,
                            -1,
                            -1,
                            -1,
                            true,
                            new com.lxj.xpopup.e.c_2() {
                                @Override
                                public void a(f_2 popupView, int position) {

                                }
                            },
                            new GlideImageLoader()
                    );
            // The attach listener is added after s() has been called on the popup.
            // ImageAttachListener rebinds the source row when the popup view detaches.
            imagePopup.s();
            imagePopup.addOnAttachStateChangeListener(new ImageAttachListener(this));
        }
    }

    /**
     * Same flow as ImageClickListener, but for one grid: the URL list comes only from this grid
     * via getPictureUrls.
     */
    private static class PictureClickListener implements View.OnClickListener {

        final CommDetailAdapter adapter;
        final int position;
        final RichTextList pictureList;

        PictureClickListener(CommDetailAdapter adapter, RichTextList pictureList, int position) {
            this.adapter = adapter;
            this.pictureList = pictureList;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Timber.d("SAMPLEAPP:TAG=" + view.getTag(), new Object[0]);
            f_2 imagePopup = new com.lxj.xpopup.a.a_2(adapter.context)
                    .a(
                            (ImageView) view,
                            (int) view.getTag(),
                            adapter.getPictureUrls(pictureList),
                            false,
                            false,
                            -1,
                            -1,
                            -1,
                            true,
                            new com.lxj.xpopup.e.c_2() {
                                @Override
                                public void a(f_2 popupView, int position) {

                                }
                            },
                            new GlideImageLoader()
                    );
            imagePopup.s();
            imagePopup.addOnAttachStateChangeListener(new PictureAttachListener(this));
        }
    }

    /**
     * Rebinds the tapped row only when the popup view detaches from the window. Attaching does
     * nothing.
     */
    private static class ImageAttachListener implements View.OnAttachStateChangeListener {
        final ImageClickListener clickListener;

        ImageAttachListener(ImageClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            clickListener.adapter.notifyItemChanged(clickListener.position);
        }
    }

    /**
     * Rebinds the grid row both when the popup view attaches and when it detaches.
     */
    private static class PictureAttachListener implements View.OnAttachStateChangeListener {
        final PictureClickListener clickListener;

        PictureAttachListener(PictureClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            clickListener.adapter.notifyItemChanged(clickListener.position);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            clickListener.adapter.notifyItemChanged(clickListener.position);
        }
    }

}
