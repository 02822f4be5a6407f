/*
 * Configures and starts a media conversion for the files handed to this screen: video, audio or
 * image format changes, audio extraction, and video compression. It can also show a finished-work
 * page instead of the settings. onCreate reads the injected fields, builds the repository and both
 * view models, and wires the bottom bar. addView then fills the container, creates one output name
 * per file and probes every file on a worker thread; getMediaInfo stores each result in
 * currentMap, and the first file also sets up the player and the setting views. The start buttons
 * call placeInfo on the view model, whose onSuccess or onError callback on this activity either
 * opens the single-file dialog, starts the multi-file job, or re-enables the button.
 */
package com.jalvelor.formatfactory.activity

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvelor.formatfactory.App
import com.jalvelor.formatfactory.R
import app.callback.PlaceInfoResultCallback
import com.jalvelor.formatfactory.dialog.ExtremeSpeedDialog
import app.dialog.UserHelpDialog
import app.util.DateUtils
import com.jalvelor.formatfactory.viewmodel.NewConfigureViewModel
import com.ralvaro.commonlib.db.NewFileRepository
import com.jalvelor.formatfactory.model.PlaceInfoData
import app.common2.FileUtils
import app.common2.ListUtils
import app.common2.PrefHelper
import app.common2.SensorTracker
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.videolib.VideoActivity
import com.ralvaro.viewlib.BatchListView
import com.ralvaro.viewlib.FeedbackView
import com.ralvaro.viewlib.FileSettingView
import com.ralvaro.viewlib.FormatView
import com.ralvaro.viewlib.OnFileChangedListener
import com.ralvaro.viewlib.OnFileSettingClickListener
import com.ralvaro.viewlib.OnSelectFileListener
import com.ralvaro.viewlib.OnWorkSuccessClickListener
import com.ralvaro.viewlib.SelectFileTipView
import com.ralvaro.viewlib.WorkSuccessView
import com.ralvaro.viewlib.adapter.ParamSettingState
import com.ralvaro.viewlib.widget.video.CompressMediaView
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.ralvaro.commonlib.model.file.FFProbeHelper
import com.ralvaro.commonlib.model.file.MediaInfo
import com.shx.videoed.ffmpeg_cmd.MediaCodecType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections

@Route(path = "/public/comprehensive")
class NewConfigureActivity : VideoActivity(), PlaceInfoResultCallback {
    /**
     * Created only in addView when currentOption is COMPRESS_VIDEO and the settings page is shown;
     * in every other case it stays null, so goMultipleTransformer passes an empty compress state
     * and an empty rate.
     */
    internal var compressVideo: CompressMediaView? = null
    /**
     * Null on the compress and success pages, so both format checks in onCreate let the click
     * through when no FormatView exists.
     */
    var formatView: FormatView? = null
    var fileSettingView: FileSettingView? = null

    /**
     * Filled by ARouter in onCreate before any reading; it picks state, the help dialog, the
     * button text and which views addView builds.
     */
    @JvmField
    @Autowired
    var currentOption: String = "VIDEO_TRANSFORM"

    @JvmField
    @Autowired
    var pageSource: String = ""

    /**
     * When true, addView builds the finished-work page instead of the settings page, and onDestroy
     * reports a different return event.
     */
    @JvmField
    @Autowired
    var isSuccessView: Boolean = false

    /**
     * A null list makes addView show an error toast and finish the activity; its size decides
     * between single and batch handling.
     */
    @JvmField
    @Autowired
    var selectFileList: ArrayList<String>? = null

    /**
     * Media kind derived from currentOption in onCreate and handed to goMultipleTransformer; an
     * unmatched option keeps VIDEO.
     */
    private var state: String = "VIDEO"

    private var newFileRepository: NewFileRepository? = null
    private var sensorViewModel: SensorViewModel? = null

    var container: LinearLayoutCompat? = null

    internal var newViewModel: NewConfigureViewModel? = null

    var loadingLayout: View? = null

    private var selectTitle: String = ""

    var mFormatBtn: View? = null
    private var mBtnNextView: TextView? = null
    var mClNext: SelectFileTipView? = null

    /**
     * Set by the batch button, switched on by default in addView, and switched off when
     * onParamChanged finds modified parameters; it is passed to every conversion call.
     */
    private var isExtremeSpeed: Boolean = false
    /**
     * Read once in onCreate; when true, showTransformerDialog sends files whose current format is
     * in FileUtils.getEncryptFormats to encryptionAudio, and the first file's format options get
     * the matching flag.
     */
    private var booleanValue: Boolean = false

