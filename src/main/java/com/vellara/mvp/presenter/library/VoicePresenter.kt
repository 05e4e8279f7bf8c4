/*
 * Plays a hero's voice URLs one at a time with a MediaPlayer, and keeps the adapter's
 * playingPosition and isLoading in step with playback. It also sets cached or freshly downloaded
 * voice files as the system ringtone, notification or alarm sound. Playback enters through
 * voicePlayer or playUrl, and onPrepared, onCompletion and stopPlayer refresh the adapter row and
 * report to voicePlayListener. Ringtone requests pass through setRingtone or setRingtoneType,
 * which check the API level and permissions and may show a CommonDialog whose action objects call
 * back into this presenter. adapter and mErrorHandler must be assigned before these paths run.
 */
package com.vellara.mvp.presenter.library

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View

import androidx.fragment.app.Fragment

import app.hero.DownloadModel
import app.hero.VoicePlayerView

import com.jess.arms.mvp.BasePresenter
import com.vellara.app.event.ExitEvent
import com.vellara.app.utils.CommonDialog
import com.vellara.app.utils.FileProviderHelper
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.library.Voice
import com.vellara.mvp.ui.adapter.library.VoiceAdapter
import com.vellara.mvp.ui.widget.xPopup.PlayVoicePop

import io.reactivex.functions.Consumer

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import okhttp3.ResponseBody

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import timber.log.Timber

