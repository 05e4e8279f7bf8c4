/*
 * Shows a mixed community feed in a RecyclerView: Topic objects, Feed entries that wrap a topic
 * under a numeric feed type, a TextBean end-of-list row and a TextPayload row shown when a refresh
 * returns nothing. getItemViewType maps each entry to a view type, onCreateViewHolder inflates the
 * matching layout into a ButterKnife-bound holder, and onBindViewHolder fills that holder. Binding
 * loads images through GlideArms and sends taps either to the caller's OnItemActionListener or
 * straight to the photo, video, web and user-profile activities. The item list is the shared
 * state: updateItems, removeItem and addEmptyItem change it, while getLastCursor, getPhotoUrls and
 * every click listener read it by position. onViewRecycled clears the images of the two photo-grid
 * holders when their rows are recycled.
 */
package com.vellara.mvp.ui.adapter.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.coorchice.library.SuperTextView;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.RichTextObject;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.comm.Feed;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.model.entity.comm.UserInfo;
import com.vellara.mvp.ui.activity.PhotoViewActivity;
import com.vellara.mvp.ui.activity.VideoPlayActivity;
import com.vellara.mvp.ui.activity.WebViewActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.widget.AutoLineLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Items sit in a raw List so Topic, Feed, TextBean and TextPayload objects can share one list.
 * getItemViewType and onBindViewHolder both tell them apart with instanceof checks on the runtime
 * class.
 */
