/*
 * Renders a right-hand chat bubble for text messages or for media messages with imgFlag "1" or
 * "2", where "2" can have a video thumbnail extracted. bindViews looks up the child views, and
 * fetches the image views and screen width only for the two media flags. Each updateView sizes or
 * hides the text, then runs updateStatus for the sending spinner or resend alert, loadContent for
 * media, and loadIcon for the avatar. Media goes through Universal Image Loader, whose listener
 * hides the progress view and attaches the preview click handler. Thumbnails may be built on a
 * worker thread and posted back to the UI thread.
 */
package com.miraro.chatbot.view.leftmessage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.mqtt.ProgressAnimator;
import com.miraro.chatbot.network.DisplayUtils;
import com.miraro.chatbot.network.ImageHelper;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.network.MediaUploader;
import com.miraro.chatbot.network.MediaUtils;
import com.miraro.chatbot.network.MessageSender;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ImagePreviewClickListener;
import com.miraro.chatbot.view.ProcessImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.Locale;

/**
 * Layout to display a single message bubble on the right hand side in the chat interface.
 *
 */
public class RightMessageView extends BaseChatView {

    private TextView contentText;
    private ImageView avatarImage;
    private ProcessImageView processImage;
    private ProgressBar loadingBar;
    private ImageView alertIcon;
    private ImageView progressImage;
    /**
     * Set only for imgFlag "1" or "2"; for text messages it stays null, which leaves screenWidth
     * at 0.
     */
    private WindowManager windowManager;
    /**
     * Display width in pixels, read once in bindViews; loadLocalImage divides it by 3.3 to size
     * video thumbnails.
     */
    private float screenWidth;
    private LinearLayout bubbleArea;
    public RightMessageView(Activity activity, ChatMessage2 model) {
        super(activity, model, "ab__msg_right");
    }