    /**
     * Holds one name per selected file at the same index; a size above 1 sends onSuccess to the
     * multi-file path and blocks the extreme-speed toggle.
     */
    internal val mOutPutFileNameList: MutableList<String> = ArrayList() //输出的文件名
    // The probing thread fills it while the main thread reads it.
    internal val currentMap: MutableMap<String, MediaInfo?> = Collections.synchronizedMap(HashMap())
    private var currentMillions: Long = 0L
    /**
     * Handed to the view model in onCreate, after ARouter injection has run.
     */
    internal var lastModelId: Long = 0L

    override fun getLayoutId() = R.layout.activity_test1

    override fun getContainer() = R.id.videoContainer

    /**
     * Shared by the FormatView and the FileSettingView, so both report clicks and changes through
     * this object.
     */
    private val onFileSettingClickListener = object : OnFileSettingClickListener {
        override fun onFormatClick() {
            sensorViewModel?.trackJsonObject("b_click_target_format")
        }

        override fun onFormatChanged() {
            // The chosen format is read from formatView when the conversion starts.
        }

        // The three checks are independent, so IMAGE_TRANSFORM, or any other option, opens no help
        // dialog here.
        override fun onUserHelperClick() {
            if (currentOption == "VIDEO_TRANSFORM") {
                val userHelpDialog = UserHelpDialog.create(mContext)
                userHelpDialog.showHelpForType(1)
                userHelpDialog.show()
            }
            if (currentOption == "EXTRACT_AUDIO" || currentOption == "AUDIO_TRANSFORM") {
                val userHelpDialog = UserHelpDialog.create(mContext)
                userHelpDialog.showHelpForType(2)
                userHelpDialog.show()
            }
            if (currentOption == "COMPRESS_VIDEO") {
                val userHelpDialog = UserHelpDialog.create(mContext)
                userHelpDialog.showHelpForType(3)
                userHelpDialog.show()
            }
        }

        override fun onCodecClick() {
            showToast("该功能正在优化中...")
            sensorViewModel?.trackJsonObject("b_click_coding_format")
        }

        // With more than one parameter, any modification turns extreme speed off and greys out the
        // batch button. Otherwise the tip and the active styling are restored. For example, a
        // settings view whose only parameter is the format always takes the restoring branch.
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onParamChanged() {
            fileSettingView?.let { view ->
                if (view.getAllParams().size > 1) {
                    if (view.hasModifyParams()) {
                        isExtremeSpeed = false
                        mClNext?.setBatchSelect(false)?.setSelectTip("")
                            ?.getBatchView()?.let { img ->
                                img.background =
                                    img.resources.getDrawable(R.drawable.batch_error_bg)
                                img.setTextColor(Color.parseColor("#26000000"))
                                val drawable: Drawable =
                                    img.resources.getDrawable(R.mipmap.icon_batch_error)
                                drawable.setBounds(
                                    0,
                                    0,
                                    drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                img.setCompoundDrawables(drawable, null, null, null)
                            }

                        // Returning here keeps the greyed styling; without it the code below would
                        // restore the active look straight away.
                        return
                    }
                }

                // The tip is fetched again from the view model, because it can differ from the one
                // set at creation.
                mClNext?.setSelectTip(newViewModel?.getSelectTip())
                    ?.getBatchView()?.let { img ->
                        img.background =
                            img.resources.getDrawable(R.drawable.batch_processing_bg)
                        img.setTextColor(Color.parseColor("#664400"))
                        val drawable: Drawable =
                            img.resources.getDrawable(R.drawable.batch_process_selector)
                        drawable.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        img.setCompoundDrawables(drawable, null, null, null)
                    }
            }
        }

        override fun onFeedbackClick() {
            startActivity(Intent(mContext, FeedbackActivity::class.java))
        }
    }

    /**
     * Runs the file-collection work on the IO dispatcher; onDestroy cancels it.
     */
    private var mJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCommonUI(false)
        // Injection must come first, because currentOption, pageSource, isSuccessView and
        // selectFileList all hold their defaults until it runs.
        ARouter.getInstance().inject(mContext)
        val repository = NewFileRepository(this@NewConfigureActivity)
        // The repository is shared: this job gets the same instance that is later stored and
        // handed to the view model.
        mJob = CoroutineScope(Dispatchers.IO).launch { NewConfigureActivityWaitFileCollection(repository, this@NewConfigureActivity)() }
        newFileRepository = repository
        val sensor = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(SensorViewModel::class.java)
        sensor.setCurrentOption(currentOption)
        sensorViewModel = sensor

        // The activity registers itself as the place-info callback, so onSuccess and onError below
        // are driven by the view model; onDestroy clears this link again.
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(NewConfigureViewModel::class.java)
        viewModel.setCurrentOption(currentOption)
        viewModel.setSensorViewModel(sensorViewModel)
        viewModel.setFileRepository(newFileRepository)
        viewModel.setOnPlaceInfoSuccessListener(this@NewConfigureActivity)
        viewModel.setLastModelId(lastModelId)
        newViewModel = viewModel
        container = findViewById(R.id.container)
        // 顶部占位高度设为状态栏高度
        val topHeightView = findViewById<View>(R.id.topHeightView)
        val layoutParams = topHeightView.layoutParams
        // Sizes the top placeholder to the status bar height, so the content starts below the
        // status bar.
        layoutParams.height = getStatusBarHeight()
        topHeightView.layoutParams = layoutParams

        booleanValue = PrefHelper.getInstance().getBoolean("IsEnableEncryptWhiteList", false)

        loadingLayout = findViewById(R.id.loadingLayout)
        mFormatBtn = findViewById(R.id.formatBtn1)


        mClNext = findViewById(R.id.cl_next)
        // Maps the operation to a media kind; EXTRACT_AUDIO counts as AUDIO, COMPRESS_VIDEO as
        // VIDEO, and an unmatched value leaves VIDEO.
        if (!TextUtils.isEmpty(currentOption)) {
            when (currentOption) {
                "VIDEO_TRANSFORM" -> {
                    state = "VIDEO"
                }

                "AUDIO_TRANSFORM" -> {
                    state = "AUDIO"
                }

                "EXTRACT_AUDIO" -> {
                    state = "AUDIO"
                }

                "IMAGE_TRANSFORM" -> {
                    state = "IMAGE"
                }

                "COMPRESS_VIDEO" -> {
                    state = "VIDEO"
                }
            }
        }

        // Built once from the injected list; onNewIntent does not rebuild it.
        val selectFileSizes = "已选择${selectFileList?.size ?: 0}个文件"
        // Runs the same place-info check as the next button, but does not store or disable the
        // button, and skips the reward shortcut.
        mFormatBtn?.setOnClickListener {
            if (formatView != null && formatView?.getFormat().isNullOrEmpty()) {
                showInfo("请选择要修改的格式!")
                return@setOnClickListener
            }

            getController()?.pauseVideo()
            loadingLayout?.visibility = View.VISIBLE
            newViewModel?.placeInfo(this@NewConfigureActivity)
        }
        // Both transform options get the extreme-speed label; the other options get the batch
        // label only with more than one file, otherwise an empty text.
        var btnText = ""
        if (currentOption == "VIDEO_TRANSFORM" || currentOption == "AUDIO_TRANSFORM") {
            btnText = "极速转换"
        } else if (!selectFileList.isNullOrEmpty() && selectFileList!!.size > 1) {
            btnText = "批量处理"
        }
        mClNext?.setBatchText(btnText)
            ?.setNextBtnText("开始转换")
            ?.setSelectTip(newViewModel?.getSelectTip())
            ?.setData(SensorTracker.getInstance().getOptionTitle(currentOption), selectFileSizes)
            ?.setOnSelectFileListener(object : OnSelectFileListener {
                override fun onNextClick(textView: TextView) {
                    if (formatView != null && formatView?.getFormat().isNullOrEmpty()) {
                        showInfo("请选择要修改的格式!")
                        return
                    }

                    // Kept so that onError and the early exits in showTransformerDialog can
                    // re-enable this exact button.
                    this@NewConfigureActivity.mBtnNextView = textView
                    // The button stays disabled until onError, or a stopped dialog check, enables it again.
                    textView.isEnabled = false

                    getController()?.pauseVideo()
                    //会员体验且有奖励次数时直接弹出转换框
                    val isVipExperience =
                        PrefHelper.getInstance().getBooleanDefaultFalse("IsVipExperience")
                    val i = PrefHelper.getInstance().getInt("RewardNum", 0)
                    // With a reward count above zero during the VIP experience, the place-info
                    // request is skipped and the dialog opens at once.
                    if (isVipExperience && i > 0) {
                        showTransformerDialog()
                    } else {
                        loadingLayout?.visibility = View.VISIBLE
                        newViewModel?.placeInfo(this@NewConfigureActivity)
                    }
                }

                // Toggles extreme-speed mode. It does nothing for options other than the two
                // transforms, or when more than one output name exists.
                override fun onBatchClick(textView: TextView) {
                    if ("VIDEO_TRANSFORM" != currentOption
                        && "AUDIO_TRANSFORM" != currentOption
                    ) {
                        return
                    }

                    // 是多个文件转换时，不再作极速转换处理
                    if (mOutPutFileNameList.size > 1) return

                    var isVip = false
                    // During the VIP experience, when the view model asks for its dialog,
                    // ExtremeSpeedDialog is shown and the toggle is left unchanged; otherwise the
                    // click goes on and is tracked as a trial.
                    if (PrefHelper.getInstance().getBooleanDefaultFalse("IsVipExperience")) {
                        if (newViewModel?.isShowVipDialog == true) {
                            ExtremeSpeedDialog().apply {
                                currentOperation = currentOption
                                this.viewModel = sensorViewModel
                                showAllowingStateLoss(
                                    supportFragmentManager.beginTransaction(),
                                    "ExtremeSpeedDialog"
                                )
                            }
                            return
                        }
                        isVip = true
                    }
                    // 修改了封装格式以外的参数时，不允许极速转换
                    if (fileSettingView?.getAllParams()?.size ?: 0 > 1) {
                        if (fileSettingView?.hasModifyParams() == true) {
                            showToast("仅支持只修改封装格式的转换任务哦~")
                            mClNext?.setBatchSelect(false)
                            return
                        }
                    }
                    // The selected state of the button is the source of truth; isExtremeSpeed
                    // simply mirrors it after each click.
                    textView.isSelected = !textView.isSelected
                    isExtremeSpeed = textView.isSelected
                    sensorViewModel?.let { viewModel ->
                        viewModel.params.clear()
                        viewModel.params["var_click_result"] =
                            if (isExtremeSpeed) getString(R.string.batch_success) else getString(
                                R.string.batch_cancel
                            )
                        viewModel.params["var_is_try_out"] = if (isVip) "是" else "否"
                        viewModel.trackJsonObject("b_click_extreme_speed")
                    }
                }
            })
        // Builds the page content only after the bottom bar is wired, because addView calls
        // setBatchSelect on it.
        addView(false)

        // Each first-use guide shows while its preference is false and only on the settings page;
        // the three options are checked separately.
        val preferences = PrefHelper.getInstance()
        if (!preferences.getBoolean("firstUseVideoTransformer", false) &&
            currentOption == "VIDEO_TRANSFORM" && !isSuccessView
        ) {
            val userHelpDialog = UserHelpDialog.create(mContext)
            userHelpDialog.showHelpForType(1)
            userHelpDialog.show()
        }
        if (!preferences.getBoolean("firstUseExtractAudio", false) &&
            currentOption == "EXTRACT_AUDIO" && !isSuccessView
        ) {
            val userHelpDialog = UserHelpDialog.create(mContext)
            userHelpDialog.showHelpForType(2)
            userHelpDialog.show()
        }
        if (!preferences.getBoolean("firstUseCompress", false) &&
            currentOption == "COMPRESS_VIDEO" && !isSuccessView
        ) {
            val userHelpDialog = UserHelpDialog.create(mContext)
            userHelpDialog.showHelpForType(3)
            userHelpDialog.show()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the collection job and detaches the place-info callback before the view model
        // reference is dropped.
        mJob?.cancel()
        newViewModel?.setOnPlaceInfoSuccessListener(null)
        newViewModel = null
        sensorViewModel?.let { viewModel ->
            viewModel.params.clear()
            // Reports the time spent since mEntryTime, together with which page was left.
            viewModel.setTime(getTime(mEntryTime))
            if (isSuccessView) {
                viewModel.trackJsonObject("b_click_works_return")
            } else {
                viewModel.trackJsonObject("b_click_configure_return")
            }
        }
        fileSettingView?.hideLoadingView()
    }

    /**
     * Undoes the start click: hides the loading layer and enables the stored next button again.
     */
    override fun onError() {
        loadingLayout?.visibility = View.GONE
        mBtnNextView?.isEnabled = true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Cleared first because addView appends one name per file; without this the list would
        // grow on every new intent. currentMap is not cleared, and the fields are not injected
        // again here.
        mOutPutFileNameList.clear()
        addView(false)
    }

    /**
     * Does nothing further when the VIP has expired. Otherwise more than one output name leads to
     * the batch job, and a single name leads to the dialog.
     */
    override fun onSuccess(placeInfoData: PlaceInfoData) {
        loadingLayout?.visibility = View.GONE
        if (!placeInfoData.isIs_vip_expire) {
            if (mOutPutFileNameList.size > 1) {
                goMultipleTransformer()
            } else {
                showTransformerDialog()
            }
        }
    }

    /**
     * Rebuilds all container content from selectFileList; it must run after mClNext and the view
     * models exist, since it reads both.
     */
    private fun addView(showNext: Boolean) {
        container?.removeAllViews()
        if (selectFileList == null) {
            showToast("出现异常，请重新选择。")
            finish()
            return
        }

        val tip: String? = newViewModel?.getSelectTip()
        val isVipExperience =
            PrefHelper.getInstance().getBooleanDefaultFalse("IsVipExperience")
        //非会员体验或提示为免费试用时，默认开启极速转换
        if (!isVipExperience || tip == "免费试用") {
            isExtremeSpeed = true
            mClNext?.setBatchSelect(true)
        }

        selectFileList?.let { files ->
            if (files.size > 1) {
                //如果是多个文件，则先显示文件列表
                mClNext?.visibility = View.VISIBLE
                container?.addView(
                    BatchListView(
                        this,
                        null,
                        currentOption,
                        object : OnFileChangedListener {
                            override fun onFileChanged(filePath: String, index: Int) {
                                getController()?.releaseVideo()
                                // Work for a newly chosen list entry runs on the main dispatcher,
                                // after the current video has been released.
                                CoroutineScope(Dispatchers.Main).launch {
                                    NewConfigureActivityFileChanged(this@NewConfigureActivity, filePath, index)()
                                }
                            }
                        }).apply { setFileList(files) })
            }
            // 设置参数
            fileSettingView = FileSettingView(mContext, null, onFileSettingClickListener)
            // Output names are built here and every file is probed on a worker thread. Until probing
            // finishes, currentMap holds only the files handled so far.
            files.forEachIndexed { index, filePath ->
                val fileName = newViewModel?.getFileName(mContext, index, filePath)
                // Read right after getFileName has handled the first file, so currentFormat
                // follows the first selected file.
                if (index == 0) {
                    currentFormat = newViewModel?.currentFormat ?: ""
                }
                // The name is the file name, a timestamp and, only for batches, a 1-based suffix;
                // with three files named clip and timestamp T, index 1 gives clip_T_2, while a
                // single file gives clip_T.
                val outputFileName = "${fileName}_${DateUtils.currentFileTimestamp()}${
                    if (files.size > 1) "_${index + 1}" else ""
                }"
                // All names are added before probing starts, because getMediaInfo reads
                // mOutPutFileNameList[index] for the same index.
                mOutPutFileNameList.add(outputFileName)
            }
            // Files are probed one by one in list order, so the first file, which drives the
            // player and settings, is handled first.
            Thread {
                files.forEachIndexed { index, _ ->
                    updateFileInfo(currentOption, files[index], index)
                }
            }.start()
            // The media info may still be null here if probing of that file has not finished; it
            // is passed on as it is.
            onVideoError { video, errorMsg ->
                var mediaInfo = currentMap[video]
                sensorViewModel?.let { viewModel ->
                    viewModel.setCurrentOption(currentOption)
                    viewModel.setParams(video, "", mediaInfo, null)
                    viewModel.params.clear()
                    viewModel.params["var_callback"] = errorMsg
                    if (isSuccessView) {
                        viewModel.trackJsonObject("f_works_video_error")
                    } else {
                        viewModel.trackJsonObject("f_configure_video_error")
                    }
                }
            }

            // Work page: the bottom bar is hidden and a WorkSuccessView shows where the first file
            // is located.
            if (isSuccessView) {
                //成就页面
                sensorViewModel?.let { viewModel ->
                    viewModel.params.clear()
                    viewModel.params["var_page_source"] = pageSource
                    viewModel.trackJsonObject("f_enter_works_details")
                }

                findViewById<NestedScrollView>(R.id.scrollView).setBackgroundColor(
                    Color.WHITE
                )
                findViewById<ViewGroup>(R.id.fl_bottom).visibility = View.GONE
                // Only the three transform options add a subfolder. For example, VIDEO_TRANSFORM
                // with /a/b/c.mp4 shows the formatFile video folder followed by c.mp4.
                var workPath = "内部存储/formatFile/"
                val workSuccessView = WorkSuccessView(mContext)
                when (currentOption) {
                    "VIDEO_TRANSFORM" -> {
                        workPath = "${workPath}video/"
                    }

                    "AUDIO_TRANSFORM" -> {
                        workPath = "${workPath}audio/"
                    }

                    "IMAGE_TRANSFORM" -> {
                        workPath = "${workPath}image/"
                    }
                }
                // With no slash, or a slash as the last character, the whole path is used as the
                // name.
                val index = files[0].lastIndexOf("/")
                val fileName = if (index != -1 && index + 1 < files[0].length) {
                    files[0].substring(index + 1)
                } else {
                    files[0]
                }
                workPath += fileName

                workSuccessView.initData(workPath)
                val outputFilePath = files[0]
                workSuccessView.setOnWorkSuccessClickListener(object : OnWorkSuccessClickListener {
                    override fun onClick(view: View) {
                        var titleTemp = ""
                        when (view.id) {
                            R.id.ivHome -> {
                                titleTemp = "跳转首页"
                                gotoMainActivity()
                            }

                            R.id.ivWork -> {
                                titleTemp = "我的作品"
                                ARouter.getInstance().build("/list/activity_list_router")
                                    .withString("type", "3").navigation()
                            }

                            R.id.ivShare -> {
                                titleTemp = "分享"
                                FileUtils.shareMediaFile(mContext, outputFilePath)
                            }

                            R.id.copyOutputPath -> {
                                // Only the file name is copied, not the full displayed path.
                                val copyText = fileName
                                val clipboard =
                                    mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.text = copyText
                                titleTemp = getString(R.string.copy_success)
                                showToast(titleTemp)
                            }
                        }

                        // Params are not cleared first, so a result from an earlier click stays
                        // when titleTemp is empty.
                        sensorViewModel?.let { model ->
                            model.params["var_page_source"] = pageSource
                            if (titleTemp.isNotEmpty()) {
                                model.params["var_more_dialog_result"] = titleTemp
                            }
                            model.trackJsonObject("f_works_details_operate")
                        }

                    }
                })
                container?.addView(workSuccessView)
            } else {
                sensorViewModel?.trackJsonObject("f_enter_configure_page")
                if ("COMPRESS_VIDEO" == currentOption) {
                    compressVideo = CompressMediaView(mContext)
                    container?.addView(compressVideo)
                    // If probing has not stored the first file yet, this lookup is null and the
                    // size is set later by updateFileInfo.
                    files[0].let { currentMap[it] }?.let { videoInfo ->
                        val selectSize =
                            if (videoInfo.getDurationStr().isNullOrEmpty()) FileUtils.getFileSize(
                                File(files[0])
                            ) else {
                                // A duration string is present either from the probe or from the
                                // file-size fallback in getMediaInfo, and it is parsed as a Long.
                                videoInfo.getDurationStr().toString().toLong()
                            }
                        compressVideo?.setFilePath(selectSize, videoInfo.getDurationSeconds())
                    }
                } else {
                    formatView = FormatView(mContext, null, onFileSettingClickListener)
                    container?.addView(formatView)
                }

                container?.addView(fileSettingView)

                val feedbackView = FeedbackView(
                    mContext,
                    null,
                    View.OnClickListener {
                        // Each operation gets its own survey tag, and unknown options fall back to
                        // the first one.
                        val tag = when (currentOption) {
                            "VIDEO_TRANSFORM" -> "A1"

                            "AUDIO_TRANSFORM" -> "A2"

                            "IMAGE_TRANSFORM" -> "A3"

                            "EXTRACT_AUDIO" -> "A4"

                            "COMPRESS_VIDEO" -> "A5"

                            else -> "A1"
                        }
                        // Opens the feedback form in WebActivity; the query carries the device ID
                        // and the tag.
                        val intent = Intent(mContext, WebActivity::class.java)
                        intent.putExtra(
                            "url", "https://wj.qq.com/s2/9759060/59af?openid=${
                                SensorsDataUtils.getAndroidID(App.getContext())
                            }&Q1=$tag"
                        )
                        intent.putExtra("title", "意见反馈（目标设置）")
                        startActivity(intent)
                    })
                container?.addView(feedbackView)
            }
        }
    }

    /**
     * 获取音视频信息
     */
    internal fun getMediaInfo(
        operateType: String,
        path: String,
        index: Int
    ): LinkedHashMap<String, String> {
        // Runs on the probing thread; index must already exist in mOutPutFileNameList, which
        // addView ensures by adding every name before the thread starts.
        val tempMap = LinkedHashMap<String, String>()
        tempMap["文件名"] = mOutPutFileNameList[index]

        // Images are probed for video streams only; all other options probe every stream.
        val mediaInfo = when (operateType) {
            "IMAGE_TRANSFORM" -> {
                FFProbeHelper.getInstance().probeMediaInfo(path, MediaCodecType.VIDEO)
            }

            else -> {
                FFProbeHelper.getInstance().probeMediaInfo(path, MediaCodecType.ALL)
            }
        }
        when (operateType) {
            "VIDEO_TRANSFORM" -> {
                mediaInfo?.getVideoInfo()?.let {
                    // Widths of 2000 and above are scaled down to 1920 with the same aspect ratio.
                    // For example, 3840x2160 gives a height of 2160 x 1920/3840 = 1080, shown as
                    // 1920*1080.
                    val width = if (it.getWidth() >= 2000) 1920 else it.getWidth()
                    val height =
                        if (it.getWidth() >= 2000) (it.getHeight() * (1920.0 / it.getWidth())).toInt() else it.getHeight()
                    tempMap["分辨率"] =
                        if (it.getWidth() >= 2000) "1920*$height" else "${width}*${height}"
                    tempMap["码率"] = "${it.getBitrate() / 1000}kb/s"
                    tempMap["帧率"] = "${it.getFrameRate()}"
                }
            }

            "AUDIO_TRANSFORM", "EXTRACT_AUDIO" -> {
                mediaInfo?.getAudioInfo()?.let {
                    tempMap["采样率"] = "${it.getSampleRate()}HZ"
                    tempMap["比特率"] = "${it.getBitrate() / 1000}kb/s"
                    // Fades are always shown as zero; they are not read from the file.
                    tempMap["淡入"] = "0s"
                    tempMap["淡出"] = "0s"
                }
            }
        }
        // A failed probe is only reported; the returned map then holds just the file name.
        if (null == mediaInfo) {
            sensorViewModel?.let {
                it.params.clear()
                it.params["var_callback"] = "获取文件信息异常"
                it.setParams(path, "", mediaInfo, null)
                it.trackJsonObject("f_configure_file_error")
            }
        } else {
            // When the probe gives no duration, the file size is stored in its place, so later
            // code finds a value it can parse as a Long.
            if (mediaInfo.getDurationStr().isNullOrEmpty()) {
                mediaInfo.setDurationStr(FileUtils.getFileSize(File(path)).toString())
            }
        }
        // Only the first file sets the player media type and rotation, and on the work page
        // EXTRACT_AUDIO switches to AUDIO.
        if (index == 0) {
            var type = when (operateType) {
                "AUDIO_TRANSFORM" -> {
                    com.ralvaro.videolib.MediaType.AUDIO
                }

                "IMAGE_TRANSFORM" -> {
                    com.ralvaro.videolib.MediaType.IMAGE
                }

                else -> {
                    com.ralvaro.videolib.MediaType.VIDEO
                }
            }

            if (isSuccessView && operateType == "EXTRACT_AUDIO") {
                type = com.ralvaro.videolib.MediaType.AUDIO
            }

            // No video stream, or a failed probe, means no rotation.
            val rotation = mediaInfo?.getVideoInfo()?.getRotation() ?: 0
            setVideoParams(type, rotation)
        }
        // Null results are stored too, so later lookups cannot tell a failed probe apart from one
        // that has not run yet.
        currentMap[path] = mediaInfo
        return tempMap
    }

    /**
     * Starts the multi-file job with the compress settings. VBR passes the crf value; any other
     * state passes the bitrate text with b/s removed, so 800kb/s becomes 800k.
     */
    private fun goMultipleTransformer() {
        var compressState: String? = ""
        var crfOrRate = ""
        compressVideo?.getCompressMap()?.let {
            compressState = it["state"]
            crfOrRate = if ("VBR" == compressState) {
                it["crf"].toString()
            } else {
                it["bitrate"].toString().replace("b/s", "")
            }
        }
        loadingLayout?.visibility = View.VISIBLE
        newViewModel?.goMultipleTransformer(
            this,
            formatView?.getFormat(),
            selectFileList,
            currentMap,
            mOutPutFileNameList,
            state,
            compressState,
            crfOrRate,
            mEntryTime,
            isExtremeSpeed
        )
        // The loading layer is hidden right after the call returns.
        loadingLayout?.visibility = View.GONE
    }


    /**
     * 弹出转换Dialog
     */
    private fun showTransformerDialog() {
        // Validates the single-file task, builds its output path and hands it to the view model.
        // Any early exit re-enables the next button.
        if (!ListUtils.isEmpty(mOutPutFileNameList)) {
            if (TextUtils.isEmpty(mOutPutFileNameList[0])) {
                showInfo("文件名不能为空")
                mBtnNextView?.isEnabled = true
                return
            }
        }
        val settingParams: Map<String, String?>? = fileSettingView?.getAllParams()
        //文件名
        val fileName = settingParams?.get("fileName")
        var targetFormat = formatView?.getFormat()
        val path = selectFileList?.get(0)
        // Without a chosen format the source extension is kept, so /x/a.mkv gives mkv and a path
        // with no dot gives an empty format.
        if (TextUtils.isEmpty(targetFormat)) {
            targetFormat = if (path?.lastIndexOf(".") == -1) "" else path?.substring(path.lastIndexOf(".") + 1)
        }
        val newFileName = "${fileName}.${targetFormat}"
        var outputPath = ""
        var outputType = ""
        // COMPRESS_VIDEO shares the video folder, EXTRACT_AUDIO the audio folder, and every other
        // option goes to the image folder.
        if (currentOption == "VIDEO_TRANSFORM" || currentOption == "COMPRESS_VIDEO"
        ) {
            outputPath = FileUtils.getVideoOutputPath(newFileName)
            outputType = "VIDEO"
        } else if (currentOption == "AUDIO_TRANSFORM" || currentOption == "EXTRACT_AUDIO") {
            outputPath = FileUtils.getAudioOutputPath(newFileName)
            outputType = "AUDIO"
        } else {
            outputPath = FileUtils.getImageOutputPath(newFileName)
            outputType = "IMAGE"
        }

        // An existing output file is not overwritten: the task stops with a toast.
        if (File(outputPath).exists()) {
            showToast(R.string.file_exists_error)
            mBtnNextView?.isEnabled = true
            return
        }
        //可加速检测
        if (isExtremeSpeed) {
            newViewModel?.setExtremeSpeedChance()
        }

        loadingLayout?.visibility = View.VISIBLE
        // The encryption route returns before the normal dialog, so only one of the two view-model
        // calls runs.
        if (booleanValue) {
            if (!currentFormat.isNullOrEmpty() && FileUtils.getEncryptFormats()
                    .contains(currentFormat)
            ) {
                val mediaInfo = path?.let { currentMap[it] }
                newViewModel?.encryptionAudio(
                    this,
                    fileName,
                    currentFormat,
                    targetFormat,
                    path,
                    mediaInfo,
                    mEntryTime,
                    isExtremeSpeed
                )
                loadingLayout?.visibility = View.GONE
                return
            }
        }

        val mediaInfo = path?.let { currentMap[it] }
        // Milliseconds from the probed seconds when available. Otherwise the player's duration is
        // used, and a value of exactly 20000 becomes 0.
        val duration: Long?
        if (mediaInfo != null) {
            duration = (mediaInfo.getDurationSeconds() * 1000).toLong()
        } else {
            val player = getController()
            duration = if (player?.duration == 20000L) {
                0L
            } else {
                player?.duration
            }
        }
        newViewModel?.showTransformerDialog(
            this,
            selectFileList,
            currentMap,
            duration,
            fileName,
            targetFormat,
            outputType,
            outputPath,
            mEntryTime,
            isExtremeSpeed,
            fileSettingView,
            compressVideo
        )
        loadingLayout?.visibility = View.GONE
    }

    /**
     * Called on the probing thread for each file; only the first file updates the UI, and it does
     * so through runOnUiThread.
     */
    private fun updateFileInfo(currentOption: String, filePath: String, index: Int) {
        val tempMap = getMediaInfo(currentOption, filePath, index)
        if (index == 0) {
            runOnUiThread {
                formatView?.let {
                    // Here the current format is lowercased before the encrypt-format check.
                    it.setFormatOption(
                        this@NewConfigureActivity.currentOption,
                        (booleanValue && !currentFormat.isNullOrEmpty() && FileUtils.getEncryptFormats()
                            .contains(currentFormat.toString().lowercase()))
                    )
                }
                fileSettingView?.let { view ->
                    view.setOption(
                        currentOption,
                        tempMap,
                        if (selectFileList!!.size > 1) ParamSettingState.BATCH_UNABLE else ParamSettingState.NO_BATCH
                    )
                }
                compressVideo?.let {
                    currentMap[filePath]?.let { media ->
                        it.setFilePath(
                            if (media.getDurationStr().isNullOrEmpty()) FileUtils.getFileSize(
                                File(filePath)
                            ) else media.getDurationStr().toString().toLong(),
                            media.getDurationSeconds()
                        )
                    }
                }

                // The player must be initialised before the first file is loaded into it.
                initVideoPlayer()
                loadPlayer(filePath)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The tip may change while the activity is in the background, so it is read again from the
        // view model.
        mClNext?.setSelectTip(newViewModel?.getSelectTip())
    }

    /**
     * 广告关闭时触发该方法
     */
    override fun onAdClose() {
        // When an ad closes, the same validation and dialog flow runs as for a direct start.
        showTransformerDialog()
    }
}