class VoicePresenter(model: DownloadModel, view: VoicePlayerView) :
    BasePresenter<DownloadModel, VoicePlayerView>(model, view),
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Read by SetRingtoneAction and SetRingtoneTypeAction, which pass it to g_2.a; being lateinit,
     * it must be set before either call runs.
     */
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Holds the playback state: playingPosition is the row being played, or -1 for none, and
     * isLoading marks a row whose player is still preparing. It must be set before any play, stop
     * or player callback.
     */
    lateinit var adapter: VoiceAdapter

    var isVoiceEnabled: Boolean = true

    var isShowSetRingtone: Boolean = true

    /**
     * Selects the per-hero folder in which voice files are looked up and downloaded.
     */
    var heroId = 0
    /**
     * The permission dialog currently shown, if any; requestPermission replaces it, and the action
     * classes dismiss it through this field.
     */
    var dialog: CommonDialog? = null

    /**
     * 为 true 时忽略本类自己发出的停止播放事件
     */
    private var suppressStop = false
    /**
     * At most one player is kept at a time; stopPlayer releases it and nulls this field before
     * playUrl creates the next.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Replaced by each voicePlayer call, and told when a row starts in onPrepared or finishes in
     * onCompletion; clearVoicePlayListener drops it.
     */
    private var voicePlayListener: PlayVoicePop.VoicePlayListener? = null

    // 供权限回调类访问 View
    val rootView: VoicePlayerView
        get() = mRootView

    /**
     * play goes through playUrl, which toggles, so calling it on the playing row stops it and
     * calling it on another row starts that row; stop only stops the playing row.
     */
    val voicePlayer: PlayVoicePop.VoicePlayer = object : PlayVoicePop.VoicePlayer {
        override fun play(voice: Voice?, position: Int, listener: PlayVoicePop.VoicePlayListener?) {
            // A null voice or null url makes the call a no-op and leaves the previous listener in
            // place.
            val url = voice?.voice ?: return
            voicePlayListener = listener
            playUrl(url, position, voice.id)
        }

        override fun stop(voice: Voice?, position: Int, listener: PlayVoicePop.VoicePlayListener?) {
            val url = voice?.voice ?: return
            voicePlayListener = listener
            // Example: with row 4 playing, stop on row 4 releases the player and clears the row,
            // while stop on row 2 only swaps the listener.
            if (position == adapter.playingPosition) stopPlayer(true)
        }

    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
        // isLoading is cleared only here, once the asynchronous prepare started in playUrl
        // finishes; the row is then redrawn without its loading state.
        adapter.isLoading = false
        adapter.notifyItemChanged(adapter.playingPosition)
        // The voice is looked up by playingPosition, so the listener gets the row that playUrl
        // recorded.
        adapter.getVoice(adapter.playingPosition)?.let { voicePlayListener?.onVoicePlay(it) }
    }

    interface DownloadCallback {
        fun onDownloaded(path: String)
    }

    fun setLabel(labelId: String) {
    }

    fun downloadVoice(voice: Voice, callback: DownloadCallback) {
        val url = voice.voice ?: return
        // The cached file is looked up by the name derived from the url, inside the heroId folder.
        val name = FileProviderHelper.fileCopier.getFileName(url)
        if (FileProviderHelper.fileCopier.voiceFileExists(heroId, name)) {
            // Already cached, so the callback runs at once; only the download branch passes the
            // saved file's path.
            callback.onDownloaded("")
        } else {
            downloadAndCache(voice, callback)
        }
    }

    /**
     * 播放音频
     * @param url 音频地址
     * @param position 第几个音频
     * @param id 音频ID
     */
    fun playUrl(url: String, position: Int, id: Long?) {
        // Toggle: a request for the row already playing stops it instead, so tapping row 3 twice
        // starts and then stops it.
        if (position == adapter.playingPosition) {
            stopPlayer(true)
            return
        }
        // Set before posting so that, if this presenter receives its own ExitEvent, onStopVoice
        // skips it once; the explicit stopPlayer below still ends the old playback.
        suppressStop = true
        // Broadcasts ExitEvent to other subscribers before this presenter starts playing.
        EventBus.getDefault().post(ExitEvent())
        stopPlayer(true)
        // A fresh player for each url; the previous one was released by stopPlayer just above.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.let { player ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
                )
            } else {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
            //设置播放源
            player.setDataSource(url)
            //设置播放的准备监听者
            player.setOnPreparedListener(this)
            //准备播放（异步）
            player.prepareAsync()

            // Completion can only follow start, which happens in onPrepared, so registering this
            // after prepareAsync still catches it.
            player.setOnCompletionListener(this)
        }
        //记录当前正在播放的点位置
        adapter.playingPosition = position
        // The row shows as loading until onPrepared clears this flag.
        adapter.isLoading = true
        adapter.notifyItemChanged(position)
        //调用 readVoice 接口
        id?.let { loadVoiceDetail(it) }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // The index is read before it is cleared, so the finished row can still be redrawn and
        // reported; the player is not released here but by the next stopPlayer.
        val playingIndex = adapter.playingPosition
        adapter.playingPosition = -1 // 更新播放状态

        // 刷新刚结束播放的项
        adapter.notifyItemChanged(playingIndex)

        adapter.getVoice(playingIndex)?.let { voicePlayListener?.onVoiceStop(it) }
    }

    override fun onDestroy() {
        // false: only the player is released, and the adapter rows are left untouched while the
        // presenter is being destroyed.
        stopPlayer(false)
        // Only a visible dialog is dismissed.
        dialog?.let { if (it.isVisible) it.dismiss() }
        super.onDestroy()
    }

    /**
     * 停止当前播放项
     * @param notifyAdapter 是否通知Adapter刷新
     */
    private fun stopPlayer(notifyAdapter: Boolean) {
        // Release happens even when notifyAdapter is false or no row is marked as playing.
        mediaPlayer?.release()
        mediaPlayer = null
        val playingIndex = adapter.playingPosition
        // Rows are redrawn only when asked and when a row is marked; for example, playingPosition
        // 3 becomes -1 and row 3 redraws, while -1 causes nothing.
        if (notifyAdapter && playingIndex != -1) {
            adapter.playingPosition = -1 // 更新播放状态
            adapter.notifyItemChanged(playingIndex)
        }
    }

    @Subscriber
    fun onStopVoice(e: ExitEvent) {
        // A pending suppressStop from playUrl consumes one event and resets; any other ExitEvent
        // stops playback and clears the playing row.
        if (suppressStop) {
            suppressStop = false
            return
        }
        stopPlayer(true)
    }

    interface PermissionAction {
        fun call()
    }

    fun openWriteSettings(ctx: Context) {
        try {
            // Opens the system page where the user lets this package modify system settings; if
            // starting the activity fails, the error is printed and nothing else happens.
            ctx.startActivity(Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:${ctx.packageName}")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setRingtone(voice: Voice) {
        val ctx = mRootView.getViewContext()
        // The when has no else branch, so below M no check is made and execution falls through to
        // showVoice.
        when {
            // From Q on only the write-settings permission is checked; if it is missing, the
            // dialog's OK closes the dialog and opens the settings page, and showVoice is not
            // reached.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (!Settings.System.canWrite(ctx)) {
                    requestPermission(object : PermissionAction {
                        override fun call() {
                            dialog?.dismiss()
                            openWriteSettings(ctx)
                        }
                    })
                    return
                }

            }
            // From M up to Q: without storage permission, the dialog's OK runs SetRingtoneAction;
            // with it but without write-settings permission, the settings page opens directly and
            // no dialog is shown.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (mRootView.getViewContext()
                        .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermission(SetRingtoneAction(this, ctx, voice))
                    return
                } else if (!Settings.System.canWrite(ctx)) {
                    openWriteSettings(ctx)
                    return
                }
            }
        }
        // Reached only when every permission checked for this API level is already granted.
        mRootView.showVoice(voice)
    }

    private fun requestPermission(action: VoicePresenter.PermissionAction) {
        // An older visible dialog is dismissed, so only one permission prompt is on screen.
        dialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        val commonDialog = CommonDialog(mRootView.getViewContext())
        commonDialog.setContent(
            R.string.STRID_tip,
            R.string.STRID_hero_basic_info_library_voice_permission_tip_msg,
            R.string.STRID_cancel,
            R.string.STRID_ok,
            View.OnClickListener { dialog?.dismiss() },
            PermissionDialogClickListener(action),
            false
        )
        // Stored before show, so the cancel lambda and the action classes dismiss this dialog
        // through the field.
        dialog = commonDialog
        // The view must be a Fragment, or this cast throws ClassCastException.
        commonDialog.show((mRootView as Fragment).childFragmentManager, null)
    }

    fun setRingtoneType(voice: Voice, type: Int) {
        val ctx = mRootView.getViewContext()
        // The same permission flow as setRingtone, except that the M branch carries type in
        // SetRingtoneTypeAction and success ends in showVoiceAt.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (!Settings.System.canWrite(ctx)) {
                    requestPermission(object : PermissionAction {
                        override fun call() {
                            dialog?.dismiss()
                            openWriteSettings(ctx)
                        }
                    })
                    return
                }

            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (mRootView.getViewContext()
                        .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermission(SetRingtoneTypeAction(this, ctx, voice, type))
                    return
                } else if (!Settings.System.canWrite(ctx)) {
                    openWriteSettings(ctx)
                    return
                }
            }
        }
        mRootView.showVoiceAt(voice, type)
    }

    fun playItem(voice: Voice, index: Int) {
        // Shows the voice at index without any permission check.
        mRootView.showVoiceAt(voice, index)
    }

    fun stopVoice() {
        stopPlayer(true)
    }

    fun clearVoicePlayListener() {
        voicePlayListener = null
    }

    /**
     * 读取音频
     */
    fun loadVoiceDetail(voiceId: Long) {
        // The model result goes to EmptyResponseConsumer, which discards it, so nothing is updated
        // from the response.
        a("readVoice", mModel.getVoiceDetail(voiceId),
            EmptyResponseConsumer, null
        )
    }

    fun showTitle() {
        // Passes the localized voice title string to the view's playVoice.
        mRootView.playVoice(
            mRootView.getViewContext().getString(R.string.STRID_hero_basic_info_library_voice_title)
        )
    }

    /**
     * Maps a RingtoneManager type to its current default sound Uri; only loadRingtoneUris fills
     * it.
     */
    private val ringtoneUris = mutableMapOf<Int, Uri>()

    fun loadRingtoneUris() {
        // Cleared first, so a type whose default is now unset has no stale entry.
        ringtoneUris.clear()
        val context = mRootView.getViewContext()
        val rt = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        val noti =
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
        val alarm =
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)

        // Null defaults are skipped, so getRingtoneTitle returns null for those types.
        if (rt != null) {
            ringtoneUris[RingtoneManager.TYPE_RINGTONE] = rt
        }
        if (noti != null) {
            ringtoneUris[RingtoneManager.TYPE_NOTIFICATION] = noti
        }
        if (alarm != null) {
            ringtoneUris[RingtoneManager.TYPE_ALARM] = alarm
        }
        Timber.d(" rt:${getRingtoneTitle(RingtoneManager.TYPE_RINGTONE)}   noti:${
            getRingtoneTitle(
                RingtoneManager.TYPE_NOTIFICATION
            )
        } alarm:${getRingtoneTitle(RingtoneManager.TYPE_ALARM)}")
    }

    fun getRingtoneTitle(type: Int): String? {
        // Null when the type is not cached or RingtoneManager cannot build a Ringtone for the Uri.
        return ringtoneUris[type]?.let {
            val context = mRootView.getViewContext()
            RingtoneManager.getRingtone(context, it)?.getTitle(context)
        }
    }

    fun setSystemSound(voice: Voice, type: Int) {
        // Without a url or a name there is nothing to save, and the call returns silently.
        val url = voice.voice ?: return
        val name = voice.name ?: return
        //这里需要检查文件是否存在，文件不存在需要下载后处理
        val fileName = FileProviderHelper.fileCopier.getFileName(url)
        // A cached file is saved at once; otherwise the same save, toast and refresh run in the
        // download callback.
        if (FileProviderHelper.fileCopier.voiceFileExists(heroId, fileName)) {
            val file = File(FileProviderHelper.fileCopier.getVoiceFilePath(heroId, fileName))
            val result = saveRingtone(file, name, type)
            ToastUtils.showToast(
                mRootView.getViewContext(),
                if (result) R.string.STRID_success else R.string.STRID_failed
            )
            // Reloads the cached defaults, so getRingtoneTitle reflects the sound just set.
            loadRingtoneUris()
        } else {
            downloadAndCache(voice, object : DownloadCallback {
                override fun onDownloaded(path: String) {
                    val result = saveRingtone(File(path), name, type)
                    ToastUtils.showToast(
                        mRootView.getViewContext(),
                        if (result) R.string.STRID_success else R.string.STRID_failed
                    )
                    loadRingtoneUris()
                }
            })
        }
    }

    private fun saveRingtone(file: File, name: String, type: Int): Boolean {
        val context = mRootView.getViewContext()
        val resolver = context.contentResolver
        var uri: Uri? = null
        // The row is flagged as ringtone, notification and alarm whatever type is; type only picks
        // which default is changed.
        val add = ContentValues()
        add.put(MediaStore.MediaColumns.TITLE, name)
        add.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        add.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
        add.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
        add.put(MediaStore.Audio.AudioColumns.IS_ALARM, true)

        // On Q and later the audio is inserted as a new MediaStore row, and its bytes are written
        // through the returned Uri instead of pointing at the file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, add)
            if (uri != null) {
                return try {
                    resolver.openOutputStream(uri).use { os ->
                        try {
                            // The whole file is read into one array sized from file.length().
                            val arrByte = ByteArray(file.length().toInt())
                            val bis = BufferedInputStream(FileInputStream(file))
                            bis.read(arrByte, 0, arrByte.size)
                            bis.close()
                            os!!.write(arrByte)
                            os.close()
                            os.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // use is inline, so this returns false from saveRingtone itself, and
                            // use still closes the stream.
                            return false
                        }
                    }
                    // Reached only after the bytes were written without an IOException.
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            // Reached when insert returned null.
            return false
        }

        // Before Q the row points at the file path through DATA.
        add.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        // If an audio entry with this name already exists, its Uri is reused and no new row is
        // inserted.
        return if (FileProviderHelper.fileCopier.audioExists(name)) {
            Timber.d("voice :${name} exist   type:$type")
            uri = FileProviderHelper.fileCopier.getAudioUri(name)
            if (uri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
                Timber.d("voice :${name} update success   type:$type")
                true
            } else {
                false
            }

        } else {
            // Picks the MediaStore audio collection that matches the file's location.
            uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
            if (uri != null) {
                // Removes any row already recorded for this path, so the insert below does not add
                // a duplicate.
                resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath))
                uri = resolver.insert(uri, add)
                if (uri != null) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
                    Timber.d("voice :${name} insert success   type:$type")
                    return true
                }
            }
            return false
        }
    }

    private fun downloadAndCache(voice: Voice, callback: DownloadCallback) {
        // A voice without a url is ignored, and the callback never runs.
        voice.voice?.let {
            Timber.d("start download name:${voice.name}")
            a("download", mModel.downloadVoice(it), Consumer<ResponseBody> { resp ->
                val ins = resp.byteStream()
                val name = FileProviderHelper.fileCopier.getFileName(it)
                val file = File(FileProviderHelper.fileCopier.getVoiceDir(heroId), name)
                // Creates the heroId folder if needed.
                file.parentFile?.mkdirs()
                val fos = FileOutputStream(file)
                var copied = false
                try {
                    // If copyStream throws, the finally block still closes both streams and
                    // deletes the file, and the callback is skipped.
                    copied = FileProviderHelper.fileCopier.copyStream(ins, fos, null, 0)
                } finally {
                    fos.close()
                    ins.close()
                    // A copy that returns false leaves no partial file behind.
                    if (!copied) file.delete()
                }
                Timber.d("download complete name:${voice.name}")
                // Runs after the finally block, with the file's absolute path.
                callback.onDownloaded(file.absolutePath)
            }, null)
        }
    }
}
