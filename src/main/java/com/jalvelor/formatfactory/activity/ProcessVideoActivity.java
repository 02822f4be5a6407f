/*
 * Screen that takes one input video described by intent extras and either compresses it at a
 * quality the user picks on a seek bar, or mixes in a voice track recorded while the video plays.
 * initView reads the extras and wires every control, and initVideoView then builds the player. The
 * start button spends a locally stored reward credit if there is one; otherwise it checks
 * membership with the server and falls back to a reward-video ad or a membership prompt.
 * showTransformerDialog either hands the task to a transform dialog or, when the bound format
 * service is busy, stores it in the database as waiting. Shared preferences hold the reward
 * credit, the daily use count and the time of last use; the button, the ad callbacks and the
 * dialog results all read and write them.
 */
package com.jalvelor.formatfactory.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import app.callback2.StringCallback;
import com.jalvelor.formatfactory.callback.OnPopClickListener;
import app.callback2.SuccessCallback;
import com.jalvelor.formatfactory.databinding.ActivityCompressVideoBinding;
import app.dialog.EditFilePopup;
import app.repository.FileRepository;
import com.ralvaro.commonlib.db.entity.FileModel;
import com.jalvelor.formatfactory.dialog.FormatNotSupportedDialog;
import com.jalvelor.formatfactory.dialog.GetRewardFailDialog;
import com.jalvelor.formatfactory.dialog.TransformerDialog;
import com.jalvelor.formatfactory.dialog.VipTipsDialog;
import com.jalvelor.formatfactory.event.TransformFailEvent;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.jalvelor.formatfactory.model.OssTokenData;
import com.jalvelor.formatfactory.model.PlaceInfoData;
import com.jalvelor.formatfactory.network.NetworkCallback;
import com.jalvelor.formatfactory.network.NetworkUtils;
import com.jalvelor.formatfactory.network.RequestModel;
import com.jalvelor.formatfactory.service.FileFormatService;
import com.jalvelor.formatfactory.utils.AudioRecorder;
import com.jalvelor.formatfactory.utils.BitmapUtil;
import app.util.DateUtils;
import app.common2.DensityUtils;
import app.common2.FileUtils;
import com.jalvelor.formatfactory.utils.RecorderPlayer;
import com.jalvelor.formatfactory.utils.SpUtil;
import com.jalvelor.formatfactory.utils.SystemUtils;
import app.util.AdManagerHolder;
import com.jalvelor.formatfactory.widget.MyVideoViewController;
import com.jalvelor.formatfactory.widget.NoDoubleClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

//视频处理页面
public class ProcessVideoActivity extends BaseActivity {
    /**
     * Length of the input taken from the "duration" extra, 0 when it is absent; it is passed on
     * unchanged to the transform dialog and to any queued database row.
     */
    private long duration;
    /**
     * Defaults to true when the extra is missing, and selects "VIDEO" or "AUDIO" as the fileType
     * sent with the task.
     */
    private boolean isVideo;
    /**
     * Either "COMPRESS_VIDEO" or "VIDEO_MUSIC" picks every branch below. It is dereferenced with
     * equals, so the "operation" extra must be present.
     */
    private String currentOperation;
    /**
     * Base name used for the output file: the input name without its extension plus a timestamp
     * suffix, which the user may replace through the rename popup.
     */
    private String fileName;
    /**
     * Input size in bytes. It drives the estimate shown under the compression seek bar and the
     * size limit on the failed-file upload.
     */
    private long fileSize;
    /**
     * Text after the last dot of the input name, or the "mimeType" extra when name parsing fails.
     * It is used both as the output extension and as the fileMime sent with the task.
     */
    private String currentFormat;
    private FileRepository fileRepository;
    /**
     * Output location of the last started or queued task. It stays null until
     * showTransformerDialog runs, and the share button passes it as is.
     */
    private String currentOutputPath;
    /**
     * Local path of the input. The thumbnail, the transform task, the player and the failed-file
     * upload all read from it.
     */
    private String url;
    /**
     * 是否触发了奖励
     */
    private boolean hasReward;

    /**
     * Ad loader created in onCreate; loadAd depends on it being set first.
     */
    private TTAdNative mTTAdNative;
    /**
     * Most recently loaded reward ad. Every place that shows it sets it back to null, so a loaded
     * ad is shown at most once and the next request loads a new one.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Id of the newest row seen through the repository LiveData, or 0 when there is none.
     * showTransformerDialog pre-increments it to predict the next id; for example, a latest id of
     * 7 sends 8 to the dialog.
     */
    private int currentDBId = 0;
    /**
     * Compression quality sent only for COMPRESS_VIDEO. The seek-bar listener rewrites it, and a
     * lower value comes from higher progress.
     */
    private int crf = 29;
    private MyVideoViewController controller;
    /**
     * Null until the first recording starts. After that it moves between START, PAUSE and STOP,
     * and record(), the preview button, showTransformerDialog and onBackPressed all branch on it.
     */
    private AudioRecorder.Status recordStatus;
    private ActivityCompressVideoBinding binding;
    /**
     * True while the recorded audio is being previewed; the preview button toggles on it.
     */
    private boolean isListenRecord = false;
    /**
     * Compressed thumbnail bytes of the input, sent with the task. It stays null when url is
     * empty.
     */
    private byte[] currentThumb;
    /**
     * The fileName in use when the current recording was started, which names its audio file.
     */
    private String recordFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initVideoView, because the player setup reads currentOperation
        // and url, which only initView assigns.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compress_video);
        initView();
        initVideoView();

