/*
 * Shows notices in a RecyclerView, mixing three notice layouts with a no-content row and an
 * end-of-list row in one list. setData and the add methods fill a shared, untyped item list.
 * getItemViewType maps each item's class, and a notice's type field, to a small code, and
 * onCreateViewHolder inflates the layout for that code. onBindViewHolder picks a branch by holder
 * class and fills in the date, author avatar and name, then whatever content that notice type
 * carries. Taps open the author's home page or a full-screen picture viewer, or run the notice's
 * jump action.
 */
package com.vellara.mvp.ui.adapter.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.bean.notice.NoticeAppJump;
import com.vellara.mvp.model.bean.notice.NoticeFeedback;
import com.vellara.mvp.model.entity.comm.Notice;
import com.vellara.mvp.model.entity.comm.UserInfo;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyNoticeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds notices together with TextBean and TextPayload marker objects, so the list is untyped
     * and every read checks the item's class.
     */
    private List items = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;


    /**
     * Wraps one picture URL in a list, the form passed to the image viewer.
     */
    public ArrayList toList(String s1 ){
        ArrayList a = new ArrayList() ;
        a.add(s1);
        return a ;
    }
    public interface Callback {

    }


    /**
     * Keeps the caller's list itself rather than a copy, so setData and the add methods also
     * change the list the caller holds.
     */
    public MyNoticeAdapter(Context context, List<T> items, Callback callback) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Appends a TextBean marker, which getItemViewType maps to 10 and so shows the no-more-items
     * footer. This method does not notify the adapter, so the row appears only at the next notify.
     */
    public void addTextItem() {
        this.items.add(new TextBean(""));
    }


    /**
     * On a refresh the old rows are dropped first; otherwise data is appended after them. For
     * example, a refresh with an empty list leaves just one TextPayload, shown as the no-content
     * row, while a refresh with three notices shows exactly those three.
     */
    public void setData(boolean isPullToRefresh, ArrayList data) {


        if (isPullToRefresh) {
            this.items.clear();
            // an empty refresh shows the no-content row
            if ( data.size() == 0 )
                this.addPayloadItem();
        }
        this.items.addAll(data);
        // Redraws every row, since both the clear and the append can change any position.
        this.notifyDataSetChanged();
    }


    /**
     * Appends the marker mapped to view type 7, the no-content row.
     */
    public void addPayloadItem() {
        this.items.add(new TextPayload(""));
    }


    @Override
    public int getItemCount() {

        // Reports zero rows when the list is null.
        return items != null ? this.items.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Markers map to 10 and 7. A notice of type 1 maps to 1 (feedback row), type 2 to 2 (jump
        // row), and any other type, say 5, to 0 (plain row). These codes must match the cases in
        // onCreateViewHolder.
        Object item = this.items.get(position);

        if ( item instanceof TextBean)
            return 10;
        else if ( item instanceof TextPayload)
            return 7;
        else if ( item instanceof Notice)
            return ( ((Notice) item).type != 1&& ((Notice) item).type != 2 ) ? 0 : ( ((Notice) item).type==1?1:2 ) ;

        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int _position) {

        // Chooses the branch by holder class, which onCreateViewHolder fixed from the view type,
        // so each branch can cast its item to Notice. Marker rows match no branch and have nothing
        // to bind.
        if (viewHolder instanceof BodyViewMyNoticeHolder) {

            final Notice notice = (Notice) items.get(_position);
            final BodyViewMyNoticeHolder holder = ((BodyViewMyNoticeHolder) viewHolder);

            holder.tvTitle.setText(notice.noticeTitle);

            // Newlines become <br/> first because HTML parsing treats raw newlines as spaces. The
            // next line makes links in the text respond to taps.
            holder.tvContent.setText(Html.fromHtml(notice.newContent.replace("\n", "<br/>")));

            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            holder.tvTimer.setText(FormatUtils.formatDate(notice.getCreateTime()));

            // The avatar is requested only when the notice has a user with a head URL, and it
            // fades in using the fade_in animation.
            if ( notice.userInfo != null )
                if ( notice.userInfo.accountHeadUrl != null  ){
                    GlideRequest<Drawable> request = GlideArms.with(context).load(notice.userInfo.accountHeadUrl)
                            .transition(GenericTransitionOptions.with(R.anim.fade_in));
                    request.a(new d_2(context));
                    request.b(R.drawable.icon_header_default2);
                    request.a(R.drawable.icon_header_default2);
                    request.into(holder.imgAuthor);
                }

            // The listener uses the notice captured for this binding and opens the author's home
            // page only if user info exists.
            holder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (notice.userInfo != null) {
                        UserHomePageActivity.start(context, notice.userInfo.accountID);
                    }
                }
            });
            // With no user info the name is set to null, which leaves the text view empty.
            holder.tvAuthor.setText(notice.userInfo != null ? notice.userInfo.accountNickName : null);

        } else if (viewHolder instanceof BodyViewMyNoticeType1Holder) {

            final Notice notice = (Notice) items.get(_position);
            // Fetched up front so the feedback text can be skipped when the notice carries none.
            final NoticeFeedback noticeFeedback = notice.getNoticeFeedback() ;
            final BodyViewMyNoticeType1Holder holder = ((BodyViewMyNoticeType1Holder) viewHolder);
            holder.tvTimer.setText(FormatUtils.formatDate(notice.getCreateTime()));

            if ( notice.userInfo != null )
                if ( notice.userInfo.accountHeadUrl != null  ){
                    GlideRequest<Drawable> request = GlideArms.with(context).load(notice.userInfo.accountHeadUrl)
                            .transition(GenericTransitionOptions.with(R.anim.fade_in));
                    request.a(new d_2(context));
                    request.b(R.drawable.icon_header_default2);
                    request.a(R.drawable.icon_header_default2);
                    request.into(holder.imgAuthor);
                }

            holder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (notice.userInfo != null) {
                        UserHomePageActivity.start(context, notice.userInfo.accountID);
                    }
                }
            });
            holder.tvAuthor.setText(notice.userInfo != null ? notice.userInfo.accountNickName : null);

            // Without feedback the method stops here, leaving the referenced and feedback text
            // views as they were.
            if ( noticeFeedback == null )
                return ;
            holder.tvContentRef.setText(noticeFeedback.refContent);

            holder.tvContentFeedback.setText(noticeFeedback.feedbackContent);

        } else if (viewHolder instanceof BodyViewMyNoticeType2Holder) {

            final Notice notice = (Notice) items.get(_position);
            final NoticeAppJump jump = notice.getNoticeAppJump() ;
            final BodyViewMyNoticeType2Holder holder = ((BodyViewMyNoticeType2Holder) viewHolder);
            holder.tvTimer.setText(FormatUtils.formatDate(notice.getCreateTime()));


            if ( notice.userInfo != null )
                if ( notice.userInfo.accountHeadUrl != null  ){
                    GlideRequest<Drawable> request = GlideArms.with(context).load(notice.userInfo.accountHeadUrl)
                            .transition(GenericTransitionOptions.with(R.anim.fade_in));
                    request.a(new d_2(context));
                    request.b(R.drawable.icon_header_default2);
                    request.a(R.drawable.icon_header_default2);
                    request.into(holder.imgAuthor);
                }

            holder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (notice.userInfo != null) {
                        UserHomePageActivity.start(context, notice.userInfo.accountID);
                    }
                }
            });

            holder.tvAuthor.setText(notice.userInfo != null ? notice.userInfo.accountNickName : null);

            // Without a jump payload the row keeps only its date and author; the description,
            // picture and their listeners are not set.
            if ( jump == null )
                return ;

            holder.tvContent.setText(Html.fromHtml(jump.jumpDesc.replace("\n", "<br/>")));

            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            // Loads the jump picture straight into the row, without the avatar's transition.
            GlideArms.with(context).load(jump.jumpPicture).into(holder.imgJump);

            // tapping the picture opens it in a full-screen image viewer
            holder.imgJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("MBCOMICS:TAG="+v.getTag(),new Object[0]);
                    // Opens a viewer on the one-element list built by toList, starting at index 0
                    // with the tapped view as its source. The update listener does nothing, and
                    // images load through the app's GlideImageLoader.
                    new XPopup.Builder(context).asImageViewer((ImageView) v,0,toList(jump.jumpPicture),false,
                            false,-1,-1,
                            -1,true,new OnSrcViewUpdateListener()
                            {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView,int pos){
                                }
                            }, new com.vellara.mvp.ui.widget.GlideImageLoader()).s();
                }
            });

            holder.tvJumpGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("MBCOMICS: Jump To jumpDesc="+jump.jumpDesc+" jumpType="+jump.jumpType+" jumpPath="+jump.jumpPath,new Object[0]);
                    // When jumpToAction returns false, a toast shows the STRID_version_old string.
                    if ( ! jump.jumpToAction(context) )
                        ToastUtils.showToast( context , R.string.STRID_version_old) ;
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for each code from getItemViewType without attaching it to the
        // parent, because RecyclerView attaches rows itself.
        switch (viewType) {

            case 0:
                return new BodyViewMyNoticeHolder(layoutInflater.inflate(R.layout.item_my_notice_recycle_body, parent, false));

            case 1:
                return new BodyViewMyNoticeType1Holder(layoutInflater.inflate(R.layout.item_my_notice_type1_recycle_body, parent, false));

            case 2:
                return new BodyViewMyNoticeType2Holder(layoutInflater.inflate(R.layout.item_my_notice_type2_recycle_body, parent, false));

            case 7:
                return new NoContentHolder(layoutInflater.inflate(R.layout.item_no_content, parent, false));

            case 10:
                return new LastItemHolder(layoutInflater.inflate(R.layout.item_last_item_no_more, parent, false));

        }
        return null;
    }


    /**
     * Footer row for the TextBean marker; it binds no fields and shows only its layout.
     */
    static class LastItemHolder extends RecyclerView.ViewHolder {

        public LastItemHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }


    /**
     * Row for the TextPayload marker, added when a refresh brings no data.
     */
    static class NoContentHolder extends RecyclerView.ViewHolder {

        public NoContentHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }




    /**
     * Plain notice row with title, HTML content, date and author. ButterKnife.bind in the
     * constructor fills the annotated fields, so each id must exist in
     * item_my_notice_recycle_body.
     */
    static class BodyViewMyNoticeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.tvTimer)
        TextView tvTimer;

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.imgAuthor)
        ImageView imgAuthor;
        @BindView(R.id.tvAuthor)
        TextView tvAuthor;



        public BodyViewMyNoticeHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Feedback row for notices of type 1, showing the referenced text and the feedback text from
     * the notice's feedback payload.
     */
    static class BodyViewMyNoticeType1Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.tvTimer)
        TextView tvTimer;

        @BindView(R.id.tvContentRef)
        TextView tvContentRef;
        @BindView(R.id.tvContentFeedback)
        TextView tvContentFeedback;

        @BindView(R.id.imgAuthor)
        ImageView imgAuthor;
        @BindView(R.id.tvAuthor)
        TextView tvAuthor;



        public BodyViewMyNoticeType1Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Jump row for notices of type 2, with a description, a picture that opens the viewer and a go
     * button that runs the jump.
     */
    static class BodyViewMyNoticeType2Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.llRecycleBody)
        LinearLayout llRecycleBody;
        @BindView(R.id.tvTimer)
        TextView tvTimer;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.imgJump)
        ImageView imgJump;

        @BindView(R.id.tvJumpGo)
        TextView tvJumpGo;

        @BindView(R.id.imgAuthor)
        ImageView imgAuthor;
        @BindView(R.id.tvAuthor)
        TextView tvAuthor;


        public BodyViewMyNoticeType2Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

}
