/*
 * Animates an upload's progress on a ProcessImageView by polling MediaUploader's real progress for
 * the image id every 100 to 199 ms. The shown value trails the real one in small random steps, and
 * once it reaches 100 the view is sent 101. Then the uploaded URL is copied into the ChatMessage2
 * and its uploading flag is cleared. run blocks in this loop until the real progress reaches 100,
 * so the calling thread is held that long.
 */
package com.miraro.chatbot.mqtt;

import android.text.TextUtils;

import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.MediaUploader;
import com.miraro.chatbot.view.ProcessImageView;

import java.util.Random;

public class ProgressAnimator implements Runnable {
    private int progress = 0;
    private ProcessImageView imageView;
    private ChatMessage2 imageModel;

    private Random random;

    private String imageId;
    private String imagePath;

    public ProgressAnimator(ProcessImageView imageView, ChatMessage2 imageModel) {
        this.imageView = imageView;
        this.imageModel = imageModel;
        this.imageId = imageModel.getImageId();
        this.imagePath = imageModel.getImagePath();

        random = new Random();
    }

    private void sleepRandom() {
        try {
            // Sleeps 100 to 199 ms; an interrupt is printed and ignored, so the loop keeps
            // running.
            Thread.sleep(100 + random.nextInt(100));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void updateProgress() {
        int rp = MediaUploader.getProgress(imageId);

        // If the real progress drops, for example from 60 to 0, the shown value drops with it.
        if (progress > rp) {
            //实际进度回退时，同步回退。
            progress = rp;
            imageView.setProgress(progress, imagePath);
        }

        if (rp < 100 && progress < rp) {
            // The compound assignment truncates to int: adding 0.0 to 4.9, e.g. 10 + 3.7, gives
            // 13. A step below 1.0 adds nothing, and the value is capped at rp.
            progress += random.nextInt(50) * 0.1f;
            if (progress > rp)
                progress = rp;
            imageView.setProgress(progress, imagePath);
        } else if (rp == 100 && progress < rp) {
            //实际端点满了，但伪装数字还在增长。
            while (progress < 100) {
                // Once the real progress is 100, the value climbs 10 to 14 per pause inside this
                // call, e.g. 80, 92, 100.
                progress += (10 + random.nextInt(5));
                if (progress > 100)
                    progress = 100;
                imageView.setProgress(progress, imagePath);
                sleepRandom();
            }
        }

        if (progress >= 100) {
            // Once the shown value reaches 100, the view is sent 101, a value no progress step
            // produces.
            imageView.setProgress(101, imagePath);
        }
    }

    @Override
    public void run() {
        //根据实际上传进度推进动画，直到完成
        while (true) {
            updateProgress();
            // The loop exits only after updateProgress has brought the shown value to 100, which
            // requires MediaUploader to report 100 for this id.
            if (progress >= 100) {
                //上传完成后，若已拿到url则更新图片信息
                String url = MediaUploader.getUrl(imageModel.getImageId());
                // An empty URL leaves path and URL as they were, but uploading is still cleared.
                if (!TextUtils.isEmpty(url)) {
                    imageModel.setImagePath(imageModel.getImageId());
                    imageModel.setUrl(url);
                }
                imageModel.setUploading(false);
                break;
            }
            sleepRandom();
        }
    }
}
