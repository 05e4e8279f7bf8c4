/*
 * Shows and edits the user's profile: avatar and cover images, name, birthday, gender, signature
 * and up to five tags. Clicks and text edits go to the injected AccountPresenter, which calls back
 * through the ProfileEditView methods to fill fields, open bottom dialogs and launch camera,
 * gallery and crop screens. Image results return through onActivityResult: request 1000 or 1001
 * hands the picture to the presenter, onUploadDone starts a UCrop crop over the same file, and the
 * crop result triggers fetchQiniuToken. Tag editing uses two lists: serverTags holds the last tags
 * shown, and selectedTags is the working copy that the tags dialog edits and onSaveFinish commits.
 */
package com.vellara.mvp.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.injection.account.DaggerAccountComponent
import app.profileedit.ProfileEditView
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.utils.CommonDialog
import com.vellara.app.utils.FormatUtils
import com.vellara.app.utils.ThemeUtils
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.comm.Tag
import com.vellara.mvp.presenter.mine.AccountPresenter
import com.vellara.mvp.ui.widget.BottomDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop
import com.ycuwq.datepicker.date.DatePicker
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_mine_account.*

/** Profile editing screen: avatar, cover, name, birthday, gender, signature and tags. */
class AccountActivity : BaseActivity<AccountPresenter>(), ProfileEditView {

    // Each field keeps the latest dialog built by its show method. A new call replaces the
    // reference, and the dismiss methods act on whichever dialog is stored.
    private var pickImageDialog: BottomDialog? = null
    private var birthdayDialog: BottomDialog? = null
    private var tagsDialog: BottomDialog? = null

    // Wheel text colors for the birthday picker, chosen in initData from the night or day palette.
    // They stay 0 until then, so showDatePicker depends on initData having run first.
    private var grayTextColor = 0
    private var darkTextColor = 0

    // Returns the injected RxPermissions, which is set only once setupActivityComponent has
    // injected. A call before that throws UninitializedPropertyAccessException.
    override fun getRxPermissions() = mRxPermissions

