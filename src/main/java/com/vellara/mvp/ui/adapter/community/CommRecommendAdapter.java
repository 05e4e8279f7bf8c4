/*
 * Drives a community feed in a RecyclerView from one mixed list of beans. getItemViewType maps
 * each element's class to a view type, and onCreateViewHolder inflates the matching holder. Topic
 * rows bind the author, text, media (a video, a link, one picture or a grid of up to nine cells),
 * likes, tags, a hot review and a city. An ItemList row lists recommended accounts, and the header
 * beans show placeholder rows. Callers reshape the list through setItems, addRecommendAccounts,
 * removeTopic, addHeaderItem and removeHeader, which redraw on their own. removeRecommendAccounts,
 * addEmptyItem and setRecommendAccounts do not redraw, so the caller must notify afterwards. User
 * actions go out through OnItemActionListener, and image taps go to separate click listeners that
 * open a viewer.
 */
package com.vellara.mvp.ui.adapter.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.FollowCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.EmptyHeaderBean;
import com.vellara.mvp.model.bean.HeaderBean;
import com.vellara.mvp.model.bean.ItemList;
import com.vellara.mvp.model.bean.RichTextObject;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.comm.RecomSomeOne;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.ui.activity.PreferLanguageActivity;
import com.vellara.mvp.ui.activity.VideoPlayActivity;
import com.vellara.mvp.ui.activity.WebViewActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.widget.AutoLineLayout;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class CommRecommendAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so the image click listeners can build their viewer from it. It is also used
     * here for Glide requests, resource lookups and starting activities.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * The constructors replace this empty list with the caller's list object itself. Every add,
     * remove and clear below therefore changes the caller's list as well.
     */
    private List<T> items = new ArrayList<T>();
    private OnItemActionListener listener;
    /**
     * When true, a reset in setItems puts a HeaderBean at index 0, which binds as an empty
     * placeholder row (view type 1).
     */
    public boolean showHeader = false;
    /**
     * Set to true on every removeHeader call, whether or not a header row was actually there to
     * remove.
     */
    public boolean headerClosed = false;

    /**
     * Returns "" instead of throwing when the list is null or too short. For example, with four
     * picture urls, index 5 gives "", and loadPhoto then hides that grid cell.
     */
    public String getStringAt(List<String> list, int index){
        if(list != null && list.size() > index){
            return list.get(index);
        }else{
            return "";
        }
    }

    /**
     * Inserts an EmptyHeaderBean at index 0 only when the list already has items and does not
     * start with one. Repeated calls therefore never stack headers, and an empty list gets none.
     */
    public void addHeaderItem(){
        if(items != null && items.size() > 0) {
            if(!(items.get(0) instanceof EmptyHeaderBean)) {
                items.add(0, (T) new EmptyHeaderBean());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A new listener is made on every bind, so the tapped cell always carries the position and
     * photo index of its latest bind.
     */
    public void setupImageClick(ImageView imageView, int photoIndex, int index){
        imageView.setOnClickListener(new ImageClickListener(this, imageView, photoIndex, index));
    }

    /**
     * Picks GIF decoding when the url contains giphy.com and normal loading otherwise. It then
     * hides the cell's RelativeLayout parent for an empty url. INVISIBLE keeps the cell's space,
     * so the other cells in the row of three keep their places. Any exception is caught and
     * dropped, which also skips the visibility steps that follow it.
     */
    public void loadPhoto(ImageView imageView, int photoIndex, String url, ImageView powerIndicator){
        try{
            GlideRequest glideRequest = null;
            if(url.contains("giphy.com")){
                Timber.d("SAMPLEAPP: GIF = " + url, new Object[0]);
                glideRequest = GlideArms.with(context).asGif().load(url);
            }else{
                glideRequest = GlideArms.with(context).load(url);
            }
            glideRequest.b(R.drawable.placeholder_loading_info);
            glideRequest.into(imageView);

            // Only a RelativeLayout parent is toggled. Cells wrapped in any other layout stay
            // visible even when their url is empty.
            ViewParent parent = imageView.getParent();
            if(parent != null && parent instanceof RelativeLayout){
                ((RelativeLayout) parent).setVisibility(TextUtils.isEmpty(url) ? View.INVISIBLE : View.VISIBLE);
            }
            // The GIF badge beside each cell follows the same giphy.com test used to choose the
            // request type.
            powerIndicator.setVisibility(url.contains("giphy.com") ? View.VISIBLE : View.GONE);
        }catch (Exception e){

        }
    }

    /**
     * Implemented by the host screen. The adapter calls it for taps it does not handle itself;
     * author, video, link, avatar and header taps start activities directly.
     */
    public interface OnItemActionListener {
        /**
         * The position is the one captured when the row was last bound, not looked up again at tap
         * time.
         */
        void onTopicClick(int position);

        void onLikeClick(View view, Topic topic);

        void onFollowClick(RecomSomeOne account, View tag);

        void onTagClick(Tag tag);

        void onMoreClick(Topic topic);

        void onRecommendAllClick();

        void onRefresh();
    }

    /**
     * Swaps the account data inside any ItemList among the first ten slots without redrawing. It
     * reads indices 0 to 9 unconditionally, so the list must hold at least ten items.
     */
    public void setRecommendAccounts(ArrayList accounts) {
        for (int i = 0; i < 10; i++) {
            if (items.get(i) instanceof ItemList) {
                ((ItemList) items.get(i)).items = accounts;
            }
        }
    }

    /**
     * Leaves showHeader false, so resetting through setItems never adds a HeaderBean.
     */
    public CommRecommendAdapter(Context context, List<T> items, OnItemActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    public CommRecommendAdapter(Context context, List<T> items, OnItemActionListener listener, boolean showHeader) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        this.showHeader = showHeader;
    }

    /**
     * With resetItems false, the new items are simply appended, as when paging. A reset clears the
     * list, then optionally adds a HeaderBean, then adds a TextPayload placeholder if the batch is
     * empty. For example, a reset with showHeader set and an empty batch yields [HeaderBean,
     * TextPayload], which binds as view types 1 and 6.
     */
    public void setItems(boolean resetItems, List<T> itemList) {
        if (resetItems) {
            this.items.clear();

            if (showHeader) {
                items.add((T) new HeaderBean());
            }

            if (itemList.size() == 0) {
                addEmptyItem();
            }
        }

        this.items.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Logs an analytics event on every call, then copies the topic's pictures into a fresh list
     * for the viewer. The item at position must be a Topic, or the cast fails.
     */
    public ArrayList getTopicPictures(int position){
        App.logEvent("ClientLog", Action.Community_List_Image);
        ArrayList<String> images = new ArrayList<>();
        images.addAll(((Topic)items.get(position)).getAllPicture());
        return images;
    }

    /**
     * TextPayload maps to view type 6, the empty-content row. Nothing is redrawn here; setItems
     * notifies right after calling it.
     */
    public void addEmptyItem() {
        items.add((T) new TextPayload(""));
    }

    /**
     * Acts only when the list holds ten or more items; shorter lists get no account row. Any old
     * account row is removed first, and the new one goes in at index 1, or at index 2 when an
     * EmptyHeaderBean occupies index 0. For example, [EmptyHeaderBean, t0, t1, …] gets the row at
     * index 2, right after the first topic.
     */
    public void addRecommendAccounts(ArrayList accounts) {
        if (items.size() >= 10) {
            removeRecommendAccounts();

            int headerOffset = hasHeader() ? 1 : 0;
            items.add(1 + headerOffset, (T)new ItemList(accounts));
            notifyDataSetChanged();
        }
    }

    /**
     * Scans the first ten slots and removes any ItemList found, so at most one account row is
     * expected near the top. Shorter lists are scanned to their end.
     */
    public void removeRecommendAccounts() {
        // Decrementing i after a removal makes the loop re-check the element that shifted down
        // into slot i. Both bounds are re-read on each pass, so the scan never passes the end of a
        // shrinking list.
        for (int i = 0; i < 10 && i < items.size(); i++) {
            if (items.get(i) instanceof ItemList) {
                items.remove(i--);
            }
        }
    }

    /**
     * Removes only the first Topic whose id matches, and redraws only when one was found.
     * Non-Topic rows are skipped.
     */
    public void removeTopic(int topicId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Topic) {
                Topic t = (Topic) items.get(i);
                if (t.topicId == topicId) {
                    items.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * The paging cursor comes only from a trailing Topic. An empty list, or one ending in a
     * placeholder such as a TextPayload, yields "0".
     */
    public String getLastCursor() {
        if (items.size() > 0) {
            if (items.get(items.size() - 1) instanceof Topic) {
                return ((Topic) items.get(items.size() - 1)).cursor;
            }
        }

        return "0";
    }

    /**
     * Only an EmptyHeaderBean counts as a header here. The HeaderBean that setItems adds does not,
     * so addRecommendAccounts would not offset for it.
     */
    public boolean hasHeader() {
        boolean has = false;
        if (items != null && items.size() > 0) {
            if (items.get(0) instanceof EmptyHeaderBean) {
                has = true;
            }
        }

        return has;
    }

    /**
     * Removes the EmptyHeaderBean row if it leads the list, then marks the header closed in every
     * case.
     */
    public void removeHeader() {
        if (items != null && items.size() > 0) {
            if (items.get(0) instanceof EmptyHeaderBean) {
                items.remove(0);
                notifyDataSetChanged();
            }
        }

        headerClosed = true;
    }

    /**
     * Hands the whole list to FollowCache.applyFollowStatesToList, then redraws every row so
     * account and topic views re-read the state it leaves.
     */
    public void cacheItems() {
        FollowCache.getInstance().applyFollowStatesToList(items);
        notifyDataSetChanged();
    }

    /**
     * This holder, NoMoreHolder and EmptyContentHolder have no bound fields. Their rows show only
     * their layouts, and onBindViewHolder sets nothing on them.
     */
    static class PlaceholderHolder extends RecyclerView.ViewHolder {
        public PlaceholderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EmptyContentHolder extends RecyclerView.ViewHolder {
        public EmptyContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for the EmptyHeaderBean. Its close icon and settings area both end up calling
     * removeHeader.
     */
    static class HeadViewEmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llSettingLayout) RelativeLayout llSettingLayout;
        @BindView(R.id.imgClose) ImageView imgClose;
        @BindView(R.id.tvTips) TextView tvTips;

        public HeadViewEmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for an ItemList. Account entries are inflated into llRecomContainer on each bind, not
     * held by the holder.
     */
    static class RecmAccountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlRecommendAll) RelativeLayout rlRecommendAll;
        @BindView(R.id.imgRefresh) ImageView imgRefresh;
        @BindView(R.id.llRecomContainer) LinearLayout llRecomContainer;

        public RecmAccountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks for a position in it.
        return items != null ? items.size() : 0;
    }

    /**
     * The returned numbers must match the cases in onCreateViewHolder. Any class not listed falls
     * back to 2, the Topic body row, where onBindViewHolder casts it to Topic.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof HeaderBean) {
            return 1;
        } else if (items.get(position) instanceof EmptyHeaderBean) {
            return 7;
        } else if (items.get(position) instanceof TextBean) {
            return 5;
        } else if (items.get(position) instanceof TextPayload) {
            return 6;
        } else if (items.get(position) instanceof ItemList) {
            return 3;
        } else if (items.get(position) instanceof Topic) {
            return 2;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated against the parent with attachToRoot false, so RecyclerView
        // attaches the view itself. The null default is reached only for types getItemViewType
        // never returns.
        switch (viewType) {
            case 1:
                return new PlaceholderHolder(inflater.inflate(R.layout.layout_header_placeholder, parent, false));
            case 2:
                return new BodyViewHolder(inflater.inflate(R.layout.item_comm_recommend_recycle_body, parent, false));
            case 3:
                return new RecmAccountHolder(inflater.inflate(R.layout.item_recom_account_recycle_body, parent, false));
            case 5:
                return new NoMoreHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
            case 6:
                return new EmptyContentHolder(inflater.inflate(R.layout.item_no_content, parent, false));
            case 7:
                return new HeadViewEmptyHolder(inflater.inflate(R.layout.layout_header_empty_placeholder, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Passes each image view a topic row loads into to ImageUtils.clear: the avatar, the nine
        // grid cells, both single-picture views and the video thumbnail. Any exception is
        // swallowed so super.onViewRecycled still runs.
        try{
            if(holder != null && holder instanceof BodyViewHolder){
                ImageUtils.clear(((BodyViewHolder) holder).imgCommHeader);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto0);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto1);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto2);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto3);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto4);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto5);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto6);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto7);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhoto8);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhotoLandspace);
                ImageUtils.clear(((BodyViewHolder) holder).imgCommPhotoPortrait);

                ImageUtils.clear(((BodyViewHolder) holder).imgVideo);
            }
        }catch (Exception e){
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, not the view type. A BodyViewHolder always means the
        // item at position is cast to Topic.
        if (holder instanceof BodyViewHolder) {
            Topic topic = (Topic) items.get(position);

            BodyViewHolder body = (BodyViewHolder) holder;
            // Every listener is set again on each bind. It captures this bind's position and
            // topic, so a reused holder never fires for its previous item.
            body.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommRecommendAdapter.this.listener.onTopicClick(position);
                }
            });

            body.rlAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no author info, the tap only logs the event and opens no profile.
                    if (topic.topicUserInfo != null) {
                        UserHomePageActivity.start(context, topic.topicUserInfo.accountID);
                    }
                    App.logEvent("ClientLog", Action.Community_List_User_Header);
                }
            });

            body.llCommMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the item at tap time, unlike the like handler, which uses the topic
                    // captured at bind.
                    listener.onMoreClick((Topic) items.get(position));
                }
            });

            // The single-picture listeners get the holder so they can use its landscape or
            // portrait view as the viewer's source image.
            body.imgCommPhotoLandspace.setOnClickListener(new LandscapeClickListener(this, holder, position));
            body.imgCommPhotoPortrait.setOnClickListener(new PortraitClickListener(this, holder, position));

            // Indexes 0 to 8 tell the viewer which picture to open on, matching the url index each
            // cell loads below.
            setupImageClick(body.imgCommPhoto0, 0, position);
            setupImageClick(body.imgCommPhoto1, 1, position);
            setupImageClick(body.imgCommPhoto2, 2, position);
            setupImageClick(body.imgCommPhoto3, 3, position);
            setupImageClick(body.imgCommPhoto4, 4, position);
            setupImageClick(body.imgCommPhoto5, 5, position);
            setupImageClick(body.imgCommPhoto6, 6, position);
            setupImageClick(body.imgCommPhoto7, 7, position);
            setupImageClick(body.imgCommPhoto8, 8, position);

            // The city label's colour follows the night-mode check made with the context on each
            // bind.
            if (ThemeUtils.isNightMode(context)) {
                body.stvGPSShow.setTextColor(context.getResources().getColor(R.color.c_333_night));
            } else {
                body.stvGPSShow.setTextColor(context.getResources().getColor(R.color.c_333));
            }

            // The rank badge is only shown or hidden when author info exists. Without it, the
            // holder keeps whatever visibility it had before.
            if (topic.topicUserInfo != null) {
                if (topic.topicUserInfo.hasRankInfo()) {
                    body.rlRankShow.setVisibility(View.VISIBLE);
                    body.tvRankLevel.setText(topic.topicUserInfo.getRankLevel());

                    body.imgRankRes.setBackground(context.getResources().getDrawable(topic.topicUserInfo.getRankLevelRes()));
                } else {
                    body.rlRankShow.setVisibility(View.GONE);
                }
            }

            body.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onLikeClick(view, topic);
                    App.logEvent("ClientLog", Action.Community_List_Like);
                }
            });

            body.tvCommTitle.setText(topic.topicTitle);
            // An empty title collapses its view, so the content moves up.
            body.tvCommTitle.setVisibility(TextUtils.isEmpty(topic.topicTitle) ? View.GONE : View.VISIBLE);
            // Raw newlines are turned into <br/> first, because Html.fromHtml treats a newline as
            // ordinary whitespace. The same converted text is then passed as a plain string to
            // FormatUtils.setCollapsibleText.
            body.tvCommContent.setText(Html.fromHtml(topic.getShortContent().replace("\n", "<br/>")));
            FormatUtils.setCollapsibleText(Html.fromHtml(topic.getShortContent().replace("\n", "<br/>")).toString(), body.tvCommContent, 3);
            // Visibility is checked after setCollapsibleText, so it reflects the text that call
            // left in the view.
            body.tvCommContent.setVisibility(body.tvCommContent.getText().length() == 0 ? View.GONE : View.VISIBLE);

            // Media precedence is video, then link, then no pictures, then pictures, so at most
            // one of llVideo, llLink and llPhotos is turned on. If the video or link object is
            // null, its container's visibility is left as it was.
            if (topic.haveVideo()) {
                body.llPhotos.setVisibility(View.GONE);
                body.llLink.setVisibility(View.GONE);
                RichTextObject videoRto = topic.getVideoRto();
                if (videoRto != null) {
                    body.llVideo.setVisibility(View.VISIBLE);
                    body.llVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The thumbnail string is passed to the player together with the video
                            // id and the topic id.
                            VideoPlayActivity.start(context, videoRto.rtoString, videoRto.videoID, topic.topicId);

                            App.logEvent("ClientLog", Action.Community_List_Video);
                        }
                    });

                    GlideRequest<Drawable> glideRequest = null;
                    glideRequest = GlideArms.with(context).load(videoRto.rtoString);
                    glideRequest.b(R.drawable.placeholder_loading_video);
                    glideRequest.a(R.drawable.placeholder_loading_video);
                    glideRequest.into(body.imgVideo);
                }
            } else if (topic.haveLink()) {
                body.llPhotos.setVisibility(View.GONE);
                body.llVideo.setVisibility(View.GONE);
                RichTextObject linkRto = topic.getLinkRto();
                if (linkRto != null) {
                    body.llLink.setVisibility(View.VISIBLE);
                    body.tvLink.setText(linkRto.rtoString);
                    body.llLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebViewActivity.start(context, linkRto.rtoString);
                        }
                    });
                }
            } else if (!topic.havePicture()) {
                body.llVideo.setVisibility(View.GONE);
                body.llLink.setVisibility(View.GONE);
                body.llPhotos.setVisibility(View.GONE);
            } else {
                body.llVideo.setVisibility(View.GONE);
                body.llLink.setVisibility(View.GONE);
                body.llPhotos.setVisibility(View.VISIBLE);

                // Any count other than one uses the nine-cell grid and hides both single-picture
                // layouts.
                if (topic.getPictureSize() != 1) {
                    body.llSinglePhotoLandspace.setVisibility(View.GONE);
                    body.llSinglePhotoPortrait.setVisibility(View.GONE);

                    body.llSomePhoto.setVisibility(View.VISIBLE);

                    ArrayList<String> urls = topic.getAllPicture();
                    int many = topic.getPictureSize();


                    // All nine cells are loaded on every bind. Indexes past the end of urls get ""
                    // from getStringAt, which hides those cells.
                    loadPhoto(body.imgCommPhoto0, 0, getStringAt(urls, 0), body.imgPowerGif0);
                    loadPhoto(body.imgCommPhoto1, 1, getStringAt(urls, 1), body.imgPowerGif1);
                    loadPhoto(body.imgCommPhoto2, 2, getStringAt(urls, 2), body.imgPowerGif2);
                    loadPhoto(body.imgCommPhoto3, 3, getStringAt(urls, 3), body.imgPowerGif3);
                    loadPhoto(body.imgCommPhoto4, 4, getStringAt(urls, 4), body.imgPowerGif4);
                    loadPhoto(body.imgCommPhoto5, 5, getStringAt(urls, 5), body.imgPowerGif5);
                    loadPhoto(body.imgCommPhoto6, 6, getStringAt(urls, 6), body.imgPowerGif6);
                    loadPhoto(body.imgCommPhoto7, 7, getStringAt(urls, 7), body.imgPowerGif7);
                    loadPhoto(body.imgCommPhoto8, 8, getStringAt(urls, 8), body.imgPowerGif8);

                    // The grid has three rows of three. For example, five pictures show rows 0 and
                    // 1 and hide row 2, and cell 5 in row 1 stays invisible because its url is
                    // empty.
                    body.llImageLine0.setVisibility(many > 0 ? View.VISIBLE : View.GONE);
                    body.llImageLine1.setVisibility(many > 3 ? View.VISIBLE : View.GONE);
                    body.llImageLine2.setVisibility(many > 6 ? View.VISIBLE : View.GONE);

                    // Above nine pictures, the count beyond the ninth is written. For example, 12
                    // pictures give "+3".
                    if (many > 9) {
                        body.tvPhotoSum.setText("+" + (many - 9));
                        body.tvPhotoSum.setVisibility(View.VISIBLE);
                    }

                    body.tvPhotoSum.setVisibility(View.GONE);
                } else {
                    body.llSomePhoto.setVisibility(View.GONE);

                    // 有_0的是长图
                    boolean isLandscape = topic.getShortPicture().contains("_0") == false;
                    // Each of the four views is set, so exactly one matching pair of frame and
                    // image shows, whatever a recycled holder had before.
                    body.imgCommPhotoLandspace.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
                    body.llSinglePhotoLandspace.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
                    body.imgCommPhotoPortrait.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
                    body.llSinglePhotoPortrait.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

                    body.tvPhotoSum.setVisibility(View.GONE);

                    if (isLandscape) {
                        GlideRequest<Drawable> glideRequest = null;
                        // The request is tied to the target view rather than the context. Only
                        // this branch updates the single GIF badge.
                        glideRequest = GlideArms.with(body.imgCommPhotoLandspace).load(topic.getShortPicture());
                        glideRequest.b(R.drawable.placeholder_loading_info);
                        glideRequest.into(body.imgCommPhotoLandspace);
                        if(topic.getShortPicture().contains("giphy.com")){
                            body.imgPowerGif.setVisibility(View.VISIBLE);
                        }else{
                            body.imgPowerGif.setVisibility(View.GONE);
                        }
                    } else {
                        GlideRequest<Drawable> glideRequest = null;
                        glideRequest = GlideArms.with(body.imgCommPhotoPortrait).load(topic.getShortPicture());
                        glideRequest.b(R.drawable.placeholder_loading_v);
                        glideRequest.into(body.imgCommPhotoPortrait);
                    }
                }
            }

            // The counts come as strings from the Topic getters.
            body.stvCommLike.setText(topic.getTopicLikeCount());
            body.stvCommReply.setText(topic.getTopicReplyCount());
            boolean topicLiked = topic.topicLiked;
            Drawable drawableLeft = context.getResources().getDrawable(topicLiked ? R.drawable.icon_like_selected : R.drawable.icon_like_normal);

            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size first.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            body.stvCommLike.setCompoundDrawables(drawableLeft, null, null, null);
            // A liked topic uses the light colour. Otherwise the grey follows the
            // ThemeUtils.nightMode flag, not the context check used for the city label.
            body.stvCommLike.setTextColor(context.getResources().getColor(topicLiked ? R.color.colorTextLight : (ThemeUtils.nightMode ? R.color.c_999_night : R.color.c_999)));

            // Tag views from the holder's previous topic are cleared before the current tags are
            // added.
            body.autoLineLayout.removeAllViews();
            if (topic.getTags() != null) {
                for (Tag tag : topic.getTags()) {
                    // Inflated with a null parent, so the root's layout params are dropped when
                    // AutoLineLayout adds the view.
                    View tagView = inflater.inflate(R.layout.single_string_tag_sharp, null);
                    TextView textView = tagView.findViewById(R.id.tvTag);

                    String tagName = tag.tagName;
                    // The tag object is stored before the empty-name check. Tags with empty names
                    // are skipped entirely and never added.
                    tagView.setTag(tag);
                    if (TextUtils.isEmpty(tagName)) {
                        continue;
                    }

                    textView.setText(tagName);
                    body.autoLineLayout.addView(tagView);

                    tagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The handler reads the Tag back from the clicked view, so one shared
                            // shape of listener serves every tag.
                            listener.onTagClick((Tag) view.getTag());
                        }
                    });
                }
            }

            // Row visibility and content follow the same haveHotReview test, so the text is only
            // built when the row shows.
            body.rlHotReview.setVisibility(topic.haveHotReview() ? View.VISIBLE : View.GONE);
            if (topic.haveHotReview()) {
                new ImageSpan(context, R.drawable.icon_hot_right);

                // The leading space shifts the nickname to start at index 1. For nickname "Ann",
                // the text is " Ann: msg" and the span [1, 4) colours exactly "Ann".
                SpannableString text = new SpannableString(" " + topic.topicHotReview.userInfo.accountNickName + ": " + topic.topicHotReview.reviewMessage);
                ForegroundColorSpan foreColor = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
                text.setSpan(foreColor, 1, topic.topicHotReview.userInfo.accountNickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                body.tvHotReviewContent.setText(text);
                body.tvReviewLikeCount.setText(topic.topicHotReview.getReviewLikeCount());
            }

            body.stvGPSShow.setVisibility(topic.hasCityName() ? View.VISIBLE : View.GONE);
            if (topic.hasCityName()) {
                body.stvGPSShow.setText(topic.topicCityName);
            }

            body.tvCommTimer.setText(FormatUtils.formatDate((long) topic.getCreateTime()));
            body.tvCommUserName.setText(topic.getTopicUserName());
            // Official accounts get the yellow name. Others get the night or day shade from
            // ThemeUtils.nightMode.
            body.tvCommUserName.setTextColor(context.getResources().getColor(topic.topicIsOffical ?
                    R.color.yellow_03 : (ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333)));

            // The avatar fades in through R.anim.fade_in and falls back to icon_header_default2.
            GlideRequest<Drawable> glideRequest = GlideArms.with(context).load(topic.getTopicUserHeaderUrl()).transition(GenericTransitionOptions.with(R.anim.fade_in));
            glideRequest.a(new d_2(context));
            glideRequest.b(R.drawable.icon_header_default2);
            glideRequest.a(R.drawable.icon_header_default2);
            glideRequest.into(body.imgCommHeader);
        } else if (holder instanceof PlaceholderHolder) {
            // the header placeholder has nothing to bind
        } else if (holder instanceof RecmAccountHolder) {
            RecmAccountHolder body = (RecmAccountHolder) holder;
            // The ItemList's items are assumed to be RecomSomeOne entries; the unchecked cast
            // fails only when an element is read.
            ArrayList<RecomSomeOne> recommendAccounts = (ArrayList<RecomSomeOne>) ((ItemList) items.get(position)).items;

            body.rlRecommendAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRecommendAllClick();
                }
            });

            body.imgRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRefresh();
                }
            });

            // The container is cleared before the early return, so an empty or null account list
            // shows no leftover rows.
            body.llRecomContainer.removeAllViews();
            if (recommendAccounts == null || recommendAccounts.size() <= 0) {
                return;
            }

            // A fresh row is inflated for each account on every bind, so reason texts and
            // listeners never carry over between accounts.
            for (int n = 0; n < recommendAccounts.size(); n++) {
                RecomSomeOne one = recommendAccounts.get(n);
                View someOne = inflater.inflate(R.layout.include_recommend_account, null);

                TextView tvAccountName = someOne.findViewById(R.id.tvAccountName);
                TextView tvCondition0 = someOne.findViewById(R.id.tvCondition0);
                TextView tvCondition1 = someOne.findViewById(R.id.tvCondition1);
                FollowTextView tvFollow = someOne.findViewById(R.id.tvFollow);
                ImageView imgHeader = someOne.findViewById(R.id.imgHeader);

                tvFollow.setFollowing(one.userInfo.isFollowed);
                tvAccountName.setText(one.userInfo.accountNickName);
                // Only the first two reasons are shown. With fewer, the matching text view keeps
                // its layout default.
                if (one.recommendReasons != null && one.recommendReasons.length > 0) {
                    tvCondition0.setText(one.recommendReasons[0]);
                }
                if (one.recommendReasons != null && one.recommendReasons.length > 1) {
                    tvCondition1.setText(one.recommendReasons[1]);
                }

                GlideRequest<Drawable> glideRequest = GlideArms.with(context).load(one.userInfo.accountHeadUrl).transition(GenericTransitionOptions.with(R.anim.fade_in));
                glideRequest.a(new d_2(context));
                glideRequest.b(R.drawable.icon_header_default2);
                glideRequest.a(R.drawable.icon_header_default2);
                glideRequest.into(imgHeader);
                // The account id is stored on the avatar and read back with an (int) cast, which
                // needs the tag to be an Integer.
                imgHeader.setTag(one.userInfo.accountID);
                imgHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserHomePageActivity.start(context, (int) view.getTag());
                    }
                });
                // The whole account row travels as the follow button's tag and is passed to
                // onFollowClick as its view argument.
                tvFollow.setTag(someOne);
                tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Acts only for an account that is not yet followed. It notifies the host,
                        // flips the button and then flips the model flag, so later taps and later
                        // binds see it as followed.
                        if (!one.userInfo.isFollowed) {
                            listener.onFollowClick(one, (View) view.getTag());
                            ((FollowTextView) view).setFollowing(!one.userInfo.isFollowed);

                            one.userInfo.isFollowed = !one.userInfo.isFollowed;
                        }
                    }
                });

                body.llRecomContainer.addView(someOne);
            }
        } else if (holder instanceof HeadViewEmptyHolder) {
            // Both actions remove the header row. The settings tap opens PreferLanguageActivity
            // first.
            HeadViewEmptyHolder headViewEmptyHolder = (HeadViewEmptyHolder) holder;

            headViewEmptyHolder.llSettingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferLanguageActivity.start(context);
                    removeHeader();
                }
            });
            headViewEmptyHolder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeHeader();
                }
            });
            // The tip colour follows ThemeUtils.nightMode, giving white at night and the primary
            // colour by day.
            headViewEmptyHolder.tvTips.setTextColor(context.getResources().getColor(ThemeUtils.nightMode ? R.color.white_true : R.color.colorPrimary));
        }
    }

    /**
     * Fields are package-private so the landscape and portrait click listeners can use the
     * single-picture views as viewer source images.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llCommMore) LinearLayout llCommMore;
        @BindView(R.id.llRecycleBody) LinearLayout llRecycleBody;
        @BindView(R.id.imgCommPhotoPortrait) ImageView imgCommPhotoPortrait;
        @BindView(R.id.imgCommPhotoLandspace) ImageView imgCommPhotoLandspace;
        @BindView(R.id.llPhotos) RelativeLayout llPhotos;
        @BindView(R.id.llSinglePhotoPortrait) RelativeLayout llSinglePhotoPortrait;
        @BindView(R.id.llSinglePhotoLandspace) RelativeLayout llSinglePhotoLandspace;
        @BindView(R.id.llSomePhoto) LinearLayout llSomePhoto;
        @BindView(R.id.llImageLine0) LinearLayout llImageLine0;
        @BindView(R.id.llImageLine1) LinearLayout llImageLine1;
        @BindView(R.id.llImageLine2) LinearLayout llImageLine2;
        @BindView(R.id.imgCommPhoto0) ImageView imgCommPhoto0;
        @BindView(R.id.imgCommPhoto1) ImageView imgCommPhoto1;
        @BindView(R.id.imgCommPhoto2) ImageView imgCommPhoto2;
        @BindView(R.id.imgCommPhoto3) ImageView imgCommPhoto3;
        @BindView(R.id.imgCommPhoto4) ImageView imgCommPhoto4;
        @BindView(R.id.imgCommPhoto5) ImageView imgCommPhoto5;
        @BindView(R.id.imgCommPhoto6) ImageView imgCommPhoto6;
        @BindView(R.id.imgCommPhoto7) ImageView imgCommPhoto7;
        @BindView(R.id.imgCommPhoto8) ImageView imgCommPhoto8;
        @BindView(R.id.tvPhotoSum) TextView tvPhotoSum;
        @BindView(R.id.llLink) RelativeLayout llLink;
        @BindView(R.id.tvLink) TextView tvLink;
        @BindView(R.id.llLike) LinearLayout llLike;
        @BindView(R.id.llReply) LinearLayout llReply;
        @BindView(R.id.tvCommTitle) TextView tvCommTitle;
        @BindView(R.id.tvCommContent) TextView tvCommContent;
        @BindView(R.id.stvCommLike) SuperTextView stvCommLike;
        @BindView(R.id.stvCommReply) SuperTextView stvCommReply;
        @BindView(R.id.autoLineLayout) AutoLineLayout autoLineLayout;
        @BindView(R.id.rlHotReview) RelativeLayout rlHotReview;
        @BindView(R.id.tvHotReviewContent) TextView tvHotReviewContent;
        @BindView(R.id.tvReviewLikeCount) TextView tvReviewLikeCount;
        @BindView(R.id.tvCommTimer) TextView tvCommTimer;
        @BindView(R.id.tvCommUserName) TextView tvCommUserName;
        @BindView(R.id.imgCommHeader) ImageView imgCommHeader;
        @BindView(R.id.rlAuthor) RelativeLayout rlAuthor;

        @BindView(R.id.llVideo) RelativeLayout llVideo;
        @BindView(R.id.imgVideo) ImageView imgVideo;

        @BindView(R.id.rlRankShow) RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel) TextView tvRankLevel;
        @BindView(R.id.imgRankRes) ImageView imgRankRes;
        @BindView(R.id.stvGPSShow) SuperTextView stvGPSShow;
        @BindView(R.id.imgPowerGif) ImageView imgPowerGif;


        @BindView(R.id.imgPowerGif0) ImageView imgPowerGif0;
        @BindView(R.id.imgPowerGif1) ImageView imgPowerGif1;
        @BindView(R.id.imgPowerGif2) ImageView imgPowerGif2;
        @BindView(R.id.imgPowerGif3) ImageView imgPowerGif3;
        @BindView(R.id.imgPowerGif4) ImageView imgPowerGif4;
        @BindView(R.id.imgPowerGif5) ImageView imgPowerGif5;
        @BindView(R.id.imgPowerGif6) ImageView imgPowerGif6;
        @BindView(R.id.imgPowerGif7) ImageView imgPowerGif7;
        @BindView(R.id.imgPowerGif8) ImageView imgPowerGif8;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
