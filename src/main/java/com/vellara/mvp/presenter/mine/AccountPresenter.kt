/*
 * Presenter for a profile editing screen that queues each edit in pendingChanges, keyed by a
 * numeric type code, and sends all of them together. Clicks, the nickname and signature text
 * watchers, the date picker callback, tag selection and finished image uploads all write into that
 * map, and updateSaveButton tells the view whether it is non-empty. A picture goes through
 * savePicture or openCamera, which fix imagePath, and then through fetchQiniuToken, which needs
 * that path, gets a token and hands off to uploadToQiniu, whose completion queues the CDN URL.
 * submitProfile joins the queue into two comma lists and, on success, clears it and reloads the
 * profile. isDestroyed is shared by onDestroy and the upload's cancellation and completion code.
 */
package com.vellara.mvp.presenter.mine

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.FileProvider
import app.profileedit.ProfileEditModel
import app.profileedit.ProfileEditView
import com.jess.arms.e.g_2
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.vellara.app.App
import com.vellara.app.event.ClearCacheEvent
import com.vellara.app.localData.Account
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.FileProviderHelper
import com.vellara.app.utils.FileUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.account.ProfileData
import com.vellara.mvp.model.entity.comm.QiniuToken
import com.vellara.mvp.model.entity.comm.Tag
import com.vellara.mvp.model.entity.responses.BaseResponse
import com.vellara.mvp.model.entity.responses.ProfileResp
import com.vellara.mvp.model.entity.responses.QiniuTokenRep
import com.vellara.mvp.model.entity.user.SelfTagListResp
import com.vellara.app.utils.QiniuUploads
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.ycuwq.datepicker.date.DatePicker
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.simple.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar

class AccountPresenter constructor(model: ProfileEditModel, view: ProfileEditView) :
    BasePresenter<ProfileEditModel, ProfileEditView>(model, view), View.OnClickListener,
    DatePicker.a, TextWatcher {

    /**
     * fetchQiniuToken sets this before the token request, and sets qiniuCDN only when the token
     * response succeeds, so uploadToQiniu and its completion handler read both only after that
     * point.
     */
    private lateinit var qiniuKey: String
    private lateinit var qiniuCDN: String
    /**
     * The upload's cancellation signal and completion handler read this flag, and the upload
     * library may run them off the main thread; volatile makes the write in onDestroy visible
     * there.
     */
    @Volatile
    private var isDestroyed: Boolean = false

    /**
     * Queue of unsaved edits. The key is one of the type codes below, and the value is what
     * submitProfile will send: a String, an Int gender, a CharSequence from a watcher, or a copied
     * birthday Array<Int>. Editing a field again overwrites its entry, so each type is sent at
     * most once.
     */
    private val pendingChanges = HashMap<Int, Any?>()
    /**
     * These codes are written unchanged into the types string of the update request.
     */
    private val avatarType = 1
    private val nicknameType = 2
    private val genderType = 4
    private val birthdayType = 8
    private val coverType = 11
    private val tagType = 10
    private val signatureType = 9

    /**
     * Working birthday as year, 1-based month and day. The picker callback overwrites it freely,
     * and only confirmBirthday queues a copy.
     */
    private val birthday = arrayOf(0, 0, 0)

    lateinit var mErrorHandler: RxErrorHandler

    val selectedTags = mutableListOf<Tag>()

    /**
     * Seeds the picker with today's date. Calendar.MONTH is 0-based, so adding 1 turns March into
     * 3, matching the 1-based month kept in birthday.
     */
    init {
        val cal = Calendar.getInstance()
        birthday[0] = cal.get(Calendar.YEAR)
        birthday[1] = cal.get(Calendar.MONTH) + 1
        birthday[2] = cal.get(Calendar.DATE)
    }


    /**
     * Set by the most recent avatar or cover click in onClick. It chooses the folder in
     * generateImagePath, the key segment in fetchQiniuToken and which pending entry the upload
     * fills.
     */
    private var avatarMode = true
        private set

    /**
     * After a successful save, copies the returned profile into the local Account, posts
     * ClearCacheEvent on the event bus, then asks the view to open its image picker.
     */
    private fun loadProfile() {
        a("getProfile", mModel.getProfile(), Consumer<ProfileResp> { resp ->
            if (resp.isSuccess) {
                Account.getInstance(mRootView.getCtx()).updateFromProfile((resp.data as (ProfileData)).profile)

                EventBus.getDefault().post(ClearCacheEvent())

                mRootView.openImagePicker()
            }
        }, null)
    }

    /**
     * Sends every queued edit in one updateProfile request as a comma list of type codes and a
     * matching comma list of values, with birthdays converted to seconds first. The nickname log
     * event is written before the empty check, whenever a nickname edit is queued. An empty queue
     * sends nothing.
     */
    private fun submitProfile() {
        if (pendingChanges.containsKey(nicknameType)) {
            App.logEvent(
                "ClientLog",
                Action.Mine_Profile_UpdateNickName
            )
        }
        if (pendingChanges.isEmpty()) {
            return
        }

        // Both builders are filled in one pass over the map, so the n-th type lines up with the
        // n-th value; the order itself is the HashMap's iteration order. For example, {2 -> "Ann",
        // 4 -> 1} gives types "2,4" and values "Ann,1", or both reversed.
        val typeBuilder = StringBuilder()
        val valBuilder = StringBuilder()
        var first = true
        for ((type, value) in pendingChanges) {
            var trueValue: Any?
            trueValue = value
            if (type == birthdayType) {
                // pendingChanges holds a copy of the birthday array, so later picker callbacks do
                // not change the queued value.
                val birthday = value as Array<Int>
                val plt = CalendarUtils.create(
                    birthday[0], birthday[1], birthday[2]
                )
                // timeInMillis divided by 1000 keeps whole seconds, so 1,000,000,000,123 ms is
                // sent as 1000000000.
                val timestamp = plt.timeInMillis / 1000
                trueValue = timestamp
            }

            // Commas go only between entries, so a single change gives a types string such as "8"
            // with no separator.
            if (first) {
                typeBuilder.append(type)
                valBuilder.append(trueValue)
                first = false
            } else {
                typeBuilder.append(',')
                typeBuilder.append(type)
                valBuilder.append(',')
                valBuilder.append(trueValue)
            }
        }


        val types = typeBuilder.toString()
        val values = valBuilder.toString()
        a(
            "updateProfile", mModel.updateProfile(types, values), Consumer<BaseResponse<Any>> { response ->
                if (response.isSuccess) {
                    mRootView.showMessage(mRootView.getCtx().getString(R.string.STRID_success))
                    // The queue is cleared before loadProfile, so updateSaveButton reports it as
                    // empty. A failed response keeps every queued change for another try.
                    pendingChanges.clear()
                    updateSaveButton()
                    loadProfile()
                } else {
                    showError(response.msg)
                }
            }, Consumer<Throwable> {
                it.printStackTrace()
                showError(null)
            })
    }

    val isAvatar: Boolean
        get() = avatarMode

    // Polled by Qiniu so the upload stops once the presenter is destroyed
    private fun cancelUpload(): Boolean {
        return isDestroyed
    }

    /**
     * Called only from the success path of fetchQiniuToken, with the key it built and the fresh
     * token. The file uploaded is whatever imagePath points to when this runs.
     */
    private fun uploadToQiniu(key: String, token: String) {
        Timber.d("postToQiNiu  file :" + imagePath)
        val filedata = File(imagePath!!)

        val uploadManager = QiniuUploads.uploadManager()
        val params = mutableMapOf<String, String>()

        // The cancellation signal polls cancelUpload, so after onDestroy the upload library is
        // told to stop.
        val options = UploadOptions(
            params,
            null,
            false,
            null,
            UpCancellationSignal(this::cancelUpload))

        uploadManager.put(filedata, key, token,
            UpCompletionHandler { key, info, res ->
                if (isDestroyed) {
                    // A result that arrives after destruction is dropped, so the view and the
                    // queue of a closed screen are not touched.
                    return@UpCompletionHandler
                }
                if (info.isOK()) {
                    Timber.d("Qiniu upload Success! info:$info")
                    if (isAvatar) {
                        // The stored value is the CDN prefix from the token response followed by
                        // the upload key, for example the prefix plus "42/avatar/<millis>.jpg".
                        // avatarMode decides whether it goes under code 1 or code 11.
                        pendingChanges[this@AccountPresenter.avatarType] = "$qiniuCDN$key"
                        mRootView.setNickname(imagePath)
                    } else {
                        pendingChanges[this@AccountPresenter.coverType] = "$qiniuCDN$key"
                        mRootView.setAvatarUrl(imagePath!!)
                    }
                    updateSaveButton()
                } else {
                    Timber.d("Qiniu upload failed! info:$info")
                    showError(null)
                }
            }, options)
    }

    /**
     * Copies a picked picture on an IO thread and reports back on the main thread. A null uri
     * skips the copy but still emits true, so onUploadDone runs unless the copy throws.
     */
    fun savePicture(uri: Uri?) {
        val flowable = Flowable.fromCallable {
            if (uri != null) {
                copyPictureToAppDir(uri)
            }
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        a(flowable.subscribe(
            Consumer<Boolean> { mRootView.onUploadDone() },
            Consumer<Throwable> {
                it.printStackTrace()
                showError(null)
            }))
    }

    /**
     * First replaces imagePath with a new file name, then streams the picture into that file.
     * Returns false without writing anything when no input stream could be opened.
     */
    private fun copyPictureToAppDir(uri: Uri): Boolean {
        generateImagePath()

        Timber.d("copyPictureToAppDir  avatar path:" + imagePath + " uri:" + uri)
        // get file content from the content provider
        var input: InputStream? = null
        var path: String? = null
        // On KitKat and below, the uri is turned into a file path and the file is read directly.
        // Newer versions read through the ContentResolver, which also handles content uris that
        // have no file path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            path = FileUtils.getPathFromUri(mRootView.getCtx(), uri)
            Timber.d("copyPictureToAppDir  <= KITKAT path:" + path + " ")
            val file = File(path)
            if (file.exists()) {
                input = FileInputStream(file)
            } else {
                Timber.d("copyPictureToAppDir  path no exist")
            }
        } else {
            input = mRootView.getCtx().contentResolver.openInputStream(uri)
        }
        if (input != null) {
            // use closes the output stream. An exception while copying propagates to the error
            // consumer in savePicture, which shows the generic failure message.
            FileOutputStream(File(imagePath!!)).use { output ->
                input.copyTo(output)
            }
            input.close()
            Timber.d("Copy picture from " + uri.path + " to " + imagePath + " success")
            return true
        } else {
            return false
        }
    }

    /**
     * Absolute path of the current local picture. generateImagePath sets it, the upload steps and
     * the view read it, and onDestroy deletes the file.
     */
    private var imagePath: String? = null

    private fun setGender(gender: Int) {
        mRootView.showAge(gender)
        // The gender codes come from onClick: 1 for the male button, 2 for the female one.
        pendingChanges[genderType] = gender
    }

    private fun showError(msg: String?) {
        // A null server message falls back to the generic failure string.
        mRootView.showMessage(msg ?: mRootView.getCtx().getString(R.string.STRID_failed))
    }

    /**
     * Passes the view's rxPermissions and the error handler to g_2.b. The callback's no-argument
     * override opens the camera, and the two list overrides do nothing.
     */
    private fun requestCameraPermission() {
        g_2.b(object : g_2.b_2 {
            override fun a(refuseList: List<String>) {
            }

            override fun b(grantedList: List<String>) {
            }

            override fun a() {
                openCamera()
            }
        }, mRootView.rxPermissions, mErrorHandler)
    }

    private fun requestAlbumPermission() {
        // From Android 10 on, the album opens without a permission request. Earlier versions go
        // through g_2.a with a callback whose no-argument override opens it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openAlbum()
            return
        }
        g_2.a(object : g_2.b_2 {
            override fun a(refuseList: List<String>) {}
            override fun b(grantedList: List<String>) {}
            override fun a() {
                openAlbum()
            }
        }, mRootView.rxPermissions, mErrorHandler)
    }

    private fun deleteAvatarFile() {
        if (imagePath != null) {
            val file = File(imagePath!!)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Passes true to the view while any edit is queued and false once the queue is empty. onClick
     * and both watchers call it after every change.
     */
    private fun updateSaveButton() {
        mRootView.setLoading(!pendingChanges.isEmpty())
    }

    /**
     * Deletes the previous picture file before choosing a new name, so files from earlier picks
     * are removed as new ones are made. The name is the current time in milliseconds inside an
     * "avatar" or "cover" folder of the app's external files directory, for example
     * <files>/cover/<millis>.jpg.
     */
    private fun generateImagePath() {
        if (imagePath != null) {
            deleteAvatarFile()
        }

        val avatarDir = if (avatarMode) "avatar" else "cover"
        imagePath = (mRootView.getCtx()
            .getExternalFilesDir(null)!!.absolutePath
                + File.separator + avatarDir + File.separator
                + System.currentTimeMillis() + ".jpg")
        val pathFile = File(imagePath!!)
        val dir = pathFile.parentFile
        // Creates the avatar or cover folder on first use, because the camera app or the copy
        // needs it to exist before writing the file.
        if (!dir!!.exists()) {
            dir.mkdirs()
        }

        Timber.d("Gen avatar file path:" + imagePath)
    }

    private fun openCamera() {
        val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when no app can handle the capture intent.
        if (takeIntent.resolveActivity(mRootView.getCtx().packageManager) != null) {
            var photoFile: File? = null
            try {
                generateImagePath()
                photoFile = File(imagePath!!)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }

            if (photoFile != null) {
                val photoURI: Uri?
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    // KitKat and below get a plain file uri. Newer versions get a content uri from
                    // the FileProvider registered under FileProviderHelper.authority.
                    photoURI = Uri.fromFile(photoFile)
                } else {
                    photoURI = FileProvider.getUriForFile(
                        mRootView.getCtx(),
                        FileProviderHelper.authority, photoFile
                    )
                }
                Timber.d("take camera URI:$photoURI     path:$imagePath")
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // On Lollipop and below, read and write permission on the uri is also granted
                // explicitly to every activity that can handle the capture, so the camera app can
                // write into the provider's file.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    val context = mRootView.getCtx()
                    val resInfoList = context.packageManager
                        .queryIntentActivities(
                            takeIntent, PackageManager.MATCH_DEFAULT_ONLY
                        )
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        Timber.d("GRANT_WRITE_URI_PERMISSION   packageName:$packageName")
                        context.grantUriPermission(
                            packageName,
                            photoURI,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                }
                // The view launches the intent, and the photo is written to imagePath, which was
                // set above.
                mRootView.onCameraResult(takeIntent)
            }
        }
    }

    private fun openAlbum() {
        // Below KitKat, a bare ACTION_PICK with an image type is used. Later versions pick from
        // the external images collection.
        val intent: Intent?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.type = "image/*"
        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
        }
        try {
            mRootView.onImagePicked(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from the imgOK click. It shows the working date in the view and queues it.
     */
    private fun confirmBirthday() {
        mRootView.setDate(birthday[0], birthday[1], birthday[2])
        // Confirming queues a copy of the birthday array, so the value sent is the confirmed date.
        pendingChanges[birthdayType] = birthday.copyOf()
    }

    private fun showBirthdayPicker() {
        App.logEvent(
            "ClientLog",
            Action.Mine_Profile_UpdateBirthday
        )
        // Reopening after a confirm restores the queued date and discards any picker changes that
        // were never confirmed. With nothing queued, the working array is shown, which holds
        // today's date at first.
        if (pendingChanges[birthdayType] != null) {
            val profileBirthday = pendingChanges[birthdayType] as Array<Int>
            birthday[0] = profileBirthday[0]
            birthday[1] = profileBirthday[1]
            birthday[2] = profileBirthday[2]
        }
        mRootView.showDatePicker(birthday[0], birthday[1], birthday[2])
    }

    /**
     * Picker callback that stores the chosen date in the working array only. Nothing is queued
     * until confirmBirthday runs.
     */
    override fun a(year: Int, month: Int, day: Int) {
        birthday[0] = year
        birthday[1] = month
        birthday[2] = day
    }

    /**
     * Null or empty input queues an empty string instead of removing the entry, so an empty tag
     * value is still sent on save. Otherwise the tag IDs are joined with '|', so IDs 3 and 7 give
     * "3|7", which keeps the list inside one slot of the comma-joined values.
     */
    fun setSelectedTags(tags: List<Tag>?) {
        if (tags == null || tags.isEmpty()) {
            pendingChanges[tagType] = ""
            return
        }

        val builder = StringBuilder()
        for (i in 0 until tags.size) {
            val tag = tags[i]
            if (i != 0) {
                builder.append('|')
            }
            builder.append(tag.tagID)
        }

        val tagsVal = builder.toString()
        pendingChanges[tagType] = tagsVal

    }

    /**
     * The presenter's own watcher methods serve the nickname field, and only onTextChanged at the
     * end of the class does any work.
     */
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    val imagePathProperty: String?
        get() = imagePath
    /**
     * Separate watcher for the signature field. Unlike the nickname watcher, it keeps an emptied
     * signature in the queue as "", so clearing the signature still counts as a change to send.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                pendingChanges[signatureType] = if (charSequence == null || charSequence.isEmpty()) "" else charSequence
                updateSaveButton()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }
    val textWatcherProperty: TextWatcher
        get() = textWatcher

    fun hasPendingChanges() = pendingChanges.isNotEmpty()

    /**
     * Fills the view from the locally stored Account. The cover picture is applied only when bgPic
     * is non-empty.
     */
    fun loadAccountInfo() {
        val account = Account.getInstance(mRootView.getCtx())
        mRootView.setNickname(account.headUrl)
        mRootView.showUploadError(account.accountId.toString() + "")
        mRootView.setLocation(account.displayName)
        mRootView.showAge(account.gender)
        mRootView.setBirthday(account.birthday)
        if (!TextUtils.isEmpty(account.bgPic)) {
            mRootView.setAvatarUrl(account.bgPic)
        }
        mRootView.setSignature(account.slogan)
        mRootView.showTags(account.tags)
    }

    /**
     * Tags are fetched only once: if selectedTags already has entries, the dialog opens at once
     * without a request. The list is only ever appended to, so later calls reuse the first tags
     * loaded. With showDialog false, the fetch only fills the list.
     */
    fun loadSelfTags(showDialog: Boolean = false) {
        if (selectedTags.isNotEmpty()) {
            mRootView.showTagsDialog()
            return
        }

        a(
            "getTags", mModel.getSelfTags(), Consumer<SelfTagListResp> { resp ->
                val tags = (resp.data as SelfTagListResp.SelfTagListData).tags
                tags?.also { selectedTags.addAll(it) }
                if (showDialog) {
                    mRootView.showTagsDialog()
                }
            }, null)
    }

    /**
     * Each branch changes state or the view, and updateSaveButton runs after every click,
     * including clicks on ids not listed here.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.imgClose -> {
                mRootView.showSaveSuccess()
            }
            R.id.tvDone -> {
                submitProfile()
            }
            R.id.tvAlbum -> {
                requestAlbumPermission()
                mRootView.showSaving()
            }
            R.id.tvCamera -> {
                requestCameraPermission()
                mRootView.showSaving()
            }
            R.id.imgTag -> {
                loadSelfTags(true)
            }
            R.id.tvBirthday -> {
                showBirthdayPicker()
            }
            R.id.imgMale -> {
                setGender(1)
                App.logEvent(
                    "ClientLog",
                    Action.Mine_Profile_UpdateGender
                )
            }
            R.id.imgFemale -> {
                setGender(2)
                App.logEvent(
                    "ClientLog",
                    Action.Mine_Profile_UpdateGender
                )
            }
            // The avatar and cover branches only set avatarMode before showing the view's dialog.
            // The mode is read later, when the picture is stored and uploaded.
            R.id.imgAvatar, R.id.tvEditAvatar -> {
                avatarMode = true
                mRootView.showInfoDialog()
                App.logEvent(
                    "ClientLog",
                    Action.Mine_Profile_UpdateAvatar
                )
            }
            R.id.imgMineCover -> {
                avatarMode = false
                mRootView.showInfoDialog()
                App.logEvent(
                    "ClientLog",
                    Action.Mine_Profile_UpdateMineCover
                )
            }
            R.id.space1, R.id.space2 -> {
                mRootView.dismissDialog()
            }
            R.id.imgOK -> {
                confirmBirthday()
                mRootView.showSaveSuccess()
            }
            R.id.imgTagClose -> {
                mRootView.showPermissionDenied()
            }
            R.id.imgTagOK -> {
                mRootView.onSaveFinish()
            }
        }
        updateSaveButton()
    }


    /**
     * Needs imagePath from an earlier pick or camera shot. The key is the account id, a slash, and
     * the path from the avatar or cover folder onward, so id 42 with .../files/avatar/<millis>.jpg
     * gives "42/avatar/<millis>.jpg".
     */
    fun fetchQiniuToken() {
        val account = Account.getInstance(mRootView.getCtx())
        qiniuKey = account.accountId.toString() + "/" +
                imagePath!!.substring(imagePath!!.indexOf(if (isAvatar) "avatar" else "cover"))

        Timber.d("get Qiniu Token key:$qiniuKey")

        // On success, keeps the CDN prefix for the completion handler and starts the upload. A
        // failed response or an error shows the generic failure message.
        a("getQiniuToken", mModel.getQiniuToken2(qiniuKey), Consumer<QiniuTokenRep> { rep ->
            if (rep.isSuccess) {
                qiniuCDN = (rep.data as QiniuToken).tokenCDN
                val qiniuToken = (rep.data as QiniuToken).token

                uploadToQiniu(qiniuKey, qiniuToken)
            } else {
                showError(null)
            }
        }, Consumer<Throwable> {
            Timber.d("upload avatar to Qiniu failure")
            showError(null)
            it.printStackTrace()
        })
    }

    /**
     * The flag is set before the file is deleted, so a running upload is cancelled and its
     * completion ignored. The local picture is then removed.
     */
    override fun onDestroy() {
        isDestroyed = true
        deleteAvatarFile()
        super.onDestroy()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Stores the CharSequence given to the watcher, not a String copy; submitProfile appends
        // it as text when the request is built. An emptied name leaves the queue.
        if (p0.isNullOrEmpty()) pendingChanges.remove(nicknameType) else pendingChanges[nicknameType] = p0
        updateSaveButton()
    }
}