        TTAdManager ttAdManager = AdManagerHolder.getAdManager();
        // Lets the ad SDK ask for the permissions it needs before anything is loaded.
        AdManagerHolder.getAdManager().requestPermissionIfNecessary(this);
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());

        // Preloads a reward ad without showing it, so that a later request can show
        // mttRewardVideoAd at once instead of waiting for a load.
        loadAd("YOUR_REWARD_AD_CODE_ID",false);

        // Runs after initView because it compares currentFormat against the supported list.
        showSupportDialog();
        // Registration for TransformFailEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the input video so that it does not keep playing while the screen is hidden.
        if (controller != null)
            controller.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (controller != null)
            controller.isPlaying();
    }

    private void initVideoView() {
        try {
            // Loads the native player libraries once per process; if loading throws, the screen is
            // finished.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }

        if (controller == null) controller = new MyVideoViewController(this);
        // The controller gets the recording progress views and the current operation, so
        // currentOperation has to be set already; a height of 220 dp is converted to pixels for
        // the player.
        controller.setPlayer(binding.player)
                .setRecordLayout(binding.recorderProgress, binding.recorderDuration)
                .setControllerView(binding.controller)
                .setCurrentOperation(currentOperation)
                .setHeight(DensityUtils.dp2px(this, 220))
                .setDurationOne(binding.durationOne)
                .build();
        controller.setUrl(url);//设置视频来源
        controller.loadVideo();//加载视频

        //播放完毕
        if (currentOperation.equals("VIDEO_MUSIC")) {
            // In music mode, when playback reaches the end while recording, recording is stopped
            // automatically so the voice track never runs past the video. The status becomes STOP,
            // which unlocks preview and mixing.
            controller.setOnVideoCompleteListener(new MyVideoViewController.OnVideoCompleteListener() {
                @Override
                public void complete() {
                    if (recordStatus == AudioRecorder.Status.STATUS_START) {
                        controller.pause();
                        binding.recordBtn.setText("重新录音");
                        recordStatus = AudioRecorder.Status.STATUS_STOP;
                        AudioRecorder.getInstance().stopRecord();
                    }
                }
            });
        }
    }

    private void initView() {
        // Missing extras fall back to 0, true or null. A null fileName or operation is not handled
        // at this point.
        duration = getIntent().getLongExtra("duration", 0);
        isVideo = getIntent().getBooleanExtra("isVideo", true);
        currentOperation = getIntent().getStringExtra("operation");
        fileName = getIntent().getStringExtra("fileName");
        url = getIntent().getStringExtra("url");
        fileSize = getIntent().getLongExtra("size", 0);

        // Any exception in this block, such as a null fileName, jumps to the catch below, which
        // builds a fallback name and format.
        try {
            if (!TextUtils.isEmpty(url)) {
                Bitmap b = ThumbnailUtils.createVideoThumbnail(url, MediaStore.Video.Thumbnails.MINI_KIND);
                currentThumb = new BitmapUtil().getBitmapByte(b);
            }

            // When there is no dot, lastIndexOf returns -1, so the whole name becomes the format.
            // For example, "clip.mp4" gives "mp4" and "clip" gives "clip".
            currentFormat = fileName.substring(fileName.lastIndexOf(".") + 1);
            // The part before the last dot becomes the base name plus "_" and a timestamp. So
            // "clip.mp4" becomes "clip_<timestamp>", while ".mp4" has an empty base and becomes
            // "formatFile_<timestamp>".
            if (TextUtils.isEmpty(fileName.substring(0, fileName.lastIndexOf(".") == -1 ? fileName.length() : fileName.lastIndexOf(".")))) {
                fileName = "formatFile".concat("_").concat(DateUtils.currentFileTimestamp());
            } else {
                fileName = fileName.substring(0, fileName.lastIndexOf(".") == -1 ? fileName.length() : fileName.lastIndexOf(".")).concat("_").concat(DateUtils.currentFileTimestamp());
            }
        } catch (Exception e) {
            // Here any extension stays in the name, because it is not stripped. A null or empty
            // name falls back to "formatFile_<timestamp>", and the format is taken from the
            // "mimeType" extra instead.
            if (!TextUtils.isEmpty(fileName)) {
                fileName = fileName.concat("_").concat(DateUtils.currentFileTimestamp());
            } else {
                fileName = "formatFile".concat("_").concat(DateUtils.currentFileTimestamp());
            }

            currentFormat = getIntent().getStringExtra("mimeType");
        }

        binding.fileName.setText(fileName);

        if (currentOperation.equals("COMPRESS_VIDEO")) {
            binding.tv2.setText("请调整压缩大小");
            binding.originSize.setText("原始大小: ".concat(FileUtils.formatFileSize(fileSize)));
            binding.compressLayout.setVisibility(View.VISIBLE);
            binding.mixVideoLayout.setVisibility(View.GONE);
            // Maps seek-bar progress to a crf value and to an estimated output size shown beside
            // the bar.
            binding.compressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress below 2 is pushed back to 2, which lands in the final branch with
                    // crf 45, so the estimate never shows 0%.
                    if (progress < 2) {
                        binding.compressSeekbar.setProgress(2);
                        progress = 2;
                    }

                    // Higher progress gives lower crf, meaning better quality and a larger file.
                    // For example, progress 50 meets ">= 45" and gives crf 25, while progress 90
                    // gives crf 19.
                    if (progress > 85) {//清晰
                        crf = 19;
                    } else if (progress >= 75) {
                        crf = 20;
                    } else if (progress >= 65) {
                        crf = 22;
                    } else if (progress >= 55) {
                        crf = 23;
                    } else if (progress >= 45) {
                        crf = 25;
                    } else if (progress >= 35) {
                        crf = 26;
                    } else if (progress >= 25) {
                        crf = 29;
                    } else if (progress >= 15) {
                        crf = 33;
                    } else if (progress >= 5) {
                        crf = 40;
                    } else {
                        crf = 45;//模糊
                    }

                    // The estimate is a straight share of the original size and does not depend on
                    // crf. For example, 100 MB at progress 20 shows 20 MB and "(20)%".
                    float scale = (float) progress / 100f;
                    long po = (long) (fileSize * scale);
                    String format = FileUtils.formatFileSize(po);
                    String s = "<font color=\"#222426\">压缩后大小: </font>" + "<font color=\"#1A8CFF\">" + format + " (" + progress + ")" + "%" + "</font>";
                    binding.compressSize.setText(Html.fromHtml(s));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
            // Starting position of the compression seek bar.
            binding.compressSeekbar.setProgress(20);
            binding.transformer.setText("开始压缩");
        } else if (currentOperation.equals("VIDEO_MUSIC")) {
            binding.tv2.setText("请添加配乐");
            binding.compressLayout.setVisibility(View.GONE);
            binding.mixVideoLayout.setVisibility(View.VISIBLE);
            binding.transformer.setText("开始配乐");
            binding.recordBtn.setText("开始录音");
            // On Android M and above the microphone permission is checked first, and record() runs
            // only if it is already granted. Below M, install-time permissions allow recording
            // directly.
            binding.recordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkAndRequestPermission();
                    } else {
                        record();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            binding.listener.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap during preview stops it and restores the label, whatever the recording
                    // state is.
                    if (isListenRecord) {
                        isListenRecord = false;
                        binding.listener.setText("试听");
                        RecorderPlayer.getInstance().stop();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Preview is allowed only after recording has been stopped; a paused or
                    // running recording shows a hint instead.
                    if (recordStatus == AudioRecorder.Status.STATUS_STOP) {
                        isListenRecord = true;
                        binding.listener.setText("结束试听");

                        // The recording is found by the name it was recorded under, so a later
                        // rename does not lose it.
                        String audioPath = FileUtils.getRecordAudioPath(recordFileName + ".wav");
                        RecorderPlayer.getInstance().initPlayer(audioPath);
                        RecorderPlayer.getInstance().start();
                        // When the preview finishes by itself, the flag and label are reset so the
                        // next tap starts a new preview.
                        RecorderPlayer.getInstance().setOnCompleteListener(new RecorderPlayer.OnCompleteListener() {
                            @Override
                            public void complete() {
                                isListenRecord = false;
                                binding.listener.setText("试听");
                                RecorderPlayer.getInstance().stop();
                            }
                        });
                    } else {
                        showInfo("结束录音后才能试听");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Opens the rename popup. The new name affects the output name of the next task, but not
        // the recorded audio file.
        binding.editNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditFileNameDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Start button. It pauses playback, applies the daily use counter, then either spends a
        // credit or goes through the membership and ad flow.
        binding.transformer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (currentOperation.equals("COMPRESS_VIDEO")) {
                    SensorsDataAPI.sharedInstance().track("click_compress_video");
                } else if (currentOperation.equals("VIDEO_MUSIC")) {
                    SensorsDataAPI.sharedInstance().track("click_video_music");
                }

                controller.pause();

                // RewardNum is the number of unspent credits, TransformerTime is how many uses
                // were counted, and LastUseTime is when the last use happened.
                int rewardNum = SpUtil.getInstance().getIntValue("RewardNum", 0);
                int times = SpUtil.getInstance().getIntValue("TransformerTime", 0);
                long lastUseTime = SpUtil.getInstance().getLongValue("LastUseTime");
                // When the last use fell on an earlier day in the default time zone, the stored
                // count is cleared. For example, a count of 3 from yesterday reads as 0 later in
                // showVipTipsDialog, so the first use of a new day goes straight to an ad.
                if (!SystemUtils.isSameDay(System.currentTimeMillis(), lastUseTime, TimeZone.getDefault())) {
                    SpUtil.getInstance().setIntValue("TransformerTime", 0);
                }

                // With a credit the dialog opens at once and the use is counted. Without one, the
                // server decides between direct access and the ad or membership prompt.
                if (rewardNum > 0) {
                    showTransformerDialog();
                    SpUtil.getInstance().setIntValue("TransformerTime", ++times);
                    SpUtil.getInstance().setLongValue("LastUseTime", System.currentTimeMillis());
                } else {
                    getPlaceInfo();
                }
            }
        });

        //数据库的数据发生变化后，数据更新
        fileRepository = new FileRepository(this);
        // Keeps currentDBId in step with the newest stored file, so the id predicted in
        // showTransformerDialog follows the latest row.
        fileRepository.getLatestFile().observe(this, new Observer<FileModel>() {
            @Override
            public void onChanged(FileModel files) {
                if (files == null) {
                    currentDBId = 0;
                    return;
                }
                currentDBId = files.getId();
            }
        });

        binding.ivWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both navigation buttons finish this screen after starting the target, so back
                // does not return here.
                startActivity(new Intent(ProcessVideoActivity.this, MyWorkActivity.class));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProcessVideoActivity.this, MainActivity.class));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares whatever currentOutputPath holds, which is null until a task has been
                // started or queued.
                FileUtils.openWithOtherApps(ProcessVideoActivity.this, currentOutputPath);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Hides the loading overlay that showTransformerDialog shows while it binds the service.
        // The pending request is not resumed, so the user taps start again.
        App.getApplication().isServiceConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                if (isConnected) {
                    binding.loadingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Recording state machine: null or STOP starts a fresh take from the beginning of the video,
     * START pauses, and PAUSE resumes. The player and recorder are paused and started together so
     * the voice stays in sync with the picture.
     */
    private void record() {
        controller.setIsRecord(true);
        if (recordStatus == AudioRecorder.Status.STATUS_PAUSE) {//继续录音
            binding.recordBtn.setText("暂停录音");
            recordStatus = AudioRecorder.Status.STATUS_START;
            controller.start();
            AudioRecorder.getInstance().startRecord(null);
        } else if (recordStatus == AudioRecorder.Status.STATUS_START) {//暂停录音
            recordStatus = AudioRecorder.Status.STATUS_PAUSE;
            binding.recordBtn.setText("继续录音");
            controller.pause();
            AudioRecorder.getInstance().pauseRecord();
        } else {//首次开始录音
            // Rewinds to the start so the new take lines up with the first frame of the video.
            controller.seekTo(0);
            binding.recordBtn.setText("暂停录音");
            recordStatus = AudioRecorder.Status.STATUS_START;
            // The audio file is named after the current fileName, which is kept so the mix path
            // still finds it after a rename.
            recordFileName = fileName;
            AudioRecorder.getInstance().createDefaultAudio(fileName);
            AudioRecorder.getInstance().startRecord(null);
        }
    }

    /**
     * 显示修改文件名称的弹窗
     */
    private void showEditFileNameDialog() {
        // The popup is seeded with the current name. Its result replaces fileName only when it
        // differs; an empty result is accepted here, and showTransformerDialog rejects it later.
        EditFilePopup pop = new EditFilePopup(this,fileName);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.popOutShadow();
        pop.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
        pop.setOnPopClickListener(new OnPopClickListener() {
            @Override
            public void onItemClick(String value) {
                if (!fileName.equals(value)) {
                    binding.fileName.setText(value);
                    fileName = value;
                }
            }
        });
    }

    //显示格式转换dialog
    private void showTransformerDialog() {
        // Music mode needs a finished recording: null means nothing has been recorded yet, and
        // START or PAUSE means the take is still open.
        if (currentOperation.equals("VIDEO_MUSIC") && recordStatus == null) {
            showInfo("录音之后才能配音");
            return;
        }

        if (currentOperation.equals("VIDEO_MUSIC") && recordStatus != AudioRecorder.Status.STATUS_STOP) {
            showInfo("请先结束录音");
            return;
        }

        // Until the format service is bound, the screen shows loading and binds with flag 1, which
        // is Context.BIND_AUTO_CREATE. It returns before any credit is spent, and the
        // isServiceConnected observer clears the overlay.
        if (App.getApplication().fileBinder == null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            //绑定FormatService的服务
            Intent intent = new Intent(App.getApplication(), FileFormatService.class);
            App.getApplication().bindService(intent, App.getApplication().connection, 1);
            return;
        }

        if (TextUtils.isEmpty(fileName)) {
            showInfo("文件名不能为空");
            return;
        }

        // The output name is the chosen base plus the input extension, for example
        // "clip_<timestamp>.mp4", placed in the video output folder.
        currentOutputPath = FileUtils.getVideoOutputPath(fileName.concat(".").concat(currentFormat));

        TransformerDialog transformerDialog = new TransformerDialog();
        Bundle bd = new Bundle();
        bd.putBoolean("isVideo", isVideo);
        // Pre-increments the field, so the predicted id also stays one ahead for the rest of this
        // screen.
        bd.putInt("currentDBId", ++currentDBId);
        bd.putString("fileName", fileName.concat(".").concat(currentFormat));
        bd.putString("filePath", url);
        bd.putLong("duration", duration);
        bd.putLong("fileSize", fileSize);
        bd.putString("fileMime", currentFormat);
        String finalType = isVideo ? "VIDEO" : "AUDIO";
        bd.putString("fileType", finalType);
        bd.putString("taskType", currentOperation);
        bd.putString("outputPath", currentOutputPath);
        bd.putByteArray("currentThumb", currentThumb);

        if (currentOperation.equals("COMPRESS_VIDEO")) {
            bd.putInt("crf", crf);

            try {
                JSONObject properties = new JSONObject();
                properties.put("src", currentFormat);
                properties.put("dest", currentFormat);
                SensorsDataAPI.sharedInstance().track("start_compress_video", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (currentOperation.equals("VIDEO_MUSIC")) {
            // recordFileName is non-null here, because reaching STOP requires record() to have
            // started a take, and record() sets it.
            String audioPath = FileUtils.getRecordAudioPath(recordFileName.concat(".wav"));
            bd.putString("recordPath", audioPath);
            // A checked box means the original sound is dropped, so the flag sent is the inverse
            // of the checkbox.
            bd.putBoolean("isTakeOriginSound", !binding.checkbox.isChecked());
            SensorsDataAPI.sharedInstance().track("start_video_music");
        }

        // Spends one credit and never goes below zero. This runs before the busy check, so a
        // queued task also uses up its credit.
        int rewardNum = SpUtil.getInstance().getIntValue("RewardNum", 0);
        if (rewardNum > 0) {
            SpUtil.getInstance().setIntValue("RewardNum", rewardNum - 1);
        }

        //判断是否有任务正在处理，有则将本次任务加入等待队列
        if (App.getApplication().fileBinder.isFormatting()) {
            //数据库插入一条任务
            FileModel fileModel = new FileModel(fileName, currentFormat, finalType, "WAIT",
                    currentOperation, fileSize, currentOutputPath, url);
            // The waiting row carries the same settings as the dialog bundle: the input path and
            // duration, plus crf for compression, or the audio path and the original-sound flag
            // for music.
            fileModel.setInputFilePath(url);
            fileModel.setDuration(duration);
            if (currentOperation.equals("COMPRESS_VIDEO")) {
                fileModel.setCrf(String.valueOf(crf));
            } else if (currentOperation.equals("VIDEO_MUSIC")) {
                String audioPath = FileUtils.getRecordAudioPath(recordFileName.concat(".wav"));
                fileModel.setAudioPath(audioPath);
                fileModel.setTakeOriginSound(!binding.checkbox.isChecked());
            }

            fileRepository = new FileRepository(getApplicationContext());
            fileRepository.insertFiles(fileModel);

            // Skips the dialog when the screen is already finishing, for example after leaving it
            // while the request ran.
            if (!ProcessVideoActivity.this.isFinishing()) {
                showWaitingDialog();
            }
            // Queued tasks get no success or failure listeners, because no dialog is created for
            // them here.
            return;
        } else {
            // commitAllowingStateLoss lets the dialog be added even after the state has been
            // saved, for example when this runs from an ad close callback while the screen is in
            // the background, instead of throwing.
            transformerDialog.setArguments(bd);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transactions = fragmentManager.beginTransaction();
            transactions.add(transformerDialog, "TransformerDialog");
            transactions.commitAllowingStateLoss();
        }

        // On success the screen switches to its result view: the storage path and copy button are
        // shown, the start button and seek bar are hidden, and the input video plays again.
        transformerDialog.setOnSuccessListener(new SuccessCallback() {
            @Override
            public void onSuccess() {
                binding.outputPath.setText("存储路径:内部存储/formatFile/video/".concat(fileName.concat(".").concat(currentFormat)));
                binding.copyOutputPath.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the path built from the field's current value at the time of the
                        // tap.
                        cm.setText("存储路径:内部存储/formatFile/video/".concat(ProcessVideoActivity.this.fileName.concat(".").concat(currentFormat)));
                        Toast.makeText(ProcessVideoActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                binding.success.setVisibility(View.VISIBLE);
                binding.transformer.setVisibility(View.GONE);
                binding.compressSeekbar.setVisibility(View.GONE);
                controller.start();

                // Reports a success result under the event of the current operation.
                if (currentOperation.equals("COMPRESS_VIDEO")) {
                    bd.putInt("crf", crf);
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("result", "success");
                        SensorsDataAPI.sharedInstance().track("compress_video_result", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (currentOperation.equals("VIDEO_MUSIC")) {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("result", "success");
                        SensorsDataAPI.sharedInstance().track("video_music_result", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        transformerDialog.setOnFailListener(new StringCallback() {
            @Override
            public void onResult(String fileName) {
                int rewardNum = SpUtil.getInstance().getIntValue("RewardNum", 0);
                // A failed task refunds the credit spent in showTransformerDialog, so the user can
                // retry without another ad.
                SpUtil.getInstance().setIntValue("RewardNum", ++rewardNum);

                controller.start();

                if (currentOperation.equals("COMPRESS_VIDEO")) {
                    bd.putInt("crf", crf);
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("result", "fail");
                        SensorsDataAPI.sharedInstance().track("compress_video_result", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (currentOperation.equals("VIDEO_MUSIC")) {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("result", "fail");
                        SensorsDataAPI.sharedInstance().track("video_music_result", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // When the stored flag is set and Wi-Fi is on, the input is uploaded only if it is
                // smaller than 100*1024*1024/2 = 52,428,800 bytes. For example, a 40 MiB file is
                // sent and a 60 MiB file is not.
                if (SystemUtils.getWifiEnabled(ProcessVideoActivity.this) && SpUtil.getInstance().getBooleanValue("IsUploadFailedFile", false)) {
                    if (fileSize < 100 * 1024 * 1024 / 2) {
                        putVideo();
                    }
                }
            }
        });
    }

    private void showWaitingDialog() {
        // Tells the user the task was queued. The positive button opens the task list, releases
        // the player and closes this screen; the negative button stays here.
        new AlertDialog.Builder(this)
                .setTitle("已加入任务队列")
                .setMessage("后台已有进行中的任务，当前任务已加入队列")
                .setPositiveButton("任务列表", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(ProcessVideoActivity.this, TaskActivity.class));
                        controller.releaseVideo();
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();
    }

    /**
     * Only the microphone permission is checked; if it is already granted, recording starts right
     * away. Request code 291 is what onRequestPermissionsResult matches.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        //AndroidMainfest中添加的权限，需要动态申请
        List<String> lacksPermissions = new ArrayList<>();
        //判断是否拥有录音权限，如果没有，添加到申请权限列表中
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            lacksPermissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (lacksPermissions.size() == 0) {
            //拥有全部权限，开始录音
            record();
        } else {
            String[] requestPermissions = new String[lacksPermissions.size()];
            lacksPermissions.toArray(requestPermissions);
            //开始提交请求权限
            this.requestPermissions(requestPermissions, 291);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //确认权限是否已经全部被授予
        boolean hasAllGranted = false;
        // Any other request code leaves the flag false. A denial, or an unknown code, closes the
        // screen. Granting does not start recording by itself; the next tap on the record button
        // does.
        if (requestCode == 291) {
            hasAllGranted = hasAllPermissionsGranted(grantResults);
        }

        if (!hasAllGranted) {//被点击否
            finish();
        }
    }

    /**
     * Returns false on the first denial; an empty array returns true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation while a take is running or paused. With no recording, or once it
        // is stopped, the screen simply closes.
        if (recordStatus != null && (recordStatus.equals(AudioRecorder.Status.STATUS_START) || recordStatus.equals(AudioRecorder.Status.STATUS_PAUSE))) {
            showAlertDialog();
        } else {
            finish();
        }
    }

    private void showAlertDialog() {
        new AlertDialog.Builder(this)
                .setMessage("正在录音中,确定退出?")
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();
    }

    //加载广告
    private void loadAd(String codeId, boolean isShow) {
        // Download type 1 is used when the stored confirm flag is set, otherwise 0.
        int downLoadType = 0;
        //是否通知点击下载
        boolean isDownloadConfirm = SpUtil.getInstance().getBooleanValue("IsCsjDownloadConfirm");
        if (isDownloadConfirm) {
            downLoadType = 1;
        }

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)
                .setCodeId(codeId)
                .setDownloadType(downLoadType)
                .build();

        // Cleared on each load so that a skip is judged only by rewards from this ad.
        hasReward = false;

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(ProcessVideoActivity.this, "广告加载错误，请检查网络后重试", Toast.LENGTH_SHORT).show();
                if (currentOperation.equals("COMPRESS_VIDEO")) {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("result", "onError");
                        SensorsDataAPI.sharedInstance().track("compress_video_get_reward", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (currentOperation.equals("VIDEO_MUSIC")) {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("result", "onError");
                        SensorsDataAPI.sharedInstance().track("video_music_get_reward", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // With isShow, the ad stored by onRewardVideoAdLoad is shown as soon as its media
                // is cached, then cleared. Without isShow, it just waits in mttRewardVideoAd.
                if (isShow) {
                    if (mttRewardVideoAd != null) {
                        try {
                            JSONObject properties = new JSONObject();
                            properties.put("result", "BeginLookAd");
                            SensorsDataAPI.sharedInstance().track("look_reward_ad", properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        mttRewardVideoAd.showRewardVideoAd(ProcessVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    }
                }
            }

            //视频广告素材加载到，如title,视频url等，不一定可播放
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Keeps the loaded ad and attaches the listener that grants credits and reacts to
                // closing and skipping.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // A credit exists here only if onRewardVerify granted one, or one was left
                        // unspent. The use is then counted and the dialog opened, and that dialog
                        // spends the credit. Closing with no credit does nothing.
                        int rewardNum = SpUtil.getInstance().getIntValue("RewardNum", 0);
                        if (rewardNum > 0) {
                            if (controller != null) {//暂停视频播放
                                controller.pause();
                            }

                            int times = SpUtil.getInstance().getIntValue("TransformerTime", 0);

                            SpUtil.getInstance().setIntValue("TransformerTime", ++times);
                            SpUtil.getInstance().setLongValue("LastUseTime", System.currentTimeMillis());
                            showTransformerDialog();
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        if (currentOperation.equals("COMPRESS_VIDEO")) {
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("result", "VideoComplete");
                                SensorsDataAPI.sharedInstance().track("compress_video_get_reward", properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (currentOperation.equals("VIDEO_MUSIC")) {
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("result", "VideoComplete");
                                SensorsDataAPI.sharedInstance().track("video_music_get_reward", properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onVideoError() {
                        if (currentOperation.equals("COMPRESS_VIDEO")) {
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("result", "VideoError");
                                SensorsDataAPI.sharedInstance().track("compress_video_get_reward", properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (currentOperation.equals("VIDEO_MUSIC")) {
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("result", "VideoError");
                                SensorsDataAPI.sharedInstance().track("video_music_get_reward", properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // A verified reward adds one credit and sets hasReward, so onSkippedVideo
                        // will not treat the skip as a failure.
                        if (!rewardVerify) {
                            return;
                        }
                        int rewardNum = SpUtil.getInstance().getIntValue("RewardNum", 0);
                        SpUtil.getInstance().setIntValue("RewardNum", ++rewardNum);
                        hasReward = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping before any verified reward offers a retry, which loads a new ad
                        // and shows it once cached. The skip is reported under the event of the
                        // current operation.
                        if (!hasReward) {
                            if (!ProcessVideoActivity.this.isFinishing()) {
                                GetRewardFailDialog getRewardFailDialog = GetRewardFailDialog.buildDialog(ProcessVideoActivity.this);
                                getRewardFailDialog.setOnCall(new GetRewardFailDialog.CallBack() {
                                    @Override
                                    public void onEnable() {
                                        loadAd("YOUR_REWARD_AD_CODE_ID",true);
                                    }
                                });
                                getRewardFailDialog.show();
                            }

                            if (currentOperation.equals("COMPRESS_VIDEO")) {
                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put("result", "SkippedVideo");
                                    SensorsDataAPI.sharedInstance().track("compress_video_get_reward", properties);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (currentOperation.equals("VIDEO_MUSIC")) {
                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put("result", "SkippedVideo");
                                    SensorsDataAPI.sharedInstance().track("video_music_get_reward", properties);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Compares the lowercased format with the supported video list. Unsupported input is reported
     * with its size in MB to two decimals, for example 5,242,880 bytes becomes "5.00", and then a
     * notice dialog is shown. currentFormat must be non-null here.
     */
    private void showSupportDialog() {
        boolean isSupport = false;
        for (String v : FileUtils.supportVideo) {
            if (v.equals(currentFormat.toLowerCase())) {
                isSupport = true;
                break;
            }
        }

        if (isSupport) return;

        try {
            JSONObject properties = new JSONObject();
            properties.put("filename", url);
            properties.put("fileformat", currentFormat);
            String size = new DecimalFormat("0.00").format((float) (fileSize / 1024f / 1024f));
            properties.put("fliesize", size);
            SensorsDataAPI.sharedInstance().track("not_support_format", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FormatNotSupportedDialog un = FormatNotSupportedDialog.buildDialog(this);
        un.setFormat(url, fileSize);
        un.show();
    }

    /**
     * Fetches temporary storage credentials from the server, then uploads the input file
     * asynchronously. Progress and both result callbacks are empty, so the outcome is not acted
     * on.
     */
    private void putVideo() {
        Observable<BaseResult<OssTokenData>> ossToken = RequestModel.getOssToken();
        NetworkUtils<BaseResult<OssTokenData>> networkUtils = new NetworkUtils<>();
        networkUtils.fetchInfo(ossToken, new NetworkCallback<BaseResult<OssTokenData>>() {
            @Override
            public void onSuccess(BaseResult<OssTokenData> result) {
                String endpoint = result.data.getEndpoint();
                String accessSecurityToken = result.data.getSecurityToken();
                String accessKeyId = result.data.getAccessKeyId();
                String accessKeySecret = result.data.getAccessKeySecret();
                String bucketName = result.data.getBucket();

                OSS mOss;
                //使用STS临时凭证
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, accessSecurityToken);
                ClientConfiguration conf = new ClientConfiguration();
                // Connect timeout is 15 s and socket timeout is 100 s, with at most 5 parallel
                // requests and 2 retries per failed request.
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(100 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                mOss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

                // Slashes in the local path become underscores, so "/sdcard/a.mp4" becomes
                // "_sdcard_a.mp4". The key is then placed under "app/<yyyy-MM-dd>/" using today's
                // date.
                String objectKey = url.replace("/", "_");

                Date date = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = dateFormat.format(date);

                // 上传之前初始化PutObjectRequest实例。
                // 参数依次为Bucket名，Object名，本地文件路径。
                PutObjectRequest put = new PutObjectRequest(bucketName, "app/" + dateString + "/" + objectKey, url);

                // 异步上传时可以设置进度回调。
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                    }
                });
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * 获取信息
     */
    private void getPlaceInfo() {
        // Without a stored authorization the user is treated as a non-member and sent to
        // showVipTipsDialog.
        String authorization = SpUtil.getInstance().getStringValue("Authorization");
        if (!TextUtils.isEmpty(authorization)) {
            Observable<BaseResult<PlaceInfoData>> placeInfo = RequestModel.getPlaceInfo(authorization);
            NetworkUtils<BaseResult<PlaceInfoData>> tNetworkUtils = new NetworkUtils<>();
            tNetworkUtils.fetchInfo(placeInfo, new NetworkCallback<BaseResult<PlaceInfoData>>() {
                @Override
                public void onSuccess(BaseResult<PlaceInfoData> result) {
                    // A member whose membership has not expired goes straight to the dialog. An
                    // expired one is flagged as being on the experience path and goes to the ad or
                    // membership prompt.
                    if (!result.data.isIs_vip_expire()) {
                        showTransformerDialog();
                    } else {
                        SpUtil.getInstance().setBooleanValue("IsVipExperience", true);
                        showVipTipsDialog();
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // A host-resolution failure only asks the user to check the network. Any other
                    // failure clears the stored authorization and handles the user as a
                    // non-member.
                    if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Unable to resolve host")) {
                        Toast.makeText(ProcessVideoActivity.this, "网络异常 请检查网络后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        SpUtil.getInstance().setStringValue("Authorization", "");
                        SpUtil.getInstance().setBooleanValue("IsVipExperience", true);
                        showVipTipsDialog();
                    }
                }
            });
        } else {
            showVipTipsDialog();
        }
    }

    private void showVipTipsDialog() {
        // The day's first use (a count below 1) goes straight to a reward ad; later uses first
        // show the prompt offering membership or an ad. For example, a count of 1 shows the
        // prompt.
        int transformerTime = SpUtil.getInstance().getIntValue("TransformerTime", 0);
        if (transformerTime < 1) {//看广告
            // Shows the preloaded ad if there is one and clears it; otherwise it loads one with
            // isShow set, so it appears once cached.
            if (mttRewardVideoAd != null) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("result", "BeginLookAd");
                    SensorsDataAPI.sharedInstance().track("look_reward_ad", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mttRewardVideoAd.showRewardVideoAd(ProcessVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
            } else {
                loadAd("YOUR_REWARD_AD_CODE_ID",true);
            }
        } else {
            VipTipsDialog vipTipsDialog = new VipTipsDialog();
            vipTipsDialog.setOnClickLister(new VipTipsDialog.OnDialogClickListener() {
                @Override
                public void onBuyVip() {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("close_dialog", false);
                        properties.put("buy_vip", true);
                        properties.put("look_ad", false);
                        SensorsDataAPI.sharedInstance().track("show_vip_dialog", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent();
                    intent.setClass(ProcessVideoActivity.this, MemberCenterActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onContinueTrial() {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("close_dialog", false);
                        properties.put("buy_vip", false);
                        properties.put("look_ad", true);
                        SensorsDataAPI.sharedInstance().track("show_vip_dialog", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Continuing the trial follows the same path as the first use: show the stored
                    // ad, or load one and show it when cached.
                    if (mttRewardVideoAd != null) {
                        try {
                            JSONObject properties = new JSONObject();
                            properties.put("result", "BeginLookAd");
                            SensorsDataAPI.sharedInstance().track("look_reward_ad", properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        mttRewardVideoAd.showRewardVideoAd(ProcessVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    } else {
                        loadAd("YOUR_REWARD_AD_CODE_ID",true);
                    }
                }
            });
            // Shown with state loss allowed, because this can run from a network callback after
            // the screen has saved its state.
            vipTipsDialog.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), "VipTipsDialog");
        }
    }

    /**
     * Delivered on the main thread, so the toast can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TransformFailEvent(TransformFailEvent failEvent) {
        Toast.makeText(this, "转码失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared recorder and preview player singletons and removes the EventBus
        // registration made in onCreate.
        AudioRecorder.getInstance().release();
        RecorderPlayer.getInstance().release();
        EventBus.getDefault().unregister(this);
    }
}
