package com.miraro.chatbot.network;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.task2.RequestInitTask;
import com.miraro.chatbot.task3.MessageStatusHelper;
import com.miraro.chatbot.view.ChatViewManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so progress and cached URLs are shared by all callers for the life of
 * the process.
 */
public class MediaUploader {
    /**
     * 文件的进度记录
     */
    private static Map<String, Integer> uploadedBytes = new HashMap<>();
    /**
     * 用于存储文件的总大小
     */
    private static Map<String, Integer> totalBytes = new HashMap<>();

    /**
     * When an entry exists, getProgress adds it times 60 to 40% of the byte percentage, so a value
     * of 0.5 contributes 30 points.
     */
    private static Map<String, Double> averageSeconds = new HashMap<>();

    /**
     * 已上传文件的地址
     */
    private static Map<String, String> uploadedUrls = new HashMap<>();

    public static int getProgress(final String mediaPath) {
        if (uploadedUrls.containsKey(mediaPath)) {
            return 100;
        } else {
            final Integer totalSize = totalBytes.get(mediaPath);
            Integer uploadSize = uploadedBytes.get(mediaPath);
            if (totalSize != null && totalSize != 0 && uploadSize != null) {
                // Converted to float so the percentage is not cut by integer division before
                // scaling.
                float currFile = uploadSize;
                LogBuffer.getInstance().printIfEnabled(mediaPath + " total1:" + totalSize + ":size:" + totalBytes.size());
                LogBuffer.getInstance().printIfEnabled(mediaPath + " curr:" + currFile + ":size:" + uploadedBytes.size());
                LogBuffer.getInstance().printIfEnabled(mediaPath + " currFile in int :" + (int) ((currFile * 100) / totalSize) + ", currFile in float :" + (currFile * 100) / totalSize);
                // The float is kept alongside the truncated int so the near-complete case below
                // can see the fraction the cast drops.
                float currFileInFloat = (currFile * 100) / totalSize;
                int currFileInt = (int) currFileInFloat;
                if (averageSeconds.containsKey(mediaPath)) {
                    // 记录的比例占60%，文件进度占40%
                    Double aDouble = averageSeconds.get(mediaPath);
                    currFileInt = (int) (aDouble * 60 + currFileInt * 0.4);
                }
                // Truncation turns 999 of 1000 bytes (99.9) into 99; this lifts that case to 100.
                if ((currFileInt == 99) && (currFileInFloat >= 99.9f)) {
                    // 接近完成时显示为100
                    currFileInt = 100;
                }
                return currFileInt;
            } else {
                return 0;
            }
        }
    }

    /**
     * Blocks the calling thread for the whole HTTP exchange; type "2" means video and any other
     * value, null included, goes to the image path.
     */
    public static void upload(Activity context,File mediaFile, final String type, String messageId) {
        // This key format is what getProgress and getUrl expect from callers.
        final String mediaPath = "file://" + mediaFile.getAbsolutePath();
        if (uploadedUrls.containsKey(mediaPath)) {
            String url = uploadedUrls.get(mediaPath);
            // dispatchResult returns false only for an empty URL or type, in which case the file
            // is uploaded again.
            if (dispatchResult(url, type, messageId)) {
                return;
            }
        }
        // Resetting the counters here makes getProgress report 0 for a fresh attempt; the length
        // is narrowed to int.
        int fileLength = (int) mediaFile.length();
        totalBytes.put(mediaPath, fileLength);
        uploadedBytes.put(mediaPath, 0);
        // With no network nothing is sent and the message is not marked failed, so its progress
        // stays at 0.
        boolean netWorkCondition = MqttChatHelper.isNetworkAvailable(context);
        if (netWorkCondition) {
            //1-图片，2-视频
            if ("2".equals(type)) {
                uploadVideo(mediaFile, mediaPath,messageId);
            } else {
                uploadImage(mediaFile, mediaPath,messageId);
            }
        }
    }