    @Override
    protected void bindViews() {
        bubbleArea = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_right_area"));
        contentText = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__msg_right_content"));
        avatarImage = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "imageView1"));
        loadingBar = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "pb_loading_content"));
        alertIcon = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "iv_gantanhao_content"));
        // processImage and progressImage exist only for media messages; text messages leave them
        // null, so media-only code must check imgFlag first.
        if ("1".equals(model.getImgFlag()) || "2".equals(model.getImgFlag())) {
            processImage = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "ab__upload_img"));
            progressImage = layout.findViewById(ResourceUtil.getResourceId(activity, "id", "upload_image_prog"));
            windowManager = activity.getWindowManager();
        }
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                screenWidth = display.getWidth();
            }
        }
        applyRtlBackground();
    }

    @Override
    protected void updateView() {

        // Media bubbles drop the bubble background; setBackground exists only from API 16, so
        // older devices keep it.
        if ( "1".equals(model.getImgFlag()) || "2".equals(model.getImgFlag()) ) {
            contentText.setVisibility(View.GONE);
            processImage.setVisibility(View.VISIBLE);
            if(Build.VERSION.SDK_INT >= 16){
            	bubbleArea.setBackground(null);
        	}
        }else{
            // Text width cap, for example a 1080 px wide screen at density 3 gives 1080 - 390 =
            // 690 px normally, or 1080 - 660 = 420 px when isLargeScreen is true.
            int screenWidth = DisplayUtils.getScreenWidth(activity);
            if(DisplayUtils.isLargeScreen(activity)){
            	 contentText.setMaxWidth(screenWidth - DisplayUtils.dpToPx(activity, 220));
            }else {
        		contentText.setMaxWidth(screenWidth - DisplayUtils.dpToPx(activity, 130));
        	}
			contentText.setText(model.getMsg());
        }
        
        updateStatus();
        loadContent();
        loadIcon();
    }

    private void loadIcon() {
        if (!TextUtils.isEmpty(model.getIconName())) {
            int iconId = ResourceUtil.getResourceId(activity, "drawable", model.getIconName());
            if (iconId != 0) {
				try {
					Drawable drawable = activity.getResources().getDrawable(iconId);
					avatarImage.setImageDrawable(drawable);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }
    }

    /**
     * For imgFlag "1" the stored local file path wins; only when it is empty is the message text
     * resolved through MediaUtils as a media URL.
     */
    private void loadContent() {
        if ("1".equals(model.getImgFlag())) {
            String localPath = model.getLocalFilePath();
            if (TextUtils.isEmpty(localPath)) {
                String path = model.getMsg();
                path = MediaUtils.resolveMediaUrl(activity, path, "1");
                localPath = path;
            }
            startAnimation();
            displayImage2(localPath);
        } else if ("2".equals(model.getImgFlag())) {
            // For imgFlag "2" the message text is the primary URL and the local file path the
            // fallback, both for the resolved URL and for the upload URL from MediaUploader.
            String url = model.getMsg();
            String localUrl = model.getLocalFilePath();
            startAnimation();
            String resolvedUrl = MediaUtils.resolveMediaUrl(activity, url, "2");

            if (TextUtils.isEmpty(resolvedUrl)) {
            	resolvedUrl = MediaUtils.resolveMediaUrl(activity, localUrl, "2");
			}
            
            String remoteUrl = MediaUploader.getUrl(url);
            if (TextUtils.isEmpty(remoteUrl) && !TextUtils.isEmpty(localUrl)) {
            	remoteUrl = MediaUploader.getUrl(localUrl);
			}
			
			if ((TextUtils.isEmpty(remoteUrl) && url.startsWith("file://")) || url.equals(resolvedUrl)) {

				String iconLocalUrl = url;
				if (!TextUtils.isEmpty(localUrl)) {
					File file = new File(localUrl.substring(7));
					if (!file.exists()) {
						return;
					} else {
						iconLocalUrl = localUrl;
					}
					displayImage2(iconLocalUrl);
				} else {
					// With no local copy, a connected device goes through loadImage, which sets
					// the click handler itself, hence the early return; offline, the message URL
					// is handed straight to the image loader.
					if (MqttChatHelper.isNetworkAvailable(activity)) {
							loadImage(progressImage, url);
							return;
					} else {
						iconLocalUrl = url;
						displayImage2(iconLocalUrl);
					}
				}
				setImageClickListener();
			} else {
				displayImage2(resolvedUrl);
			}
        }
    }

    /**
     * Status 1 shows the spinner, and status 2 swaps it for the alert icon and returns early so
     * the icon stays visible. Every other status, 1 included, ends by hiding the alert.
     */
    private void updateStatus() {
        //loading
        if (model.getStatus() == 1) {
            loadingBar.setVisibility(View.VISIBLE);
        } else if (model.getStatus() == 2) {
            loadingBar.setVisibility(View.GONE);
            alertIcon.setVisibility(View.VISIBLE);
            alertIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the alert resends the same flag, text, timestamp and local path,
                    // unless ElvaSdk reports FAQ recording as active.
                    if (!ElvaSdk.getInstance().isFaqRecording()) {
                        MessageSender.sendMessage(activity, model.getImgFlag(),
                                model.getMsg(), model.getTimeStamp(), model.getLocalFilePath());
                    }
                }
            });
            return;
        }else{
            loadingBar.setVisibility(View.GONE);
        }
        alertIcon.setVisibility(View.GONE);
    }

    private void displayImage2(String url) {
        // Images are cached both in memory and on disk, and the listener drives progressImage and
        // the progress shown on processImage.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, processImage, options, new ImageLoadingProgressListener(progressImage));
    }

    /**
     * 加载图片
     * @param imageView ImageView
     * @param imgUrl 图片链接
     */
    private void loadImage(final ImageView imageView, final String imgUrl) {
        if (imgUrl.startsWith("file://")) {
        	displayImage2(imgUrl);
        } else {
            progressImage.setVisibility(View.VISIBLE);
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            loadLocalImage(imageView, imgUrl);
                        }
                    }
            ).start();
        }
        // Runs on both paths, without waiting for the thumbnail thread to finish.
        setImageClickListener();
    }
    
    /**
     * Inner class so it can reach model, activity and processImage of the enclosing view.
     */
    class ImageLoadingProgressListener extends SimpleImageLoadingListener {

        private ImageView progressView;

        public ImageLoadingProgressListener(ImageView progressView) {
            this.progressView = progressView;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            progressView.setVisibility(View.GONE);
            // Only remote messages have their loading flag cleared here.
            if(model.isRemote()){
            	model.setLoading(false);
            }
            processImage.setOnClickListener(new ImagePreviewClickListener(model));
            processImage.updateProgress(101,model.getImgFlag());
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            progressView.setVisibility(View.VISIBLE);
            if(model.isRemote()){
				boolean isNetworkConnected = MqttChatHelper.isNetworkAvailable(activity);

                // Remote messages start a ProgressAnimator thread on processImage only while the
                // network is available; when offline, no animator starts.
                if (isNetworkConnected) {
					LogBuffer.logInfo("获取上传进度[2]："+model.getMsg());
                    new Thread(new ProgressAnimator(processImage, model)).start();
                }
            }else{
            	 processImage.updateProgress(101,model.getImgFlag());
            }
        }
    }

    /**
     * 加载视频缩略图
     *
     * @param imageView ImageView
     * @param imgUrl    图片链接
     */
    private void loadLocalImage(final ImageView imageView, final String imgUrl) {

        // Runs on a worker thread, and only the view changes are posted back through
        // runOnUiThread. A thumbnail is extracted only when resolving leaves the URL unchanged,
        // and a null bitmap leaves the views untouched.
        String localPath = MediaUtils.resolveMediaUrl(activity, imgUrl, "2");
        model.setLoading(false);
        if (imgUrl.equals(localPath)) {
            final Bitmap bitmap = MediaUtils.extractVideoThumbnail(imgUrl);
            if (bitmap != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        float scale = 1;
                        float wdt = (float) bitmap.getWidth();
                        // Scales the thumbnail to about a 3.3rd of the screen width: a 1080 px
                        // screen and a 640x360 frame give scale 0.511, so a 327x184 bitmap.
                        scale = screenWidth / 3.3f / wdt;
                        imageView.setVisibility(View.GONE);
                        processImage.setVisibility(View.VISIBLE);
                        processImage.setImageBitmap(ImageHelper.createRoundedScaledBitmap(bitmap,
                                (int) (bitmap.getWidth() * scale),(int) (bitmap.getHeight() * scale), 12));
                        // The unscaled bitmap is saved under the app's files directory together
                        // with imgUrl.
                        MediaUtils.saveThumbnail(bitmap, imgUrl, activity.getFilesDir().getAbsolutePath());
                        processImage.updateProgress(101,"2");
                    }
                });
            }
        }
    }

    private void setImageClickListener(){
        // The listener is posted to the UI thread so this can be called from any thread; it is
        // skipped when no window manager or default display is available.
        WindowManager wm = activity.getWindowManager();
        if (wm != null) {
            final Display display = wm.getDefaultDisplay();
            if (display != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (display != null && processImage != null) {
                             processImage.setOnClickListener(new ImagePreviewClickListener(model));
                        }
                    }
                });
            }
        }
    }
    
    private void applyRtlBackground() {
    	 // Context.getDrawable(int), used below, exists only from API 21.
    	 if (Build.VERSION.SDK_INT < 21) {
             // only applied on API 21 and above
             return ;
         }
        
        // An Arabic default language swaps in the chat_bot_msg_bg_right_ar background; other
        // languages keep the layout's own.
        if(Locale.getDefault().getLanguage() != null && Locale.getDefault().getLanguage().trim().equals("ar")){
            bubbleArea.setBackground(activity.getDrawable(ResourceUtil.getResourceId(activity, "drawable", "chat_bot_msg_bg_right_ar")));
        }

    }
    
    private void startAnimation() {
	    // The cast needs progressImage's drawable to be an AnimationDrawable; the start is posted
	    // to run on the UI thread 100 ms later.
	    final AnimationDrawable animation = (AnimationDrawable)progressImage.getDrawable(); 
	    progressImage.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				animation.start();
			}
		}, 100);
	}
}
