/*
 * Hosts the configuration screen for one media task (video or audio conversion, audio extraction,
 * image conversion or video compression) on top of VideoActivity's player, building its panels
 * from intent extras and the selected file paths. onCreate injects the extras, wires
 * ConfigureViewModel and SensorViewModel, and calls addView. addView builds one output name per
 * file and probes every file on a background thread into currentMap; the first file's result fills
 * the settings panels and loads the player. The format button and the next button ask the view
 * model for place info, and onSuccess then starts either the batch path or the single-file dialog
 * path. currentMap, mOutPutFileNameList and isExtremeSpeed are shared between these paths, and
 * analytics events go through SensorViewModel at each step.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvelor.formatfactory.App
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.callback.OnPlaceInfoResultCallback
import com.jalvelor.formatfactory.dialog.ExtremeSpeedDialog
import app.dialog.UserHelpDialog
import app.util.DateUtils
import com.jalvelor.formatfactory.viewmodel.ConfigureViewModel
import app.repository.FileRepository
import com.ralvaro.commonlib.network.model.PlaceInfoData
import app.common2.FileUtils
import app.common2.ListUtils
import app.common2.PrefHelper
import app.common2.SensorTracker
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.listener.OnFileChangedListener
import com.ralvaro.listener.OnFileSettingClickListener
import com.ralvaro.listener.OnSelectFileListener
import com.ralvaro.listener.OnWorkSuccessClickListener
import com.ralvaro.videolib.MediaType
import com.ralvaro.videolib.VideoActivity
import com.ralvaro.viewlib.BatchListView
import com.ralvaro.viewlib.FeedbackView
import com.ralvaro.viewlib.FileSettingView
import com.ralvaro.viewlib.FormatView
import com.ralvaro.viewlib.SelectFileTipView
import com.ralvaro.viewlib.WorkSuccessView
import com.ralvaro.viewlib.adapter.ParamSettingState
import com.ralvaro.viewlib.widget.video.CompressMediaView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.ralvaro.commonlib.model.file.FFProbeHelper
import com.shx.videoed.ffmpeg_cmd.MediaCodecType
import com.ralvaro.commonlib.model.file.MediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Also serves as the OnPlaceInfoResultCallback for the view model's place info request, answered
 * through onSuccess and onError.
 */
class ConfigureActivity: VideoActivity() ,OnPlaceInfoResultCallback{
    override fun getLayoutId(): Int {
        return R.layout.activity_test1
    }

    override fun getContainer(): Int {
        return R.id.videoContainer
    }


    /**
     * Parent layout that addView empties and refills with the panels for the current option.
     */
    var container: LinearLayoutCompat? = null
    /**
     * Only created when the option is not COMPRESS_VIDEO, so for compression the empty-format
     * guards that check it for null are skipped.
     */
    var formatView: FormatView? = null
    /**
     * Recreated on every addView call; its parameters give the output file name and decide whether
     * extreme speed is allowed.
     */
    var fileSettingView: FileSettingView? = null
    var loadingLayout: View?=null
    var mFormatBtn:View?=null
    /**
     * Bottom bar carrying the batch toggle, the select tip and the next button.
     */
    var mClNext:SelectFileTipView?=null

    @Autowired
    @JvmField
    var currentOption: String = "VIDEO_TRANSFORM"

    /**
     * Source file paths; a null list makes addView show an error toast and finish the activity.
     */
    @Autowired
    @JvmField
    var selectFileList: ArrayList<String>? = null

    @Autowired
    @JvmField
    var isSuccessView: Boolean = false

    @Autowired
    @JvmField
    var pageSource: String = ""

    /**
     * Media category derived from currentOption in onCreate and passed to the batch path; an
     * unknown option keeps VIDEO.
     */
    private var state: String = "VIDEO"
    private var selectTitle: String = ""
    /**
     * Only set when the option is COMPRESS_VIDEO; its compress map supplies the rate setting to
     * the batch path.
     */
    private var compressVideo: CompressMediaView? = null
    private var sensorViewModel: SensorViewModel? = null
    private var viewModel: ConfigureViewModel? = null
    private var fileRepository: FileRepository?=null
    /**
     * Cached IsEnableEncryptWhiteList preference; together with the current format it routes a
     * task to the encrypted audio path.
     */
    private var booleanValue = false

