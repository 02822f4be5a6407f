/*
 * Builds conversion tasks for the configure screen and puts them behind a VIP check and reward
 * videos. placeInfo asks the server for the user's place info. When isIs_vip_expire is set, or the
 * request fails, it marks the user as a trial user and runs showVipTipsDialog, which plays a
 * reward video or opens VipTipsDialog. The nested listeners write RewardNum and TransformerTime
 * into PrefHelper and call the screen back through onPlaceInfoResultCallback.
 * showTransformerDialog, goMultipleTransformer and encryptionAudio turn the chosen files into
 * WaitFileModel rows, store and queue them, start the task queue, open the task list and close the
 * screen. The setters have to run before these builders, because the repository, callback,
 * tracker, lastModelId and currentOption are all read when tasks are built.
 */
package com.jalvelor.formatfactory.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jalvelor.formatfactory.App
import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.activity.ListActivity
import com.jalvelor.formatfactory.dialog.GetRewardFailDialog
import com.jalvelor.formatfactory.dialog.VipTipsDialog
import com.google.gson.JsonObject
import com.jalvelor.formatfactory.activity.BaseActivity
import com.ralvaro.commonlib.db.NewFileRepository
import com.ralvaro.commonlib.db.entity.NewFileModel
import com.ralvaro.commonlib.db.entity.WaitFileModel
import com.ralvaro.commonlib.network.model.BaseResult
import com.ralvaro.commonlib.network.model.FileExtendModel
import com.jalvelor.formatfactory.model.OssTokenData
import com.jalvelor.formatfactory.model.PlaceInfoData
import com.ralvaro.commonlib.utils.TaskResultUtils
import com.ralvaro.commonlib.viewmodel.SensorViewModel
import com.ralvaro.viewlib.FileSettingView
import com.ralvaro.viewlib.widget.video.CompressMediaView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.shx.videoed.ffmpeg_cmd.MediaCodecType
import com.umeng.analytics.MobclickAgent
import app.callback.PlaceInfoResultCallback
import app.repository.FileRepository
import app.common2.FileUtils
import app.common2.PrefHelper
import app.network.ApiRequests
import app.network.BaseApiClient
import app.network.DataCallback
import app.util.AdManagerHolder
import app.util.AppManager
import app.util.DateUtils
import app.util.ToastUtil
import app.common2.SensorTracker
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ralvaro.commonlib.model.file.FFProbeHelper
import com.ralvaro.commonlib.model.file.MediaInfo
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class NewConfigureViewModel : ViewModel() {
    private val TAG = "ConfigureViewModel"

    /**
     * Ad loader that loadAd creates again on each call, bound to the activity passed in.
     */
    private var mTTAdNative: TTAdNative? = null

    /**
     * Highest task id used so far; each built task raises it by one and takes the new value as its
     * id.
     */
    private var lastModelId:Long = 0

    /**
     * How long the VIP dialog stayed open, in milliseconds; set on dismiss and subtracted from the
     * screen time in addTaskList.
     */
    private var mDialogTime = 0L
    private var fileRepository: FileRepository? = null

    private var newFileRepository: NewFileRepository? = null

    private var onPlaceInfoResultCallback: PlaceInfoResultCallback? = null

    private var sensorViewModel: SensorViewModel? = null

    /**
     * Operation key such as VIDEO_TRANSFORM, AUDIO_TRANSFORM, EXTRACT_AUDIO, COMPRESS_VIDEO or
     * IMAGE_TRANSFORM; it chooses the parameter branches, the output folder and the taskType of
     * the built rows.
     */
    private var currentOption: String = ""
    /**
     * Extension of the first selected file; getFileName writes it only when called with index 0.
     */
    var currentFormat: String = ""

    /**
     * Set by getSelectTip: true once the free extreme-speed tries for the current day are used up,
     * false while one remains or when no record exists yet.
     */
    var isShowVipDialog = false

    private var mAdTime = 0L //传给神策的广告时间记录
    /**
     * Reward video kept between loading and showing; every path that shows it sets it to null
     * right away, so the next request loads a fresh ad.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Reset by loadAd and set by onRewardVerify; onSkippedVideo reads it to tell a skip before the
     * reward from a skip after it.
     */
    private var hasReward: Boolean = false

    /**
     * 创建AdSlot加载广告
     * @param show : true 加载后自动展示
     */
    private fun loadAd(mContext: BaseActivity, codeId: String, show: Boolean) {
        //创建广告请求参数AdSlot
        val downloadType =
            if (PrefHelper.getInstance().getBooleanDefaultFalse("IsCsjDownloadConfirm")) {
                //是否二次确认下载
                1
            } else {
                // A download type of 1 asks for a confirmation before an ad download, as set by
                // the IsCsjDownloadConfirm pref; otherwise 0.
                0
            }

        // A LOAD-type slot for the given code id, built fresh on each call.
        val adSlot = AdSlot.Builder()
            .setAdLoadType(TTAdLoadType.LOAD)
            .setDownloadType(downloadType)
            .setCodeId(codeId)
            .build()
        // A new loader is made on each call and tied to the activity that shows the ad.
        mTTAdNative = AdManagerHolder.getAdManager().createAdNative(mContext)

        // Cleared before the request so that a reward from an earlier ad cannot hide the skip
        // dialog for this one.
        hasReward = false
        // Load start time; the error report below and RewardAdInteractionListener both measure
        // durations from it.
        val time = System.currentTimeMillis()
        // params is cleared before the event so values left by the previous event are not sent
        // with it.
        sensorViewModel?.apply {
            params.clear()
            trackJsonObject("f_start_look_ad_video")
        }

        mTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            //视频广告的监听
            override fun onError(code: Int, message: String) {
                // On a load failure the elapsed time, the SDK message and the error label are
                // tracked, then a toast is shown; no retry is made.
                sensorViewModel?.apply {
                    params.clear()
                    setTime((System.currentTimeMillis() - time).toString())
                    params.put("var_callback", message)
                    params.put("var_video_result", mContext.getString(R.string.video_Error))
                    trackJsonObject("f_look_ad_video_result")
                }
                ToastUtil.showToast(mContext.getString(R.string.ad_result_error))
            }

            // The loaded ad is stored and given a listener bound to this view model, so rewards
            // and closes update the shared fields; it is not shown until it is cached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mttRewardVideoAd = ad
                mttRewardVideoAd?.setRewardAdInteractionListener(
                    RewardAdInteractionListener(
                        this@NewConfigureViewModel,
                        time,
                        mContext
                    )
                )
            }

            //视频缓存到本地的回调，本地有缓存之后可以调用广告展示
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                // Shows the ad only when the caller asked for it and no other path has taken it;
                // clearing the field afterwards makes later calls load a new ad.
                if (show && mttRewardVideoAd != null) {
                    mttRewardVideoAd?.showRewardVideoAd(
                        mContext,
                        TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test"
                    )
                    mttRewardVideoAd = null
                }
            }

            // The variant without arguments does nothing; showing waits for the variant that
            // receives the ad.
            override fun onRewardVideoCached() {}
        })
    }

    private fun putMusic(mContext: BaseActivity, musicPath: String) {
        // Asks for an OSS token; MusicCallback does the upload once the token arrives.
        val request = ApiRequests.createOssTokenRequest()
        BaseApiClient<BaseResult<OssTokenData>>().subscribe(request, MusicCallback(mContext, musicPath))
    }

    private fun showVipTipsDialog(mContext: BaseActivity) {
        val result: String
        // A TransformerTime of 0 plays a reward video at once, using the stored ad or loading one;
        // 1 or more opens VipTipsDialog instead.
        if (PrefHelper.getInstance().getInt("TransformerTime", 0) < 1) {
            result = mContext.getString(R.string.look_video_ad)
            if (mttRewardVideoAd != null) {
                mttRewardVideoAd?.showRewardVideoAd(
                    mContext,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test"
                )
                mttRewardVideoAd = null
            } else {
                loadAd(mContext, "YOUR_REWARD_AD_CODE_ID", true)
            }
        } else {
            val startTime = System.currentTimeMillis()
            result = mContext.getString(R.string.show_vip_ad_dialog)
            //由点击监听写入弹窗的选择结果
            val closeResult = Ref.ObjectRef<String>()
            // Starts empty; VipClickListener writes the chosen action into it, and an empty value
            // at dismiss is reported as the close label.
            closeResult.element = ""
            val vipTipsDialog = VipTipsDialog()
            vipTipsDialog.setOnClickLister(VipClickListener(closeResult, mContext, this))
            vipTipsDialog.show(mContext.supportFragmentManager.beginTransaction(), "VipTipsDialog")
            // Set after show; on dismiss mDialogTime takes the time since startTime, which
            // addTaskList subtracts later.
            vipTipsDialog.setOnDismissListener {
                mDialogTime = System.currentTimeMillis() - startTime
                sensorViewModel?.apply {
                    params.clear()
                    val dialogResult: String? = closeResult.element
                    params.put(
                        "var_vip_dialog_result",
                        if (dialogResult.isNullOrEmpty()) mContext.getString(R.string.vip_close) else dialogResult)
                    trackJsonObject("f_dismiss_vip_dialog")
                }
            }
        }
        //记录点击开始转换结果
        sensorViewModel?.apply {
            // Only the dialog branch also sends f_show_vip_dialog; both branches send
            // b_click_start_transform_file with the chosen label.
            if (result.contains(mContext.getString(R.string.show_vip_ad_dialog))) {
                trackJsonObject("f_show_vip_dialog")
            }
            params.put("var_click_result", result)
            trackJsonObject("b_click_start_transform_file")
        }
    }

    //显示任务已加入队列的提示框
    private fun showWaitingDialog(mContext: BaseActivity) {
        // The dialog is built only while the activity is alive; on a finishing activity nothing is
        // shown.
        if (!mContext.isFinishing) {
            val dialog = AlertDialog.Builder(mContext)
                .setTitle("已加入任务队列")
                .setMessage("后台已有进行中的任务，当前任务已加入队列")
                .setPositiveButton("任务列表") { dialog, which ->
                    dialog.dismiss()
                    // type 2 opens the task list on the same tab that the task builders below
                    // open; the configure screen then closes.
                    ARouter.getInstance().build("/list/activity_list_router")
                        .withString("type", "2").navigation()
                    mContext.finish()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }.setNegativeButton(mContext.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }.create()
            dialog.show()
        }
    }

    /**
     * 记录神策加入任务列表事件
     */
    fun addTaskList(isCopySteam: Boolean,isBatch:String, mEntryTime: Long,isExtremeSpeed:Boolean) {
        //记录神策f_add_to_task_list
        sensorViewModel?.apply {
            params.clear()
            // Reports time on this screen minus the time spent in the VIP dialog and in the reward
            // video; for example, entry 10000 ms ago with a 3000 ms dialog and a 5000 ms ad gives
            // 2000.
            setTime((System.currentTimeMillis() - mEntryTime - mDialogTime - mAdTime).toString())
            // var_modify_params is the inverse of copy-stream mode: copying the stream means the
            // parameters were left unchanged.
            params.put("var_modify_params", if (isCopySteam) "否" else "是")
            params.put("var_is_batch", isBatch)
            params.put("var_is_extreme_speed", if (isExtremeSpeed) "是" else "否")
            params.put("var_copy_stream", if (isCopySteam) "是" else "否")
            trackJsonObject("f_add_to_task_list")
        }
    }

    /**
     * 解析输出文件名
     */
    fun getFileName(mContext: Context, index: Int, filePath: String): String {
        var outputFileName = ""
        try {
            // When both "." and "/" are present, the name is the text between the last "/" and
            // the last ".". For example, "/sdcard/a/b c.mp4" gives "bc", and for index 0 it sets
            // currentFormat to "mp4". If the last "." comes before the last "/", substring
            // throws; the error is reported and the result is "".
            if (filePath.indexOf(".") != -1 && filePath.indexOf("/") != -1) {
                if (index == 0) {
                    // A path that ends in "." gives an empty format instead of an out-of-range
                    // substring.
                    val format = if (filePath.lastIndexOf(".") + 1 < filePath.length) {
                        filePath.substring(filePath.lastIndexOf(".") + 1)
                    } else ""
                    currentFormat = format
                }
                outputFileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf(".")).replace(" ", "")
            } else {
                if (filePath.indexOf("/") != -1) {
                    // With a "/" but no ".", the whole last segment is the name, so "/sdcard/a/b
                    // c" gives "bc".
                    outputFileName = filePath.substring(filePath.lastIndexOf("/") + 1).replace(" ", "")
                } else {
                    if (filePath.indexOf(".") != -1) {
                        // With a "." but no "/", the name ends at the first ".", not the last, so
                        // "a.b.mp4" gives "a".
                        outputFileName = filePath.substring(0, filePath.indexOf(".")).replace(" ", "")
                    } else {
                        outputFileName = filePath.replace(" ", "")
                    }
                }
            }
        } catch (e: Exception) {
            // The failure is printed and reported to analytics with the path and the message; the
            // method still returns outputFileName, which is "" on this path.
            e.printStackTrace()
            val data = mutableMapOf<String, String>()
            data["fileName"] = filePath
            data["catchError"] = e.message ?: ""
            MobclickAgent.reportError(
                mContext,
                JSON.toJSONString(data)
            )
        }
        return outputFileName
    }

    /**
     * 获取音视频极速转换的选择提示语
     * VIP体验用户在首次体验当日可试用3次，之后每天可试用1次，次数用完显示提速90%+
     */
    fun getSelectTip(): String {
        //获取极速转换的次数
        val chance = PrefHelper.getInstance().getString("extreme_speed_chance")
        //vip体验用户
        val isVipExperience = PrefHelper.getInstance().getBooleanDefaultFalse("IsVipExperience")
        // Days are compared as strings formatted by DateUtils.formatDate, so a match means the
        // same formatted day.
        val today = DateUtils.formatDate(System.currentTimeMillis())
        // Without a stored record all four values start at today and 0, and the record written
        // below begins from them.
        var firstTime = today
        var firstCount = 0
        var dailyTime = today
        var dailyCount = 0
        var selectTip = ""
        // Only video and audio transforms have extreme-speed tries; for any other option the tip
        // is "" and nothing is stored.
        if (currentOption == "VIDEO_TRANSFORM" || currentOption == "AUDIO_TRANSFORM") {
            // For users who are not on the trial, the tip is "" and isShowVipDialog keeps its
            // earlier value.
            if (isVipExperience) {
                if (!TextUtils.isEmpty(chance)) {
                    val chanceJS = JSON.parseObject(chance)
                    firstTime = chanceJS.getString("firstTime")
                    firstCount = chanceJS.getIntValue("firstCount")
                    dailyTime = chanceJS.getString("dailyTime")
                    dailyCount = chanceJS.getIntValue("dailyCount")
                    // On the first trial day up to 3 tries are free: a firstCount of 2 gives the
                    // free label, while 3 gives the speed label and turns isShowVipDialog on.
                    if (firstTime == today) {
                        //首次体验当日
                        if (firstCount < 3) {
                            selectTip = "免费试用"
                            isShowVipDialog = false
                        } else {
                            selectTip = "提速90%+"
                            isShowVipDialog = true
                        }
                    } else if (dailyTime != today) {
                        // On a later day whose daily date is not today, only dailyTime moves to
                        // today; the tip stays "", isShowVipDialog keeps its value and dailyCount
                        // is written back as it was read.
                        dailyTime = today
                    } else {
                        // On a later day that is already recorded, one try is free: a dailyCount
                        // of 0 gives the free label, and 1 gives the speed label and the VIP
                        // dialog flag.
                        if (dailyCount < 1) {
                            selectTip = "免费试用"
                            isShowVipDialog = false
                        } else {
                            selectTip = "提速90%+"
                            isShowVipDialog = true
                        }
                    }
                } else {
                    // With no record yet the option counts as free, but no tip text is shown.
                    isShowVipDialog = false
                }

                // The record is rewritten on every call for a trial user, so the first call
                // creates it with today's dates and zero counts.
                val jsonObject = com.alibaba.fastjson.JSONObject().apply {
                    put("firstTime", firstTime)
                    put("firstCount", firstCount)
                    put("dailyTime", dailyTime)
                    put("dailyCount", dailyCount)
                }
                //保存转换次数
                PrefHelper.getInstance()
                    .putString("extreme_speed_chance", JSON.toJSONString(jsonObject))
            }
        }
        return selectTip
    }

    /**
     * 存储极速转换的次数
     */
    fun setExtremeSpeedChance() {
        //VIP用户才有，获取极速转换的次数
        val chance = PrefHelper.getInstance().getString("extreme_speed_chance")
        val isVipExperience = PrefHelper.getInstance().getBooleanDefaultFalse("IsVipExperience")
        // Unlike getSelectTip, the defaults here are "", so with no stored record a record with
        // empty dates and zero counts is written.
        var firstTime = ""
        var firstCount = 0
        var dailyTime = ""
        var dailyCount = 0
        if (currentOption == "VIDEO_TRANSFORM" || currentOption == "AUDIO_TRANSFORM") {
            if (isVipExperience) {
                if (!TextUtils.isEmpty(chance)) {
                    val chanceJS = JSON.parseObject(chance)
                    firstTime = chanceJS.getString("firstTime")
                    firstCount = chanceJS.getIntValue("firstCount")
                    dailyTime = chanceJS.getString("dailyTime")
                    dailyCount = chanceJS.getIntValue("dailyCount")
                    // The first 3 uses fill firstCount; only after that does dailyCount rise, and
                    // it stops at 1. For example, 3 and 0 become 3 and 1, while 3 and 1 stay
                    // unchanged. Dates are not changed here.
                    if (firstCount < 3) {
                        firstCount += 1
                    } else {
                        if (dailyCount < 1) {
                            dailyCount += 1
                        }
                    }
                }
                //保存转换次数
                PrefHelper.getInstance().putString(
                    "extreme_speed_chance", JSON.toJSONString(
                        com.alibaba.fastjson.JSONObject().apply {
                            put("firstTime", firstTime)
                            put("firstCount", firstCount)
                            put("dailyTime", dailyTime)
                            put("dailyCount", dailyCount)
                        }
                    )
                )
            }
        }
    }

    fun setCurrentOption(currentOption: String) {
        // Must be set before getSelectTip, setExtremeSpeedChance or any task builder runs, since
        // all of them branch on it.
        this.currentOption = currentOption
    }

    fun setFileRepository(fileRepository: FileRepository?) {
        this.fileRepository = fileRepository
    }

    /**
     * Overload chosen by parameter type; the task builders write their rows through the
     * NewFileRepository set here.
     */
    fun setFileRepository(newFileRepository: NewFileRepository?) {
        this.newFileRepository = newFileRepository
    }

    fun setLastModelId(lastModelId: Long) {
        // Should receive the highest id already used, because new task ids count up from this
        // value.
        this.lastModelId = lastModelId
    }

    fun setOnPlaceInfoSuccessListener(onPlaceInfoResultCallback: PlaceInfoResultCallback?) {
        // Receives the place-info success or error and the onAdClose call from the reward
        // listener.
        this.onPlaceInfoResultCallback = onPlaceInfoResultCallback
    }

    fun setSensorViewModel(sensorViewModel: SensorViewModel?) {
        // Without a tracker every analytics step is skipped, since each use goes through
        // sensorViewModel?.
        this.sensorViewModel = sensorViewModel
    }

    /**
     * 构建单文件转换任务并加入任务队列
     */
    fun showTransformerDialog(
        mContext: BaseActivity,
        selectFileList: ArrayList<String>?,
        currentMap: MutableMap<String, MediaInfo?>,
        duration: Long?,
        fileName: String?,
        updateFileFormat: String?,
        fileType: String?,
        outputPath: String,
        mEntryTime: Long,
        isExtremeSpeed: Boolean,
        fileSettingView: FileSettingView?,
        compressVideo: CompressMediaView?
    ) {
        // Only the first selected file is used; a null list does nothing, and an empty list throws
        // on the [0] access.
        selectFileList?.also {
            // mediaInfo is null when the path has no entry in the map; the size then falls back to
            // the file size and fileInfoJson to null.
            val mediaInfo = currentMap[selectFileList[0]]
            val bundle = Bundle()
            // The output name joins the name and the chosen format, so "clip" and "mp4" give
            // "clip.mp4".
            bundle.putString("fileName", "$fileName.$updateFileFormat")
            // The value stored as fileSize is durationStr (the size text NewConfigureActivity
            // keeps there) parsed as a Long when present; the byte size of the file is only the
            // fallback.
            val fileSize = if (mediaInfo?.durationStr.isNullOrEmpty()) FileUtils.getFileSize(
                File(it[0])
            ) else
                mediaInfo?.durationStr?.toLong()
            bundle.putString("filePath", it[0])
            // A null duration or size is stored as 0.
            bundle.putLong("duration", duration ?: 0)
            bundle.putLong("fileSize", fileSize ?: 0)
            bundle.putString("fileMime", updateFileFormat)
            bundle.putString("fileType", fileType)
            bundle.putString("taskType", currentOption)
            bundle.putString("outputPath", outputPath)
            bundle.putString("fileInfoJson", mediaInfo?.fileInfoJson)
            //参数不超过一项，或极速转换且未修改参数时，使用拷贝流模式
            val isCopySteam = fileSettingView != null && (fileSettingView.allParams.size <= 1 || isExtremeSpeed && !fileSettingView.hasModifyParams());
            //--------------参数---------------
            var fblParam = "0"
            // Defaults used when there is no settings view or a key is missing: "0" for the video
            // values, VBR compression, 32 kb/s audio, 44100 Hz and no fades.
            var mlParam = "0"
            var zlParam = "0"
            var compressState = "VBR"
            var crf = ""
            var audioBitrateParam = "32"
            var sampleRateParam = "44100"
            var fadeInParam = "0"
            var fadeOutParam = "0"
            //--------------------------------
            when (currentOption) {
                /**
                 * resolution : 分辨率 bitrate : 码率 frameRate : 帧率
                 */
                "VIDEO_TRANSFORM" -> {
                    fileSettingView?.allParams?.apply {
                        // Resolution is passed through as it is; the bitrate drops its "kb/s"
                        // unit, so "1200kb/s" gives "1200".
                        fblParam = this["resolution"] ?: ""
                        mlParam = (this["bitrate"] ?: "").replace("kb/s", "")
                        // An empty or missing frame rate becomes 0. The probed rate is text like
                        // "29.97" and is rounded, giving 30. For mpg and mpeg, any rate below 20
                        // is raised to 24, so 15 gives "24" and 0 gives "24". For mp4, 15 stays
                        // "15".
                        zlParam = this["frameRate"].let {
                            val n: Int?
                            if (it.isNullOrEmpty()) n = 0 else {
                                // The frame-rate text is parsed as a Double; text that is not
                                // numeric throws NumberFormatException, which is not caught here.
                                n = Math.round(it.toDouble()).toInt()
                            }
                            if (n == null) "0" else {
                                //MPG Mpeg 兼容-单独加这个逻辑
                                if (updateFileFormat != "mpg" && updateFileFormat != "mpeg") {
                                    n.toString()
                                } else {
                                    if (n < 20) "24" else n.toString()
                                }
                            }
                        }
                    }
                    bundle.putString("fbl", fblParam)
                    bundle.putString("ml", mlParam)
                    bundle.putString("zl", zlParam)
                }

                "AUDIO_TRANSFORM","EXTRACT_AUDIO" -> {
                    fileSettingView?.allParams?.apply {
                        // toString on a missing key gives the text "null"; units are stripped, so
                        // "128kb/s" gives "128", "48000HZ" gives "48000" and "2s" gives "2".
                        audioBitrateParam = this["audioBitrate"].toString().replace("kb/s", "")
                        sampleRateParam = this["sampleRate"].toString().replace("HZ", "")
                        fadeInParam = this["fadeIn"].toString().replace("s", "")
                        fadeOutParam = this["fadeOut"].toString().replace("s", "")
                    }
                    bundle.putString("audioBitrate", audioBitrateParam)
                    bundle.putString("sampleRate", sampleRateParam)
                    bundle.putString("fadeIn", fadeInParam)
                    bundle.putString("fadeOut", fadeOutParam)
                }

                "COMPRESS_VIDEO" -> {
                    compressVideo?.getCompressMap()?.apply {
                        // VBR keeps the crf value; any other state takes the bitrate with "b/s"
                        // removed, so "800kb/s" becomes "800k". Without a compress view crf stays
                        // "" and the state stays VBR.
                        compressState = this["state"].toString()
                        crf = if ("VBR" == compressState) this["crf"].toString() else
                            this["bitrate"].toString().replace("b/s", "")
                        bundle.putString("crf", crf)
                        bundle.putString("compressState", compressState)
                    }
                }
            }
            // The copy flag is worked out from the settings view before any parameter branch runs,
            // so it does not depend on the option.
            bundle.putBoolean("isCopySteam", isCopySteam)
            //----------------兑奖判断-------------------------
            var rewardNum = PrefHelper.getInstance().getInt("RewardNum", 0)
            // One reward credit is spent here when any is left; with 0 credits nothing changes and
            // the task is still built.
            val isRewardSuccess = rewardNum > 0
            if (isRewardSuccess) {
                rewardNum -= 1
                PrefHelper.getInstance().putInt("RewardNum", rewardNum)
            }
            //----------------兑奖判断-------------------------
            //先构建WaitFileModel
            val waitFileModel = WaitFileModel(
                fileName.toString(),
                updateFileFormat.toString(),
                fileType.toString(),
                "WAIT",
                currentOption,
                fileSize ?: 0,
                outputPath,
                it[0],
                isChildTask = false
            )
            // Ids keep counting up from lastModelId, so later tasks built by this view model take
            // higher ids.
            lastModelId += 1
            waitFileModel.id = lastModelId
            waitFileModel.inputFilePath = it[0]
            waitFileModel.duration = duration ?: 0
            // isExtremeSpeed is kept only for video and audio transforms; other options leave the
            // model's value untouched.
            if (currentOption == "VIDEO_TRANSFORM" || currentOption == "AUDIO_TRANSFORM"){
                waitFileModel.isExtremeSpeed = isExtremeSpeed
            }
            when (currentOption) {
                "VIDEO_TRANSFORM" -> {
                    waitFileModel.resolution = fblParam
                    // The stored bitrate is cut at its last "k", so "1200k" gives "1200", while
                    // the bundle keeps the earlier value.
                    mlParam = mlParam.let { it1 ->
                        if (mlParam.contains("k")) {
                            it1.substring(0, it1.lastIndexOf("k"))
                        } else it1
                    }
                    waitFileModel.bitrate = mlParam
                    waitFileModel.frameRate = zlParam
                }

                "AUDIO_TRANSFORM","EXTRACT_AUDIO" -> {
                    waitFileModel.audioBitRate = audioBitrateParam
                    waitFileModel.sampleRate = sampleRateParam
                    waitFileModel.fadeIn = fadeInParam
                    waitFileModel.fadeOut = fadeOutParam
                }

                "COMPRESS_VIDEO" -> {
                    waitFileModel.crf = crf
                }
            }
            //compressMode：压缩模式：VBR，crf模式;CBR,码率模式
            waitFileModel.fileExtend = JSON.toJSONString(FileExtendModel().apply {
                // The JSON extension carries the copy-stream mode, the compression mode and the
                // probe JSON of the source.
                copyStream = isCopySteam
                this.compressMode = compressState
                fileInfoJson = mediaInfo?.fileInfoJson
            });
            // Tagged FFMPEG_MODEL, while encryptionAudio tags its rows AUDIO_ENCRYPTION_MODEL.
            waitFileModel.taskModel = "FFMPEG_MODEL"
            //加入数据库
            newFileRepository?.apply {
                // The row is stored before it is queued; with no repository set it is only queued.
                insertWaitFile(waitFileModel)
            }
            //加入任务队列
            TaskResultUtils.getInstance()?.addTask(waitFileModel)
            //记录神策f_add_to_task_list
            addTaskList(isCopySteam,"否", mEntryTime,isExtremeSpeed)
            //开始执行转换任务
            App.getInstance().taskQueue.start()
            // The task list is opened, existing ListActivity instances are asked to finish, and
            // this screen closes.
            ARouter.getInstance().build("/list/activity_list_router")
                .withString("type", "2").navigation()
            AppManager.getAppManager()?.finishActivitiesOfClass(ListActivity::class.java)
            mContext.finish()
        }
    }

    /**
     * 音频加密
     */
    fun encryptionAudio(
        mContext: BaseActivity,
        fileName: String?,
        currentFormat: String?,
        updateFileFormat: String?,
        url: String?,
        mediaCodecInfo: MediaInfo?,
        mEntryTime: Long,
        isExtremeSpeed: Boolean
    ) {
        // The output name joins name and format, so "song" and "mp3" give "song.mp3" in the audio
        // output folder.
        val outputAudioName = "${fileName}." + updateFileFormat
        // The row's size comes from durationStr when present; otherwise url!! throws when url is
        // null.
        var outputAudioPath = FileUtils.getAudioOutputPath(outputAudioName)
        //先构建WaitFile
        val waitFileModel = WaitFileModel(
            fileName.toString(),
            updateFileFormat.toString(),
            "AUDIO",
            "WAIT",
            currentOption,
            if (mediaCodecInfo?.durationStr.isNullOrEmpty()) FileUtils.getFileSize(File(url!!)) else
                mediaCodecInfo?.durationStr?.toLong() ?: 0,
            outputAudioPath,
            url.toString(),
            false
        )

        // Takes the next id before the limit check, so a task rejected below still uses up an id.
        lastModelId += 1
        waitFileModel.id = lastModelId

        var isCanEncry = false
        val encryptionLimit = PrefHelper.getInstance().getString("encryption_limit")
        JsonObject()
        val nowTime = DateUtils.formatDate(System.currentTimeMillis())
        var encryptionNum = 0
        // The limit record holds a date string and a count; a record from another day counts as 0,
        // so 50 encryptions a day pass: a count of 49 passes and 50 shows the limit dialog.
        if (!encryptionLimit.isNullOrEmpty()) {
            val limitJson = JSONObject(encryptionLimit)
            val limitTime = limitJson.getString("time")
            encryptionNum = limitJson.getInt("number")
            //不是当天的记录，次数重新计算
            if (nowTime != limitTime) {
                encryptionNum = 0
            }
        }
        if (encryptionNum < 50)
            isCanEncry = true
        if (isCanEncry) {
            // An existing output file stops here with a toast; nothing is stored or queued.
            if (File(outputAudioPath).exists()) {
                mContext.showToast(R.string.file_exists_error)
                return
            }
        } else {
            // Over the limit a limit dialog is shown if the activity is alive, and the method
            // returns before storing anything.
            if (!mContext.isFinishing) {
                val dialog = GetRewardFailDialog.createDialogWithType(
                    mContext,
                    GetRewardFailDialog.FailDialogType.ERROR_LIMIT
                )
                dialog.setOnEnableListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
            return
        }


        waitFileModel.taskModel = "AUDIO_ENCRYPTION_MODEL"

        //加入数据库
        newFileRepository?.apply {
            // Stored before tracking and queueing; with no repository set the row is only queued.
            insertWaitFile(waitFileModel)
        }
        //记录神策f_add_to_task_list
        addTaskList(false,"否", mEntryTime,isExtremeSpeed)

        //加入任务队列
        TaskResultUtils.getInstance()?.addTask(waitFileModel)
        //开始执行任务
        App.getInstance().taskQueue.start()
        ARouter.getInstance().build("/list/activity_list_router")
            .withString("type", "2").navigation()
        AppManager.getAppManager()?.finishActivitiesOfClass(ListActivity::class.java)
        mContext.finish()
    }

    /**
     * 音频加密结束-神策数据
     */
    fun encryptionTrack(
        currentTimeMillis: Long,
        fileModel: NewFileModel,
        url: String?,
        outputAudioPath: String,
        taskResult: String
    ) {
        sensorViewModel?.apply {
            // The time counts from currentTimeMillis, the start passed in by the caller, and the
            // output file is probed for setParams.
            setTime((System.currentTimeMillis() - currentTimeMillis).toString())
            setFileModel(fileModel)
            setParams(
                url ?: "",
                outputAudioPath,
                null,
                FFProbeHelper.getInstance()
                    .probeMediaInfo(outputAudioPath, MediaCodecType.ALL)
            )
            // params is cleared after setParams, so only the batch, copy-stream and result fields
            // below go into params for f_task_result.
            this.params.clear()
            this.params.put("var_is_batch", "否")
            this.params.put("var_copy_stream", "否")
            this.params.put("var_task_result", taskResult)
            trackJsonObject("f_task_result")
        }
    }

    /**
     * 批量转换，为每个文件构建任务并加入任务队列
     */
    fun goMultipleTransformer(
        mContext: BaseActivity,
        updateFileFormat: String?,
        selectFileList: ArrayList<String>?,
        currentMap: MutableMap<String, MediaInfo?>,
        mOutPutFileNameList: MutableList<String>,
        state: String,
        compressState: String?,
        crf: String?,
        mEntryTime: Long,
        isExtremeSpeed: Boolean
    ) {
        selectFileList?.also {
            val listWaitModel = ArrayList<WaitFileModel>()
            // Starts as the chosen target format, which then applies to all files.
            var fileNameRecord = updateFileFormat//suffix
            for ((index, value) in selectFileList.withIndex()) {
                val mediaInfo = currentMap[value]
                // With no target format, the suffix of the first file that has one is used for
                // every later file: "/a/b.mov" gives "mov", and a name without "." gives "", so
                // the next file is tried.
                if (fileNameRecord.isNullOrEmpty()) {
                    fileNameRecord = value.substringAfterLast("/").let { name ->
                        if (name.indexOf(".") == -1) "" else name.substringAfterLast(".")
                    }
                }
                // A file with no output name at its index is skipped, so the names list caps how
                // many tasks are made.
                if (index < mOutPutFileNameList.size) {
                    val newOutPutFileName = mOutPutFileNameList[index]
                    val fileSize =
                        if (mediaInfo?.durationStr.isNullOrEmpty())
                            FileUtils.getFileSize(File(selectFileList[index])) else mediaInfo?.durationStr?.toLong()
                    // durationSeconds times 1000 gives milliseconds, so 12.5 gives 12500; without
                    // probe data the duration is 0.
                    val duration = mediaInfo?.durationSeconds?.times(1000)?.toLong()
                    val outputFileName = "$newOutPutFileName.$fileNameRecord"
                    // The output folder follows the option; IMAGE_TRANSFORM and any other option
                    // use the image output path.
                    val outputPath =
                        when (currentOption) {
                            "VIDEO_TRANSFORM", "COMPRESS_VIDEO" -> {
                                FileUtils.getVideoOutputPath(outputFileName)
                            }
                            "AUDIO_TRANSFORM","EXTRACT_AUDIO" -> {
                                FileUtils.getAudioOutputPath(outputFileName)
                            }
                            else -> FileUtils.getImageOutputPath(outputFileName)
                        }
                    //先构建WaitFileModel
                    val waitFileModel = WaitFileModel(
                        newOutPutFileName,
                        if (fileNameRecord == null) "" else fileNameRecord,
                        state,
                        "WAIT",
                        currentOption,
                        fileSize ?: 0,
                        outputPath,
                        value,
                        isChildTask = true
                    )
                    lastModelId += 1
                    waitFileModel.id = lastModelId
                    waitFileModel.duration = duration ?: 0
                    if (currentOption == "VIDEO_TRANSFORM" || currentOption == "AUDIO_TRANSFORM") {
                        waitFileModel.isExtremeSpeed = isExtremeSpeed
                    }
                    var compressMode: String? = ""
                    when (currentOption) {
                        "VIDEO_TRANSFORM" -> {
                            // Batch tasks keep the source's own probed values instead of the
                            // settings view: 1920 by 1080 at 2500000 b/s gives "1920*1080" and
                            // "2500".
                            val info = mediaInfo?.videoInfo
                            info?.also { it1 ->
                                waitFileModel.resolution = "${it1.width}*${it1.height}"
                                waitFileModel.bitrate = (it1.bitrate / 1000).toString()
                                waitFileModel.frameRate = it1.frameRate.toString()
                            }
                        }

                        "AUDIO_TRANSFORM","EXTRACT_AUDIO" -> {
                            val info = mediaInfo?.audioInfo
                            info?.also {
                                // Audio bitrate is divided by 1000 in the same way, and the fades
                                // are always "0".
                                waitFileModel.audioBitRate = (it.bitrate / 1000).toString()
                                waitFileModel.sampleRate = it.sampleRate.toString()
                                waitFileModel.fadeIn = "0"
                                waitFileModel.fadeOut = "0"
                            }
                        }

                        "IMAGE_TRANSFORM" -> {
                            // Image rows store a duration of 0 whatever the probe said.
                            waitFileModel.duration = 0L
                        }

                        "COMPRESS_VIDEO" -> {
                            // Every file in the batch takes the caller's crf and compression
                            // state.
                            waitFileModel.crf = crf ?: ""
                            compressMode = compressState
                        }
                    }
                    waitFileModel.taskModel = "FFMPEG_MODEL"
                    waitFileModel.fileExtend = JSON.toJSONString(FileExtendModel().apply {
                        // Batch rows always use copy-stream mode, matching the true passed to
                        // addTaskList.
                        copyStream = true
                        this.compressMode = compressMode
                        fileInfoJson = mediaInfo?.fileInfoJson
                    });
                    // The row is only collected here; all rows are stored and queued together
                    // after the loop, and one event is tracked for each file.
                    listWaitModel.add(waitFileModel)
                    //记录神策f_add_to_task_list
                    addTaskList(true,"是", mEntryTime,isExtremeSpeed)
                }
            }
            //加入数据库
            newFileRepository?.insertWaitFiles(listWaitModel)
            //加入任务队列
            TaskResultUtils.getInstance()?.addTasks(listWaitModel)
            //开始执行任务
            App.getInstance().taskQueue.start()
            ARouter.getInstance().build("/list/activity_list_router")
                .withString("type", "2").navigation()
            AppManager.getAppManager()?.finishActivitiesOfClass(ListActivity::class.java)
            mContext.finish()
        }
    }

    /**
     * 获取用户VIP信息
     */
    fun placeInfo(mContext: BaseActivity) {
        // With no stored authorization the request is skipped: the callback gets onError and the
        // VIP tips flow runs.
        val authorization = PrefHelper.getInstance().getString("Authorization")
        if (!authorization.isNullOrEmpty()) {
            val request = ApiRequests.createPlaceInfoRequest(authorization)
            BaseApiClient<BaseResult<PlaceInfoData>>().subscribe(
                request,
                object : DataCallback<BaseResult<PlaceInfoData>> {
                    override fun onSuccess(response: BaseResult<PlaceInfoData>) {
                        // When isIs_vip_expire is true the user is marked as a trial user and the
                        // tips flow runs; otherwise the click is only tracked with the VIP start
                        // label.
                        val isDiscountPlus = response.data.isIs_vip_expire
                        if (isDiscountPlus) {
                            PrefHelper.getInstance().putBoolean("IsVipExperience",true)
                            showVipTipsDialog(mContext)
                        } else {
                            sensorViewModel?.apply {
                                val result = mContext.getString(R.string.vip_start_transform_file)
                                params.put("var_click_result", result)
                                trackJsonObject("b_click_start_transform_file")
                            }
                        }
                        // The callback gets the data after the dialog or tracking step, whichever
                        // branch ran.
                        onPlaceInfoResultCallback?.onSuccess(response.data)
                    }

                    override fun onError(t: Throwable) {
                        if (!TextUtils.isEmpty(t.message)) {
                            // A host resolution failure only shows a network toast; any other
                            // error, or one without a message, clears the stored authorization,
                            // marks a trial user and runs the tips flow.
                            if (t.message?.contains("Unable to resolve host") == true) {
                                ToastUtil.showToast(mContext.getString(R.string.network_error))
                            } else {
                                PrefHelper.getInstance().putString("Authorization", "");
                                PrefHelper.getInstance().putBoolean("IsVipExperience",true)
                                showVipTipsDialog(mContext)
                            }
                        } else {
                            PrefHelper.getInstance().putString("Authorization", "");
                            PrefHelper.getInstance().putBoolean("IsVipExperience",true)
                            showVipTipsDialog(mContext)
                        }
                        // onError reaches the callback on every failure path, after the toast or
                        // the tips flow.
                        onPlaceInfoResultCallback?.onError()
                    }
                })
        } else {
            onPlaceInfoResultCallback?.onError()
            showVipTipsDialog(mContext)
        }
    }
    /**
     * The VIP prompt's buttons. Buying opens the member centre; continuing the trial plays a
     * reward video (the one loaded before, else a new one). closeResult keeps the choice for
     * f_dismiss_vip_dialog.
     */
    class VipClickListener(
        private val closeResult: Ref.ObjectRef<String>,
        private val mContext: BaseActivity,
        private val viewModel: NewConfigureViewModel
    ) : VipTipsDialog.OnDialogClickListener {
        override fun onContinueTrial() {
            // The label is set first so the dismiss event reports the choice, whichever way the ad
            // is then shown.
            closeResult.element = mContext.getString(R.string.look_video_ad)
            val ad = viewModel.mttRewardVideoAd
            if (ad != null) {
                // A stored ad is shown and cleared at once; without one, a new ad loads and shows
                // itself when cached.
                ad.showRewardVideoAd(mContext, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
                viewModel.mttRewardVideoAd = null
            } else {
                viewModel.loadAd(mContext, "YOUR_REWARD_AD_CODE_ID", true)
            }
        }

        override fun onBuyVip() {
            // The label is set before navigating; the page source names the current operation
            // after the member dialog label.
            closeResult.element = mContext.getString(R.string.vip_open)
            ARouter.getInstance().build("/public/memberActivity")
                .withString("pageSource", "会员弹窗+" + SensorTracker.getInstance().getOperationName(viewModel.currentOption))
                .navigation()
        }
    }

    /**
     * Follows the reward video loaded at startTime. A verified reward adds one RewardNum credit;
     * closing the video with a credit counts a TransformerTime and lets the screen go on with the
     * conversion (onAdClose), which spends the credit. A video skipped before its reward offers
     * another one.
     */
    class RewardAdInteractionListener(
        private val viewModel: NewConfigureViewModel,
        private val startTime: Long,
        private val mContext: BaseActivity
    ) : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {}

        override fun onAdVideoBarClick() {}

        override fun onAdClose() {
            // The time runs from the start of loadAd, so it includes loading; addTaskList
            // subtracts it from the screen time.
            viewModel.mAdTime = System.currentTimeMillis() - startTime
            // Only a close with a credit in hand counts: TransformerTime rises, and onAdClose lets
            // the screen go on, for example from 0 to 1.
            if (PrefHelper.getInstance().getInt("RewardNum", 0) > 0) {
                val times = PrefHelper.getInstance().getInt("TransformerTime", 0)
                PrefHelper.getInstance().putInt("TransformerTime", times + 1)
                viewModel.onPlaceInfoResultCallback?.onAdClose()
            }
        }

        override fun onVideoComplete() {
            track(R.string.video_Complete)
        }

        override fun onVideoError() {
            track(R.string.video_Error)
        }

        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            // An unverified reward grants nothing; a verified one adds one credit.
            if (!rewardVerify) return
            // Credits add up, so two verified rewards before a conversion leave 2.
            val rewardNum = PrefHelper.getInstance().getInt("RewardNum", 0)
            PrefHelper.getInstance().putInt("RewardNum", rewardNum + 1)
            // Marks this ad as rewarded so a later skip does not offer another video.
            viewModel.hasReward = true
        }

        override fun onSkippedVideo() {
            track(R.string.video_Skipped)
            // The offer to watch again appears only when no reward came and the activity is still
            // alive.
            if (!viewModel.hasReward && !mContext.isFinishing) {
                val dialog = GetRewardFailDialog.buildDialog(mContext)
                // Retrying loads a new ad that shows itself once cached.
                dialog.setOnCall { viewModel.loadAd(mContext, "YOUR_REWARD_AD_CODE_ID", true) }
                dialog.show()
            }
        }

        private fun track(result: Int) {
            // Each ad event clears params and reports the time since the load started together
            // with the result label.
            viewModel.sensorViewModel?.apply {
                params.clear()
                setTime((System.currentTimeMillis() - startTime).toString())
                params.put("var_video_result", mContext.getString(result))
                trackJsonObject("f_look_ad_video_result")
            }
        }
    }

    /**
     * Uploads the file at musicPath to the OSS bucket of the token, under
     * app/<yyyy-MM-dd>/<path with "/" as "_">, as the older screens upload a video. The outcome
     * is not reported.
     */
    class MusicCallback(private val mContext: BaseActivity, private val musicPath: String) :
        DataCallback<BaseResult<OssTokenData>> {
        override fun onSuccess(result: BaseResult<OssTokenData>) {
            // A result without data ends here and nothing is uploaded.
            val data = result.data ?: return
            val credentialProvider =
                OSSStsTokenCredentialProvider(data.accessKeyId, data.accessKeySecret, data.securityToken)
            val oss = OSSClient(mContext.applicationContext, data.endpoint, credentialProvider, ClientConfiguration())
            // The date part of the key is formatted with the default locale.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // Every "/" in the path becomes "_", so "/sdcard/m.mp3" is stored as
            // "app/<yyyy-MM-dd>/_sdcard_m.mp3".
            val request = PutObjectRequest(data.bucket, "app/$date/" + musicPath.replace("/", "_"), musicPath)
            oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {}

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {}
            })
        }

        /**
         * A token error is ignored, so the music upload is simply skipped.
         */
        override fun onError(e: Throwable) {}
    }
}
