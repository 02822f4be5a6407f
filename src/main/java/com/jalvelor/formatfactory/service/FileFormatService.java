/*
 * Runs media conversion tasks inside a bound Android service that is also its own LifecycleOwner,
 * so it can observe the repository's list of waiting rows. The observer keeps currentFileModel at
 * the last row of that list and sets hasWaitTask. Clients drive the work through FormatBinder.
 * startTask builds an FFmpeg argument list for the current task type and hands it to
 * runFfmpegCommand; startAudioTask and startVideoCommand run the other EditorUtil operations. Each
 * EditorUtil callback records state and progress in the repository, posts progress to progressData
 * and reports a result event through SensorViewModel. When hasWaitTask is set, it then calls
 * startTask again, so queued tasks run one after another.
 */
package com.jalvelor.formatfactory.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.jalvelor.formatfactory.App;
import com.ralvaro.commonlib.db.entity.FileModel;
import com.ralvaro.commonlib.network.model.FileExtendModel;
import com.ralvaro.commonlib.viewmodel.SensorViewModel;
import com.shx.videoed.ffmpeg_cmd.MediaCodecType;

import app.callback2.StringCallback;
import app.callback2.SuccessCallback;
import app.repository.FileRepository;
import app.repository.model.FileTaskArgs;
import com.ralvaro.commonlib.model.file.EditorUtil;
import com.ralvaro.commonlib.model.file.FFProbeHelper;
import com.ralvaro.commonlib.model.file.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The lifecycle registry is moved only by the service callbacks: ON_CREATE in onCreate, ON_START
 * in onStart, ON_RESUME in onBind, ON_STOP in onUnbind and ON_DESTROY in onDestroy. The LiveData
 * observer registered against this owner receives updates only while the registry is at least
 * STARTED.
 */
public class FileFormatService extends Service implements LifecycleOwner {

    private static final String TAG = "FileFormatService";
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * The task that startTask, sendTaskResult and every EditorUtil callback read. It is written by
     * the observer (last row of the list) and by withFileModel, and it lives on the service, so
     * every binder sees the same model.
     */
    private FileModel currentFileModel;
    private FileRepository fileRepository;
    private SensorViewModel viewModel;

    /**
     * Set by startTask and by each progress callback, and cleared by every completion, cancel and
     * failure path; updateWaitTask starts a task only while it is false.
     */
    private boolean isFormatting = false;
    /**
     * Set by the observer when the list is non-empty and by the copy-stream retry in
     * runFfmpegCommand; each completion path checks it through isWaitingTask to chain the next
     * startTask.
     */
    private boolean hasWaitTask = false;
    /**
     * startTask sets this before building a command; the success paths then post progress 0 and
     * clear it, while failure and cancel paths leave it as it is.
     */
    private boolean transformerBackground = false;
    /**
     * Cleared at the start of each run method and set in onCancel. onFailure checks it so that a
     * cancelled run does not also send a failure event.
     */
    private boolean isCancel = false;

    /**
     * Must run after fileRepository is assigned, because it subscribes to
     * fileRepository.getFiles() with this service as lifecycle owner.
     */
    private void initLiveDataObserver() {
        Observer<List<FileModel>> observer = new Observer<List<FileModel>>() {
            @Override
            public void onChanged(@Nullable List<FileModel> fileModels) {
                // A non-empty list replaces currentFileModel with its last element. This can
                // happen while a task is running, so callbacks that read currentFileModel
                // afterwards see the new row.
                if (fileModels != null && fileModels.size() > 0) {
                    currentFileModel = fileModels.get(fileModels.size() - 1);
                    hasWaitTask = true;
                } else {
                    // An empty list leaves currentFileModel unchanged, so the model that was just
                    // run stays readable by callbacks still in flight.
                    hasWaitTask = false;
                    if (isFormatting) return;
                    isFormatting = false;
                }
            }
        };
        // Because the owner is the service itself, LiveData detaches this observer when the
        // registry reaches DESTROYED.
        fileRepository.getFiles().observe(this, observer);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Moving straight to ON_RESUME lets the registry dispatch the intermediate ON_START, so the
     * observer becomes active even when the service was only bound and never started. Each bind
     * returns a new FormatBinder: listeners, progressData and lastProgress belong to that binder,
     * while the flags and currentFileModel stay shared on the service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return new FormatBinder();
    }

