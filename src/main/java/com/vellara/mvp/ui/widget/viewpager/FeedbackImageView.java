/*
 * Shows one picture in a feedback form while it is compressed and uploaded to Qiniu, and reports
 * taps, deletion and upload outcome to a Callback2 listener. Callers set the token with
 * setQiniuToken and then call setPicture, which shows the upload overlay, starts uploadPicture in
 * the background and displays the local file at once. On success the stored PictureData gets the
 * remote URL in path, and setSuccess(true) reveals the delete button. On failure the overlay is
 * hidden and the listener is told. isSuccess and getPictureUrl let the form collect finished
 * uploads.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.vellara.app.utils.ImageCompressUtils;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.utils.QiniuToken2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.v.PictureData;
import com.qiniu.android.storage.UploadManager;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class FeedbackImageView extends RelativeLayout {

  @BindView(R.id.imgFeedback)
  ImageView imgFeedback;
  @BindView(R.id.llDelete)
  LinearLayout llDelete;
  @BindView(R.id.llUpload)
  RelativeLayout llUpload;
  @BindView(R.id.rlFeedBackView)
  RelativeLayout rlFeedBackView;
  @BindView(R.id.viewFrameCorner)
  View viewFrameCorner;

  boolean success = false;
  Callback2 listener;
  private QiniuToken2 qiniuToken;
  private PictureData pictureItem;

  public FeedbackImageView(Context context, Callback2 listener) {
    super(context);
    this.listener = listener;
    init(context);
  }

  public void init(Context context) {
    ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.incluce_feedback_imageview, this, true));
    LayoutInflater inflater = LayoutInflater.from(context);
    llUpload.setVisibility(GONE);
    // Both clickable views carry this instance as their tag, so each click handler gets the owning
    // FeedbackImageView back from the clicked view.
    rlFeedBackView.setTag(this);
    llDelete.setTag(this);
    llDelete.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onDelete((FeedbackImageView) v.getTag());
        }
      }
    });
    rlFeedBackView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onPictureTap((FeedbackImageView) v.getTag());
        }
      }
    });
  }

  // Compresses the picture and uploads it to Qiniu; the emitted key is appended to the token's domain.
  public void uploadPicture(ImageView icon, PictureData pictureData) {
    // Compression and the upload call run on a new thread. Anything thrown inside this lambda,
    // such as from a null qiniuToken when setQiniuToken was never called, is sent by
    // Observable.create to the error branch below.
    Observable.create((ObservableEmitter<String> e) -> {
      Timber.d("MBCOMICS: compress file to before : " + pictureData.file.length(), new Object[0]);
      File compressFile = ImageCompressUtils.compressImage(pictureData.file.getAbsolutePath());
      Timber.d("MBCOMICS: compress file to after : " + compressFile.length(), new Object[0]);
      Timber.d("MBCOMICS: compress file to fileName : " + compressFile.getAbsolutePath(), new Object[0]);
      UploadManager uploadManager = new UploadManager();
      uploadManager.put(
          compressFile, qiniuToken.key, qiniuToken.token,
          (key, info, res) -> {
            if (info.isOK()) {
              e.onNext(key);
              Timber.d("MBCOMICS: qiniu uploading success", new Object[0]);
            } else {
              e.onError(new IOException(info.error));
              Timber.d("MBCOMICS: qiniu uploading failed" + key + ",\r\n "
                             + info + ",\r\n " + res, new Object[0]);
            }
          }, null);
    })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          // The URL is the domain and key joined as they are, so the domain must already end with
          // its own separator. For example, domain D/ and key k1 give D/k1.
          String url = qiniuToken.domain + result;
          Timber.d("MBCOMICS:七牛上传成功回调图片地址：" + url, new Object[0]);
          icon.setVisibility(VISIBLE);
          llUpload.setVisibility(GONE);
          // The icon is reloaded from pictureData.uri, not from the compressed file. The URL is
          // written into the same PictureData object that setPicture stored, which is where
          // getPictureUrl reads it.
          GlideRequest<Drawable> request = GlideArms.with(getContext()).load(pictureData.uri);
          request.b(R.drawable.placeholder_loading_info);
          request.into(icon);
          pictureData.path = url;
          setSuccess(true);
        }, throwable -> {
          // On failure, success keeps its previous value and the delete button is left as it was,
          // so the listener must check isSuccess to tell the two outcomes apart.
          Timber.d("MBCOMICS: qiniu uploading error " + throwable, new Object[0]);
          llUpload.setVisibility(GONE);
          if (listener != null) {
            listener.onStateChanged();
          }
        });
  }

  public void setPicture(PictureData pic) {
    if (pic == null) {
      return;
    }
    pictureItem = pic;
    // The overlay is shown before the upload starts, and both the success branch and the error
    // branch hide it again.
    llUpload.setVisibility(VISIBLE);
    uploadPicture(imgFeedback, pic);
    // The local file is shown right away; the success branch later replaces it with the image
    // loaded from pic.uri.
    GlideArms.with(getContext())
        .load(pic.file)
        .into(imgFeedback);
    viewFrameCorner.setVisibility(VISIBLE);
  }

  public boolean isSuccess() {
    return success;
  }

  public String getPictureUrl() {
    return isSuccess() ? pictureItem.path : null;
  }

  public void setAllVisable(boolean visible) {
    rlFeedBackView.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setInterface(Callback2 listener) {
    this.listener = listener;
  }

  public void setQiniuToken(QiniuToken2 qiniuToken) {
    this.qiniuToken = qiniuToken;
  }

  /**
   * The upload success branch calls this with true. Called with false, it also wipes the shown
   * image, so a reset leaves an empty frame with no delete button or frame corner.
   */
  public void setSuccess(boolean success) {
    this.success = success;
    llDelete.setVisibility(success ? VISIBLE : GONE);
    if (listener != null) {
      listener.onStateChanged();
    }
    if (!success) {
      ImageUtils.clearImage(imgFeedback);
    }
    viewFrameCorner.setVisibility(success ? VISIBLE : GONE);
  }

  /**
   * onDelete comes from the delete button and onPictureTap from the picture frame. onStateChanged
   * comes from every setSuccess call and from a failed upload.
   */
  public interface Callback2 {
    void onDelete(FeedbackImageView viewToDelete);

    void onPictureTap(FeedbackImageView viewToDelete);

    void onStateChanged();
  }
}