    /**
     * Sends the image with ten possible form fields, then the file part, and expects a JSON reply
     * with a "url" key.
     */
    private static void uploadImage(File file, String mediaPath,String messageId) {
        // A random UUID serves as the multipart boundary, one per request.
        String uuid = UUID.randomUUID().toString();
        // The string returned by getBotName is used as the upload endpoint.
        String imageUrl = ElvaMqttManager.getBotName();
        try {
            URL fileUrl = new URL(imageUrl);
            // Null if upload() was not called for this path; unboxing it at the 95% limit then
            // throws, which the outer catch turns into a failed message.
            Integer totalSize = totalBytes.get(mediaPath);
            HttpURLConnection httpURLConnection = (HttpURLConnection) fileUrl.openConnection();
            // Both timeouts are in milliseconds, so 100000000 is roughly 27.8 hours.
            httpURLConnection.setReadTimeout(100000000);
            httpURLConnection.setConnectTimeout(100000000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            // 设置编码
            httpURLConnection.setRequestProperty("Charset", "utf-8");
            httpURLConnection.setRequestProperty("connection", "keep-alive");
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + uuid);
            if (file != null) {
                OutputStream paramsOutputStream = httpURLConnection.getOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(paramsOutputStream);
                // Fields go out in the fixed order of the switch; cases 6 and 7 are dropped when
                // there is no current view.
                for (int i = 0; i < 10; i++) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("--").append(uuid).append("\r\n");
                    String name = "";
                    String value = "";
                    boolean invalid = false;
                    switch (i) {
                        case 0:
                            name = "appId";
                            value = ElvaSdk.getInstance().getSdkConfig().getAppId();
                            break;
                        case 1:
                            name = "appKey";
                            value = ElvaSdk.getInstance().getSdkConfig().getAppKey();
                            break;
                        case 2:
                            name = "domain";
                            value = ElvaSdk.getInstance().getSdkConfig().getDomain();
                            break;
                        case 3:
                            name = "timestamp";
                            // The timestamp field carries the message id when one is given,
                            // otherwise the current time in milliseconds.
                            value = messageId == null ? Long.toString(System.currentTimeMillis()): messageId;
                            break;
                        case 4:
                            name = "deviceid";
                            value = ElvaSdk.getInstance().getConfig().getDeviceId();
                            break;
                        case 5:
                            name = "sdkVersion";
                            value = BuildConfig.ARTIFACT_VERSION_NAME;
                            break;
                        case 6:
                            // 没有当前界面时不提交该字段
                            if (ChatViewManager.getCurrentView() != null) {
                                name = "serverId";
                                value = ElvaSdk.getInstance().getUserInfo().getServerId();
                            } else {
                                invalid = true;
                            }
                            break;
                        case 7:
                            if (ChatViewManager.getCurrentView() != null) {
                                name = "userid";
                                value = ElvaSdk.getInstance().getUserInfo().getUserId();
                            } else {
                                invalid = true;
                            }
                            break;
                        case 8:
                            name = "fileType";
                            value = "png";
                            break;
                        case 9:
                            name = "fileName";
                            value = file.getName();
                            break;
                    }
                    // Skipping here discards the buffer holding the boundary line, so no empty
                    // part is written.
                    if (invalid) {
                        continue;
                    }
                    // Each part is boundary, disposition header, blank line, value and CRLF, as
                    // multipart/form-data requires.
                    stringBuffer.append("Content-Disposition: form-data; name=\"" + name + "\"\r\n");
                    stringBuffer.append("\r\n");
                    stringBuffer.append(value + "\r\n");
                    dataOutputStream.writeBytes(stringBuffer.toString());
                }
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("--").append(uuid).append("\r\n");
                // The file part goes last, after all text fields, under the name "file".
                stringBuffer.append("Content-Disposition: form-data; name=\"file\";filename=\"" + file.getName() + "\"\r\n");
                stringBuffer.append("Content-Type: application/octet-stream; charset=" + "utf-8" + "\r\n");
                stringBuffer.append("\r\n");
                dataOutputStream.write(stringBuffer.toString().getBytes());
                InputStream inputStream = new FileInputStream(file);
                int bytes = 0;
                int uploaded = 0;
                byte[] bufferOut = new byte[1024];
                // Example: a 2000-byte file gives a limit of 1900, so progress stops below 95%
                // until the reply arrives.
                int limit = (int) (totalSize * 0.95f);
                while ((bytes = inputStream.read(bufferOut)) != -1) {
                    dataOutputStream.write(bufferOut, 0, bytes);
                    uploaded += bytes;
                    if (uploaded < limit) {
                        uploadedBytes.put(mediaPath, uploaded);
                    }
                }
                inputStream.close();
                dataOutputStream.write("\r\n".getBytes());
                dataOutputStream.write(("--" + uuid + "--\r\n").getBytes());
                dataOutputStream.flush();
                // getResponseCode completes the request; getInputStream throws for error statuses,
                // which reaches the outer catch and marks the message failed.
                int res = httpURLConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String ss;
                // The image reply is decoded as GBK, unlike the video reply.
                BufferedReader buffer = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "GBK"));
                while ((ss = buffer.readLine()) != null) {
                    sb.append(ss);
                }
                buffer.close();
                String result = sb.toString();
                // Success needs status 200 plus a "url" value that is neither empty nor the
                // literal "null"; a missing key makes getString throw into the JSONException
                // branch.
                if (res == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String url = object.getString("url");
                        if (url != null && !"null".equals(url) && !TextUtils.isEmpty(url)) {
                            // Setting the byte count to the total makes getProgress return 100
                            // even before the URL check.
                            uploadedBytes.put(mediaPath, totalSize);
                            if (!TextUtils.isEmpty(url)) {
                                uploadedUrls.put(mediaPath, url);
                                LogBuffer.logInfo("上传完毕[2]：" + mediaPath);
                                // Image results are dispatched with type "1" whatever type the
                                // caller passed to upload().
                                dispatchResult(url, "1", messageId);
                                return;
                            }
                        } else {
                            System.out.println(object.toString());
                        }
                        // Reached when the URL is empty or "null".
                        MessageStatusHelper.markFailed(messageId);
                    } catch (JSONException e) {
                        MessageStatusHelper.markFailed(messageId);
                        e.printStackTrace();
                    }
                } else {
                    MessageStatusHelper.markFailed(messageId);
                }
            } else {
                MessageStatusHelper.markFailed(messageId);
            }
        } catch (Exception e) {
            MessageStatusHelper.markFailed(messageId);
            e.printStackTrace();
        }
    }


    /**
     * Forwards the URL to whichever of the chat and conversation views exist; returns true even
     * when neither exists, so callers treat the result as delivered.
     */
    public static boolean dispatchResult(String url, String type, String messageId) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(type)) {
            return false;
        }
        if (ChatViewManager.getChatView() != null || ChatViewManager.getConversationView() != null) {
            if (ChatViewManager.getChatView() != null) {
                ChatViewManager.getChatView().onMediaUploaded(url, type, messageId);
            }
            if (ChatViewManager.getConversationView() != null) {
                ChatViewManager.getConversationView().logChatRecord(url, type, messageId);
            }
        }
        return true;
    }

    public static String getUrl(String mediaPath) {
        if (uploadedUrls.containsKey(mediaPath)) {
            return uploadedUrls.get(mediaPath);
        }
        return null;
    }


    /**
     * Sends a video to an endpoint derived from the stored init URL, with four signed fields plus
     * their signature, and accepts the URL under "url" or "data".
     */
    private static void uploadVideo(File file, String mediaPath,String messageId) {
        String uuid = UUID.randomUUID().toString();
        String videoUrl = null;
        // With no stored init URL, the endpoint comes from the value of getLanguage when it passes
        // isAihelpDomain, otherwise from a fixed default address with its path swapped.
        String initUrl = PrefsStore.getString("set_init_req_url");
        if (MessageUtils.isBlank(initUrl)) {
            String host = ElvaSdk.getInstance().getLanguage();
            if (!MessageUtils.isBlank(host) && RequestInitTask.isAihelpDomain(host)) {
                videoUrl = Constants.serverBase("https://" + host) + "/elva/api/uploadapi/video";
            }
            if (videoUrl == null) {
                videoUrl = "https://aihelp.net/elva/api/initget".replace("elva/api/initget", "elva/api/uploadapi/video");
            }
        } else if (initUrl.indexOf("initget") > 0) {
            videoUrl = initUrl.replace("elva/api/initget", "elva/api/uploadapi/video");

        } else {
            // Otherwise the shorter "elva/api/init" path is swapped for the upload path.
            videoUrl = initUrl.replace("elva/api/init", "elva/api/uploadapi/video");

        }
        try {
            URL fileUrl = new URL(videoUrl);
            Integer totalSize = totalBytes.get(mediaPath);
            HttpURLConnection httpURLConnection = (HttpURLConnection) fileUrl.openConnection();
            httpURLConnection.setReadTimeout(100000000);
            httpURLConnection.setConnectTimeout(100000000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            // 设置编码
            httpURLConnection.setRequestProperty("Charset", "utf-8");
            httpURLConnection.setRequestProperty("connection", "keep-alive");
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + uuid);
            // 参与签名的字段拼接
            String temp = "";
            if (file != null) {
                OutputStream paramsOutputStream = httpURLConnection.getOutputStream();
                DataOutputStream dataOutputStream = new DataOutputStream(paramsOutputStream);
                for (int i = 0; i < 5; i++) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("--").append(uuid).append("\r\n");
                    String name = "";
                    String value = "";
                    boolean invalid = false;
                    switch (i) {
                        case 0:
                            name = "appId";
                            value = ElvaSdk.getInstance().getSdkConfig().getAppId();
                            break;
                        case 1:
                            name = "random";
                            // Digits of Math.random with the dot removed and each 0 turned into 7:
                            // 0.1203 gives "01203", then "71273".
                            value = Double.valueOf(Math.random()).toString().replace(".", "").replace("0", "7");
                            break;
                        case 2:
                            name = "timespan";
                            // The same message-id-or-current-time rule as the image timestamp,
                            // under a different field name.
                            value = messageId == null ? Long.toString(System.currentTimeMillis()): messageId;
                            break;
                        case 3:
                            name = "userId";
                            SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
                            // Falls back to the device id when there is no user info.
                            value = sessionInfo != null ? sessionInfo.getUserId() : ElvaSdk.getInstance().getConfig().getDeviceId();
                            break;
                        case 4:
                            name = "siga";
                            // Signs only the fields already appended to temp, which is why this
                            // case must stay last.
                            value = MessageUtils.Md5(temp);
                            break;
                        default:
                            invalid = true;
                    }
                    if (invalid) {
                        continue;
                    }
                    // The signature field is not appended to temp, so it never signs itself.
                    boolean isPostSig = i == 4;
                    if (!isPostSig)
                        temp = temp + name + "_" + value;
                    stringBuffer.append("Content-Disposition: form-data; name=\"" + name + "\"\r\n");
                    stringBuffer.append("\r\n");
                    stringBuffer.append(value + "\r\n");
                    dataOutputStream.writeBytes(stringBuffer.toString());
                }

                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("--").append(uuid).append("\r\n");
                stringBuffer.append("Content-Disposition: form-data; name=\"file\";")
                        .append("filename=\"").append(file.getName()).append("\"").append("\r\n");
                stringBuffer.append("Content-Type: application/octet-stream; charset=").append("utf-8").append("\r\n");
                stringBuffer.append("\r\n");
                dataOutputStream.write(stringBuffer.toString().getBytes());
                InputStream inputStream = new FileInputStream(file);
                int bytes = 0;
                int uploaded = 0;
                byte[] bufferOut = new byte[1024];
                // The same 95% cap as the image path keeps the bar short of full until the reply
                // arrives.
                int limit = (int) (totalSize * 0.95f);
                while ((bytes = inputStream.read(bufferOut)) != -1) {
                    dataOutputStream.write(bufferOut, 0, bytes);
                    uploaded += bytes;
                    if (uploaded < limit) {
                        uploadedBytes.put(mediaPath, uploaded);
                    }
                }
                inputStream.close();
                dataOutputStream.write("\r\n".getBytes());
                dataOutputStream.write(("--" + uuid + "--\r\n").getBytes());
                dataOutputStream.flush();
                int res = httpURLConnection.getResponseCode();
                StringBuffer sb = new StringBuffer();
                String ss;
                // The video reply is decoded as UTF-8.
                BufferedReader buffer = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
                while ((ss = buffer.readLine()) != null) {
                    sb.append(ss);
                }
                buffer.close();
                String result = sb.toString();
                if (res == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // "url" takes precedence over "data"; if neither key exists url stays
                        // null.
                        String url = null;
                        if (object.has("url")) {
                            url = object.getString("url");
                        } else if (object.has("data")) {
                            url = object.getString("data");
                        }
                        String msg = null;
                        // A "msg" is kept only when no usable URL came back; the value "上传成功" is
                        // swapped for the whole body, so it stays non-empty and still leads to
                        // logging and failure.
                        if (TextUtils.isEmpty(url) || "null".equals(url)) {
                            if (object.has("msg")) {
                                msg = object.getString("msg");
                                if ("上传成功".equals(msg)) {
                                    msg = result;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            System.out.println(object.toString());
                        } else {
                            // Runs whenever msg is empty, so a reply with no url and no msg shows
                            // 100% progress yet still reaches markFailed below.
                            uploadedBytes.put(mediaPath, totalSize);
                            if (url != null && !TextUtils.isEmpty(url)) {
                                uploadedUrls.put(mediaPath, url);
                                LogBuffer.logInfo("上传完毕[1]：" + mediaPath);
                                // Video results are dispatched with type "2".
                                dispatchResult(url, "2", messageId);
                                return;
                            }
                        }
                        MessageStatusHelper.markFailed(messageId);
                    } catch (JSONException e) {
                        MessageStatusHelper.markFailed(messageId);
                        e.printStackTrace();
                    }
                } else {
                    MessageStatusHelper.markFailed(messageId);
                }
            } else {
                MessageStatusHelper.markFailed(messageId);
            }
        } catch (Exception e) {
            MessageStatusHelper.markFailed(messageId);
            e.printStackTrace();
        }
    }
}