    @Override
    public void onCreate() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // The repository has to exist before initLiveDataObserver runs, since that method calls
        // getFiles on it.
        fileRepository = new FileRepository(getApplicationContext(), "WAIT");
        // The factory's create makes a fresh SensorViewModel that is not stored in any
        // ViewModelStore, so this one instance serves the service for its whole life.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(SensorViewModel.class);
        initLiveDataObserver();
    }

    @Override
    public void onDestroy() {
        App.getInstance().serviceBound.setValue(false);
        // Reaching DESTROYED already detaches observers bound to this owner; removeObservers below
        // also detaches them by owner.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        isFormatting = false;
        if (App.getInstance().serviceBound.getValue()) {
            App.getInstance().unbindService(App.getInstance().serviceConnection);
        }
        fileRepository.getFiles().removeObservers(this);
        super.onDestroy();
    }

    /**
     * The default Service.onStartCommand calls this onStart, so a start request moves the registry
     * to STARTED.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * ON_STOP takes the registry back to CREATED, which makes the LiveData observer inactive until
     * the next bind resumes it.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }

    /**
     * Client handle for the service. Configure it with withFileModel, withFailListener and
     * withSuccessListener, then call a start method. The flags and the current task belong to the
     * outer service and are shared by all binders.
     */
    public class FormatBinder extends Binder {

        /**
         * Holds a percentage, normally 0 to 100; startVideoCommand's failure posts -1. postValue
         * is used throughout, so it can be written from the worker thread and from the EditorUtil
         * callbacks.
         */
        private MutableLiveData<Integer> progressData = new MutableLiveData<>();
        private SuccessCallback successListener;
        private StringCallback failListener;
        /**
         * -1 means no progress has been seen yet. runFfmpegCommand uses it to step progress and
         * skip repeats, and sendTaskResult reports it (as 0 when -1). Each result path resets it
         * to -1.
         */
        private int lastProgress = -1;
        /**
         * Database id of the running row, used by recordProgress and recordMessage; startTask sets
         * it from currentFileModel.getId().
         */
        private int taskId;

        /**
         * Writes state, extend JSON and output path in one update keyed through
         * FileTaskArgs.ExtendUpdateArgs; the copy-stream retry uses it to put the row back as WAIT
         * with the changed extend.
         */
        private void recordTask(String fileState, String fileExtend, String outputFilePath) {
            FileTaskArgs.ExtendUpdateArgs args = new FileTaskArgs.ExtendUpdateArgs(fileState, fileExtend, outputFilePath);
            fileRepository.updateExtend(args);
        }

        /**
         * Updates progress by task id, unlike recordResult, which keys the update by output path.
         */
        private void recordProgress(int progress) {
            FileTaskArgs.ProgressByIdArgs args = new FileTaskArgs.ProgressByIdArgs(getTaskId(), progress);
            fileRepository.updateProgressById(args);
        }

        private void recordResult(int progress, String outputFilePath) {
            FileTaskArgs.ProgressUpdateArgs args = new FileTaskArgs.ProgressUpdateArgs(progress, outputFilePath);
            fileRepository.updateProgressByPath(args);
        }

        /**
         * Updates the row's state by task id; startTask uses it for DOING and for FAILED on an
         * exception.
         */
        private void recordMessage(String state) {
            FileTaskArgs.StateByIdArgs args = new FileTaskArgs.StateByIdArgs(getTaskId(), state);
            fileRepository.updateStateById(args);
        }

        /**
         * The args constructor takes the path first and the state second, the reverse of this
         * method's parameters.
         */
        private void recordStatus(String fileState, String outputFilePath) {
            FileTaskArgs.StateByPathArgs args = new FileTaskArgs.StateByPathArgs(outputFilePath, fileState);
            fileRepository.updateStateByPath(args);
        }

        /**
         * 发送任务结果
         */
        private void sendTaskResult(String eventId, String result, String callback, long sTime) {
            // Reports one task outcome through SensorViewModel. Elapsed time is now minus sTime,
            // so sTime 1000 with a current time of 4500 gives "3500". Source media info is parsed
            // from the stored extend JSON, and target info is probed from the output file. Any
            // exception is printed and swallowed, so reporting cannot break the callback that
            // called it.
            try {
                String fileExtend = currentFileModel.getFileExtend();
                boolean extremeSpeed = currentFileModel.isExtremeSpeed();
                FileExtendModel fileExtendModel = null;
                String compressMode = "";
                boolean isCopyStream = false;
                // With no extend JSON, isCopyStream stays false, compressMode stays empty and
                // parseMediaInfo receives null.
                if (!TextUtils.isEmpty(fileExtend)) {
                    fileExtendModel = JSON.parseObject(fileExtend, FileExtendModel.class);
                    isCopyStream = fileExtendModel.isCopyStream();
                    compressMode = fileExtendModel.getCompressMode();
                }
                viewModel.setCurrentOption(currentFileModel.getTaskType());
                viewModel.setFileModel(currentFileModel);
                viewModel.setTime(String.valueOf(System.currentTimeMillis() - sTime));
                MediaInfo sourceInfo = FFProbeHelper.Companion.getInstance().parseMediaInfo(
                        fileExtendModel != null ? fileExtendModel.getFileInfoJson() : null);
                MediaInfo targetInfo = FFProbeHelper.Companion.getInstance().probeMediaInfo(
                        currentFileModel.getOutputFilePath(), MediaCodecType.ALL);
                viewModel.setParams(currentFileModel.getInputFilePath(), currentFileModel.getOutputFilePath(), sourceInfo, targetInfo);
                Map<String, Object> params = viewModel.getParams();
                // The map is emptied and then filled with yes/no flags written as "是" or "否", the
                // result text and the callback message.
                params.clear();
                params.put("var_is_batch", currentFileModel.isBatch() ? "是" : "否");
                params.put("var_copy_stream", isCopyStream ? "是" : "否");
                params.put("var_is_extreme_speed", extremeSpeed ? "是" : "否");
                params.put("var_task_result", result);
                params.put("var_callback", callback);
                // The crf value is reported under the VBR key or the CBR key according to
                // compressMode; any other mode adds neither key.
                if (!TextUtils.isEmpty(compressMode)) {
                    if ("VBR".equals(compressMode)) {
                        params.put("var_vbr_value", currentFileModel.getCrf());
                    }
                    if ("CBR".equals(compressMode)) {
                        params.put("var_cbr_value", currentFileModel.getCrf());
                    }
                }
                // A run that reported no progress (lastProgress -1) is reported as 0.
                params.put("var_task_progress", lastProgress != -1 ? lastProgress : 0);
                // eventId is "f_task_result" for normal outcomes and "f_copy_stream_task_error"
                // for the copy-stream retry in runFfmpegCommand.
                viewModel.trackJsonObject(eventId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        /**
         * Both with-methods return this so configuration can be chained; the setters further down
         * only delegate to them.
         */
        public FormatBinder withFailListener(StringCallback failListener) {
            this.failListener = failListener;
            return this;
        }

        public FormatBinder withSuccessListener(SuccessCallback successListener) {
            this.successListener = successListener;
            return this;
        }

        /**
         * The work runs on a new thread. currentFileModel is read after the 500 ms pause, so a
         * model set during the pause by the observer or withFileModel is the one that runs. Any
         * exception is printed, the row is marked FAILED, the fail listener is told and isFormatting
         * is cleared.
         */
        public void startTask() {
            // Set before the thread starts, so an immediate updateWaitTask call will not start a
            // second task during the 500 ms pause.
            isFormatting = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        // Marks the run as background, so a later successful callback posts
                        // progress 0 and clears the flag.
                        setTransformerBackground(true);
                        // The id is taken before recordMessage, because recordMessage updates the
                        // row by getTaskId().
                        setTaskId(currentFileModel.getId());
                        recordMessage("DOING");
                        String inputPath = currentFileModel.getInputFilePath();
                        String outputPath = currentFileModel.getOutputFilePath();

                        if (currentFileModel.getTaskType().equals("VIDEO_TRANSFORM")) {
                            String res = currentFileModel.getResolution();
                            String bitRate = currentFileModel.getMl();
                            String frameRate = currentFileModel.getZl();
                            //视频转换
                            ArrayList<String> cmdArray = new ArrayList<>();
                            String fileExtend = currentFileModel.getFileExtend();
                            boolean isCopyStream = false;
                            // The extend JSON is optional; without it the conversion transcodes.
                            if (!TextUtils.isEmpty(fileExtend)) {
                                FileExtendModel fileExtendModel = JSON.parseObject(fileExtend, FileExtendModel.class);
                                isCopyStream = fileExtendModel.isCopyStream();
                            }
                            if (isCopyStream) {//直接copy流，不经过转码处理
                                cmdArray.add("-i");
                                cmdArray.add(inputPath);
                                // The suffix is the text after the last dot, lowercased:
                                // "clip.RMVB" gives "rmvb". A path without a dot gives index -1,
                                // so the whole path becomes the suffix.
                                int dotIndex = inputPath.lastIndexOf(".");
                                String inputSuffix = inputPath.substring(dotIndex + 1).toLowerCase(Locale.ROOT);
                                // For a non-rmvb input with copy stream, both audio and video are
                                // copied. An rmvb input takes the same arguments as a transcode
                                // instead.
                                if (!"rmvb".equals(inputSuffix)) {
                                    cmdArray.add("-acodec");
                                    cmdArray.add("copy");
                                    cmdArray.add("-vcodec");
                                    cmdArray.add("copy");
                                } else {
                                    // Fixed amv arguments: one audio channel at 22050 Hz and 25
                                    // frames per second; the block size 882 equals 22050 / 25.
                                    if (outputPath.endsWith("amv")) {////mp4转amv必须执行以下命令
                                        cmdArray.add("-vstrict");
                                        cmdArray.add("-1");
                                        cmdArray.add("-ac");
                                        cmdArray.add("1");
                                        cmdArray.add("-ar");
                                        cmdArray.add("22050");
                                        cmdArray.add("-r");
                                        cmdArray.add("25");
                                        cmdArray.add("-block_size");
                                        cmdArray.add("882");
                                    } else {
                                        if (!TextUtils.isEmpty(res)) {
                                            // res must have the form "W*H", e.g. "1280*720" gives
                                            // 1280 and 720. Without a "*", substring throws and
                                            // the outer catch fails the task.
                                            String width = res.substring(0, res.indexOf("*"));
                                            String height = res.substring(res.indexOf("*") + 1);
                                            cmdArray.add("-vf");
                                            // The scale filter fits the source inside W by H while
                                            // keeping its aspect ratio, and pad centres it. For
                                            // "1280*720" and a 640x480 source, the scale gives
                                            // 960x720 and the pad puts it at x = (1280 - 960) / 2
                                            // = 160.
                                            String command = "scale=w=" + width + ":h=" + height + ":force_original_aspect_ratio=1," +
                                                    "pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2";
                                            cmdArray.add(command);
                                        }
                                        if (!TextUtils.isEmpty(bitRate)) {
                                            String br = bitRate;
                                            // Only the part before the first "k" is kept, and "k"
                                            // is appended once: "2000k" and "2000" both become
                                            // "2000k".
                                            if (bitRate.contains("k")) {
                                                br = bitRate.substring(0, bitRate.indexOf("k"));
                                            }
                                            cmdArray.add("-b:v");
                                            cmdArray.add(br + "k");
                                        }
                                        // An empty frame rate or "0" adds no -r, so the output
                                        // frame rate is left to FFmpeg.
                                        if (!TextUtils.isEmpty(frameRate) && !"0".equals(frameRate)) {
                                            cmdArray.add("-r");
                                            cmdArray.add(frameRate);
                                        }
                                    }
                                }
                            } else {
                                cmdArray.add("-i");
                                cmdArray.add(inputPath);
                                if (outputPath.endsWith("amv")) {////mp4转amv必须执行以下命令
                                    cmdArray.add("-vstrict");
                                    cmdArray.add("-1");
                                    cmdArray.add("-ac");
                                    cmdArray.add("1");
                                    cmdArray.add("-ar");
                                    cmdArray.add("22050");
                                    cmdArray.add("-r");
                                    cmdArray.add("25");
                                    cmdArray.add("-block_size");
                                    cmdArray.add("882");
                                } else {
                                    if (!TextUtils.isEmpty(res)) {
                                        String width = res.substring(0, res.indexOf("*"));
                                        String height = res.substring(res.indexOf("*") + 1);
                                        cmdArray.add("-vf");
                                        String command = "scale=w=" + width + ":h=" + height + ":force_original_aspect_ratio=1," +
                                                "pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2";
                                        cmdArray.add(command);
                                    }
                                    if (!TextUtils.isEmpty(bitRate)) {
                                        String br = bitRate;
                                        if (bitRate.contains("k")) {
                                            br = bitRate.substring(0, bitRate.indexOf("k"));
                                        }
                                        cmdArray.add("-b:v");
                                        cmdArray.add(br + "k");
                                    }
                                    if (!TextUtils.isEmpty(frameRate) && !"0".equals(frameRate)) {
                                        cmdArray.add("-r");
                                        cmdArray.add(frameRate);
                                    }
                                }
                            }
                            // The output path must be the last argument; every branch appends it
                            // after its options.
                            cmdArray.add(outputPath);
                            // The row's duration becomes totalTime, which turns the progress
                            // callbacks into percentages.
                            runFfmpegCommand(cmdArray, outputPath, currentFileModel.getDuration());
                        } else if (currentFileModel.getTaskType().equals("AUDIO_TRANSFORM")) {
                            //音频转换
                            ArrayList<String> cmdArray = new ArrayList<>();
                            String fileExtend = currentFileModel.getFileExtend();
                            boolean isCopyStream = false;
                            if (!TextUtils.isEmpty(fileExtend)) {
                                FileExtendModel fileExtendModel = JSON.parseObject(fileExtend, FileExtendModel.class);
                                isCopyStream = fileExtendModel.isCopyStream();
                            }
                            cmdArray.add("-i");
                            cmdArray.add(inputPath);
                            // With copy stream, the audio is copied without re-encoding; otherwise
                            // FFmpeg picks the codec from the output path alone.
                            if (isCopyStream) {//直接copy流，不经过转码处理
                                cmdArray.add("-acodec");
                                cmdArray.add("copy");
                            }
                            cmdArray.add(outputPath);
                            runFfmpegCommand(cmdArray, outputPath, currentFileModel.getDuration());

                        } else if (currentFileModel.getTaskType().equals("EXTRACT_AUDIO")) {
                            long duration = currentFileModel.getDuration();
                            String inputSampleRate = currentFileModel.getSampleRate();
                            String inputBitAudioRate = currentFileModel.getAudioBitRate();
                            String inputFadeIn = currentFileModel.getFadeIn();
                            String inputFadeout = currentFileModel.getFadeOut();//结束是否淡出
                            ArrayList<String> cmdArray = new ArrayList<>();
                            cmdArray.add("-i");
                            cmdArray.add(inputPath);
                            // Either fade being non-zero adds both fades. With a duration of 60000
                            // ms, fade-in "3" and fade-out "5", duration_s is 60 and fadeoutTime
                            // is 55, giving "afade=t=in:st=0:d=3,afade=t=out:st=55:d=5". A
                            // fade-out of "0" gives a zero-length fade at the end.
                            if (!inputFadeIn.equals("0") || !inputFadeout.equals("0")) {//是否设置了音频淡入淡出
                                int duration_s = (int) (duration / 1000);
                                int fadeoutTime = duration_s - Integer.parseInt(inputFadeout);
                                cmdArray.add("-af");
                                String fadeCmd = "afade=t=in:st=0:d=" + inputFadeIn + ",afade=t=out:st=" + fadeoutTime + ":d=" + inputFadeout;
                                cmdArray.add(fadeCmd);
                            }
                            if (!TextUtils.isEmpty(inputSampleRate)) {
                                cmdArray.add("-ar");//赫兹
                                cmdArray.add(inputSampleRate);
                            }
                            if (!TextUtils.isEmpty(inputBitAudioRate)) {
                                cmdArray.add("-ab");//比特率
                                // The audio bitrate is stored without a unit: "128" becomes
                                // "128k".
                                cmdArray.add(inputBitAudioRate + "k");
                            }
                            cmdArray.add(outputPath);
                            runFfmpegCommand(cmdArray, outputPath, currentFileModel.getDuration());
                        } else if (currentFileModel.getTaskType().equals("COMPRESS_VIDEO")) {
                            String inputRate = currentFileModel.getCrf();//压缩率
                            String fileExtend = currentFileModel.getFileExtend();
                            //取得压缩模式，"VBR", "CBR"
                            String compressMode = "VBR";
                            if (!TextUtils.isEmpty(fileExtend)) {
                                FileExtendModel fileExtendModel = JSON.parseObject(fileExtend, FileExtendModel.class);
                                compressMode = fileExtendModel.getCompressMode();
                            }
                            ArrayList<String> cmdArray = new ArrayList<>();
                            cmdArray.add("-i");
                            cmdArray.add(inputPath);
                            cmdArray.add("-preset");
                            cmdArray.add("veryfast");
                            // In VBR mode the stored rate goes to FFmpeg as a -crf value; in CBR
                            // mode it goes as a -b bitrate.
                            if ("VBR".equals(compressMode)) {
                                cmdArray.add("-crf");
                            } else if ("CBR".equals(compressMode)) {
                                cmdArray.add("-b");
                            }
                            cmdArray.add(inputRate);
                            cmdArray.add(outputPath);
                            runFfmpegCommand(cmdArray, outputPath, currentFileModel.getDuration());
                        } else if (currentFileModel.getTaskType().equals("VIDEO_MUSIC")) {
                            // The recording is mixed with the video's own sound, or, without the
                            // original sound, replaces it (-an before the video input drops it).
                            boolean takeOriginSound = currentFileModel.isTakeOriginSound();
                            ArrayList<String> cmdArray = new ArrayList<>();
                            if (!takeOriginSound) {
                                cmdArray.add("-an");
                            }
                            cmdArray.add("-i");
                            cmdArray.add(inputPath);
                            cmdArray.add("-i");
                            // The second input is the audio track to add; the video stream is
                            // copied from the first input.
                            cmdArray.add(currentFileModel.getAudioPath());
                            cmdArray.add("-vcodec");
                            cmdArray.add("copy");
                            if (takeOriginSound) {
                                cmdArray.add("-filter_complex");
                                // amix mixes the first input's audio with the second input's
                                // audio.
                                cmdArray.add("[0:a][1:a]amix");
                            }
                            cmdArray.add(outputPath);
                            runFfmpegCommand(cmdArray, outputPath, currentFileModel.getDuration());
                        } else if (currentFileModel.getTaskType().equals("IMAGE_TRANSFORM")) {
                            ArrayList<String> cmdArray = new ArrayList<>();
                            cmdArray.add("-i");
                            cmdArray.add(inputPath);
                            cmdArray.add(outputPath);
                            // An image has no duration, so totalTime 0 makes runFfmpegCommand step
                            // the progress by one per callback.
                            runFfmpegCommand(cmdArray, outputPath, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isFormatting = false;
                        recordMessage("FAILED");
                        // The listener is copied into a final local so the lambda can use it; it
                        // is called on the main looper rather than on this worker thread.
                        final StringCallback listener = failListener;
                        if (listener != null) {
                            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(e.getMessage()));
                        }
                        // An exception still chains to the next waiting task, so one bad row does
                        // not stop the queue.
                        if (isWaitingTask()) {
                            startTask();
                        }
                    }
                }
            }).start();
        }

        /**
         * Converts an audio track through EditorUtil.convertAudio. Progress is scaled by
         * cutDuration and stored by output path; the outcome is reported with sTime taken at the
         * call.
         */
        public void startAudioTask(String videoPath, long cutDuration, String targetFile) {
            long sTime = System.currentTimeMillis();
            isCancel = false;
            viewModel.setFileModel(currentFileModel);
            EditorUtil.convertAudio(videoPath, targetFile, new EditorUtil.EditCallback() {
                @Override
                public void onSuccess() {
                    // Built from external storage plus "formatFile/audio"; this directory is what
                    // the media scan below receives.
                    String basePath = Environment.getExternalStorageDirectory().toString()
                            + File.separator + "formatFile" + File.separator + "audio";
                    sendTaskResult("f_task_result", "成功", "", sTime);
                    lastProgress = -1;
                    // This scan covers the fixed audio folder rather than targetFile.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{basePath}, null, null);
                    isFormatting = false;
                    currentFileModel.setFileState("FINISH");
                    progressData.postValue(100);
                    recordStatus("FINISH", targetFile);
                    recordResult(100, targetFile);
                    // Progress is reset to 0 only for runs that startTask marked as background;
                    // other runs keep showing 100.
                    if (isTransformerBackground()) {
                        resetProgress();
                        setTransformerBackground(false);
                    }
                    if (isWaitingTask()) {
                        startTask();
                    }
                    // The success listener is told only after the state and progress are recorded.
                    if (successListener != null) {
                        successListener.onSuccess();
                    }
                }

                @Override
                public void onProgress(long pro) {
                    // A cutDuration of 0 ignores progress entirely, which also avoids dividing by
                    // zero.
                    if (cutDuration == 0) return;
                    isFormatting = true;
                    // pro is scaled by cutDuration, so pro 15000 with cutDuration 60000 posts 25.
                    progressData.postValue((int) (pro * 100 / cutDuration));
                    recordResult((int) (pro * 100 / cutDuration), targetFile);
                }

                @Override
                public void onCancel() {
                    isFormatting = false;
                    // Set before the cancel event is sent, so a failure callback that follows a
                    // cancel does not report a second result.
                    isCancel = true;
                    sendTaskResult("f_task_result", "取消", "", sTime);
                    lastProgress = -1;
                    currentFileModel.setFileState("FAILED");
                    resetProgress();
                    recordStatus("FAILED", targetFile);
                    // A partial output file is removed so that a cancelled task leaves nothing
                    // behind.
                    File file = new File(targetFile);
                    if (file.exists()) file.delete();
                    if (isWaitingTask()) {
                        startTask();
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (!isCancel) {
                        sendTaskResult("f_task_result", "失败", message, sTime);
                    }
                    lastProgress = -1;
                    isFormatting = false;
                    currentFileModel.setFileState("FAILED");
                    resetProgress();
                    recordStatus("FAILED", targetFile);
                    recordResult(0, targetFile);
                    // Unlike the exception path in startTask, this listener is called on the
                    // callback's own thread.
                    if (failListener != null) {
                        failListener.onResult(message);
                    }
                    File file = new File(targetFile);
                    if (file.exists()) file.delete();
                    if (isWaitingTask()) {
                        startTask();
                    }
                }
            });
        }

        /**
         * Runs a full command string through EditorUtil.executeAsync. Its callbacks match
         * runFfmpegCommand's, except that progress is stored by task id and a failure posts -1.
         */
        public void startVideoCommand(String cmd, String targetFile, long cutDuration) {
            long sTime = System.currentTimeMillis();
            isCancel = false;
            viewModel.setFileModel(currentFileModel);
            EditorUtil.executeAsync(cmd, new EditorUtil.EditCallback() {
                @Override
                public void onSuccess() {
                    // The success event is sent from the scan's completion callback, so it comes
                    // after the media scan and may follow the listener call below.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{targetFile}, null,
                            (path, uri) -> {
                                sendTaskResult("f_task_result", "成功", "", sTime);
                                lastProgress = -1;
                            });
                    currentFileModel.setFileState("FINISH");
                    progressData.postValue(100);
                    recordStatus("FINISH", targetFile);
                    recordResult(100, targetFile);
                    isFormatting = false;
                    if (isTransformerBackground()) {
                        resetProgress();
                        setTransformerBackground(false);
                    }
                    if (isWaitingTask()) {
                        startTask();
                    }
                    if (successListener != null) {
                        successListener.onSuccess();
                    }
                }

                @Override
                public void onProgress(long pro) {
                    if (cutDuration == 0) return;
                    isFormatting = true;
                    progressData.postValue((int) (pro * 100 / cutDuration));
                    // Progress is written by task id here, while the other run methods write it by
                    // output path.
                    recordProgress((int) (pro * 100 / cutDuration));
                }

                @Override
                public void onCancel() {
                    isCancel = true;
                    isFormatting = false;
                    sendTaskResult("f_task_result", "取消", "", sTime);
                    lastProgress = -1;
                    currentFileModel.setFileState("FAILED");
                    recordStatus("FAILED", targetFile);
                    File file = new File(targetFile);
                    if (file.exists()) file.delete();
                    resetProgress();
                    if (isWaitingTask()) {
                        startTask();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Here the fail listener is told before the failure event is sent and before
                    // the state is stored.
                    if (failListener != null) {
                        failListener.onResult(message);
                    }
                    if (!isCancel) {
                        sendTaskResult("f_task_result", "失败", message, sTime);
                    }
                    lastProgress = -1;
                    isFormatting = false;
                    // -1 is posted on failure so observers of progressData can tell a failure
                    // apart from a reset to 0.
                    progressData.postValue(-1);
                    currentFileModel.setFileState("FAILED");
                    recordStatus("FAILED", targetFile);
                    File file = new File(targetFile);
                    if (file.exists()) file.delete();
                    if (isWaitingTask()) {
                        startTask();
                    }
                }
            });
        }

        /**
         * Runs an argument list through EditorUtil.executeCustomCommand. totalTime, in the same
         * unit as the progress callback's value, turns progress into a percentage; 0 switches to
         * stepped progress.
         */
        public void runFfmpegCommand(ArrayList<String> cmdArray, String outputPath, long totalTime) {
            long sTime = System.currentTimeMillis();
            isCancel = false;
            viewModel.setFileModel(currentFileModel);
            EditorUtil.executeCustomCommand(cmdArray, new EditorUtil.EditCallback() {
                @Override
                public void onSuccess() {
                    sendTaskResult("f_task_result", "成功", "", sTime);
                    lastProgress = -1;
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputPath}, null, null);
                    currentFileModel.setFileState("FINISH");
                    progressData.postValue(100);
                    recordStatus("FINISH", outputPath);
                    recordResult(100, outputPath);
                    isFormatting = false;
                    if (isTransformerBackground()) {
                        resetProgress();
                        setTransformerBackground(false);
                    }
                    if (isWaitingTask()) {
                        startTask();
                    }
                    if (successListener != null) {
                        successListener.onSuccess();
                    }
                }

                @Override
                public void onProgress(long pro) {
                    // With an unknown duration, each callback adds one, starting from -1, so the
                    // first callback posts 0; stepping stops once 100 is reached.
                    if (totalTime == 0 && lastProgress < 100) {//时长未知时逐步递增进度
                        lastProgress++;
                        progressData.postValue(lastProgress);
                        recordResult(lastProgress, outputPath);
                    } else if (totalTime != 0) {
                        // pro 30000 with totalTime 120000 gives 25. A value is stored only when it
                        // is above 0 and differs from the last one, so repeated callbacks do not
                        // write the same percentage again.
                        int temp = (int) (pro * 100 / totalTime);
                        if (temp > 0 && lastProgress != temp) {
                            progressData.postValue(temp);
                            recordResult(temp, outputPath);
                            lastProgress = temp;
                        }
                    }
                    isFormatting = true;
                }

                @Override
                public void onCancel() {
                    isCancel = true;
                    isFormatting = false;
                    sendTaskResult("f_task_result", "取消", "", sTime);
                    lastProgress = -1;
                    currentFileModel.setFileState("FAILED");
                    recordStatus("FAILED", outputPath);
                    File file = new File(outputPath);
                    if (file.exists()) file.delete();
                    resetProgress();
                    if (isWaitingTask()) {
                        startTask();
                    }
                }

                // On a copy-stream failure of a video or audio conversion, the task is not marked
                // FAILED and the fail listener is not told. Instead copyStream is switched off, the
                // task is stored again as WAIT and hasWaitTask is set. startTask below then reruns
                // the same currentFileModel, which now builds the transcoding arguments.
                @Override
                public void onFailure(String message) {
                    // Progress is reset and stored as 0 before deciding whether this failure gets
                    // a retry or is final.
                    isFormatting = false;
                    resetProgress();
                    recordResult(0, outputPath);
                    String fileExtend = currentFileModel.getFileExtend();
                    boolean isCopyStream = false;
                    FileExtendModel fileExtendModel = null;
                    if (!TextUtils.isEmpty(fileExtend)) {
                        fileExtendModel = JSON.parseObject(fileExtend, FileExtendModel.class);
                        isCopyStream = fileExtendModel.isCopyStream();
                    }
                    boolean needSentError = true;
                    // The retry applies only to VIDEO_TRANSFORM and AUDIO_TRANSFORM tasks whose
                    // extend JSON has copy stream enabled.
                    if ((currentFileModel != null && "VIDEO_TRANSFORM".equals(currentFileModel.getTaskType()))
                            || "AUDIO_TRANSFORM".equals(currentFileModel.getTaskType())) {
                        if (isCopyStream) {
                            needSentError = false;
                            if (!isCancel) {
                                sendTaskResult("f_copy_stream_task_error", "失败", message, sTime);
                            }
                            hasWaitTask = true;
                            if (fileExtendModel == null) {
                                fileExtendModel = new FileExtendModel();
                            }
                            fileExtendModel.setCopyStream(false);
                            fileExtend = JSON.toJSONString(fileExtendModel);
                            currentFileModel.setFileExtend(fileExtend);
                            // The row goes back to WAIT with copy stream off, so the retry starts
                            // from a stored state that matches currentFileModel.
                            recordTask("WAIT", fileExtend, outputPath);//将copystream设置为false，重新执行
                        }
                    }
                    // Only a final failure marks the row FAILED and tells the fail listener.
                    if (needSentError) {
                        if (!isCancel) {
                            sendTaskResult("f_task_result", "失败", message, sTime);
                        }
                        currentFileModel.setFileState("FAILED");
                        recordStatus("FAILED", outputPath);
                        if (failListener != null) {
                            failListener.onResult(message);
                        }
                    }
                    lastProgress = -1;
                    // The output is deleted in both cases, so a retry writes to a fresh path.
                    File file = new File(outputPath);
                    if (file.exists()) file.delete();
                    // For a copy-stream retry, hasWaitTask was just set above, so this call reruns
                    // the same task as a transcode.
                    if (isWaitingTask()) {
                        startTask();
                    }
                }
            });
        }

        public int getTaskId() {
            return taskId;
        }

        public MutableLiveData<Integer> getProgressData() {
            return progressData;
        }

        public boolean isTransformerBackground() {
            return transformerBackground;
        }

        public boolean isWaitingTask() {
            return hasWaitTask;
        }

        public boolean isFormatting() {
            return isFormatting;
        }

        public void setTransformerBackground(boolean transformerBackground) {
            FileFormatService.this.transformerBackground = transformerBackground;
        }

        public void clearWaitQueue() {
            fileRepository.loadByState("WAIT");
        }

        public void resetProgress() {
            progressData.postValue(0);
        }

        /**
         * Replaces the shared currentFileModel, so it affects every binder and any run that has
         * not yet read the model.
         */
        public FormatBinder withFileModel(FileModel fileModel) {
            currentFileModel = fileModel;
            return this;
        }

        public void setFormatting(boolean formatting) {
            isFormatting = formatting;
        }

        // The names TransformerDialog (as App.transcoder) and the older screens (as App.fileBinder)
        // call this binder by.

        public void reset() {
            resetProgress();
        }

        public void loadById(int dbId) {
            setTaskId(dbId);
        }

        public boolean isWaiting() {
            return isWaitingTask();
        }

        public void setFailListener(StringCallback listener) {
            withFailListener(listener);
        }

        public void setSuccessListener(SuccessCallback listener) {
            withSuccessListener(listener);
        }

        /**
         * The list is copied into an ArrayList because runFfmpegCommand takes that type.
         */
        public void executeCommand(List<String> cmd, String outputPath, long duration) {
            runFfmpegCommand(new ArrayList<>(cmd), outputPath, duration);
        }

        public void executeAudio(String videoPath, long duration, String targetFile) {
            startAudioTask(videoPath, duration, targetFile);
        }

        public void executeVideoMusic(String cmd, String targetFile, long duration) {
            startVideoCommand(cmd, targetFile, duration);
        }

        public void setBackground(boolean background) {
            setTransformerBackground(background);
        }

        public MutableLiveData<Integer> getProgress() {
            return progressData;
        }

        /**
         * Starts the stored waiting tasks when none runs: startTask takes the last WAIT row after
         * its pause, by which time the observer has seen the rows just stored.
         */
        public void updateWaitTask() {
            // The check only covers a running task; startTask reads whatever model is current when
            // its pause ends.
            if (!isFormatting) {
                startTask();
            }
        }
    }
}
