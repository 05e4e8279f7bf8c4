/*
 * Drives a wallpaper gallery screen: it loads wallpaper lists for a hero, either filtered by skin
 * or paged by cursor, reacts to page swipes, and saves chosen wallpapers to device storage. Saving
 * runs in three AsyncTask inner classes. One downloads into the per-hero download cache only. One
 * downloads, or reuses that cache, and then publishes a copy. One publishes an already cached
 * file. From Android Q the publish step goes through FileProviderHelper.saveToMediaStore; below Q
 * the file is written to a path and scanned, and the public save entry points start only from a
 * g_2.a callback. The tasks share heroId and downloadedUrls, and each task kind has one field
 * reference that a new start or onDestroy cancels.
 */
package com.vellara.mvp.presenter.hero.skin

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.hero.HeroWallpaperModel
import app.hero.WallpaperView
import com.jess.arms.e.c_2
import com.jess.arms.e.g_2
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.sdk.reporter.Action
import com.jess.arms.sdk.reporter.d_2
import com.vellara.app.App
import com.vellara.app.config.AppConfig
import com.vellara.app.utils.FileProviderHelper
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.hero.Wallpaper
import io.reactivex.functions.Consumer
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

class GalleryPreviewPresenter(
    model: HeroWallpaperModel,
    view: WallpaperView
) : BasePresenter<HeroWallpaperModel, WallpaperView>(model, view) {


    /**
     * Used only as an argument to g_2.a below Android Q; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Sent with each getWallpaperList request; loadWallpapers replaces it only when a response
     * brings a different non-null cursor.
     */
    var cursor: String? = null
    /**
     * Sent with every getWallpaperList request; nothing in this class changes it.
     */
    var page: Int = 1
    /**
     * Picks which hero's wallpapers are queried and which per-hero directories the save tasks read
     * and write, so set it before loading or saving.
     */
    var heroId: Int = 0
    /**
     * skinWallpapers opens at the first wallpaper with this skin; null or a non-positive value
     * makes hasSkinId false.
     */
    var skinId: Int? = null
    /**
     * When non-null, skinWallpapers keeps only wallpapers whose skinId is listed, so an empty list
     * shows nothing.
     */
    var skinIds: ArrayList<Int>? = null
    /**
     * sortType and category are passed unchanged to getWallpaperList.
     */
    var sortType: Int = 2
    var category: Int = 0

    /**
     * On every page selection it marks the page selected, logs a slide action chosen by hasSkinId,
     * then checks the ad slot for that position.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            view.setWallpaperSelected(position, true)
            App.logEvent(
                "ClientLog",
                if (hasSkinId()) {
                    Action.Hero_Detail_Skin_Detail_WallpaperSlide
                } else {
                    Action.Wallpaper_Detail_Slide
                }
            )
            maybeShowAd(position)
        }
    }

    private fun maybeShowAd(index: Int) {
        if (!AppConfig.isEnabled(c_2.d)) {
            return
        }
        // Index 0 is excluded explicitly because 0 % 5 == 0; positions 5, 10 and 15 pass, while 4
        // and 6 do not.
        if (index != 0 && index % 5 == 0) {
            App.logEvent("ClientLog", Action.Wallpaper_Detail_Slide_AD)
            f.setCollected(false)
        }
    }

    /**
     * URLs whose save has started; it keeps insertion order and holds no duplicates. The tasks
     * change it only in onPreExecute and onPostExecute, which AsyncTask runs on the main thread.
     */
    private val downloadedUrls = LinkedHashSet<String>()

    /**
     * One reference per task kind; starting a task of the same kind cancels the one held here, and
     * onDestroy cancels all three.
     */
    private var saveTask: DownloadAndSaveTask? = null
    private var copyTask: CopyWallpaperTask? = null
    private var downloadTask: DownloadWallpaperTask? = null

    /**
     * Returns true at once if a save of this URL started here. On API 23 to 28 a missing
     * WRITE_EXTERNAL_STORAGE grant returns false before storage is checked; otherwise the derived
     * name goes to FileProviderHelper.exists. The lint suppression covers checkSelfPermission,
     * which the SDK check limits to API 23 and above.
     */
    @SuppressLint("NewApi")
    fun hasLocalCopy(url: String): Boolean {
        if (downloadedUrls.contains(url)) {
            return true
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (f.context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        // Everything after the first '/' is kept, later slashes included: "a/b/c.jpg" gives
        // "b/c.jpg". With no slash, indexOf is -1 and the whole string is used. The tasks derive
        // their names the same way.
        val fileName = url.substring(url.indexOf("/") + 1)
        return FileProviderHelper.exists(fileName)
    }

    /**
     * Checks only the in-memory set, so a new presenter starts out reporting nothing as
     * downloaded.
     */
    fun isDownloaded(url: String): Boolean {
        return downloadedUrls.contains(url)
    }

    /**
     * Hands c_4.collectWallpaper(id) to a with DownloadEventConsumer, which discards the response,
     * and null as the last argument.
     */
    fun sendDownloadEvent(id: Long) {
        a(
            "sendDownloadEvent",
            c_4.collectWallpaper(id),
            DownloadEventConsumer,
            null
        )
    }

    /**
     * Same shape as sendDownloadEvent, using c_4.getWallpaperDetail(id) and ReadEventConsumer.
     */
    fun sendReadEvent(id: Long) {
        a(
            "sendReadEvent",
            c_4.getWallpaperDetail(id),
            ReadEventConsumer,
            null
        )
    }

    /**
     * Elvis binds tighter than '>', so this reads (skinId ?: 0) > 0; null, 0 and negative ids all
     * give false.
     */
    fun hasSkinId(): Boolean {
        return skinId ?: 0 > 0
    }

    /**
     * A cancelled AsyncTask gets onCancelled instead of onPostExecute, and each task's
     * onProgressUpdate returns early when isCancelled, so cancelled tasks stop their main-thread
     * UI callbacks.
     */
    override fun onDestroy() {
        if (copyTask != null && !copyTask!!.isCancelled) {
            copyTask!!.cancel(true)
        }
        if (saveTask != null && !saveTask!!.isCancelled) {
            saveTask!!.cancel(true)
        }
        if (downloadTask != null && !downloadTask!!.isCancelled) {
            downloadTask!!.cancel(true)
        }
        super.onDestroy()
    }


    /**
     * Copies the stream into a ".part" file beside dest and renames it to dest only when the whole
     * stream arrived and the task was not cancelled; otherwise the part file is deleted.
     */
    private fun <T> copyWhole(stream: InputStream, dest: File, task: T, total: Int): Boolean
            where T : AsyncTask<*, *, *>, T : FileProviderHelper.ProgressListener {
        val partFile = File(dest.path + ".part")
        val fos = FileOutputStream(partFile)
        val copied = FileProviderHelper.copyStream(stream, fos, task, total)
        fos.close()
        // The short-circuit order means the rename runs only after a full, uncancelled copy, so
        // dest never holds a partial file. A failed rename also ends in the delete branch.
        if (copied && !task.isCancelled && partFile.renameTo(dest)) {
            return true
        }
        partFile.delete()
        return false
    }

    /**
     * Downloads url into the per-hero download cache without publishing it. AsyncTask runs
     * doInBackground on a worker thread and runs the other callbacks on the main thread; as an
     * inner class, the task reads heroId and f from the presenter.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class DownloadWallpaperTask(private val url: String, private val id: Long) :
        AsyncTask<String, Int, Boolean>(), FileProviderHelper.ProgressListener {
        /**
         * Called from copyStream on the worker thread; publishProgress forwards the percent to
         * onProgressUpdate on the main thread.
         */
        override fun onProgress(percent: Int) {
            publishProgress(percent)
        }

        override fun doInBackground(vararg params: String?): Boolean {
            Timber.d("=========  start download ===")
            try {
                val fileName = url.substring(url.indexOf("/") + 1)
                // Rejects names that contain a ".." segment before any File is built from them.
                if (hasParentSegment(fileName)) {
                    return false
                }
                val uri = URL(url)
                val urlConn = uri.openConnection() as HttpURLConnection
                // Both timeouts are 10 000 ms; a timeout throws, lands in the catch and gives
                // false.
                urlConn.connectTimeout = 1000 * 10
                urlConn.readTimeout = 1000 * 10
                urlConn.connect()
                Timber.d("=========   connected ")
                val stream = uri.openStream()
                // contentLength is -1 when the server sends no length, and that value is passed on
                // unchanged as the progress total.
                val totalSize = urlConn.contentLength
                Timber.d("=========   openStream")
                val outFile =
                    File(FileProviderHelper.downloadDir(heroId), fileName)
                val parent = outFile.parentFile
                parent?.mkdirs()
                // Goes through copyWhole, so outFile exists only after a complete, uncancelled
                // copy.
                val copied = copyWhole(stream, outFile, this, totalSize)

                stream.close()
                urlConn.disconnect()
                if (!copied) {
                    return false
                }
            } catch (e: Exception) {
                // Any exception, such as a malformed URL, an I/O error or a timeout, becomes
                // false, which onPostExecute reports as a failed save.
                e.printStackTrace()
                return false
            }
            return true
        }

        /**
         * Passes true to setDownloadingFlag on both outcomes, reversing the false from
         * onPreExecute. Success reports "83_<id>" through d_2; failure shows the save-failed
         * string and calls f.showEmpty().
         */
        override fun onPostExecute(result: Boolean?) {
            setDownloadingFlag(true, url)
            if (result == true) {
                d_2.f()
                    .a(com.jess.arms.sdk.reporter.c_2(1, "83_$id"))
            } else {
                // Requires f to be a FragmentActivity; otherwise the cast throws
                // ClassCastException on the main thread.
                f.g((f as FragmentActivity).getString(R.string.STRID_hero_wallpaper_save_failed))
                f.showEmpty()
            }
            super.onPostExecute(result)
        }

        /**
         * A value of 100 is taken as the end of the transfer. For example, 42 shows 42, while 100
         * calls stopSlide and then syncDownloadStatus, which calls startSlide.
         */
        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            if (isCancelled) return
            val progress = values[0] ?: 0
            Timber.d("=========  download progress    $progress")
            if (progress < 100) {
                f.showProgress(progress)
            } else {
                f.stopSlide()
                syncDownloadStatus()
            }
        }

        override fun onPreExecute() {
            setDownloadingFlag(false, url)
            f.pauseSlide()
            super.onPreExecute()
        }
    }

    /**
     * Downloads url into the cache, reusing an existing cached file, then publishes a copy to the
     * hero's public directory. Because url is recorded before work starts and removed on failure,
     * hasLocalCopy and isDownloaded report true while the task runs.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class DownloadAndSaveTask(private val url: String, private val id: Long) :
        AsyncTask<String, Int, Boolean>(),
        FileProviderHelper.ProgressListener {

        override fun doInBackground(vararg params: String?): Boolean {
            Timber.d("=========  start download ===")
            try {
                val fileName = url.substring(url.indexOf("/") + 1)
                if (hasParentSegment(fileName)) {
                    return false
                }
                val uri = URL(url)
                val urlConn = uri.openConnection() as HttpURLConnection
                urlConn.connectTimeout = 1000 * 10
                urlConn.readTimeout = 1000 * 10
                urlConn.connect()
                Timber.d("=========   connected ")
                val stream = uri.openStream()
                val totalSize = urlConn.contentLength
                Timber.d("=========   openStream")
                val targetDir =
                    FileProviderHelper.heroDir(heroId)
                val downloadFile =
                    File(FileProviderHelper.downloadDir(heroId), fileName)
                // The download cache is reused when the file is already there
                if (!downloadFile.exists()) {
                    downloadFile.parentFile?.mkdirs()
                    // The early return skips the closes below, so a failed or cancelled download
                    // releases the stream and the connection here.
                    if (!copyWhole(stream, downloadFile, this@DownloadAndSaveTask, totalSize)) {
                        stream.close()
                        urlConn.disconnect()
                        return false
                    }
                }
                // When the cache was reused, the network stream opened above is closed unread.
                stream.close()
                urlConn.disconnect()

                val cachedFile = FileInputStream(downloadFile)
                // From Q on, any existing entry under the same name is deleted before
                // saveToMediaStore writes the new one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (FileProviderHelper.exists(fileName)) {
                        FileProviderHelper.deleteFile(fileName)
                        Timber.d("delete wallpaper :$fileName")
                    } else Timber.d("wallpaper no exist download.. :$fileName")
                    val result =
                        FileProviderHelper.saveToMediaStore(
                            targetDir,
                            fileName,
                            cachedFile,
                            this@DownloadAndSaveTask,
                            totalSize
                        )
                    if (!result) {
                        cachedFile.close()
                        return false
                    }
                } else {
                    // Below Q the file is written straight to targetPath and then passed to
                    // scanFile with f.context.
                    val path =
                        FileProviderHelper.targetPath(heroId, fileName)
                    val target = File(path)
                    val parent = target.parentFile
                    parent?.mkdirs()
                    val fos = FileOutputStream(target)
                    FileProviderHelper.copyStream(
                        cachedFile,
                        fos,
                        this@DownloadAndSaveTask,
                        totalSize
                    )
                    fos.close()
                    FileProviderHelper.scanFile(f.context, path)
                }
                cachedFile.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }

        /**
         * On failure, url leaves downloadedUrls so that isDownloaded and hasLocalCopy stop
         * reporting it on account of this attempt.
         */
        override fun onPostExecute(result: Boolean?) {
            if (result == true) {
                setDownloadingFlag(false, url)
                d_2.f()
                    .a(com.jess.arms.sdk.reporter.c_2(1, "83_$id"))
            } else {
                f.g((f as FragmentActivity).getString(R.string.STRID_hero_wallpaper_save_failed))
                downloadedUrls.remove(url)
                f.showEmpty()
                setDownloadingFlag(true, url)
            }
            super.onPostExecute(result)
        }

        override fun onProgress(percent: Int) {
            publishProgress(percent)
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            if (isCancelled) {
                return
            }
            val progress = values[0] ?: 0
            Timber.d("=========  download progress    $progress")
            if (progress < 100) {
                f.showProgress(progress)
            } else {
                f.stopSlide()
                syncDownloadStatus()
            }
        }

        override fun onPreExecute() {
            downloadedUrls.add(url)
            setDownloadingFlag(false, url)
            f.pauseSlide()
            super.onPreExecute()
        }

    }

    /**
     * Publishes an already cached file without any network access, using the same Q and pre-Q
     * split as DownloadAndSaveTask. Unlike that task, it leaves url in downloadedUrls when it
     * fails.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class CopyWallpaperTask(private val url: String, private val id: Long) :
        AsyncTask<String, Int, Boolean>(), FileProviderHelper.ProgressListener {
        override fun onProgress(percent: Int) {
            publishProgress(percent)
        }

        override fun doInBackground(vararg params: String?): Boolean {
            Timber.d("=========  start copy ===")
            try {
                val fileName = url.substring(url.indexOf("/") + 1)
                if (hasParentSegment(fileName)) {
                    return false
                }
                // A null from cachedFile ends the task with false before anything is written.
                val cachedFile = FileProviderHelper.cachedFile(heroId, url)
                    ?: return false
                val fis = FileInputStream(cachedFile)
                // The file length, narrowed to Int, serves as the progress total.
                val totalSize = cachedFile.length().toInt()
                val targetDir =
                    FileProviderHelper.heroDir(heroId)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (FileProviderHelper.exists(fileName)) {
                        FileProviderHelper.deleteFile(fileName)
                        Timber.d("delete wallpaper :$fileName")
                    } else Timber.d("wallpaper no exist download.. :$fileName")
                    val result =
                        FileProviderHelper.saveToMediaStore(
                            targetDir,
                            fileName,
                            fis,
                            this@CopyWallpaperTask,
                            totalSize
                        )
                    if (!result) {
                        fis.close()
                        return false
                    }
                } else {
                    val path =
                        FileProviderHelper.targetPath(heroId, fileName)
                    val target = File(path)
                    val parent = target.parentFile
                    parent?.mkdirs()
                    val fos = FileOutputStream(target)
                    FileProviderHelper.copyStream(
                        fis,
                        fos,
                        this@CopyWallpaperTask,
                        totalSize
                    )
                    fos.close()
                    FileProviderHelper.scanFile(f.context, path)
                }
                fis.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            if (result == true) {
                setDownloadingFlag(false, url)
                d_2.f()
                    .a(com.jess.arms.sdk.reporter.c_2(1, "83_$id"))
            } else {
                f.g((f as FragmentActivity).getString(R.string.STRID_hero_wallpaper_save_failed))
                setDownloadingFlag(true, url)
            }
            super.onPostExecute(result)
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            if (isCancelled) return
            val progress = values[0] ?: 0
            Timber.d("=========  copy progress    $progress")
            if (progress < 100) {
                f.showProgress(progress)
            } else {
                f.stopSlide()
                syncDownloadStatus()
            }
        }

        override fun onPreExecute() {
            downloadedUrls.add(url)
            setDownloadingFlag(false, url)
            f.pauseSlide()
            super.onPreExecute()
        }
    }


    /**
     * Fetches every wallpaper for heroId, filters by skinIds when set, and opens at the first
     * match for skinId, or at 0 if none matches. Example: skinIds [3, 7], response skins [1, 3, 7,
     * 3] and skinId 7 give showList [3, 7, 3] and showPosition 1.
     */
    fun skinWallpapers() {
        a(
            "getWallpapers", c_4.getWallpapersByHero(heroId),
            Consumer {
                val wallpaperList = it.data.list
                if (wallpaperList != null) {
                    val showList = ArrayList<Wallpaper>()
                    if (skinIds != null) {
                        wallpaperList.forEach {
                            if (skinIds!!.contains(it.skinId)) {
                                showList.add(it)
                            }
                        }
                    } else {
                        showList.addAll(wallpaperList)
                    }

                    var showPosition = 0
                    var size = showList.size
                    for (position in 0 until size) {
                        if (showList[position].skinId == skinId) {
                            showPosition = position
                            break
                        }
                    }
                    // An empty list after filtering skips showWallpapers entirely; a null list
                    // from the response does the same.
                    if (showList.isEmpty()) return@Consumer
                    f.showWallpapers(showList, showPosition)
                }
            },
            null
        )

    }

    /**
     * Requests 20 wallpapers per call, and errors go to LoadErrorConsumer, which only logs them.
     * Example: with cursor "a", a response cursor of "b" sets cursor to "b" and appends the list;
     * a later response that returns "b" again appends null.
     */
    fun loadWallpapers() {
        a(
            "load Wallpaper",
            c_4.getWallpaperList(
                cursor,
                heroId,
                category,
                sortType,
                20,
                page
            ),
            Consumer {
                // data itself may be null; then newCursor is null and the null-append branch below
                // is taken.
                val newCursor = it.data?.cursor
                Timber.d(
                    "load wallpaper success!!  cursor" +
                            ":${cursor}   size:${it.data?.list?.size}"
                )
                // An unchanged or missing cursor means there is nothing more to append
                if (newCursor == null || cursor == newCursor) {
                    f.appendWallpapers(null)
                } else {
                    cursor = newCursor
                    f.appendWallpapers(it.data?.list)
                }
            },
            LoadErrorConsumer
        )
    }


    /**
     * Splits on both '/' and '\\' and compares whole segments: "x/../y" is true, while "a..b.jpg"
     * and "..jpg" are false.
     */
    private fun hasParentSegment(name: String): Boolean {
        return name.split('/', '\\').any { it == ".." }
    }

    /**
     * Acts only when url equals f.heroName, and passes status unchanged to f.setEmptyVisible.
     */
    private fun setDownloadingFlag(status: Boolean, url: String) {
        if (url != f.heroName) return
        f.setEmptyVisible(status)
    }

    /**
     * Called when progress reaches 100, right after f.stopSlide().
     */
    private fun syncDownloadStatus() {
        f.startSlide()
    }

    /**
     * Starts a cache-only download. From Q on it starts at once. Below Q it starts only if g_2.a
     * invokes the no-argument callback; the two list callbacks do nothing.
     */
    fun downloadWallpaper(url: String, id: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownloadTask(url, id)
        } else {
            g_2.a(object : g_2.b_2 {
                override fun a() {
                    startDownloadTask(url, id)
                }

                override fun a(deniedPermission: List<String>) {}

                override fun b(p0: List<String>) {}
            }, f.permissions, mErrorHandler)
        }

    }

    /**
     * Gated the same way as downloadWallpaper, but it publishes the file, copying from the cache
     * when the cache already holds it.
     */
    fun copyWallpaper(url: String, id: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownloadOrCopy(url, id)
        } else {
            g_2.a(object : g_2.b_2 {
                override fun a() {
                    startDownloadOrCopy(url, id)
                }

                override fun a(deniedPermission: List<String>) {}

                override fun b(p0: List<String>) {}
            }, f.permissions, mErrorHandler)
        }

    }

    /**
     * Only the previous download task is cancelled; a save or copy task in progress keeps running.
     */
    private fun startDownloadTask(url: String, id: Long) {
        if (downloadTask != null && !downloadTask!!.isCancelled) {
            downloadTask!!.cancel(true)
        }
        downloadTask = DownloadWallpaperTask(
            url, id
        )
        downloadTask!!.execute()
    }

    /**
     * FileProviderHelper.exists(heroId, fileName) decides the task: a cached file goes to
     * CopyWallpaperTask, and anything else goes to DownloadAndSaveTask. Only the task of the
     * chosen kind is cancelled.
     */
    private fun startDownloadOrCopy(url: String, id: Long) {
        val fileName = FileProviderHelper.fileNameOf(url)
        val cachedFile = FileProviderHelper.exists(heroId, fileName)
        if (cachedFile) {
            if (copyTask != null && !copyTask!!.isCancelled) {
                copyTask!!.cancel(true)
            }
            copyTask = CopyWallpaperTask(url, id)
            copyTask!!.execute()
        } else {
            if (saveTask != null && !saveTask!!.isCancelled) {
                saveTask!!.cancel(true)
            }
            saveTask = DownloadAndSaveTask(url, id)
            saveTask!!.execute()
        }
    }

}