public class PostFeedsAdapter<T>  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's list reference, so from then on
     * the adapter and the caller work on the same list object. getItemCount tolerates null here,
     * but updateItems, removeItem, getLastCursor and getPhotoUrls all dereference it.
     */
    private List items = new ArrayList();
    /**
     * Built once from the context in the constructor and reused for every row layout and for each
     * tag chip inflated during binding.
     */
    private LayoutInflater inflater;
    /**
     * Called from click handlers with no null check, so a listener must be supplied before any row
     * can be tapped.
     */
    private OnItemActionListener listener;
    /**
     * Used to start activities, build Glide requests and read colors, drawables and strings, so it
     * must stay valid for as long as rows are bound or clicked.
     */
    Context context;

    /**
     * Keeps the caller's list as is, with no copy, and derives the inflater from the same context
     * that later starts activities.
     */
    public PostFeedsAdapter(Context context,List items,OnItemActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Callbacks for the hosting screen. Item and more clicks pass the adapter position captured
     * when the row was last bound, like clicks pass the tapped view and the Topic, and tag clicks
     * pass the Tag stored on the chip view.
     */
    public interface OnItemActionListener {
        /**
         * Wired only in BodyViewHolder rows, where the view is the llLike container. The adapter
         * never changes the like icon or count itself, so they only change when the row is bound
         * again.
         */
        void onLikeClick(View view, Topic topic);

        /**
         * Fired from the tag chips built in BodyViewHolder and BodyViewLikedTopicHolder rows; the
         * Tag comes from the chip view's tag.
         */
        void onTagClick(Tag tag);

        /**
         * Every row type that wires this skips the call when the shown topic has topicIsDeleted
         * set, so deleted posts cannot be opened.
         */
        void onItemClick(int position);

        /**
         * Fired from llCommMore in all four content holder types with no deleted check, so deleted
         * topics still offer this action.
         */
        void onMoreClick(int position);
    }

    /**
     * Returns the URL at index, or an empty string when urls is null or has no entry at that
     * index. Example: with 4 URLs, index 5 yields "", and loadPhoto then makes that grid cell's
     * RelativeLayout container INVISIBLE.
     */
    public String getSafeString(List<String> urls, int index) {
        String pic = "";

        if (urls != null && urls.size() > index) {
            pic = urls.get(index);
        }

        return pic;
    }


    /**
     * Click handler for the single landscape image in BodyViewHolder rows. It opens the photo
     * viewer with all of the topic's pictures, starting at the first one.
     */
    class LandscapePhotoClickListener implements View.OnClickListener {
        int position;

        /**
         * Only the position is kept, and the URL list is looked up again on each click, so it
         * reflects whatever entry sits at that position when the user taps.
         */
        LandscapePhotoClickListener(RecyclerView.ViewHolder holder, int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Start index 0 because the single-picture layout is only used when the topic has
            // exactly one picture.
            PhotoViewActivity.start(context, getPhotoUrls(position), 0);
        }
    }

    /**
     * Same behaviour as the landscape listener, attached to the portrait image view that the
     * single-picture layout shows instead.
     */
    class PortraitPhotoClickListener implements View.OnClickListener {
        int position;

        PortraitPhotoClickListener(RecyclerView.ViewHolder holder, int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Start index 0 for the same reason as the landscape case: the topic has exactly one
            // picture.
            PhotoViewActivity.start(context, getPhotoUrls(position), 0);
        }
    }

    public void notifyEmpty() {
    }

    /**
     * Binds one grid cell so a tap opens the viewer at that cell's index. Example: tapping cell 4
     * of the row at itemPos 7 opens every picture of item 7, starting at the fifth. The listener
     * is attached even when the topic has fewer pictures than showPos needs.
     */
    public void setPhotoClickListener(final ImageView imgPhoto, final int showPos, final int itemPos) {
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPhotoUrls reads the items list at tap time, so a list changed without
                // rebinding can show another entry's pictures.
                PhotoViewActivity.start(context, getPhotoUrls(itemPos), showPos);
            }
        });
    }

    /**
     * Starts an asynchronous Glide load of pic into the cell, then sets the visibility of the
     * cell's RelativeLayout container: INVISIBLE for an empty URL, VISIBLE otherwise. INVISIBLE
     * keeps the cell's layout space, unlike GONE. Any exception from building the request or
     * touching the parent is swallowed, so binding the rest of the row goes on.
     */
    public void loadPhoto(final ImageView imgCommPic, final int index, String pic) {
        try {
            GlideRequest<Drawable> requestBuilder = GlideArms.with(context).load(pic);

            // Applies the row's loading drawable to the request before into() submits it, so it
            // takes effect for this load.
            requestBuilder.b(R.drawable.placeholder_loading_info);

            requestBuilder.into(imgCommPic);

            // Visibility is set on the container rather than the ImageView, so a cell hidden for
            // one topic becomes visible again when a later topic with a URL for that index is
            // bound into the same holder.
            ViewParent parent = imgCommPic.getParent();

            if (parent != null && parent instanceof RelativeLayout) {
                ((RelativeLayout) parent).setVisibility(
                        TextUtils.isEmpty(pic) ? View.INVISIBLE : View.VISIBLE
                );
            }
        } catch (Exception e) {

        }
    }


    /**
     * On refresh, clears the list and, if the new page is empty, inserts a TextPayload so a single
     * no-content row (view type 7) shows. New items are then appended in both cases. Example:
     * refresh with 0 items gives [TextPayload] and a count of 1; loading more with 0 items leaves
     * the list as it was. newItems must not be null, since size() and addAll are called on it.
     */
    public void updateItems(boolean isRefreshing, List newItems) {
        if (isRefreshing) {
            items.clear();

            if (newItems.size() == 0) {
                addEmptyItem();
            }
        }

        items.addAll(newItems);
        // A full data-set change makes every visible row bind again, which also refreshes the
        // positions captured by the click listeners.
        notifyDataSetChanged();
    }

    /**
     * The empty text is never read by this adapter; only the TextPayload type matters, since
     * getItemViewType maps it to 7. This method does not notify RecyclerView, so callers other
     * than updateItems must notify themselves.
     */
    public void addEmptyItem() {
        items.add(new TextPayload(""));
    }

    /**
     * Removes by index, because the argument is an int, and throws IndexOutOfBoundsException for a
     * bad position. It rebinds everything instead of notifying a single removal, so rows below the
     * removed one get fresh captured positions.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Returns the paging key for the next request: the cursor of the last entry if it is a Topic
     * or a Feed, otherwise "0". Example: an empty list, or one ending in the TextPayload
     * placeholder or a TextBean footer, yields "0".
     */
    public String getLastCursor() {

        if (items.size() > 0 && items.get(items.size() - 1) instanceof Topic) {
            return ((Topic) items.get(items.size() - 1)).cursor;
        }

        if (items.size() > 0 && items.get(items.size() - 1) instanceof Feed) {
            return ((Feed) items.get(items.size() - 1)).cursor;
        }

        return "0";
    }

    /**
     * Collects every picture URL of the topic at position into a new ArrayList, taking Feed.topic
     * for feed entries. Other entry types yield an empty list. Because the result is a new list,
     * the viewer cannot change the topic's own list through it.
     */
    public ArrayList getPhotoUrls(int position) {
        ArrayList pics = new ArrayList();

        Topic topic;

        if (items.get(position) instanceof Topic) {
            topic = (Topic) items.get(position);
        } else if (items.get(position) instanceof Feed) {
            topic = ((Feed) items.get(position)).topic;
        } else {
            return pics;
        }

        pics.addAll(topic.getAllPicture());

        return pics;
    }

    /**
     * Raw access for the host, for example to act on a position received through onItemClick or
     * onMoreClick; it throws for an out-of-range position.
     */
    public Object getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null, so RecyclerView asks for no rows before a list has been
        // set.
        return items != null ? items.size() : 0;
    }

    // view types: 1 topic body, 2 liked topic, 3 liked comment, 5 reply comment, 6 footer, 7 no content
    @Override
    public int getItemViewType(int position) {
        // TextBean is tested before the other types and always gets the footer type.
        Object object = items.get(position);

        if (object instanceof TextBean) {
            return 6;
        } else if (object instanceof Feed) {
            Feed feed = (Feed) object;

            // Maps feed types to view types: 1 to 1, 3 to 5, 2 and 4 to 2, 5 to 3. Example: a Feed
            // with feedType 4 gets view type 2 and binds as BodyViewLikedTopicHolder. Any other
            // feedType falls out of the switch and is treated as a full topic.
            switch (feed.feedType) {
                case 1:
                    return 1;
                case 3:
                    return 5;
                case 2:
                case 4:
                    return 2;
                case 5:
                    return 3;
            }
        } else if (object instanceof TextPayload) {
            return 7;
        }

        // Reached by a plain Topic, by a Feed whose feedType is not 1 to 5, and by any other
        // object. All of them bind as BodyViewHolder.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BodyViewHolder) {
            // A full topic row can come from a Topic or from a Feed, whose embedded topic is then
            // shown. The value is final so the click listeners below can use it.
            final Topic topic = (items.get(position) instanceof Topic) ?
                    (Topic) items.get(position) : ((Feed) items.get(position)).topic;

            BodyViewHolder myHolder = (BodyViewHolder) holder;

            myHolder.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a deleted topic's body are ignored.
                    if (!topic.topicIsDeleted) {
                        listener.onItemClick(position);
                    }
                }
            });

            myHolder.rlAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The author's profile opens only when the topic carries user info; otherwise
                    // the tap does nothing.
                    if (topic.topicUserInfo != null) {
                        UserHomePageActivity.start(context, topic.topicUserInfo.accountID);
                    }
                }
            });

            myHolder.llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick(position);
                }
            });

            // The single-image listeners are attached every time, even when the topic shows a
            // grid, video or link instead; only the visible view can be tapped.
            myHolder.imgCommPhotoLandspace.setOnClickListener(new LandscapePhotoClickListener(holder, position));
            myHolder.imgCommPhotoPortrait.setOnClickListener(new PortraitPhotoClickListener(holder, position));


            // Each of the nine grid cells opens the viewer at its own index (0 to 8), whatever the
            // topic's picture count.
            setPhotoClickListener(myHolder.imgCommPhoto0, 0, position);
            setPhotoClickListener(myHolder.imgCommPhoto1, 1, position);
            setPhotoClickListener(myHolder.imgCommPhoto2, 2, position);
            setPhotoClickListener(myHolder.imgCommPhoto3, 3, position);
            setPhotoClickListener(myHolder.imgCommPhoto4, 4, position);
            setPhotoClickListener(myHolder.imgCommPhoto5, 5, position);
            setPhotoClickListener(myHolder.imgCommPhoto6, 6, position);
            setPhotoClickListener(myHolder.imgCommPhoto7, 7, position);
            setPhotoClickListener(myHolder.imgCommPhoto8, 8, position);

            // Reads dark mode through ThemeUtils.isDarkMode(context) for the location label; the
            // user-name color further down reads ThemeUtils.darkMode instead.
            myHolder.stvGPSShow.setTextColor(context.getResources().getColor(
                    ThemeUtils.isDarkMode(context) ? R.color.c_333_night : R.color.c_333
            ));

            // The label is hidden when the topic has no city name. Text is only set when it is
            // shown, so a hidden label may still hold an earlier topic's city.
            myHolder.stvGPSShow.setVisibility((!topic.hasCityName()) ? View.GONE : View.VISIBLE);

            if (topic.hasCityName()) {
                myHolder.stvGPSShow.setText(topic.topicCityName);
            }

            myHolder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the tapped view and the bound topic to the host, which decides what to
                    // do with the like.
                    listener.onLikeClick(v, topic);
                }
            });

            myHolder.tvCommTitle.setText(topic.topicTitle);

            // An empty or null title hides the title view instead of leaving a blank line.
            myHolder.tvCommTitle.setVisibility(TextUtils.isEmpty(topic.topicTitle) ? View.GONE : View.VISIBLE);

            // The short content is HTML. It is parsed once for the styled text, then again as
            // plain text for FormatUtils.setCollapsibleText, which gets the same TextView and the
            // value 3.
            String srcContent = topic.getShortContent();

            if (!TextUtils.isEmpty(srcContent)) {
                myHolder.tvCommContent.setText(Html.fromHtml(srcContent));
                FormatUtils.setCollapsibleText(
                        Html.fromHtml(srcContent).toString(), myHolder.tvCommContent, 3);

                myHolder.tvCommContent.setVisibility(View.VISIBLE);
            } else {
                myHolder.tvCommContent.setVisibility(View.GONE);
            }

            // Media priority is video, then link, then pictures. Example: a topic with a video and
            // pictures shows only the video block, because the picture container is set GONE in
            // this branch.
            if (topic.haveVideo()) {
                myHolder.llPhotos.setVisibility(View.GONE);
                myHolder.llLink.setVisibility(View.GONE);

                RichTextObject videoRto = topic.getVideoRto();

                if (videoRto != null) {
                    myHolder.llVideo.setVisibility(View.VISIBLE);

                    // Opens the player with the video object's string, its video id and the topic
                    // id.
                    myHolder.llVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoPlayActivity.start(context, videoRto.rtoString, videoRto.videoID, topic.topicId);
                        }
                    });

                    // The cover image is loaded from the same string that is handed to the player.
                    GlideRequest<Drawable> reBuilder = GlideArms.with(context).load(videoRto.rtoString);

                    reBuilder.b(R.drawable.placeholder_loading_video);
                    reBuilder.a(R.drawable.placeholder_loading_video);
                    reBuilder.into(myHolder.imgVideo);
                }
            } else if (topic.haveLink()) {
                myHolder.llPhotos.setVisibility(View.GONE);
                myHolder.llVideo.setVisibility(View.GONE);

                // With a link, the photo and video blocks are hidden and the link text itself is
                // shown as the label.
                RichTextObject linkRto = topic.getLinkRto();

                if (linkRto != null) {
                    myHolder.llLink.setVisibility(View.VISIBLE);

                    myHolder.tvLink.setText(linkRto.rtoString);

                    myHolder.llLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the link string in the in-app web view.
                            WebViewActivity.start(context, linkRto.rtoString);
                        }
                    });
                }
            } else {
                // Without video or link, the remaining choice is between no pictures, one picture
                // and a grid.
                myHolder.llVideo.setVisibility(View.GONE);
                myHolder.llLink.setVisibility(View.GONE);

                if (!topic.havePicture()) {
                    myHolder.llPhotos.setVisibility(View.GONE);

                } else {
                    myHolder.llPhotos.setVisibility(View.VISIBLE);

                    // With exactly one picture the grid is hidden and a single large image shows
                    // in one of two orientations.
                    if (topic.getPictureSize() == 1) {
                        myHolder.llSomePhoto.setVisibility(View.GONE);

                        // a "_0" in the picture url marks a portrait picture
                        boolean isLandscape = !topic.getShortPicture().contains("_0");

                        // Exactly one of the two orientation pairs is visible. Example: for a URL
                        // containing "_0", isLandscape is false, so the portrait image and its
                        // container become VISIBLE and the landscape pair GONE.
                        myHolder.imgCommPhotoLandspace.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
                        myHolder.llSinglePhotoLandspace.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
                        myHolder.imgCommPhotoPortrait.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
                        myHolder.llSinglePhotoPortrait.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
                        // The surplus-count badge only applies to grids of more than nine
                        // pictures.
                        myHolder.tvPhotoSum.setVisibility(View.GONE);

                        GlideRequest<Drawable> reBuilder;

                        // GlideArms.with(view) ties the request to the view's host lifecycle
                        // instead of the adapter's context. In this adapter, the portrait image
                        // gets a different placeholder drawable from the landscape one.
                        if (isLandscape) {
                            reBuilder = GlideArms.with(myHolder.imgCommPhotoLandspace).load(topic.getShortPicture());
                            reBuilder.b(R.drawable.placeholder_loading_info);
                            reBuilder.into(((BodyViewHolder) holder).imgCommPhotoLandspace);
                        } else {
                            reBuilder = GlideArms.with(myHolder.imgCommPhotoPortrait).load(topic.getShortPicture());
                            reBuilder.b(R.drawable.placeholder_loading_v);
                            reBuilder.into(((BodyViewHolder) holder).imgCommPhotoPortrait);
                        }
                    } else {
                        // With two or more pictures, both single-image containers are hidden and
                        // the grid is shown.
                        myHolder.llSinglePhotoLandspace.setVisibility(View.GONE);
                        myHolder.llSinglePhotoPortrait.setVisibility(View.GONE);

                        myHolder.llSomePhoto.setVisibility(View.VISIBLE);
                        myHolder.imgCommPhoto2.setVisibility(View.VISIBLE);

                        // Cells 0 to 8 are filled from the URL list, and missing indexes get "" so
                        // loadPhoto hides their containers. Example with 5 pictures: cells 0 to 4
                        // load and 5 to 8 go invisible; row 0 (more than 0) and row 1 (more than
                        // 3) show, and row 2 (more than 6) is GONE.
                        List<String> picUrls = topic.getAllPicture();
                        int pictureSize = topic.getPictureSize();

                        loadPhoto(myHolder.imgCommPhoto0, 0, getSafeString(picUrls, 0));
                        loadPhoto(myHolder.imgCommPhoto1, 1, getSafeString(picUrls, 1));
                        loadPhoto(myHolder.imgCommPhoto2, 2, getSafeString(picUrls, 2));
                        loadPhoto(myHolder.imgCommPhoto3, 3, getSafeString(picUrls, 3));
                        loadPhoto(myHolder.imgCommPhoto4, 4, getSafeString(picUrls, 4));
                        loadPhoto(myHolder.imgCommPhoto5, 5, getSafeString(picUrls, 5));
                        loadPhoto(myHolder.imgCommPhoto6, 6, getSafeString(picUrls, 6));
                        loadPhoto(myHolder.imgCommPhoto7, 7, getSafeString(picUrls, 7));
                        loadPhoto(myHolder.imgCommPhoto8, 8, getSafeString(picUrls, 8));

                        myHolder.llImageLine0.setVisibility((pictureSize > 0) ? View.VISIBLE : View.GONE);
                        myHolder.llImageLine1.setVisibility((pictureSize > 3) ? View.VISIBLE : View.GONE);
                        myHolder.llImageLine2.setVisibility((pictureSize > 6) ? View.VISIBLE : View.GONE);

                        // Beyond nine pictures the badge shows the surplus. Example: 12 pictures
                        // give "+3", and pictures 10 to 12 are only reachable by swiping in the
                        // viewer, which gets the full list from getPhotoUrls.
                        if (pictureSize > 9) {
                            myHolder.tvPhotoSum.setText("+" + (pictureSize - 9));
                            myHolder.tvPhotoSum.setVisibility(View.VISIBLE);
                        } else {
                            myHolder.tvPhotoSum.setVisibility(View.GONE);
                        }

                    }
                }
            }

            // The counts come from the topic as display strings and only change when the row is
            // bound again.
            myHolder.stvCommLike.setText(topic.getTopicLikeCount());
            myHolder.stvCommReply.setText(topic.getTopicReplyCount());


            // Chooses the like icon from topicLiked. setCompoundDrawables draws a drawable within
            // its own bounds, unlike the WithIntrinsicBounds variant, so the bounds must be set
            // first or the icon has zero size.
            Drawable drawable = context.getResources().getDrawable(topic.topicLiked
                    ? R.drawable.icon_like_selected : R.drawable.icon_like_normal);

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myHolder.stvCommLike.setCompoundDrawables(drawable, null, null, null);

            // The like count's text color follows the same liked flag as the icon.
            myHolder.stvCommLike.setTextColor(context.getResources().getColor(
                    topic.topicLiked ? R.color.colorTextLight : R.color.c_999
            ));

            // Chips are removed first because the holder may be recycled; without this, chips from
            // earlier topics would pile up in the layout.
            myHolder.autoLineLayout.removeAllViews();

            if (topic.getTags() != null) {
                List<Tag> tags = topic.getTags();

                for (Tag tag : tags) {
                    // Inflating with a null parent means layout_ attributes on the chip layout's
                    // root are not applied when it is added to autoLineLayout.
                    View tagView = inflater.inflate(R.layout.single_string_tag_sharp, null);
                    TextView tvTag = tagView.findViewById(R.id.tvTag);

                    String tagShow = tag.tagName;


                    // The Tag is stored on the chip view so the shared click handler can read it
                    // back. Only chips with a non-empty name are added; for tags named "a", "" and
                    // "b", two chips appear.
                    tagView.setTag(tag);

                    if (!TextUtils.isEmpty(tagShow)) {
                        tvTag.setText(tagShow);
                        myHolder.autoLineLayout.addView(tagView);

                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onTagClick((Tag) v.getTag());
                            }
                        });
                    }
                }
            }

            // The hot review block shows only when the topic has one; its HTML message is built
            // with the context and parsed before display.
            myHolder.rlHotReview.setVisibility(topic.haveHotReview() ? View.VISIBLE : View.GONE);

            if (topic.haveHotReview()) {
                myHolder.tvHotReviewContent.setText(Html.fromHtml(
                        topic.topicHotReview.getHtmlReviewMessage(
                                context
                        )));

                myHolder.tvReviewLikeCount.setText(topic.topicHotReview.getReviewLikeCount());
            }

            // Topic entries show the topic's creation time; Feed entries show the feed event's
            // time, not when the topic was created.
            myHolder.tvCommTimer.setText(FormatUtils.formatDate(items.get(position) instanceof Topic
                    ? ((Topic) (items.get(position))).getCreateTime() : ((Feed) (items.get(position))).getFeedTime()));

            myHolder.tvCommUserName.setText(topic.getTopicUserName());
            // Official accounts get the yellow name color, which overrides the dark-mode choice.
            myHolder.tvCommUserName.setTextColor(context.getResources().getColor(
                    topic.topicIsOffical ? R.color.yellow_03 : (ThemeUtils.darkMode ? R.color.c_333_night : R.color.c_333)
            ));

            // The avatar fades in, and icon_header_default2 is applied as a drawable option on the
            // request before it is submitted.
            GlideRequest<Drawable> reBuilder = GlideArms.with(context).load(topic.getTopicUserHeaderUrl())
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));

            reBuilder.a(new d_2(context));
            reBuilder.b(R.drawable.icon_header_default2);
            reBuilder.a(R.drawable.icon_header_default2);

            reBuilder.into(((BodyViewHolder) holder).imgCommHeader);

            // Deleted topics swap the whole content block for tvDeleted, which also receives the
            // title text.
            myHolder.tvDeleted.setText(topic.topicTitle);

            myHolder.llAllUnDeleted.setVisibility(topic.topicIsDeleted ? View.GONE : View.VISIBLE);
            myHolder.tvDeleted.setVisibility(topic.topicIsDeleted ? View.VISIBLE : View.GONE);

            // Rank is the last step of this branch, so returning early when user info is missing
            // skips only the rank block, which keeps its previous visibility.
            UserInfo user = topic.topicUserInfo;

            if(user == null) {
                return;
            }

            // The rank level text and its badge drawable both come from the topic author's
            // UserInfo.
            if (user.hasRankInfo()) {
                myHolder.rlRankShow.setVisibility(View.VISIBLE);
                myHolder.tvRankLevel.setText(topic.topicUserInfo.getRankLevel());
                myHolder.imgRankRes.setBackground(context.getResources().getDrawable(topic.topicUserInfo.getRankLevelRes()));
            } else {
                myHolder.rlRankShow.setVisibility(View.GONE);
            }
        } else if (holder instanceof BodyViewLikedTopicHolder) {
            // Only Feed entries can fill this holder; anything else is left unbound.
            if (!(items.get(position) instanceof Feed)) {
                return;
            }

            // In this layout the header, name and time describe the account behind the feed event,
            // while the topic's own author appears in tvTopicAuthorName and imgTopicAuthorHeader.
            Feed feed = (Feed) items.get(position);

            GlideRequest<Drawable> reBuilder = GlideArms.with(context).load(feed.feedHeadIcon)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));

            reBuilder.a(new d_2(context));
            reBuilder.b(R.drawable.icon_header_default2);
            reBuilder.a(R.drawable.icon_header_default2);

            BodyViewLikedTopicHolder myHolder = (BodyViewLikedTopicHolder) holder;

            reBuilder.into(myHolder.imgCommHeader);
            myHolder.tvCommUserName.setText(feed.feedNickName);

            myHolder.tvCommTimer.setText(FormatUtils.formatDate(feed.getFeedTime()));

            String likedTopic = "";

            // The line under the header depends on the feed type: 4 shows a fixed string resource,
            // and 2 shows the review's message, so feedType 2 needs a non-null review.
            // getItemViewType sends only feed types 2 and 4 here.
            if (feed.feedType == 4) {
                likedTopic = context.getResources().getString(R.string.STRID_liked_this_post);
            } else if (feed.feedType == 2) {
                likedTopic = feed.review.reviewMessage;
            }

            myHolder.tvLikedTopic.setText(likedTopic);

            // The embedded topic is dereferenced below without a null check, so a Feed of these
            // types must carry a topic.
            final Topic topic = feed.topic;

            myHolder.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!topic.topicIsDeleted) {
                        listener.onItemClick(position);
                    }
                }
            });

            final Feed boundFeed = feed;

            myHolder.rlAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the profile of the account behind the feed event, the same account
                    // whose avatar and name are in the header.
                    UserHomePageActivity.start(context, boundFeed.feedAccountID);
                }
            });

            myHolder.llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the captured position, as the full topic row does.
                    listener.onMoreClick(position);
                }
            });

            // The liked-topic row has its own single-image listener classes, which behave like the
            // full-topic ones.
            myHolder.imgCommPhotoLandspace.setOnClickListener(new LikedLandscapePhotoClickListener(holder, position));
            myHolder.imgCommPhotoPortrait.setOnClickListener(new LikedPortraitPhotoClickListener(holder, position));

            // Grid cells open the viewer at their own index, the same as in full topic rows.
            setPhotoClickListener(myHolder.imgCommPhoto0, 0, position);
            setPhotoClickListener(myHolder.imgCommPhoto1, 1, position);
            setPhotoClickListener(myHolder.imgCommPhoto2, 2, position);
            setPhotoClickListener(myHolder.imgCommPhoto3, 3, position);
            setPhotoClickListener(myHolder.imgCommPhoto4, 4, position);
            setPhotoClickListener(myHolder.imgCommPhoto5, 5, position);
            setPhotoClickListener(myHolder.imgCommPhoto6, 6, position);
            setPhotoClickListener(myHolder.imgCommPhoto7, 7, position);
            setPhotoClickListener(myHolder.imgCommPhoto8, 8, position);

            myHolder.tvCommTitle.setText(topic.topicTitle);

            myHolder.tvCommTitle.setVisibility(TextUtils.isEmpty(topic.topicTitle) ? View.GONE : View.VISIBLE);

            // Content handling matches the full topic row: HTML text first, then the plain-text
            // version and the same TextView go to setCollapsibleText.
            if (TextUtils.isEmpty(topic.getShortContent())) {
                myHolder.tvCommContent.setVisibility(View.GONE);
            } else {
                myHolder.tvCommContent.setVisibility(View.VISIBLE);
                myHolder.tvCommContent.setText(Html.fromHtml(topic.getShortContent()));

                FormatUtils.setCollapsibleText(
                        Html.fromHtml(topic.getShortContent()).toString(), myHolder.tvCommContent, 3);
            }

            // Same media priority as the full topic row: video, then link, then pictures.
            if (topic.haveVideo()) {
                myHolder.llPhotos.setVisibility(View.GONE);
                myHolder.llLink.setVisibility(View.GONE);

                RichTextObject videoRto = topic.getVideoRto();

                if (videoRto != null) {
                    myHolder.llVideo.setVisibility(View.VISIBLE);

                    myHolder.llVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Player arguments come from the embedded topic's video object and the
                            // topic id.
                            VideoPlayActivity.start(context, videoRto.rtoString, videoRto.videoID, topic.topicId);
                        }
                    });

                    GlideRequest<Drawable> boundBuilder = GlideArms.with(context).load(videoRto.rtoString);

                    boundBuilder.b(R.drawable.placeholder_loading_video);
                    boundBuilder.a(R.drawable.placeholder_loading_video);
                    boundBuilder.into(myHolder.imgVideo);
                }
            } else if (topic.haveLink()) {
                myHolder.llPhotos.setVisibility(View.GONE);
                myHolder.llVideo.setVisibility(View.GONE);

                RichTextObject linkRto = topic.getLinkRto();

                if (linkRto != null) {
                    myHolder.llLink.setVisibility(View.VISIBLE);

                    myHolder.tvLink.setText(linkRto.rtoString);

                    myHolder.llLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link opens in the in-app web view, as in full topic rows.
                            WebViewActivity.start(context, linkRto.rtoString);
                        }
                    });
                }
            } else {
                myHolder.llVideo.setVisibility(View.GONE);
                myHolder.llLink.setVisibility(View.GONE);

                if (!topic.havePicture()) {
                    myHolder.llPhotos.setVisibility(View.GONE);
                } else {
                    myHolder.llPhotos.setVisibility(View.VISIBLE);

                    // One picture takes the single-image layout. Here both orientations use the
                    // same placeholder drawable.
                    if (topic.getPictureSize() == 1) {
                        myHolder.llSomePhoto.setVisibility(View.GONE);
                        // The orientation test on the picture URL is the same one used in full
                        // topic rows.
                        boolean isLand = !topic.getShortPicture().contains("_0");

                        myHolder.imgCommPhotoLandspace.setVisibility(isLand ? View.VISIBLE : View.GONE);
                        myHolder.llSinglePhotoLandspace.setVisibility(isLand ? View.VISIBLE : View.GONE);

                        myHolder.imgCommPhotoPortrait.setVisibility(isLand ? View.GONE : View.VISIBLE);
                        myHolder.llSinglePhotoPortrait.setVisibility(isLand ? View.GONE : View.VISIBLE);

                        myHolder.tvPhotoSum.setVisibility(View.GONE);

                        GlideRequest<Drawable> photoBuilder;

                        if (isLand) {
                            photoBuilder = GlideArms.with(myHolder.imgCommPhotoLandspace).load(topic.getShortPicture());
                            photoBuilder.b(R.drawable.placeholder_loading_info);
                            photoBuilder.into(myHolder.imgCommPhotoLandspace);
                        } else {
                            photoBuilder = GlideArms.with(myHolder.imgCommPhotoPortrait).load(topic.getShortPicture());
                            photoBuilder.b(R.drawable.placeholder_loading_info);
                            photoBuilder.into(myHolder.imgCommPhotoPortrait);
                        }
                    } else {
                        // The grid logic matches the full topic row, including hidden cells for
                        // missing URLs and the "+N" badge for more than nine pictures.
                        myHolder.llSinglePhotoLandspace.setVisibility(View.GONE);
                        myHolder.llSinglePhotoPortrait.setVisibility(View.GONE);

                        myHolder.llSomePhoto.setVisibility(View.VISIBLE);
                        myHolder.imgCommPhoto2.setVisibility(View.VISIBLE);

                        List<String> picUrls = topic.getAllPicture();
                        int pictureSize = topic.getPictureSize();

                        loadPhoto(myHolder.imgCommPhoto0, 0, getSafeString(picUrls, 0));
                        loadPhoto(myHolder.imgCommPhoto1, 1, getSafeString(picUrls, 1));
                        loadPhoto(myHolder.imgCommPhoto2, 2, getSafeString(picUrls, 2));
                        loadPhoto(myHolder.imgCommPhoto3, 3, getSafeString(picUrls, 3));
                        loadPhoto(myHolder.imgCommPhoto4, 4, getSafeString(picUrls, 4));
                        loadPhoto(myHolder.imgCommPhoto5, 5, getSafeString(picUrls, 5));
                        loadPhoto(myHolder.imgCommPhoto6, 6, getSafeString(picUrls, 6));
                        loadPhoto(myHolder.imgCommPhoto7, 7, getSafeString(picUrls, 7));
                        loadPhoto(myHolder.imgCommPhoto8, 8, getSafeString(picUrls, 8));

                        myHolder.llImageLine0.setVisibility((pictureSize > 0) ? View.VISIBLE : View.GONE);
                        myHolder.llImageLine1.setVisibility((pictureSize > 3) ? View.VISIBLE : View.GONE);
                        myHolder.llImageLine2.setVisibility((pictureSize > 6) ? View.VISIBLE : View.GONE);

                        if (pictureSize > 9) {
                            myHolder.tvPhotoSum.setText("+" + (pictureSize - 9));
                            myHolder.tvPhotoSum.setVisibility(View.VISIBLE);
                        } else {
                            myHolder.tvPhotoSum.setVisibility(View.GONE);
                        }

                    }
                }
            }

            // Chips are cleared before rebuilding for the same reason as in full topic rows.
            myHolder.autoLineLayout.removeAllViews();

            if (topic.getTags() != null) {
                List<Tag> tags = topic.getTags();

                for (Tag tag : tags) {
                    View tagView = inflater.inflate(R.layout.single_string_tag_sharp, null);
                    TextView tvTag = (TextView) tagView.findViewById(R.id.tvTag);

                    String tagShow = tag.tagName;

                    tagView.setTag(tag);

                    if (!TextUtils.isEmpty(tagShow)) {
                        tvTag.setText(tagShow);
                        myHolder.autoLineLayout.addView(tagView);

                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onTagClick((Tag) v.getTag());
                            }
                        });
                    }
                }
            }

            // The topic author's name color has no dark-mode branch here: yellow for official
            // accounts, c_999 otherwise.
            myHolder.tvTopicAuthorName.setText(topic.getTopicUserName());
            myHolder.tvTopicAuthorName.setTextColor(context.getResources().getColor(
                    topic.topicIsOffical ? R.color.yellow_03 : R.color.c_999
            ));

            // The topic author's avatar goes into its own image view, separate from the feed
            // account's avatar in the header.
            GlideRequest<Drawable> boundBuilder = GlideArms.with(context).load(topic.getTopicUserHeaderUrl())
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));

            boundBuilder.a(new d_2(context));
            boundBuilder.b(R.drawable.icon_header_default2);
            boundBuilder.a(R.drawable.icon_header_default2);

            boundBuilder.into(((BodyViewLikedTopicHolder) holder).imgTopicAuthorHeader);

            // Deleted topics swap the content block for tvDeleted, which receives the title text.
            myHolder.tvDeleted.setText(topic.topicTitle);

            myHolder.llAllUnDeleted.setVisibility(topic.topicIsDeleted ? View.GONE : View.VISIBLE);
            myHolder.tvDeleted.setVisibility(topic.topicIsDeleted ? View.VISIBLE : View.GONE);

            // Rank here comes from the Feed, meaning the account behind the event, not from the
            // topic author.
            if (feed.hasRankInfo()) {
                myHolder.rlRankShow.setVisibility(View.VISIBLE);
                myHolder.tvRankLevel.setText(feed.getRankLevel());
                myHolder.imgRankRes.setBackground(context.getResources().getDrawable(feed.getRankLevelRes()));
            } else {
                myHolder.rlRankShow.setVisibility(View.GONE);
            }
        } else if (holder instanceof BodyViewLikedCommentHolder) {
            // Only Feed entries can fill this holder; anything else is left unbound.
            if (!(items.get(position) instanceof Feed)) {
                return;
            }

            Feed feed = (Feed) items.get(position);

            final Feed boundFeed = feed;

            BodyViewLikedCommentHolder myHolder = (BodyViewLikedCommentHolder) holder;

            myHolder.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads topicIsDeleted at tap time from the bound feed's topic, so the feed
                    // must carry a topic.
                    if (!boundFeed.topic.topicIsDeleted) {
                        listener.onItemClick(position);
                    }
                }
            });

            GlideRequest<Drawable> reBuilder = GlideArms.with(context).load(feed.feedHeadIcon)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));

            reBuilder.a(new d_2(context));
            reBuilder.b(R.drawable.icon_header_default2);
            reBuilder.a(R.drawable.icon_header_default2);

            reBuilder.into(myHolder.imgCommHeader);
            myHolder.tvCommUserName.setText(feed.feedNickName);

            myHolder.tvCommTimer.setText(FormatUtils.formatDate(feed.getFeedTime()));

            // Shows the embedded topic's text as the title and the feed's comment text, which is
            // HTML.
            myHolder.tvTopicTitle.setText(feed.topic.getTopicText());
            myHolder.tvComments.setText(Html.fromHtml(feed.getTextCommentsShow()));

            // A deleted review gets a shaded background (dark or light by ThemeUtils.darkMode) and
            // 16 px padding on each side. The else branch clears both, so a recycled view does not
            // keep them.
            if (feed.review.isDeleted) {
                myHolder.tvComments.setBackground(context.getResources().getDrawable(ThemeUtils.darkMode
                        ? R.drawable.shadow_background_normal_f5_night : R.drawable.shadow_background_normal_f5));
                myHolder.tvComments.setPadding(16, 16, 16, 16);
            } else {
                myHolder.tvComments.setBackground(null);
                myHolder.tvComments.setPadding(0, 0, 0, 0);
            }

            // The thumbnail is the topic's short picture when it has pictures, else its author's
            // avatar URL. The avatar URL is read first, so a null topicUserInfo throws here, the
            // catch skips the load, and imgTopicPic keeps whatever it showed before.
            try {
                String header = feed.topic.topicUserInfo.accountHeadUrl;

                String topicPic = feed.topic.havePicture() ? feed.topic.getShortPicture() : header;

                GlideRequest<Drawable> boundBuilder = GlideArms.with(context).load(topicPic);

                boundBuilder.b(R.drawable.placeholder_loading_info);

                boundBuilder.into(((BodyViewLikedCommentHolder) holder).imgTopicPic);
            } catch (Exception e) {

            }


            // The more action is wired without the deleted check used for the body tap.
            myHolder.llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick(position);
                }
            });

            // Rank comes from the Feed, as in the other feed rows.
            if (feed.hasRankInfo()) {
                myHolder.rlRankShow.setVisibility(View.VISIBLE);
                myHolder.tvRankLevel.setText(feed.getRankLevel());
                myHolder.imgRankRes.setBackground(context.getResources().getDrawable(feed.getRankLevelRes()));
            } else {
                myHolder.rlRankShow.setVisibility(View.GONE);
            }

        } else if (holder instanceof BodyViewReplyCommentHolder) {
            // Only Feed entries can fill this holder; anything else is left unbound.
            if (!(items.get(position) instanceof Feed)) {
                return;
            }

            Feed feed = (Feed) items.get(position);

            BodyViewReplyCommentHolder myHolder = (BodyViewReplyCommentHolder) holder;

            final Feed boundFeed = feed;

            myHolder.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The body tap is ignored when the embedded topic is deleted, read at tap
                    // time.
                    if (!boundFeed.topic.topicIsDeleted) {
                        listener.onItemClick(position);
                    }
                }
            });

            GlideRequest<Drawable> reBuilder = GlideArms.with(context).load(feed.feedHeadIcon)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));

            reBuilder.a(new d_2(context));
            reBuilder.b(R.drawable.icon_header_default2);
            reBuilder.a(R.drawable.icon_header_default2);

            reBuilder.into(myHolder.imgCommHeader);
            myHolder.tvCommUserName.setText(feed.feedNickName);

            myHolder.tvCommTimer.setText(FormatUtils.formatDate(feed.getFeedTime()));

            // The reply text is plain while the quoted comment is parsed as HTML; the topic title
            // comes from the embedded topic.
            myHolder.tvReplyComment.setText(feed.replyMessage);
            myHolder.tvComments.setText(Html.fromHtml(feed.getTextCommentsShow()));

            myHolder.tvTopicTitle.setText(feed.topic.getTopicText());

            // Same thumbnail choice and failure handling as the liked-comment row: a null
            // topicUserInfo skips the load.
            try {
                String header = feed.topic.topicUserInfo.accountHeadUrl;

                String topicPic = feed.topic.havePicture() ? feed.topic.getShortPicture() : header;

                GlideRequest<Drawable> boundBuilder = GlideArms.with(context).load(topicPic);

                boundBuilder.b(R.drawable.placeholder_loading_info);

                boundBuilder.into(((BodyViewReplyCommentHolder) holder).imgTopicPic);
            } catch (Exception e) {

            }


            myHolder.llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick(position);
                }
            });

            // Rank comes from the Feed, as in the other feed rows.
            if (feed.hasRankInfo()) {
                myHolder.rlRankShow.setVisibility(View.VISIBLE);
                myHolder.tvRankLevel.setText(feed.getRankLevel());
                myHolder.imgRankRes.setBackground(context.getResources().getDrawable(feed.getRankLevelRes()));
            } else {
                myHolder.rlRankShow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view;

        switch (viewType) {
            case 1:
                // View type 1 uses the full topic layout, whether the row comes from a Topic or a
                // feed.
                view = inflater.inflate(R.layout.item_comm_recommend_recycle_body, viewGroup, false);
                holder = new BodyViewHolder(view);
                break;
            case 2:
                holder = new BodyViewLikedTopicHolder(inflater.inflate(R.layout.item_feed_liked_topic, viewGroup, false));
                break;
            case 3:
                holder = new BodyViewLikedCommentHolder(inflater.inflate(R.layout.item_feed_liked_comment, viewGroup, false));
                break;
            case 5:
                holder = new BodyViewReplyCommentHolder(inflater.inflate(R.layout.item_feed_reply_comment, viewGroup, false));
                break;
            case 6:
                // View type 6, the TextBean row, gets the no-more layout.
                holder = new EndHolder(inflater.inflate(R.layout.item_last_item_no_more, viewGroup, false));
                break;
            case 7:
                // View type 7, the TextPayload placeholder, gets the no-content layout.
                holder = new NoContentHolder(inflater.inflate(R.layout.item_no_content, viewGroup, false));
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A null holder goes straight to the superclass without clearing anything.
        if (holder == null) {
            super.onViewRecycled(holder);
            return;
        }

        try {
            if (holder instanceof BodyViewHolder) {
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommHeader);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto0);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto1);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto2);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto3);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto4);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto5);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto6);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto7);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhoto8);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhotoLandspace);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgCommPhotoPortrait);
                ImageUtils.clearImage(((BodyViewHolder) holder).imgVideo);
            } else if (holder instanceof BodyViewLikedTopicHolder) {
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommHeader);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto0);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto1);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto2);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto3);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto4);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto5);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto6);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto7);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhoto8);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhotoLandspace);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgCommPhotoPortrait);
                ImageUtils.clearImage(((BodyViewLikedTopicHolder) holder).imgVideo);
            }
        } catch (Exception e) {

        }

        super.onViewRecycled(holder);
    }

    static class BodyViewReplyTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.autoLineLayout)
        AutoLineLayout autoLineLayout;
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.tvCommTimer)
        TextView tvCommTimer;
        @BindView(R.id.imgCommPhotoLandspace)
        ImageView imgCommPhotoLandspace;
        @BindView(R.id.imgCommPhotoPortrait)
        ImageView imgCommPhotoPortrait;
        @BindView(R.id.imgCommPhoto0)
        ImageView imgCommPhoto0;
        @BindView(R.id.imgCommPhoto1)
        ImageView imgCommPhoto1;
        @BindView(R.id.imgCommPhoto2)
        ImageView imgCommPhoto2;
        @BindView(R.id.llSinglePhotoLandspace)
        RelativeLayout llSinglePhotoLandspace;
        @BindView(R.id.llSinglePhotoPortrait)
        RelativeLayout llSinglePhotoPortrait;
        @BindView(R.id.llSomePhoto)
        LinearLayout llSomePhoto;
        @BindView(R.id.llPhotos)
        RelativeLayout llPhotos;
        @BindView(R.id.tvPhotoSum)
        TextView tvPhotoSum;
        @BindView(R.id.tvCommTitle)
        TextView tvCommTitle;
        @BindView(R.id.tvCommContent)
        TextView tvCommContent;
        @BindView(R.id.imgVideo)
        ImageView imgVideo;
        @BindView(R.id.tvLink)
        TextView tvLink;
        @BindView(R.id.llVideo)
        RelativeLayout llVideo;
        @BindView(R.id.llLink)
        RelativeLayout llLink;
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlAuthor)
        RelativeLayout rlAuthor;

        protected BodyViewReplyTopicHolder() {
            super(null);
        }
    }

    /**
     * Holder for view type 1, bound from item_comm_recommend_recycle_body. ButterKnife fills each
     * annotated field in the constructor, so every id listed here must exist in that layout or
     * binding fails when the row is created.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.tvCommTimer)
        TextView tvCommTimer;
        @BindView(R.id.imgCommPhotoLandspace)
        ImageView imgCommPhotoLandspace;
        @BindView(R.id.imgCommPhotoPortrait)
        ImageView imgCommPhotoPortrait;
        @BindView(R.id.imgCommPhoto0)
        ImageView imgCommPhoto0;
        @BindView(R.id.imgCommPhoto1)
        ImageView imgCommPhoto1;
        @BindView(R.id.imgCommPhoto2)
        ImageView imgCommPhoto2;
        @BindView(R.id.llSinglePhotoLandspace)
        RelativeLayout llSinglePhotoLandspace;
        @BindView(R.id.llSinglePhotoPortrait)
        RelativeLayout llSinglePhotoPortrait;
        @BindView(R.id.llSomePhoto)
        LinearLayout llSomePhoto;
        @BindView(R.id.llPhotos)
        RelativeLayout llPhotos;
        @BindView(R.id.tvPhotoSum)
        TextView tvPhotoSum;
        @BindView(R.id.tvCommTitle)
        TextView tvCommTitle;
        @BindView(R.id.tvCommContent)
        TextView tvCommContent;
        @BindView(R.id.imgVideo)
        ImageView imgVideo;
        @BindView(R.id.tvLink)
        TextView tvLink;
        @BindView(R.id.autoLineLayout)
        AutoLineLayout autoLineLayout;
        @BindView(R.id.llReply)
        LinearLayout llReply;
        @BindView(R.id.stvCommReply)
        SuperTextView stvCommReply;
        @BindView(R.id.stvCommLike)
        SuperTextView stvCommLike;
        @BindView(R.id.llLike)
        LinearLayout llLike;
        @BindView(R.id.llVideo)
        RelativeLayout llVideo;
        @BindView(R.id.llLink)
        RelativeLayout llLink;
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlAuthor)
        RelativeLayout rlAuthor;
        @BindView(R.id.rlHotReview)
        RelativeLayout rlHotReview;
        @BindView(R.id.tvHotReviewContent)
        TextView tvHotReviewContent;
        @BindView(R.id.tvReviewLikeCount)
        TextView tvReviewLikeCount;
        @BindView(R.id.llImageLine0)
        LinearLayout llImageLine0;
        @BindView(R.id.llImageLine1)
        LinearLayout llImageLine1;
        @BindView(R.id.llImageLine2)
        LinearLayout llImageLine2;
        @BindView(R.id.stvGPSShow)
        SuperTextView stvGPSShow;
        @BindView(R.id.imgCommPhoto3)
        ImageView imgCommPhoto3;
        @BindView(R.id.imgCommPhoto4)
        ImageView imgCommPhoto4;
        @BindView(R.id.imgCommPhoto5)
        ImageView imgCommPhoto5;
        @BindView(R.id.imgCommPhoto6)
        ImageView imgCommPhoto6;
        @BindView(R.id.imgCommPhoto7)
        ImageView imgCommPhoto7;
        @BindView(R.id.imgCommPhoto8)
        ImageView imgCommPhoto8;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;
        @BindView(R.id.llAllUnDeleted)
        LinearLayout llAllUnDeleted;
        @BindView(R.id.tvDeleted)
        TextView tvDeleted;

        /**
         * Binding here, once per holder, means onBindViewHolder can use the fields without any
         * lookups.
         */
        public BodyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 2, bound from item_feed_liked_topic. It has the same media, grid and
     * tag views as BodyViewHolder plus tvLikedTopic and the topic-author views, but no like or
     * reply counters, hot review or location label.
     */
    static class BodyViewLikedTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommTimer)
        TextView tvCommTimer;
        @BindView(R.id.imgCommPhoto0)
        ImageView imgCommPhoto0;
        @BindView(R.id.imgCommPhoto1)
        ImageView imgCommPhoto1;
        @BindView(R.id.imgCommPhoto4)
        ImageView imgCommPhoto4;
        @BindView(R.id.llSomePhoto)
        LinearLayout llSomePhoto;
        @BindView(R.id.tvPhotoSum)
        TextView tvPhotoSum;
        @BindView(R.id.imgCommPhotoLandspace)
        ImageView imgCommPhotoLandspace;
        @BindView(R.id.imgCommPhotoPortrait)
        ImageView imgCommPhotoPortrait;
        @BindView(R.id.imgVideo)
        ImageView imgVideo;
        @BindView(R.id.llSinglePhotoLandspace)
        RelativeLayout llSinglePhotoLandspace;
        @BindView(R.id.llPhotos)
        RelativeLayout llPhotos;
        @BindView(R.id.llSinglePhotoPortrait)
        RelativeLayout llSinglePhotoPortrait;
        @BindView(R.id.llVideo)
        RelativeLayout llVideo;
        @BindView(R.id.tvCommContent)
        TextView tvCommContent;
        @BindView(R.id.imgCommPhoto2)
        ImageView imgCommPhoto2;
        @BindView(R.id.tvLink)
        TextView tvLink;
        @BindView(R.id.llLink)
        RelativeLayout llLink;
        @BindView(R.id.tvCommTitle)
        TextView tvCommTitle;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.imgCommPhoto3)
        ImageView imgCommPhoto3;
        @BindView(R.id.autoLineLayout)
        AutoLineLayout autoLineLayout;
        @BindView(R.id.imgCommPhoto5)
        ImageView imgCommPhoto5;
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlAuthor)
        RelativeLayout rlAuthor;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;
        @BindView(R.id.tvTopicAuthorName)
        TextView tvTopicAuthorName;
        @BindView(R.id.llImageLine0)
        LinearLayout llImageLine0;
        @BindView(R.id.llImageLine1)
        LinearLayout llImageLine1;
        @BindView(R.id.llImageLine2)
        LinearLayout llImageLine2;
        @BindView(R.id.imgTopicAuthorHeader)
        ImageView imgTopicAuthorHeader;
        @BindView(R.id.imgCommPhoto6)
        ImageView imgCommPhoto6;
        @BindView(R.id.imgCommPhoto7)
        ImageView imgCommPhoto7;
        @BindView(R.id.imgCommPhoto8)
        ImageView imgCommPhoto8;
        @BindView(R.id.tvLikedTopic)
        TextView tvLikedTopic;
        @BindView(R.id.llAllUnDeleted)
        LinearLayout llAllUnDeleted;
        @BindView(R.id.tvDeleted)
        TextView tvDeleted;

        public BodyViewLikedTopicHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 3, bound from item_feed_liked_comment: header, topic title and
     * thumbnail, the comment text, a more button and the rank block.
     */
    static class BodyViewLikedCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.tvCommTimer)
        TextView tvCommTimer;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.rlAuthor)
        RelativeLayout rlAuthor;
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;
        @BindView(R.id.imgTopicPic)
        ImageView imgTopicPic;
        @BindView(R.id.tvComments)
        TextView tvComments;

        public BodyViewLikedCommentHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 5, bound from item_feed_reply_comment. It is like the liked-comment
     * holder plus tvReplyComment, which shows the reply text.
     */
    static class BodyViewReplyCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCommHeader)
        ImageView imgCommHeader;
        @BindView(R.id.tvCommUserName)
        TextView tvCommUserName;
        @BindView(R.id.tvCommTimer)
        TextView tvCommTimer;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.llCommMore)
        LinearLayout llCommMore;
        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;
        @BindView(R.id.tvReplyComment)
        TextView tvReplyComment;
        @BindView(R.id.tvComments)
        TextView tvComments;
        @BindView(R.id.imgTopicPic)
        ImageView imgTopicPic;

        public BodyViewReplyCommentHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the TextBean row (view type 6); it has no bound fields and nothing is set on it
     * during binding.
     */
    static class EndHolder extends RecyclerView.ViewHolder {
        public EndHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the TextPayload placeholder (view type 7); it has no bound fields and nothing is
     * set on it during binding.
     */
    static class NoContentHolder extends RecyclerView.ViewHolder {
        public NoContentHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single landscape image listener for liked-topic rows. It opens the viewer at the first of
     * the embedded topic's pictures, looked up through getPhotoUrls at tap time.
     */
    class LikedLandscapePhotoClickListener implements View.OnClickListener {
        int position;

        LikedLandscapePhotoClickListener(RecyclerView.ViewHolder holder, int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            PhotoViewActivity.start(context, getPhotoUrls(position), 0);
        }
    }

    /**
     * Single portrait image listener for liked-topic rows, with the same behaviour as the
     * landscape one.
     */
    class LikedPortraitPhotoClickListener implements View.OnClickListener {
        int position;

        LikedPortraitPhotoClickListener(RecyclerView.ViewHolder holder, int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            PhotoViewActivity.start(context, getPhotoUrls(position), 0);
        }
    }
}
