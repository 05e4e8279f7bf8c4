/*
 * Shows one image of a post with a close control and a progress bar, and can upload a picture to
 * Qiniu storage. setPost shows or hides the root and loads the image with Glide. uploadImage
 * compresses files over 1,000,000 bytes and uploads them on a new thread using the token from
 * setQiniuToken. Back on the main thread it stores the resulting URL in pictureData.path and shows
 * the local picture. setQiniuToken must be called before uploadImage, since both the upload and
 * the success handler read qiniuToken. Click callbacks pass whatever post setPost last stored.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.vellara.app.utils.ImageCompressUtils;
import com.vellara.app.utils.QiniuToken2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.ImageLoadSource;
import com.vellara.mvp.model.bean.v.PictureData;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * 发布模块的图片展示类
 * 展示图片,带移除X
 */
public class PostImageView extends RelativeLayout {



    @BindView(R.id.llRoot)
    RelativeLayout llRoot;
    @BindView(R.id.pbPostImage)
    ProgressBar pbPostImage;
    @BindView(R.id.llClose)
    LinearLayout llClose;


    public PostImageListener listener;


    @BindView(R.id.imgPostImage)
    public ImageView imgPostImage;
    public interface PostImageListener{
        void onCloseClick(ImageLoadSource post);
        void onImageClick(ImageView imageView, ImageLoadSource post);
    }

    /**
     * Supplies the key and token for the upload and the domain prefix for the resulting URL; it is
     * null until setQiniuToken runs.
     */
    private QiniuToken2 qiniuToken;

    public PostImageView(Context context) {
        super(context);
        init(context);
    }

    public PostImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PostImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context){

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.include_post_imageview, this, true));
        // Both listeners read the post field at click time, so they report the latest setPost
        // value, or null if none was set.
        llClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener){
                    listener.onCloseClick(post);
                }
            }
        });
        imgPostImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener){
                    listener.onImageClick((ImageView) view, post);
                }
            }
        });
    }

    public ImageLoadSource post;
    public void setPost(final ImageLoadSource post) {

        this.post = post;
        // A null post hides the whole view instead of clearing the image.
        if (post ==null) {
            llRoot.setVisibility(GONE);
        } else {
            llRoot.setVisibility(VISIBLE);
            GlideRequest<Drawable> glideRequest = GlideArms.with(
                        getContext()
                ).load(post.getSource());
            // Glide's RESOURCE strategy caches the decoded, transformed image on disk rather than
            // the source data.
            glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            glideRequest.b(R.color.grayCD);
            glideRequest.a(R.color.grayCD);
            glideRequest.into(imgPostImage);
        }
    }

    public void uploadImage(final PictureData pictureData){
        llRoot.setVisibility(VISIBLE);
        // The progress bar stays visible until the upload ends. isIdle() depends on this.
        pbPostImage.setVisibility(VISIBLE);
        Observable.create(emitter -> {
            File file = pictureData.file;
            // The test is strictly greater: a 1,200,000-byte file is compressed, while a
            // 1,000,000-byte one is uploaded as is. pictureData.file itself is left pointing at
            // the original.
            if(file.length()>1000000L){
                Timber.d("MBCOMICS:before compress file length:"+file.length(), new Object[0]);
                file = ImageCompressUtils.compressImage(pictureData.file.getAbsolutePath());
            }
            Timber.d("MBCOMICS:after compress file length:"+file.length(), new Object[0]);
            Timber.d("MBCOMICS:FILE="+file.getAbsolutePath()+" QINIUKEY="+qiniuToken.key, new Object[0]);
            // A new UploadManager is created on each call; the trailing null passes no upload
            // options.
            UploadManager um = new UploadManager();
            um.put(file, qiniuToken.key, qiniuToken.token,
                    (String key1, ResponseInfo info, JSONObject response)
                            -> {
                        if (info.isOK()) {
                            // Emits the key the server returned; the stream gets no completion
                            // signal, only this value or an error.
                            emitter.onNext(key1);
                            Timber.d("MBCOMICS: qiniu uploading success", new Object[0]);
                        } else {
                            // On failure the progress bar is hidden and pictureData.path stays
                            // unset.
                            emitter.onError(new IOException(info.error));
                            Timber.d("MBCOMICS: qiniu uploading failed " + key1 + ",\r\n "
                                    + info + ",\r\n " + response, new Object[0]);
                        }
                    }, null);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o ->{
                            // The URL is a plain concatenation of the domain and the key; no
                            // separator is added.
                            String key = qiniuToken.domain+o;
                            Timber.d("MBCOMICS:七牛上传成功回调图片地址："+key, new Object[0]);
                            pbPostImage.setVisibility(GONE);
                            llRoot.setVisibility(VISIBLE);
                            // Shows the local uri, not the uploaded URL, so no download is needed.
                            GlideRequest<Drawable> builder = GlideArms.with(getContext()).load(pictureData.uri);
                            builder.b(R.drawable.placeholder_loading_info);
                            builder.into(imgPostImage);
                            // path is written only on success, after the progress bar is hidden.
                            pictureData.path = key;
                        },
                        throwable -> {
                            // The root stays visible after a failure; only the progress bar goes
                            // away.
                            pbPostImage.setVisibility(GONE);
                        }
                );
    }

    /**
     * Idle means the progress bar is not VISIBLE; uploadImage shows it and both outcomes hide it.
     */
    public boolean isIdle(){
        return pbPostImage.getVisibility() != VISIBLE;
    }
    public void setInterface(PostImageListener listener){
        this.listener = listener;
    }

    public void setQiniuToken(QiniuToken2 qiniuToken) {
        this.qiniuToken = qiniuToken;
    }
}
