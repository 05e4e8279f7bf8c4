/*
 * A Runnable that stores an activity, log file, tags and feedback text, and passes them all to
 * MediaUploader.upload when run.
 */
package com.miraro.chatbot.task2;

import android.app.Activity;

import com.miraro.chatbot.network.MediaUploader;

import java.io.File;

public class LogUploadTask implements Runnable {
    private Activity activity;
    private File logFile;
    private String tags;
    private String feedback ;

    public LogUploadTask(Activity activity,File logFile,String tags,String feedback) {
        this.activity = activity;
        this.logFile = logFile;
        this.tags = tags;
        this.feedback = feedback;
    }


    @Override
    public void run() {
        MediaUploader.upload(this.activity, this.logFile, this.tags, this.feedback);
    }
}
