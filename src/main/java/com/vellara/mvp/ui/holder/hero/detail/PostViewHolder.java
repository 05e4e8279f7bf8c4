/*
 * Renders one post card in a hero detail list from a Topic: author, time, title, collapsible text,
 * at most one media block (video, else link, else photos), like and reply counts, tags, a hot
 * review and a city label. ButterKnife binds the views in the constructor, and all data goes
 * through bindTopic, since a is empty. bindTopic stores the topic, which getPictures reads at
 * click time, and reinstalls every click listener so taps follow the item last bound. Taps go to
 * the HeroDetailListener, to the video and web activities, or to an xpopup image popup.
 */
package com.vellara.mvp.ui.holder.hero.detail;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.coorchice.library.SuperTextView;
import com.jess.arms.application.j;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.lxj.xpopup.a.a_2;
import com.lxj.xpopup.c.f_2;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.RichTextObject;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.ui.activity.VideoPlayActivity;
import com.vellara.mvp.ui.activity.WebViewActivity;
import com.vellara.mvp.ui.adapter.hero.HeroDetailAdapter;
import com.vellara.mvp.ui.widget.AutoLineLayout;
import com.vellara.mvp.ui.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PostViewHolder extends j<Topic> {

    @BindView(R.id.imgCommHeader)
    ImageView imgCommHeader;
    @BindView(R.id.tvCommUserName)
    TextView tvCommUserName;
    @BindView(R.id.tvCommTimer)
    TextView tvCommTimer;
    @BindView(R.id.rlAuthor)
    RelativeLayout rlAuthor;
    @BindView(R.id.llCommMore)
    LinearLayout llCommMore;
    @BindView(R.id.tvCommTitle)
    TextView tvCommTitle;
    @BindView(R.id.tvCommContent)
    TextView tvCommContent;
    @BindView(R.id.imgCommPhotoLandspace)
    ImageView imgCommPhotoLandspace;
    @BindView(R.id.llSinglePhotoLandspace)
    RelativeLayout llSinglePhotoLandspace;
    @BindView(R.id.imgCommPhotoPortrait)
    ImageView imgCommPhotoPortrait;
    @BindView(R.id.llSinglePhotoPortrait)
    RelativeLayout llSinglePhotoPortrait;
    @BindView(R.id.imgCommPhoto0)
    ImageView imgCommPhoto0;
    @BindView(R.id.imgCommPhoto1)
    ImageView imgCommPhoto1;
    @BindView(R.id.imgCommPhoto2)
    ImageView imgCommPhoto2;
    @BindView(R.id.tvPhotoSum)
    TextView tvPhotoSum;
    @BindView(R.id.llSomePhoto)
    LinearLayout llSomePhoto;
    @BindView(R.id.llPhotos)
    RelativeLayout llPhotos;
    @BindView(R.id.imgVideo)
    ImageView imgVideo;
    @BindView(R.id.llVideo)
    RelativeLayout llVideo;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.llLink)
    RelativeLayout llLink;
    @BindView(R.id.tvHotReviewContent)
    TextView tvHotReviewContent;
    @BindView(R.id.tvReviewLikeCount)
    TextView tvReviewLikeCount;
    @BindView(R.id.rlHotReview)
    RelativeLayout rlHotReview;
    @BindView(R.id.stvCommReply)
    SuperTextView stvCommReply;
    @BindView(R.id.autoLineLayout)
    AutoLineLayout autoLineLayout;
    @BindView(R.id.stvCommLike)
    SuperTextView stvCommLike;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.llReply)
    LinearLayout llReply;
    @BindView(R.id.llRecycleBody)
    LinearLayout llRecycleBody;
    @BindView(R.id.stvGPSShow)
    SuperTextView stvGPSShow;
    /**
     * Last topic passed to bindTopic. getPictures reads it when a photo is tapped, so it must be
     * set before any photo click.
     */
    private Topic topic;
    private HeroDetailAdapter.HeroDetailListener listener;

    public PostViewHolder(View view, HeroDetailAdapter.HeroDetailListener listener) {
        super(view);
        // Fills the @BindView fields before any bind call uses them.
        ButterKnife.bind(this, view);
        this.listener = listener;
    }

    /**
     * Returns a new raw list holding the topic's pictures, or an empty list when getAllPicture
     * gives null, so the popup gets this list rather than the topic's own.
     */
    public ArrayList getPictures() {
        ArrayList arrayList = new ArrayList();
        ArrayList<String> stringArrayList = topic.getAllPicture();
        if (stringArrayList != null) arrayList.addAll(stringArrayList);
        return arrayList;
    }

    @Override
    public void a(Topic data, int position) {
    }

    /**
     * Must run each time the holder shows a topic: it replaces the listeners and resets the
     * visibility of its blocks, so a reused card carries nothing over from its previous item.
     * totalCount is only passed on to onTopicItemClick.
     */
    public void bindTopic(final Topic item, int position, int totalCount) {

        this.topic = item;

        // Listeners capture item, so they act on this topic even though the holder is reused. The
        // author row sends the poster's accountID and the more button sends the topicId.
        llRecycleBody.setOnClickListener(v -> listener.onTopicClick(item));
        rlAuthor.setOnClickListener(v -> listener.onPageClick(item.topicUserInfo.accountID));
        llCommMore.setOnClickListener(v -> listener.onVoteClick(item.topicId));
        // Each thumbnail passes the xpopup builder three things: itself, its place in the picture
        // list (0 for single images and the first grid cell, then 1 and 2), and the list from
        // getPictures. It also passes an empty callback and then calls s.
        imgCommPhotoLandspace.setOnClickListener(v -> {
            new a_2(itemView.getContext())
                    .a(imgCommPhotoLandspace, 0, getPictures(),
                            false, false, -1, -1, -1,
                            true, new com.lxj.xpopup.e.c_2() {
                        @Override
                        public void a(f_2 popupView, int position) {
                        }
                    }, new GlideImageLoader()).s();
        });
        imgCommPhotoPortrait.setOnClickListener(v -> {
            new a_2(itemView.getContext())
                    .a(imgCommPhotoPortrait, 0, getPictures(),
                            false, false, -1, -1, -1,
                            true, new com.lxj.xpopup.e.c_2() {
                        @Override
                        public void a(f_2 popupView, int position) {
                        }
                    }, new GlideImageLoader()).s();
        });
        imgCommPhoto0.setOnClickListener(v -> {
            new a_2(itemView.getContext())
                    .a(imgCommPhoto0, 0, getPictures(),
                            false, false, -1, -1, -1,
                            true, new com.lxj.xpopup.e.c_2() {
                        @Override
                        public void a(f_2 popupView, int position) {
                        }
                    }, new GlideImageLoader()).s();
        });
        imgCommPhoto1.setOnClickListener(v -> {
            new a_2(itemView.getContext())
                    .a(imgCommPhoto1, 1, getPictures(),
                            false, false, -1, -1, -1,
                            true, new com.lxj.xpopup.e.c_2() {
                        @Override
                        public void a(f_2 popupView, int position) {
                        }
                    }, new GlideImageLoader()).s();
        });
        imgCommPhoto2.setOnClickListener(v -> {
            new a_2(itemView.getContext())
                    .a(imgCommPhoto2, 2, getPictures(),
                            false, false, -1, -1, -1,
                            true, new com.lxj.xpopup.e.c_2() {
                        @Override
                        public void a(f_2 popupView, int position) {
                        }
                    }, new GlideImageLoader()).s();
        });
        // The like row reports the tapped view, the topic and totalCount.
        llLike.setOnClickListener(v -> listener.onTopicItemClick(v, item, totalCount));

        tvCommTitle.setText(item.topicTitle);

        // content
        tvCommContent.setText(Html.fromHtml(item.getShortContent().replace("\n","<br/>")));
        // Newlines become <br/> so Html.fromHtml keeps the breaks. toString then drops any
        // styling, so setCollapsibleText gets plain text together with the limit 3.
        String sourceStr = item.getShortContent().replace("\n","<br/>");
        Spanned finalText = Html.fromHtml(sourceStr);
        FormatUtils.setCollapsibleText(finalText.toString(), tvCommContent, 3);
        // This check runs after setCollapsibleText, so the text view is hidden whenever the
        // resulting text is empty.
        tvCommContent.setVisibility(tvCommContent.getText().length() == 0 ? View.GONE : View.VISIBLE);

        // video or link
        if (item.haveVideo()) {
            // video
            llPhotos.setVisibility(View.GONE);
            // Media blocks are exclusive in the order video, link, photos: each branch hides the
            // other two containers before filling its own.
            llLink.setVisibility(View.GONE);

            final RichTextObject videoRto = item.getVideoRto();
            // Only a non-null video object shows and wires the block. The click passes its
            // rtoString, its videoID and the topicId to VideoPlayActivity.
            if (videoRto != null) {
                llVideo.setVisibility(View.VISIBLE);
                llVideo.setOnClickListener(v -> {
                    VideoPlayActivity.start(itemView.getContext(), videoRto.rtoString,
                            videoRto.videoID, item.topicId);
                });

                // The thumbnail is loaded from the same rtoString the player gets.
                // placeholder_loading_video is given to both b and a before into starts the load.
                g_2<Drawable> drawableGlideRequest = c_2.a(itemView.getContext()).load(videoRto.rtoString);
                drawableGlideRequest.b(R.drawable.placeholder_loading_video);
                drawableGlideRequest.a(R.drawable.placeholder_loading_video);
                drawableGlideRequest.into(imgVideo);
            }
        } else if (item.haveLink()) {
            // link
            llPhotos.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);

            final RichTextObject linkRto = item.getLinkRto();
            // The link text is the raw rtoString, and tapping opens that same string in
            // WebViewActivity.
            if (linkRto != null) {
                llLink.setVisibility(View.VISIBLE);
                tvLink.setText(linkRto.rtoString);

                llLink.setOnClickListener(v -> {
                    WebViewActivity.start(itemView.getContext(),  linkRto.rtoString);
                });

            }
        } else {
            // photo
            llLink.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);

            // With no pictures the whole photo area is hidden. Otherwise exactly one picture takes
            // the single-image layout, and any other count takes the grid.
            if (!item.havePicture()) {
                llPhotos.setVisibility(View.GONE);
            } else {
                llPhotos.setVisibility(View.VISIBLE);
                if (item.getPictureSize() != 1) {
                    llSinglePhotoLandspace.setVisibility(View.GONE);
                    llSinglePhotoPortrait.setVisibility(View.GONE);
                    llSomePhoto.setVisibility(View.VISIBLE);
                    // The third cell is shown first, then hidden again below when there are
                    // exactly two pictures.
                    imgCommPhoto2.setVisibility(View.VISIBLE);
                    // Indexes 0 and 1 are read directly, so this path expects at least two
                    // pictures.
                    List<String> photos = item.getAllPicture();

                    g_2<Drawable> drawableGlideRequest = c_2.a(itemView.getContext())
                            .load(photos.get(0));
                    drawableGlideRequest.b(R.drawable.placeholder_loading_info);
                    drawableGlideRequest.into(imgCommPhoto0);

                    drawableGlideRequest = c_2.a(itemView.getContext())
                            .load(photos.get(1));
                    drawableGlideRequest.b(R.drawable.placeholder_loading_info);
                    drawableGlideRequest.into(imgCommPhoto1);

                    if (item.getPictureSize() == 2) {
                        imgCommPhoto2.setVisibility(View.GONE);
                        tvPhotoSum.setVisibility(View.GONE);
                    } else if (item.getPictureSize() >= 3) {
                        drawableGlideRequest = c_2.a(itemView.getContext())
                                .load(photos.get(2));
                        drawableGlideRequest.b(R.drawable.placeholder_loading_info);
                        drawableGlideRequest.into(imgCommPhoto2);

                        // Beyond three pictures the counter shows how many remain: with 5 pictures
                        // it reads "+2". With exactly 3 it is hidden.
                        int picSize = item.getPictureSize();
                        tvPhotoSum.setVisibility(picSize > 3 ? View.VISIBLE : View.GONE);
                        if (picSize > 3) tvPhotoSum.setText("+" + (picSize - 3));
                    }
                } else {
                    llSomePhoto.setVisibility(View.GONE);
                    // "_" + 0 builds "_0". A short picture path containing it takes the portrait
                    // layout, and any other path takes the landscape one. Only the chosen pair of
                    // views is made visible.
                    boolean isLandspace = !item.getShortPicture().contains("_" + 0);
                    imgCommPhotoLandspace.setVisibility(isLandspace ? View.VISIBLE : View.GONE);
                    llSinglePhotoLandspace.setVisibility(isLandspace ? View.VISIBLE : View.GONE);
                    imgCommPhotoPortrait.setVisibility(isLandspace ? View.GONE : View.VISIBLE);
                    llSinglePhotoPortrait.setVisibility(isLandspace ? View.GONE : View.VISIBLE);
                    tvPhotoSum.setVisibility(View.GONE);

                    g_2<Drawable> drawableGlideRequest;
                    if (isLandspace) {
                        // Here the request is built from the target ImageView, unlike the other
                        // loads in this method, which use itemView's context.
                        drawableGlideRequest = c_2.a(imgCommPhotoLandspace)
                                .load(item.getShortPicture());
                        drawableGlideRequest.b(R.drawable.placeholder_loading_info);
                        drawableGlideRequest.into(imgCommPhotoLandspace);
                    } else {
                        drawableGlideRequest = c_2.a(imgCommPhotoPortrait)
                                .load(item.getShortPicture());
                        drawableGlideRequest.b(R.drawable.placeholder_loading_info);
                        drawableGlideRequest.into(imgCommPhotoPortrait);
                    }
                }
            }
        }

        stvCommLike.setText(item.getTopicLikeCount());
        stvCommReply.setText(item.getTopicReplyCount());
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would not appear.
        Drawable drawable = itemView.getResources().getDrawable(
                item.topicLiked ? R.drawable.icon_like_selected : R.drawable.icon_like_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        stvCommLike.setCompoundDrawables(drawable, null, null, null);
        // A liked topic uses colorTextLight; otherwise the grey follows ThemeUtils.nightMode.
        stvCommLike.setTextColor(itemView.getContext().getResources().getColor(
                item.topicLiked ? R.color.colorTextLight :
                        ThemeUtils.nightMode ? R.color.c_999_night : R.color.c_999));

        // tags
        autoLineLayout.removeAllViews();
        // The layout was emptied just above, so a reused card does not keep earlier tags. A null
        // tag list leaves it empty.
        if (item.getTags() != null) {
            for (Tag tag : item.getTags()) {
                // A fresh view is inflated for each tag, but one with an empty name is never
                // added, so it neither shows nor gets a listener.
                final View tagView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.single_string_tag_sharp, null);
                final TextView tvTag = tagView.findViewById(R.id.tvTag);
                final String tagName = tag.tagName;
                // The Tag is stored on its view, and the click reads it back with getTag to hand
                // to onTagClick.
                tagView.setTag(tag);

                if (!TextUtils.isEmpty(tagName)) {
                    tvTag.setText(tagName);
                    autoLineLayout.addView(tagView);
                    tagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onTagClick((Tag) v.getTag());
                        }
                    });
                }
            }
        }

        rlHotReview.setVisibility(item.haveHotReview() ? View.VISIBLE : View.GONE);
        if (item.haveHotReview()) {

            ImageSpan imgSpan = new ImageSpan(itemView.getContext(), R.drawable.icon_hot_right);

            // The text is a space, then the nickname, then ": " and the message. The colour span
            // runs from index 1 to nickname length + 1, so only the name is coloured. Example:
            // nickname "Ann" and message "hi" give " Ann: hi", with indexes 1 to 4 coloured.
            SpannableString spannableString = new SpannableString(" " + item.topicHotReview.userInfo.accountNickName + ": " + item.topicHotReview.reviewMessage);
            spannableString.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.colorPrimary)),1, item.topicHotReview.userInfo.accountNickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHotReviewContent.setText(spannableString);
            tvReviewLikeCount.setText(item.topicHotReview.getReviewLikeCount());
        }

        tvCommTimer.setText(FormatUtils.formatDate(Long.valueOf(item.getCreateTime())));
        tvCommUserName.setText(item.getTopicUserName());
        // Official posters get yellow_03 for their name; others get the day or night dark grey.
        tvCommUserName.setTextColor(itemView.getResources().getColor(
                item.topicIsOffical ? R.color.yellow_03 :
                        ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333));

        // The avatar fades in with R.anim.fade_in and uses icon_header_default2 for both b and a.
        // A d_2 built from the context is also applied.
        g_2<Drawable> drawableGlideRequest = c_2.a(itemView.getContext())
                .load(item.getTopicUserHeaderUrl())
                .transition(GenericTransitionOptions.with(R.anim.fade_in));
        drawableGlideRequest.a(new d_2(itemView.getContext()));
        drawableGlideRequest.b(R.drawable.icon_header_default2);
        drawableGlideRequest.a(R.drawable.icon_header_default2);
        drawableGlideRequest.into(imgCommHeader);

        // The city label's colour is reset on every bind to follow ThemeUtils.nightMode.
        stvGPSShow.setTextColor(ContextCompat.getColor(itemView.getContext(), ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333));

        if (item.hasCityName()) {
            stvGPSShow.setVisibility(View.VISIBLE);
            stvGPSShow.setText(item.topicCityName);
        } else {
            // Without a city the label is hidden and its text cleared, so a reused card cannot
            // show an old city.
            stvGPSShow.setVisibility(View.GONE);
            stvGPSShow.setText(null);
        }
    }


}