    /**
     * One output name per selected file, index-aligned with selectFileList; its size decides batch
     * versus single-file handling.
     */
    private val mOutPutFileNameList: MutableList<String> = ArrayList()
    // The probing thread fills it while the main thread reads it.
    private val currentMap = Collections.synchronizedMap(hashMapOf<String, MediaInfo?>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCommonUI(false)
        // Must run before currentOption is read below, since it fills the @Autowired fields from
        // the intent.
        ARouter.getInstance().inject(mContext)

        fileRepository = FileRepository(this)

        // NewInstanceFactory creates the view models with no-argument constructors; the sensor
        // model is then handed to ConfigureViewModel.
        sensorViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SensorViewModel::class.java]
        sensorViewModel?.setCurrentOption(currentOption)

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ConfigureViewModel::class.java]
        viewModel?.setCurrentOption(currentOption)
        viewModel?.setSensorViewModel(sensorViewModel)
        viewModel?.setFileRepository(fileRepository)
        viewModel?.setOnPlaceInfoSuccessListener(this)

        container = findViewById(R.id.container)
        // The spacer's height is set to the status bar height so the content starts below it.
        val view = findViewById<View>(R.id.topHeightView)
        val layoutParams = view.layoutParams
        layoutParams.height = getStatusBarHeight()
        view.layoutParams = layoutParams

        booleanValue = PrefHelper.getInstance().getBoolean("IsEnableEncryptWhiteList", false)

        //初始化
        loadingLayout = findViewById(R.id.loadingLayout)
        mFormatBtn = findViewById(R.id.formatBtn1)
        mClNext = findViewById(R.id.cl_next)

        if (!TextUtils.isEmpty(currentOption)) {
            // Maps the option to a media category, e.g. EXTRACT_AUDIO gives AUDIO and
            // COMPRESS_VIDEO gives VIDEO.
            state = when (currentOption) {
                "VIDEO_TRANSFORM" -> {
                    "VIDEO"
                }
                "AUDIO_TRANSFORM" -> {
                    "AUDIO"
                }
                "EXTRACT_AUDIO" -> {
                    "AUDIO"
                }
                "IMAGE_TRANSFORM" -> {
                    "IMAGE"
                }
                "COMPRESS_VIDEO" -> {
                    "VIDEO"
                }
                else -> state
            }
        }
        // A null selectFileList counts as 0 files here; addView deals with the null case.
        val selectTip = "已选择" + (selectFileList?.size ?: 0) + "个文件"

        // When a format view exists but no target format is picked, the click is tracked and
        // stopped; otherwise the player pauses and the place info request starts, answered by
        // onSuccess or onError.
        mFormatBtn?.setOnClickListener { v: View? ->
            if (formatView != null && formatView?.getFormat().isNullOrEmpty()) {
                showInfo("请选择要修改的格式!")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            controller?.pauseVideo()
            loadingLayout?.visibility = View.VISIBLE
            viewModel?.placeInfo(mActivity)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        //出现批量开关的框框
        var align: String?=""
        // The transform options show the extreme speed label; other options show the batch label
        // only for more than one file, and an empty label otherwise.
        if (currentOption == "VIDEO_TRANSFORM" || currentOption == "AUDIO_TRANSFORM") {
            align = "极速转换"
        }else{
            if (selectFileList!= null && (selectFileList?.size)!! > 1) {
                align = "批量处理"
            }
        }

        //下一步的条框
        mClNext?.setBatchText(align)
            ?.setNextBtnText("开始转换")
            ?.setSelectTip(viewModel?.selectTip)
            ?.setData(SensorTracker.getInstance().getOptionTitle(currentOption), selectTip)
            ?.setOnSelectFileListener(object : OnSelectFileListener {

                // Same empty-format guard as the format button; afterwards the button stays
                // disabled until a result callback or the trial branch enables it again.
                override fun onNextClick(view: TextView) {
                    if (formatView !=null && formatView?.getFormat().isNullOrEmpty()) {
                        showInfo("请选择要修改的格式!")
                        return
                    }
                    // Kept so onSuccess and onError can enable this button again.
                    mBtnNextView = view
                    view.isEnabled = false
                    controller?.pauseVideo()
                    val isVipExper = PrefHelper.getInstance()
                        .getBooleanDefaultFalse("IsVipExperience")
                    val chance =
                        PrefHelper.getInstance().getInt("RewardNum", 0)
                    //如果是在体验中,且有体验次数.直接开始转码
                    if (isVipExper && chance > 0) {
                        // A trial user with a positive RewardNum skips the place info request and
                        // goes straight to the single-file dialog.
                        showTransformerDialog()
                        view.isEnabled = true
                    } else {
                        loadingLayout?.visibility = View.VISIBLE
                        viewModel?.placeInfo(mActivity)
                    }
                    // For a request, onSuccess and onError re-enable the button after it returns.
                }

                // Toggles extreme speed. Only the two transform options take part, and trial users
                // may see ExtremeSpeedDialog instead when the view model asks for it.
                override fun onBatchClick(view: TextView) {
                    if (currentOption != "VIDEO_TRANSFORM"
                        && currentOption != "AUDIO_TRANSFORM"
                    ) {
                        return
                    }
                    // mOutPutFileNameList holds one name per selected file. Extreme speed is only
                    // toggled while it holds at most one name.
                    if (mOutPutFileNameList.size > 1) {
                        return
                    }
                    val isTryOut = PrefHelper.getInstance().getBooleanDefaultFalse("IsVipExperience")
                    if (isTryOut) {
                        if (viewModel?.isShowVipDialog() == true) {
                            val dialog = ExtremeSpeedDialog()
                            dialog.setCurrentOperation(currentOption)
                            dialog.setViewModel(sensorViewModel)
                            dialog.showAllowingStateLoss(
                                supportFragmentManager.beginTransaction(),
                                "ExtremeSpeedDialog"
                            )
                            return
                        }
                    }
                    //检查是否支持极速操作
                    if (fileSettingView != null &&
                        fileSettingView!!.getAllParams().size > 1 &&
                        fileSettingView!!.hasModifyParams()
                    ) {
                        // More than one parameter with changes is refused and the toggle forced
                        // off, the same rule onBatchStateChange applies.
                        showToast("仅支持只修改封装格式的转换任务哦~")
                        mClNext?.setBatchSelect(false)
                        return
                    }
                    // The view's selected state becomes isExtremeSpeed, which
                    // showTransformerDialog and the batch path read.
                    view.isSelected = !view.isSelected
                    isExtremeSpeed = view.isSelected
                    // Tracks the click result and whether the user is on trial.
                    sensorViewModel?.apply {
                        getParams().clear()
                        getParams()["var_click_result"] =
                            getString(if (isExtremeSpeed) R.string.batch_success else R.string.batch_cancel)
                        getParams()["var_is_try_out"] =
                            if (isTryOut) "是" else "否"
                        trackJsonObject("b_click_extreme_speed")
                    }
                }
            })
        //初始化Container的Video
        addView(false)

        //首次使用弹窗引导（视频转换，音频提取，压缩视频）

        if (!PrefHelper.getInstance().getBoolean("firstUseVideoTransformer", false)
            && currentOption == "VIDEO_TRANSFORM" && !isSuccessView
        ) {
            // Help type 1 appears for video conversion outside the success view while the
            // firstUseVideoTransformer preference is false; types 2 and 3 below follow the same
            // rule for extraction and compression.
            UserHelpDialog.create(mContext).apply {
                showHelpForType(1)
                show()
            }
        }
        if (!PrefHelper.getInstance().getBoolean("firstUseExtractAudio", false)
            && currentOption == "EXTRACT_AUDIO" && !isSuccessView
        ) {
            UserHelpDialog.create(mContext).apply {
                showHelpForType(2)
                show()
            }
        }
        if (!PrefHelper.getInstance().getBoolean("firstUseCompress", false)
            && currentOption == "COMPRESS_VIDEO" && !isSuccessView
        ) {
            UserHelpDialog.create(mContext).apply {
                showHelpForType(3)
                show()
            }
        }
    }

    /**
     * Rebuilds all panels and restarts probing for the current selectFileList.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        addView(false)
    }

    /**
     * Refreshes the select tip from the view model each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        mClNext?.setSelectTip(viewModel?.selectTip)
    }

    /**
     * Shared by FormatView and FileSettingView, which report batch changes and help, format and
     * feedback clicks through it.
     */
    private var onFileSettingClickListener: OnFileSettingClickListener = object :
        OnFileSettingClickListener {
        //   批量格式切换时
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBatchStateChange() {

            if (fileSettingView != null) {
                // More than one parameter with changes turns extreme speed off, clears the tip and
                // shows the batch view in its error style.
                if (fileSettingView!!.getAllParams().size > 1
                    && fileSettingView!!.hasModifyParams()
                ) {
                    isExtremeSpeed = false
                    val batchView: TextView? = mClNext?.setBatchSelect(false)
                        ?.setSelectTip("")?.getBatchView()
                    if (batchView != null) {
                        batchView.background = batchView.getResources()
                            .getDrawable(R.drawable.batch_error_bg)
                        batchView.setTextColor(Color.parseColor("#26000000"))
                        val drawable: Drawable = batchView.getResources()
                            .getDrawable(R.mipmap.icon_batch_error)
                        // setCompoundDrawables draws nothing without bounds, so the drawable's
                        // minimum size is set first.
                        drawable.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        batchView.setCompoundDrawables(drawable, null, null, null)
                    }
                } else {
                    // Otherwise the normal style and the view model's tip return; the selection
                    // itself is left as it was.
                    val batchView = mClNext?.setSelectTip(viewModel?.selectTip)
                        ?.getBatchView()
                    if (batchView != null) {
                        batchView.background = batchView.getResources()
                            .getDrawable(R.drawable.batch_processing_bg)
                        batchView.setTextColor(Color.parseColor("#664400"))
                        val drawable: Drawable = batchView.getResources()
                            .getDrawable(R.drawable.batch_process_selector)
                        drawable.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        batchView.setCompoundDrawables(drawable, null, null, null)
                    }
                }

            }
        }

        // Help type follows the option: 1 for video conversion, 2 for both audio options, 3 for
        // compression; IMAGE_TRANSFORM shows none.
        override fun onSettingClick() {
            if (currentOption == "VIDEO_TRANSFORM") {
                UserHelpDialog.create(mContext).apply {
                    showHelpForType(1);
                    show();
                }
            }
            if (currentOption == "EXTRACT_AUDIO" || currentOption == "AUDIO_TRANSFORM") {
                UserHelpDialog.create(mContext).apply {
                    showHelpForType(2)
                    show()
                }

            }
            if (currentOption == "COMPRESS_VIDEO") {
                UserHelpDialog.create(mContext).apply {
                    showHelpForType(3)
                    show()
                }
            }
        }

        //目标封装格式
        override fun onTargetFormatClick() {
            sensorViewModel?.trackJsonObject("b_click_target_format")
        }

        override fun onCodingFormatClick() {
            // The coding format choice only shows a notice and tracks the click.
            showToast("该功能正在优化中...")
            sensorViewModel?.apply{
                trackJsonObject("b_click_coding_format")
            }
        }

        override fun onFeedbackClick() {
            val intent = Intent(mContext, FeedbackActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * 获取媒体文件信息
     * @param option 当前状态
     * @param videoPath item路径
     * @param position 下标
     */
    private fun getMediaInfo(option: String, videoPath: String, position: Int):LinkedHashMap<String, String> {
        // LinkedHashMap keeps insertion order, so the file name is listed first, followed by the
        // option's fields.
        val dataMap = LinkedHashMap<String, String>()
        // Reads the name at position, so mOutPutFileNameList must already hold every index;
        // addView fills it before probing starts.
        dataMap["文件名"] = mOutPutFileNameList[position]
        var type: MediaType
        val mediaInfo: MediaInfo?
        when (option) {
            "VIDEO_TRANSFORM" -> {
                type = MediaType.VIDEO
                mediaInfo = FFProbeHelper.getInstance().probeMediaInfo(videoPath, MediaCodecType.ALL)
                val videoInfo = mediaInfo?.videoInfo
                if (videoInfo != null) {
                    // Widths of 2000 or more are shown scaled to 1920 with the height in
                    // proportion, e.g. 3840*2160 gives 2160*(1920/3840)=1080, so 1920*1080;
                    // narrower video shows its own size.
                    dataMap["分辨率"] = if (videoInfo.width >= 2000) "1920*" + (videoInfo.height * (1920.0 / videoInfo.width)).toInt() else videoInfo.width.toString() + "*" + videoInfo.height
                    dataMap["码率"] = (videoInfo.bitRate / 1000).toString() + "kb/s"
                    dataMap["帧率"] = videoInfo.frameRate.toString()
                }
            }
            "AUDIO_TRANSFORM", "EXTRACT_AUDIO" -> {
                // Audio extraction reads from a video source, so its player type is VIDEO; the
                // position 0 block below switches it to AUDIO on the success view.
                type = if (option == "EXTRACT_AUDIO") MediaType.VIDEO else MediaType.AUDIO
                mediaInfo = FFProbeHelper.getInstance().probeMediaInfo(videoPath, MediaCodecType.ALL)
                val audioInfo = mediaInfo?.audioInfo
                if (audioInfo != null) {
                    dataMap["采样率"] = audioInfo.sampleRate.toString() + "HZ"
                    dataMap["比特率"] = (audioInfo.bitRate / 1000).toString() + "kb/s"
                    dataMap["淡入"] = "0s"
                    dataMap["淡出"] = "0s"
                }
            }
            "IMAGE_TRANSFORM" -> {
                type = MediaType.IMAGE
                // Images are probed with MediaCodecType.VIDEO and add no fields beyond the file
                // name.
                mediaInfo = FFProbeHelper.getInstance().probeMediaInfo(videoPath, MediaCodecType.VIDEO)
            }
            else -> {
                type = MediaType.VIDEO
                mediaInfo = FFProbeHelper.getInstance().probeMediaInfo(videoPath, MediaCodecType.ALL)
            }
        }
        // A failed probe is tracked as a configure file error and still stored as null below, so
        // onFileChanged probes that file again when it is picked.
        if (mediaInfo == null) {
            sensorViewModel?.apply {
                getParams().clear()
                getParams()["var_callback"] = "获取文件信息异常"
                setParams(videoPath, "", mediaInfo, null)
                trackJsonObject("f_configure_file_error")
            }
        } else if (mediaInfo.size.isNullOrEmpty()) {
            // An empty size is filled from the file on disk so later size reads find a value.
            mediaInfo.size = FileUtils.getFileSize(File(videoPath)).toString()
        }
        // Only the first file sets the player parameters; on the success view an extracted-audio
        // result is played as audio.
        if (position == 0) {
            if (isSuccessView && option == "EXTRACT_AUDIO") {
                type = MediaType.AUDIO
            }
            setVideoParams(type, mediaInfo?.videoInfo?.degrees ?: 0)
        }

        // Stored even when null, which the readers treat as not yet probed.
        currentMap[videoPath] = mediaInfo
        return dataMap
    }

    /**
     * Rebuilds the screen from selectFileList: clears old views and names, sets the extreme speed
     * default, adds the batch list for several files, builds output names, starts probing, then
     * adds either the success view or the configuration panels.
     */
    private fun addView(isVideo:Boolean){
        container?.removeAllViews()
        mOutPutFileNameList.clear()
        // A null list ends the activity with a toast before anything is built.
        if (selectFileList == null) {
            showToast("出现异常，请重新选择。")
            finish()
            return
        }
        val selectTip = viewModel?.selectTip
        val isVipExper = PrefHelper.getInstance()
            .getBooleanDefaultFalse("IsVipExperience")
        // Non-trial users, and trial users whose tip equals the literal compared here, start with
        // extreme speed on.
        if (!isVipExper || selectTip == "免费试用") {
            isExtremeSpeed = true
            mClNext?.setBatchSelect(true)
        }
        val fileSize = selectFileList?.size ?: 0
        // The batch list only appears for more than one file.
        if (selectFileList != null && fileSize > 1) {
            mClNext?.visibility = View.VISIBLE
            //批量处理图集视图
            val batchListView = BatchListView(this, null, currentOption, object : OnFileChangedListener {
                // Runs when another file in the list is picked: the player is released, the format
                // and player follow the new path, and the settings panel shows cached or freshly
                // probed info.
                override fun onFileChanged(filePath: String, position: Int) {
                    controller?.releaseVideo()
                    CoroutineScope(Dispatchers.Main).launch {
                        val mediaInfo = currentMap[filePath]
                        // Takes everything after the last dot in the path. It is empty
                        // when there is no dot or the dot is the last character.
                        currentFormat =
                            if (filePath.lastIndexOf(".") !=
                                -1 && filePath.lastIndexOf(".") + 1 < filePath.length
                            ) filePath.substring(
                                filePath.lastIndexOf(".") + 1
                            ) else ""
                        setFormat(currentFormat)
                        loadPlayer(filePath)

                        // The cached branch builds the panel map directly and shows the stored
                        // width*height unscaled.
                        if (mediaInfo!=null){
                            val dataMap = when (currentOption) {
                                "COMPRESS_VIDEO" -> {
                                    LinkedHashMap<String, String>().apply {
                                        // An empty size is passed as 0 here.
                                        compressVideo?.setFilePath(
                                            if (mediaInfo.size.isNullOrEmpty())  0 else mediaInfo.size!!.toLong(),
                                            mediaInfo.duration
                                        )
                                        this["文件名"] = mOutPutFileNameList[position]
                                    }
                                }
                                "IMAGE_TRANSFORM" -> {
                                    LinkedHashMap<String, String>().apply {
                                        this["文件名"] = mOutPutFileNameList[position]
                                    }
                                }
                                "VIDEO_TRANSFORM" -> {
                                    LinkedHashMap<String, String>().apply {
                                        this["文件名"] = mOutPutFileNameList[position]
                                        this["分辨率"] = "${mediaInfo.videoInfo?.width}*${mediaInfo.videoInfo?.height}"
                                        this["码率"] = "${mediaInfo.videoInfo?.bitRate?.div(1000)}kb/s"
                                        this["帧率"] = "${mediaInfo.videoInfo?.frameRate}"
                                    }
                                }
                                else -> {
                                    LinkedHashMap<String, String>().apply {
                                        this["文件名"] = mOutPutFileNameList[position]
                                        this["采样率"] = "${mediaInfo.audioInfo?.sampleRate}HZ"
                                        this["比特率"] = "${mediaInfo.audioInfo?.bitRate?.div(1000)}kb/s"
                                        this["淡入"] = "0s"
                                        this["淡出"] = "0s"
                                    }
                                }
                            }

                            fileSettingView?.updateListView(dataMap)
                            // Player type per option, with extracted audio played as audio only on
                            // the success view.
                            setVideoParams(when (currentOption) {
                                "AUDIO_TRANSFORM" -> MediaType.AUDIO
                                "IMAGE_TRANSFORM" -> MediaType.IMAGE
                                "EXTRACT_AUDIO" -> if (isSuccessView) MediaType.AUDIO else MediaType.VIDEO
                                else -> MediaType.VIDEO
                            },mediaInfo.videoInfo?.degrees?:0)

                        }else{
                            // With no cached info the panel shows loading, the file is probed
                            // inside this main-dispatcher coroutine, and after a 500 ms delay the
                            // map is shown.
                            fileSettingView?.showLoadingView()
                            val dataMap = getMediaInfo(currentOption,filePath,position)
                            delay(500)
                            dataMap["文件名"] = mOutPutFileNameList[position]
                            fileSettingView?.updateListView(dataMap)

                        }
                    }
                }
            })
            batchListView.setFileList(selectFileList)
            container?.addView(batchListView)
        }
        // Created before the probing thread starts, because updateFileInfo uses it for the first
        // file.
        fileSettingView = FileSettingView(mContext, null, onFileSettingClickListener)

        // Output names are built here and files probed off the main thread. getMediaInfo indexes
        // mOutPutFileNameList by position, so all names are added before probing starts.
        selectFileList?.forEachIndexed { index, path ->
            val fileName = viewModel?.getFileName(mContext,index,path)
            // The current format comes from the view model once, for the first file.
            if (index == 0) {
                currentFormat = viewModel?.getCurrentFormat()?: ""
            }
            // Example: with three files the second gets fileName_<timestamp>_2; a single file gets
            // no index suffix.
            val outputName = fileName + "_" + DateUtils.currentFileTimestamp() +if ((selectFileList?.size ?: 0) > 1) "_${index + 1}" else ""
            mOutPutFileNameList.add(outputName)
        }
        // Probes the files one after another off the main thread; only the first file's result
        // updates the panels and player, through updateFileInfo.
        Thread {
            selectFileList?.forEachIndexed { index, _ ->
                updateFileInfo(currentOption,selectFileList!![index],index)
            }
        }.start()
        // Player errors are tracked with the cached info for that path, under a works event on the
        // success view and a configure event otherwise.
        onVideoError { filePath, errorMsg ->
            val mediaInfo = currentMap[filePath]

            sensorViewModel?.apply {
                setCurrentOption(this@ConfigureActivity.currentOption)
                setParams(filePath, "", mediaInfo, null)
                getParams().clear()
                getParams()["var_callback"] = errorMsg
                if (isSuccessView){
                    trackJsonObject("f_works_video_error")
                }else{
                    trackJsonObject("f_configure_video_error")
                }
            }
        }

        //作品列表跳转成功页面
        if (isSuccessView) {

            // Entering from the works list tracks the page source before the success view is
            // built.
            sensorViewModel?.apply {
                getParams().clear()
                getParams()["var_page_source"] = pageSource
                trackJsonObject("f_enter_works_details")
            }


            // The success view hides the bottom bar, so no next or batch actions are reachable.
            findViewById<NestedScrollView>(R.id.scrollView).setBackgroundColor(Color.WHITE)
            findViewById<ViewGroup>(R.id.fl_bottom).visibility = View.GONE
            // Display path is a fixed prefix plus a type folder; EXTRACT_AUDIO and COMPRESS_VIDEO
            // get no folder.
            var path = "内部存储/formatFile/"
            val successView = WorkSuccessView(mContext)
            when (currentOption) {
                "IMAGE_TRANSFORM" -> {
                    path += "image/"
                }
                "AUDIO_TRANSFORM" -> {
                    path += "audio/"
                }
                "VIDEO_TRANSFORM" -> {
                    path += "video/"
                }
            }
            val sourcePath = selectFileList!![0]
            // Drops everything up to and including the last slash, e.g. "/sdcard/a.mp4" gives
            // "a.mp4".
            val fileName = if (sourcePath.lastIndexOf("/") != -1 && sourcePath.lastIndexOf("/") + 1 < sourcePath.length)
                sourcePath.substring(
                    sourcePath.lastIndexOf("/") + 1
                ) else sourcePath
            successView.initData(path + fileName)
            // Each button sets a label for tracking; the event is tracked on every click, and the
            // label is added only when non-empty.
            successView.setOnWorkSuccessClickListener(object : OnWorkSuccessClickListener {
                override fun onWorkSuccessClick(view: View) {
                    var data = ""
                    when (view.id) {
                        R.id.ivShare -> {
                            // Shares the source path itself rather than the display path.
                            FileUtils.shareFile(mContext, sourcePath)
                            data = "分享"
                        }
                        R.id.ivWork -> {
                            ARouter.getInstance().build("/list/activity_list_router")
                                .withString("type", "3")
                                .navigation()
                            data = "我的作品"
                        }

                        R.id.ivHome -> {
                            gotoMainActivity()
                            data = "跳转首页"
                        }

                        R.id.copyOutputPath -> {
                            // Copies only the file name to the clipboard, not the display path.
                            val cmb =
                                mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.setText(fileName)
                            showToast(getString(R.string.copy_success))
                            data = getString(R.string.copy_success)
                        }


                    }
                    sensorViewModel?.apply {
                        getParams()["var_page_source"] = pageSource
                        if (!data.isNullOrEmpty()){
                            getParams()["var_more_dialog_result"] = data
                        }
                        trackJsonObject("f_works_details_operate")
                    }
                }
            })
            container?.addView(successView)
        } else {
            sensorViewModel?.trackJsonObject("f_enter_configure_page")

            // Compression gets a CompressMediaView instead of a FormatView, so formatView stays
            // null for it.
            if ("COMPRESS_VIDEO" == currentOption) {
                compressVideo = CompressMediaView(mContext)
                container?.addView(compressVideo)
                // Probing runs on the thread started above, so this lookup may find nothing yet;
                // updateFileInfo sets the size and duration again for file 0.
                val mediaInfo = currentMap[selectFileList!![0]]
                if (mediaInfo!=null){
                    compressVideo?.setFilePath(
                        if (mediaInfo.size.isNullOrEmpty()) FileUtils.getFileSize(File(selectFileList!![0])) else mediaInfo.size!!.toLong(),
                        mediaInfo.duration
                    )
                }
            } else {
                formatView = FormatView(mContext, null, onFileSettingClickListener)
                container?.addView(formatView)
            }
            // The file settings panel is placed after the format or compression panel.
            container?.addView(fileSettingView)
            val settingListener = View.OnClickListener {
                // Each option maps to a code added to the feedback URL, with A1 for unknown
                // options.
                val compentCode = when (currentOption) {
                    "VIDEO_TRANSFORM" -> "A1"
                    "AUDIO_TRANSFORM" -> "A2"
                    "EXTRACT_AUDIO" -> "A4"
                    "IMAGE_TRANSFORM" -> "A3"
                    "COMPRESS_VIDEO" -> "A5"
                    else -> "A1"
                }
                // Opens the feedback page in WebActivity with the device's Android ID and the code
                // as query values.
                val intent = Intent(mContext, WebActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://wj.qq.com/s2/9759060/59af?openid=" + SensorsDataUtils.getAndroidID(
                        App.getInstance()
                    ) + "&Q1=" + compentCode
                )
                intent.putExtra("title", "意见反馈（目标设置）")
                startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            val feedbackView = FeedbackView(mContext, null, settingListener)
            container?.addView(feedbackView)
        }
    }

    /**
     * Called on the probing thread for each index; it probes the file, and for index 0 alone posts
     * panel setup and player loading to the main thread.
     */
    private fun updateFileInfo(option: String, videoPath: String, key:Int){
        val dataMap = getMediaInfo(option, videoPath,key)
        if (key == 0) runOnUiThread {
                // The encryption flag is true only when the whitelist preference is on and the
                // lowercased current format is one of the encrypted audio formats.
                formatView?.setFormatOption(currentOption,
                    booleanValue &&
                            !getCurrentFormat().isNullOrEmpty() &&
                            FileUtils.getEncryptAudioFormats()
                                .contains(getCurrentFormat()!!.lowercase(Locale.ROOT))
                )
                // Several files mark the settings as BATCH_UNABLE, one file as NO_BATCH.
                fileSettingView?.setOption(option,dataMap,if (selectFileList!!.size > 1) ParamSettingState.BATCH_UNABLE else ParamSettingState.NO_BATCH)
                compressVideo?.let {
                    val mediaInfo = currentMap[videoPath]
                    if (mediaInfo != null) {
                        it.setFilePath(
                            if (mediaInfo.size.isNullOrEmpty()) FileUtils.getFileSize(File(videoPath)) else mediaInfo.size!!.toLong(),
                            mediaInfo.duration
                        )
                    }
                }
                // The player is initialized before the first file is loaded into it.
                initVideoPlayer()
                loadPlayer(videoPath)
            }
    }


    /**
     * Hides loading and enables the next button again; an expired VIP stops here, otherwise more
     * than one output name selects the batch path and one name the single-file dialog.
     */
    override fun onSuccess(placeInfoData: PlaceInfoData) {
        loadingLayout?.visibility = View.GONE
        mBtnNextView?.isEnabled = true
        if (placeInfoData.isIs_vip_expire) {
            return
        }
        if (mOutPutFileNameList.size > 1) {
            goMultipleTransformer()
        } else {
            showTransformerDialog()
        }
    }

    /**
     * A failed request only restores the loading view and the button.
     */
    override fun onError() {
        loadingLayout?.visibility = View.GONE
        mBtnNextView?.isEnabled = true
    }

    /**
     * Clears the callback so the view model no longer reaches this activity, then tracks the
     * return event with the time since mEntryTime.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.setOnPlaceInfoSuccessListener(null)
        viewModel = null
        sensorViewModel?.apply {
            getParams().clear()
            setTime(getTime(mEntryTime))
            if (isSuccessView) {
                trackJsonObject("b_click_works_return")
            }else{
                trackJsonObject("b_click_configure_return")
            }
        }
        fileSettingView?.hideLoadingView()
    }

    /**
     * After an ad closes, the single-file dialog opens.
     */
    override fun onAdClose() {
        showTransformerDialog()
    }

    /**
     * Next button from the last onNextClick, enabled again by the result callbacks.
     */
    private var mBtnNextView: TextView? = null
    /**
     * Extreme speed state: set by addView's default, toggled in onBatchClick, cleared by
     * onBatchStateChange, and passed to both transform paths.
     */
    private var isExtremeSpeed = false


    /**
     * Starts the batch conversion through the view model with all files, probed info, output
     * names, state and the compression setting.
     */
    private fun goMultipleTransformer(){
        var videoState: String? = ""
        var crfVideoBitrate = ""
        val compressMap = compressVideo?.getCompressMap()
        // With VBR the crf value is sent, else the bitrate with its b/s text removed, e.g.
        // 2000kb/s becomes 2000k; without a compression view both stay empty.
        if (compressVideo != null && compressMap!= null) {
            videoState = compressMap["state"]
            crfVideoBitrate = if ("VBR" == videoState)
                compressMap["crf"].toString() else compressMap["bitrate"].toString().replace("b/s", "")
        }
        loadingLayout?.visibility=View.VISIBLE
        viewModel?.goMultipleTransformer(mActivity,formatView?.getFormat(),selectFileList,currentMap,mOutPutFileNameList,state,videoState,crfVideoBitrate,mEntryTime,isExtremeSpeed)

        loadingLayout?.visibility=View.GONE
    }

    /**
     * 通过当前状态use相对应的dialog弹窗
     */
    private fun showTransformerDialog(){
        // Only an empty first output name is checked; an empty list passes.
        if (!ListUtils.isEmpty(mOutPutFileNameList) && TextUtils.isEmpty(mOutPutFileNameList[0])) {
            showInfo("文件名不能为空")
            return
        }
        val fileName = fileSettingView?.getAllParams()?.get("fileName")
        var format = formatView?.getFormat()
        val path = selectFileList?.get(0)//源文件路径
        if (TextUtils.isEmpty(format)) {
            // When no target format is chosen, everything after the last dot of the source path
            // is used.
            format = if (path!=null && path.lastIndexOf(".") == -1) "" else path?.substring(path.lastIndexOf(".") + 1)
        }
        // The settings file name and the format form the output name, e.g. clip and mp4 give
        // clip.mp4.
        val fullFileName = "$fileName.$format"
        var file:String = ""
        // The option picks the output folder helper and the type string; IMAGE_TRANSFORM and
        // unknown options use the image path.
        val fileType = when(currentOption){
            "VIDEO_TRANSFORM", "COMPRESS_VIDEO" -> {
                file = FileUtils.getVideoOutputPath(fullFileName)
                "VIDEO"
            }
            "AUDIO_TRANSFORM", "EXTRACT_AUDIO" -> {
                file = FileUtils.getAudioOutputPath(fullFileName)
                "AUDIO"
            }
            else-> {
                file = FileUtils.getImageOutputPath(fullFileName)
                "IMAGE"
            }
        }
        // An existing output file stops the task before any extreme speed chance is spent or
        // loading shown.
        if (File(file).exists()){
            showToast(R.string.file_exists_error)
            return
        }
        // Extreme speed use is recorded with the view model before the task starts.
        if (isExtremeSpeed) {
            viewModel?.setExtremeSpeedChance()
        }
        loadingLayout?.visibility = View.VISIBLE
        // Same whitelist test as in updateFileInfo; a match sends the first file to the encrypted
        // audio path and skips the normal dialog.
        if (booleanValue && !getCurrentFormat().isNullOrEmpty() && FileUtils.getEncryptAudioFormats().contains(
                getCurrentFormat()!!.lowercase(Locale.ROOT)
            )
        ) {
            val mediaInfo = currentMap[path]
            //格式在加密白名单中时走加密音频流程
            viewModel?.encryptionAudio(mActivity,fileName,getCurrentFormat(),format,path,mediaInfo,mEntryTime,isExtremeSpeed)
            loadingLayout?.visibility=View.GONE
            return
        }
        // Duration comes from the probed info scaled by 1000, e.g. 12.5 becomes 12500; without
        // info the player's duration is used, with exactly 20000 passed as 0.
        var duration: Long? =null
        val mediaInfo = currentMap[selectFileList?.get(0)]
        if (mediaInfo!= null){
           duration = mediaInfo.duration.times(1000).toLong()
        }else{
            duration = if (controller!= null && controller?.getDuration() == 20000L){
                0L
            }else{
                controller?.getDuration()
            }
        }
        // The view model opens the transform dialog, receiving the settings and compression views
        // along with the task values.
        viewModel?.showTransformerDialog(mActivity,selectFileList,currentMap,duration,fileName,format,fileType,file,mEntryTime,isExtremeSpeed,fileSettingView,compressVideo)
        loadingLayout?.visibility=View.GONE
    }
}
