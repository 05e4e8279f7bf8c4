/*
 * Composes a post and sends it after uploading its pictures one at a time. A picked picture is
 * copied into the cache directory on an io thread and appended to pictures. pictureUrls holds the
 * pictures' URLs in the same order, so its size is the index of the next picture to upload.
 * onPublishClick requests a token for that picture, and showUploadToken uploads it and calls
 * onPublishClick again. Once every picture has a URL, the text and URLs go out through
 * publishPost, or through editPost when editTopic is set. J() closes the screen.
 */
package com.vellara.mvp.ui.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.community.contract.QiniuView;
import app.community.di.DaggerPublishComponent;

import com.jess.arms.application.f_2;
import com.qiniu.android.storage.UploadManager;
import com.vellara.app.utils.FileProviderHelper;
import com.vellara.app.utils.QiniuUploads;
import com.vellara.app.localData.JsonHelper;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.RichTextObject;
import com.vellara.mvp.model.bean.v.PictureData;
import com.vellara.mvp.model.entity.comm.QiniuToken;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.comm.Topic;
import com.vellara.mvp.presenter.community.PublishPresenter;
import com.vellara.mvp.ui.adapter.community.PublishPictureAdapter;
import com.vellara.mvp.ui.widget.xPopup.LanguagePickerPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Writes a new post (title, text, pictures, tags, language) or edits one (startWithTopic). Pictures
 * are uploaded to the object storage with a token from the server, then their URLs go into the
 * post's rich text.
 */