    @Inject
    lateinit var mRxPermissions: RxPermissions

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_account
    }

    // The presenter is both the click listener and the name field's text watcher, while the
    // signature field uses its separate textWatcherProperty. If mPresenter is null, no listener is
    // attached and nothing loads, but the icons and colors are still set.
    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.STRID_mine_profile)
        if (ThemeUtils.isNightMode)
            toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.white90))
        mPresenter?.let { presenter ->
            imgAvatar.setOnClickListener(presenter)
            imgMineCover.setOnClickListener(presenter)
            tvBirthday.setOnClickListener(presenter)
            imgMale.setOnClickListener(presenter)
            imgFemale.setOnClickListener(presenter)
            tvEditAvatar.setOnClickListener(presenter)
            imgTag.setOnClickListener(presenter)
            tvDone.setOnClickListener(presenter)
            presenter.loadAccountInfo()
            presenter.loadSelfTags()
            editName.addTextChangedListener(presenter)
            editSign.addTextChangedListener(presenter.textWatcherProperty)
        }
        setupIconDrawables()
        if (ThemeUtils.isNightMode) {
            grayTextColor = ContextCompat.getColor(this, R.color.c_999_night)
            darkTextColor = ContextCompat.getColor(this, R.color.c_333_night)
        } else {
            grayTextColor = ContextCompat.getColor(this, R.color.c_999)
            darkTextColor = ContextCompat.getColor(this, R.color.c_333)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAccountComponent.builder().appComponent(appComponent as com.jess.arms.b.a.a).view(this).build().inject(this)
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(this, message)
    }

    override fun showPermissionDenied() {
        selectedTags.clear()
        dismissDialog()
    }

    // tvDone is visible only while loading is true and is removed from layout (GONE) otherwise.
    override fun setLoading(loading: Boolean) {
        tvDone.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showSaving() {
        pickImageDialog?.dismiss()
    }

    override fun showSaveSuccess() {
        birthdayDialog?.dismiss()
    }

    override fun getContext(): Context {
        return this
    }

    // The value goes into editName. A null value leaves the field empty.
    override fun setLocation(location: String?) {
        editName.setText(location)
    }

    override fun setSignature(sign: String?) {
        editSign.setText(sign)
    }

    // Loads the string as a circular image into imgAvatar, with a default drawable.
    // onActivityResult calls this with null before it saves a new avatar picture.
    override fun setNickname(nickname: String?) {
        imgAvatar.setCircleUrl(nickname, R.drawable.icon_header_default2)
    }

    override fun setAvatarUrl(url: String) {
        imgMineCover.setUrl(url)
    }

    // Gender code 2 selects the female image. Any other value, null included, selects the male
    // image, so exactly one of the two is always selected.
    override fun showAge(gender: Int?) {
        when (gender) {
            2 -> {
                imgMale.isSelected = false
                imgFemale.isSelected = true
            }
            else -> {
                imgMale.isSelected = true
                imgFemale.isSelected = false
            }
        }
    }

    override fun setBirthday(birthday: Long) {
        tvBirthday.text = FormatUtils.formatDate(birthday)
    }

    // A null message is formatted as an empty string into the account ID label.
    override fun showUploadError(message: String?) {
        tvAccountID.text = getString(R.string.STRID_mine_id, message ?: "")
    }

    // Crops the file at the presenter's image path in place, because the input and output URI are
    // the same. For an avatar the maximum size is half the screen width, square, at a 1:1 ratio.
    // For a cover it is full width by 0.68 of that, at 3:2. On a 1080px screen that gives 540×540
    // or 1080×734. Either `!!` throws if the presenter or the path is null.
    override fun onUploadDone() {
        val path: String = mPresenter!!.imagePathProperty!!
        val outputUri = Uri.fromFile(File(path))
        val isAvatar = mPresenter!!.isAvatar
        val width = if (isAvatar) ArmsUtils.getScreenWidth(this) / 2 else ArmsUtils.getScreenWidth(this)
        val height = if (isAvatar) width else (width * 0.68).toInt()
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setShowCropGrid(false)
        UCrop.of(outputUri, outputUri)
                .withOptions(options)
                .withAspectRatio(if (isAvatar) 1F else 3F, if (isAvatar) 1F else 2F)
                .withMaxResultSize(width, height).start(this)
    }

    // Closing the tags dialog this way also empties selectedTags, so unsaved checks are dropped.
    // onSaveFinish calls this last, after it has used the list.
    override fun dismissDialog() {
        selectedTags.clear()
        tagsDialog?.dismiss()
    }

    // Runs the same back handling as the back key, including the unsaved-changes prompt.
    override fun openImagePicker() {
        onBackPressed()
    }

    // Builds a bottom sheet with album and camera options, and both clicks go to the presenter.
    // The view is inflated with no parent because BottomDialog hosts it.
    @SuppressLint("InflateParams")
    override fun showInfoDialog() {
        val view = layoutInflater.inflate(R.layout.layout_pick_img_selector, null, false)
        pickImageDialog = BottomDialog(this, view, true)
        view.findViewById<TextView>(R.id.tvAlbum).setOnClickListener(mPresenter)
        view.findViewById<TextView>(R.id.tvCamera).setOnClickListener(mPresenter)
        pickImageDialog!!.show()
    }

    // Opens a bottom sheet date wheel starting at the given date. The close and OK views and each
    // date selection report to the presenter.
    @SuppressLint("InflateParams")
    override fun showDatePicker(year: Int, month: Int, day: Int) {
        val view = layoutInflater.inflate(R.layout.layout_pick_birthday, null, false)
        birthdayDialog = BottomDialog(this, view, true)
        view.findViewById<View>(R.id.imgClose).setOnClickListener(mPresenter)
        view.findViewById<View>(R.id.imgOK).setOnClickListener(mPresenter)
        view.findViewById<DatePicker>(R.id.datePicker).apply {
            setTextColor(grayTextColor)
            setSelectedItemTextColor(darkTextColor)
            a(year, month, day)
            setOnDateSelectedListener(mPresenter)
        }
        birthdayDialog!!.show()
    }

    // Turns the fields into milliseconds through CalendarUtils, then formats them the same way as
    // setBirthday.
    override fun setDate(year: Int, month: Int, day: Int) {
        tvBirthday.text = FormatUtils.formatDate(CalendarUtils.toCalendar(year, month, day).timeInMillis)
    }

    // Working set of checked tags while the tags dialog is open. The item click handler caps it at
    // 5, and dismissDialog clears it.
    val selectedTags = mutableListOf<Tag>()

    @SuppressLint("InflateParams")
    override fun showTagsDialog() {
        dismissDialog()
        selectedTags.addAll(serverTags)
        val view = layoutInflater.inflate(R.layout.bottom_dialog_account_tags, null, false)
        tagsDialog = BottomDialog(this, view, true)
        view.findViewById<View>(R.id.space1).setOnClickListener(mPresenter)
        view.findViewById<View>(R.id.space2).setOnClickListener(mPresenter)
        view.findViewById<View>(R.id.imgTagClose).setOnClickListener(mPresenter)
        view.findViewById<View>(R.id.imgTagOK).setOnClickListener(mPresenter)
        val tvTags = view.findViewById<TextView>(R.id.tvTags)
        setTagCountText(tvTags, selectedTags.size)
        val tagV = view.findViewById<AutoFlowLayout<Tag>>(R.id.autoFlowLayout)
        tagV.setMultiChecked(true)
        // Membership uses Tag equality through contains, both here and in the click handler.
        tagV.setAdapter(CheckableTagAdapter(this, mPresenter!!.selectedTags, tagV))
        tagV.setOnItemClickListener(object : AutoFlowLayout.OnItemClickListener {
            // Tapping a checked tag unchecks it. An unchecked tag is added only while fewer than 5
            // are chosen. At 5, the layout's own check is undone by removing the view from
            // checkedViews and deselecting it, so with 5 chosen a sixth tap leaves the count at
            // 5/5.
            override fun onItemClick(position: Int, itemView: View) {
                val tag = mPresenter!!.selectedTags[position]
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag)
                    itemView.isSelected = false
                } else if (selectedTags.size < 5) {
                    selectedTags.add(tag)
                } else {
                    tagV.checkedViews.remove(itemView)
                    itemView.isSelected = false
                }
                setTagCountText(tvTags, selectedTags.size)
            }
        })
        tagsDialog!!.setOnDismissListener {
            val tags = selectedTags
        }
        tagsDialog!!.show()
    }

    // Shows the chosen tags on the main screen, passes the same list to the presenter, then closes
    // the dialog. If the list is empty, showTags returns early and the previous tags stay shown.
    override fun onSaveFinish() {
        showTags(selectedTags)
        mPresenter!!.setSelectedTags(selectedTags)
        dismissDialog()
    }

    // Last non-empty tag list passed to showTags. It seeds each new tags dialog.
    private var serverTags: MutableList<Tag> = ArrayList()

    override fun showTags(tags: List<Tag>?) {
        tagView.a()
        // An empty list returns early, after the layout is cleared, and leaves serverTags as it
        // was. A null list returns early in the same way.
        if (tags == null || tags.isEmpty()) {
            return
        }
        serverTags.clear()
        serverTags.addAll(tags!!)
        (tagView as AutoFlowLayout<Tag>).setAdapter(TagListAdapter(this, tags))
    }

    // Each checked view is added to flowLayout.checkedViews as it is built, so the layout's
    // checked set matches selectedTags when the dialog opens.
    private inner class CheckableTagAdapter(private val context: Context,
                                            private val tags: List<Tag>,
                                            private val flowLayout: AutoFlowLayout<Tag>) : FlowAdapter<Tag>(tags) {

        override fun getView(position: Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_library_filter_hero, null, false)
            val tag = tags[position]
            view.findViewById<TextView>(R.id.tvTag).text = tag.tagName
            val checked = selectedTags.contains(tag)
            view.isSelected = checked
            if (checked)
                flowLayout.checkedViews.add(view)
            return view
        }
    }

    // Read-only chips for the main screen. Only a tag whose tagID is 0 gets a click listener, and
    // that listener opens the tags dialog.
    private inner class TagListAdapter(private val context: Context,
                                       private val tags: List<Tag>) : FlowAdapter<Tag>(tags) {

        override fun getView(position: Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_hero_type_selector_with_border_12, null, false)
            val tag = tags[position]
            view.findViewById<TextView>(R.id.tvChannelItem).apply {
                text = tag.tagName
                setTextColor(ContextCompat.getColor(this@AccountActivity, R.color.c_666))
                if (tag.tagID == 0) {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showTagsDialog()
                        }
                    })
                }
            }
            return view
        }
    }

    // Each icon is sized to 20dp square with setBounds, because setCompoundDrawables draws with
    // the bounds as given, unlike the intrinsic-bounds variant.
    private fun setupIconDrawables() {
        val accountName = ContextCompat.getDrawable(this, R.drawable.icon_account_nickname)!!
        val accountBirthday = ContextCompat.getDrawable(this, R.drawable.icon_account_birthday)!!
        val accountSign = ContextCompat.getDrawable(this, R.drawable.icon_mine_signature)!!
        val size = ArmsUtils.dip2px(this, 20F)
        accountName.setBounds(0, 0, size, size)
        accountBirthday.setBounds(0, 0, size, size)
        accountSign.setBounds(0, 0, size, size)
        editName.setCompoundDrawables(accountName, null, null, null)
        tvBirthday.setCompoundDrawables(accountBirthday, null, null, null)
        editSign.setCompoundDrawables(accountSign, null, null, null)
    }

    // Request codes 1000 (this method) and 1001 (onImagePicked) are matched in onActivityResult.
    override fun onCameraResult(intent: Intent) {
        startActivityForResult(intent, 1000)
    }

    override fun onImagePicked(intent: Intent) {
        startActivityForResult(intent, 1001)
    }

    // Any result other than RESULT_OK, such as a cancel, is ignored. The camera branch always
    // passes a null URI to savePicture. The gallery branch passes the picked URI, which may be
    // null, and resets the avatar only when a URI is present.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != android.app.Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1000 -> {
                if (mPresenter!!.isAvatar) setNickname(null)
                mPresenter!!.savePicture(null)
            }
            1001 -> {
                val uri = data?.data
                if (uri != null) {
                    if (mPresenter!!.isAvatar) setNickname(null)
                }
                mPresenter!!.savePicture(uri)
            }
            // The crop started in onUploadDone ends here, and the presenter then fetches the
            // upload token.
            UCrop.REQUEST_CROP -> {
                mPresenter!!.fetchQiniuToken()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        cn.bingoogolapple.swipebacklayout.a.a(this)
        return super.dispatchTouchEvent(ev)
    }

    // When the presenter reports pending changes, a confirm dialog appears. Cancel only closes the
    // dialog, while confirm closes it and then runs the default back action. A null presenter or
    // no changes leaves the screen at once.
    override fun onBackPressed() {
        if (mPresenter?.hasPendingChanges() == true) {
            val dialog = CommonDialog(this).apply {
                setContent(R.string.STRID_tip, R.string.STRID_user_profile_leave, R.string.STRID_cancel, R.string.STRID_confirm,
                        View.OnClickListener { dismiss() }, View.OnClickListener {
                    dismiss()
                    super.onBackPressed()
                }, true)
            }
            dialog.show(supportFragmentManager, null)
        } else {
            super.onBackPressed()
        }
    }

    // Builds "<label>: n/5" and colors the single character just before "/5", which is the count.
    // For "Tags: 3/5" the length is 9, end is 7, and the span covers index 6, the "3".
    private fun setTagCountText(tvView: TextView, tagCount: Int) {
        val content = "${getString(R.string.STRID_tags)}: $tagCount/5"
        val span = SpannableString(content)
        val end = content.length - 2
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                end - 1, end, 0)
        tvView.setText(span)
    }

    companion object {
        @JvmStatic
        fun start2(context: Context) {
            val intent = Intent(context, AccountActivity::class.java)
            intent.putExtra("isInitToolbar", true)
            context.startActivity(intent)
        }
    }
}