public class PublishActivity extends f_2<PublishPresenter> implements QiniuView {
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.edtTags)
    EditText edtTags;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.recyclerViewPictures)
    RecyclerView recyclerViewPictures;

    /**
     * Request code checked in onActivityResult; results for any other code are ignored.
     */
    static final int REQUEST_PICTURE = 1001;
    PublishPictureAdapter pictureAdapter;

    /**
     * Non-null only when the screen is opened through startWithTopic; it makes onPublishClick call
     * editPost instead of publishPost.
     */
    Topic editTopic;
    /**
     * Starts as the device's language code and is replaced by the choice made in the picker.
     */
    String language = Locale.getDefault().getLanguage();
    /**
     * Filled by showPreferLanguages; while it is empty, the language picker does not open.
     */
    ArrayList<String> languages = new ArrayList<>();
    ArrayList<PictureData> pictures = new ArrayList<>();
    /**
     * pictures[i] is uploaded next when pictureUrls has exactly i entries. With 3 pictures and 1
     * URL, picture 1 is next.
     */
    ArrayList<String> pictureUrls = new ArrayList<>();
    /**
     * True while an upload is running, so a second publish click cannot start a parallel upload
     * and add URLs out of order.
     */
    boolean uploading;

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    public static void startWithTopic(Context context, Topic topic) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_topic", topic);
        context.startActivity(intent);
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
        DaggerPublishComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publish;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle(" ");
        editTopic = (Topic) getIntent().getSerializableExtra("intent_param_topic");
        if (editTopic != null) {
            edtTitle.setText(editTopic.topicTitle);
            // Each <br/> becomes a newline for the editor.
            edtContent.setText(editTopic.getShortContent().replace("<br/>", "\n"));
            StringBuilder tags = new StringBuilder();
            for (Tag tag : editTopic.getTags()) {
                // Joins tag names with commas and no spaces, adding the separator only from the
                // second tag on; tags a and b give a,b.
                tags.append(tags.length() > 0 ? "," : "").append(tag.tagName);
            }
            edtTags.setText(tags);
            // Existing pictures already have URLs, so each one goes into both lists. The two lists
            // stay the same length, and none of these pictures is uploaded again.
            for (String url : editTopic.getAllPicture()) {
                pictureUrls.add(url);
                pictures.add(new PictureData(Uri.parse(url), null));
            }
        }
        // Shows the language code itself, for example en, not a display name.
        tvLanguage.setText(language);
        pictureAdapter = new PublishPictureAdapter(this, pictures);
        recyclerViewPictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewPictures.setAdapter(pictureAdapter);
        j_2.loadRecommendLanguages();
    }

    @OnClick({R.id.btnAddPicture})
    public void onAddPictureClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    /** A picked picture is copied to the cache (the upload reads a file) and listed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The copy runs on an io thread; the list and the adapter are only touched on the main
        // thread.
        Observable.fromCallable(() -> {
            // Each pick is saved under publish in the cache directory. It is named by the current
            // time in milliseconds with .jpg, whatever the source format.
            File file = new File(getCacheDir(), "publish" + File.separator + System.currentTimeMillis() + ".jpg");
            // Creates the publish folder on first use.
            file.getParentFile().mkdirs();
            // try-with-resources closes both streams even when the copy throws; the error then
            // reaches the error callback and is shown as a toast through g.
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                FileProviderHelper.copy(in, out, null, 0);
            }
            return new PictureData(uri, file);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(picture -> {
            pictures.add(picture);
            pictureAdapter.notifyDataSetChanged();
        }, error -> g(error.getMessage()));
    }

    @OnClick({R.id.tvLanguage})
    public void onLanguageClick() {
        // No language list yet, so the click does nothing.
        if (languages.isEmpty()) {
            return;
        }
        new com.lxj.xpopup.a.a_2(this).a(new LanguagePickerPopup(this, lan -> {
            language = lan;
            tvLanguage.setText(lan);
        }, language, languages)).s();
    }

    @OnClick({R.id.btnPublish})
    public void onPublishClick() {
        // A post needs a title or a text. When both are blank after trimming, the click is
        // ignored, even if pictures were picked.
        if (TextUtils.isEmpty(edtTitle.getText().toString().trim()) && TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            return;
        }
        // Pictures first: each one asks for a token and is uploaded; the post goes out after the last.
        if (uploading) {
            return;
        }
        // Uploads only the next pending picture and returns. A successful upload calls back into
        // this method, so two new pictures take three passes before the post is sent.
        if (pictureUrls.size() < pictures.size()) {
            PictureData picture = pictures.get(pictureUrls.size());
            // The key is the current time in milliseconds followed by the picture's suffix; the
            // picture is passed along with the key.
            j_2.requestQiniuToken(System.currentTimeMillis() + picture.getSuffix(), picture);
            return;
        }
        ArrayList<RichTextObject> text = new ArrayList<>();
        // The rich text holds the trimmed body first, then one image entry per URL in upload
        // order.
        text.add(new RichTextObject(RichTextObject.RTOTYPE_STRING, edtContent.getText().toString().trim()));
        for (String url : pictureUrls) {
            text.add(new RichTextObject(RichTextObject.RTOTYPE_IMAGE, url));
        }
        String title = edtTitle.getText().toString().trim();
        // Tags are sent as the raw trimmed text, for example a,b, without being split here.
        String tags = edtTags.getText().toString().trim();
        if (editTopic == null) {
            j_2.publishPost(title, JsonHelper.toJson2(text), tags, 0, 0, "", language);
        } else {
            j_2.editPost(title, JsonHelper.toJson2(text), tags, editTopic.topicId, 0, 0, "", language);
        }
    }

    /**
     * Uploads one picture with its token to the upload host of the setting vellara.upload (host:port);
     * its URL is the token's host plus the key.
     */
    @Override
    public void showUploadToken(QiniuToken token, PictureData picture, String key) {
        UploadManager uploadManager = QiniuUploads.uploadManager();
        // Set before put, so publish clicks during the upload return early.
        uploading = true;
        uploadManager.put(picture.file, key, token.token, (k, info, response) -> {
            // Cleared on both success and failure, so after a failure another publish click
            // requests a new token for the same picture.
            uploading = false;
            if (info.isOK()) {
                // k is the key the upload used, and the URL is tokenCDN followed directly by k. No
                // separator is added between them.
                pictureUrls.add(token.tokenCDN + k);
                // Continues the chain: either the next picture is uploaded or the post is sent.
                onPublishClick();
            } else {
                g(info.error);
            }
        }, null);
    }

    @Override
    public void showUploadedUrls(ArrayList<String> picUrl) {
        // Replaces the whole list, which also changes which picture onPublishClick uploads next.
        pictureUrls = picUrl;
    }

    @Override
    public void showPreferLanguages(ArrayList<String> list) {
        // Once this list is non-empty, clicking the language opens the picker.
        languages = list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Messages, including copy and upload errors, appear as a toast.
     */
    @Override
    public void g(String text) {
        ToastUtils.showToast(this, text);
    }

    /**
     * Ends the activity; any text or pictures not yet sent are dropped.
     */
    @Override
    public void J() {
        finish();
    }
}
