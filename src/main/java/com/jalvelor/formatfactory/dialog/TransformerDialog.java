/*
 * Shows a full-screen, non-cancelable progress dialog while one media conversion runs on the
 * app-wide transcoder, then closes itself when that run succeeds or fails. When the view is
 * created, initView wires the buttons and calls initFile, which reads the task settings from the
 * fragment arguments, inserts a FileModel row and starts a command built for the task type.
 * Progress comes back through the transcoder's progress LiveData into the observer, and failures
 * come back through onFFmpegFailListener. Both paths reset the shared transcoder and dismiss.
 * onDestroyView detaches the observer and the listeners from the transcoder.
 */
package com.jalvelor.formatfactory.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.activity.TaskActivity;
import com.jalvelor.formatfactory.activity.VideoAdActivity;
import com.jalvelor.formatfactory.databinding.DialogTransformerBinding;
import com.ralvaro.commonlib.db.entity.FileModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.PrefHelper;
import app.common2.SensorTracker;
import app.callback2.StringCallback;
import app.callback2.SuccessCallback;
import com.jalvelor.formatfactory.event.TransformFailEvent;
import app.repository.FileRepository;
import app.util.ToastUtil;
import com.ralvaro.commonlib.model.file.EditorUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All task settings must be in the arguments Bundle before the dialog is shown, because
 * onCreateView reads them at once and starts the work.
 */
public class TransformerDialog extends DialogFragment {
    private DialogTransformerBinding binding;

    private StringCallback onFailListener;
    private SuccessCallback onSuccessListener;
    private boolean isVideo;

    /**
     * Set by initFile and reused by the cancel button's tracking call, so it is only meaningful
     * once the view has been created.
     */
    private String taskType;
    private Map<String, Object> extendMap = new HashMap<>();
    /**
     * Holds the latest engine error so that fail() can pass it to onFailListener.
     */
    private String mErrorMessage;

    /**
     * Registered with the host activity as lifecycle owner, so it keeps receiving updates until
     * onDestroyView removes it.
     */
    private Observer<Integer> observer = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            String log = "" + integer;
            // Any value of 100 or more counts as finished: the caller is notified first, then the
            // transcoder is reset so the next task starts clean, then the dialog closes.
            if (integer >= 100) {
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess();
                }
                binding.tvProgress.setText(String.valueOf(integer).concat("%"));
                ToastUtil.showToast("转码成功!");

                App.getInstance().transcoder.reset();
                binding.transformerImg.clearAnimation();
                dismissAllowingStateLoss();
                return;
            } else if (integer == -1) {
                return;
            } else if (integer != 0) {
                binding.tvProgress.setText(String.valueOf(integer).concat("%"));
            }
        }
    };

    /**
     * Handed to the transcoder before each command starts, so an engine failure saves its message
     * and runs the shared failure path.
     */
    private StringCallback onFFmpegFailListener = new StringCallback() {
        @Override
        public void onResult(String message) {
            mErrorMessage = message;
            fail();
        }
    };


    /**
     * Notifies the caller with the saved message, stops the spinner, resets the transcoder, posts
     * a TransformFailEvent for other subscribers, then dismisses without needing saved state.
     */
    private void fail() {
        if (onFailListener != null) {
            onFailListener.onResult(mErrorMessage);
        }
        binding.transformerImg.clearAnimation();
        App.getInstance().transcoder.reset();
        EventBus.getDefault().post(new TransformFailEvent());
        dismissAllowingStateLoss();
    }

    /**
     * The "taskType" argument must be present, because every branch calls equals on it. A type
     * with no matching branch still gets its row inserted but starts no command.
     */
    private void initFile() {
        int index = getArguments().getInt("currentDBId");
        // Loaded before fileStatus is derived, because isWaiting is read from the transcoder right
        // after this call.
        App.getInstance().transcoder.loadById(index);

        String filePath = getArguments().getString("filePath");
        long duration = getArguments().getLong("duration");
        long fileSize = getArguments().getLong("fileSize");
        String fileName = getArguments().getString("fileName");
        String fileMime = getArguments().getString("fileMime");
        String fileType = getArguments().getString("fileType");
        String fileStatus = App.getInstance().transcoder.isWaiting() ? "WAIT" : "DOING";
        taskType = getArguments().getString("taskType");
        String fileOutPath = getArguments().getString("outputPath");

        // Start empty so that a task type that does not read a setting never leaves it null.
        String ml = "", zl = "", fbl = "", sampleRate = "", audioBitRate = "", fadeIn = "", fadeOut = "";
        if (taskType.equals("VIDEO_TRANSFORM")) {
            fbl = getArguments().getString("fbl");
            ml = getArguments().getString("ml");
            zl = getArguments().getString("zl");
        } else if (taskType.equals("EXTRACT_AUDIO")) {
            sampleRate = getArguments().getString("sampleRate");
            audioBitRate = getArguments().getString("audioBitRate");
            fadeIn = getArguments().getString("fadeIn");
            fadeOut = getArguments().getString("fadeOut");
        }

        // The file name must contain a dot: "clip.mp4" gives "clip", while a name with no dot
        // makes lastIndexOf return -1 and substring throw.
        String nameWithoutSuffix = fileName.substring(0, fileName.lastIndexOf("."));
        // The path is stored as the command gets it, with spaces removed ("my clip.mp4" becomes
        // "myclip.mp4"): the engine finds the row by this path.
        String outputPath = fileOutPath.replaceAll(" ", "");
        // The trailing false is a constructor flag kept as given; the row is inserted before any
        // command runs.
        FileModel fileModel = new FileModel(nameWithoutSuffix, fileMime, fileType, fileStatus, taskType, fileSize, outputPath, filePath, false);
        FileRepository repository = new FileRepository(requireActivity());
        repository.insertFiles(fileModel);
        // The engine's callbacks mark this task's model.
        App.getInstance().transcoder.withFileModel(fileModel);

        if (taskType.equals("VIDEO_TRANSFORM")) {
            List<String> cmd = new ArrayList<>();
            // With no resolution set, the command is a plain container or codec change: input,
            // then output.
            if (TextUtils.isEmpty(fbl)) {
                cmd.add("-i");
                cmd.add(filePath);
                cmd.add(outputPath);
            } else {
                // fbl has the form "width*height": "1280*720" gives w "1280" and h "720", and it
                // must contain "*".
                String w = fbl.substring(0, fbl.indexOf("*"));
                String h = fbl.substring(fbl.indexOf("*") + 1);

                cmd.add("-i");
                cmd.add(filePath);
                cmd.add("-vf");
                // Scales the video to fit inside w by h while keeping its aspect ratio, then pads
                // the rest so the picture is centred.
                cmd.add("scale=w=" + w + ":h=" + h + ":force_original_aspect_ratio=1,pad=" + w + ":" + h + ":(ow-iw)/2:(oh-ih)/2");

                // Removes a unit suffix so "k" is not added twice: "2000k" becomes "2000" and is
                // sent as "2000k".
                if (!TextUtils.isEmpty(ml) && ml.contains("k")) {
                    ml = ml.substring(0, ml.indexOf("k"));
                }

                cmd.add("-b:v");
                cmd.add(ml + "k");
                cmd.add("-r");
                cmd.add(zl);
                cmd.add(outputPath);
            }
            // These parameters are set on the model after it was inserted.
            fileModel.setDuration(duration);
            fileModel.setMl(ml);
            fileModel.setZl(zl);
            fileModel.setResolution(fbl);

            // The failure listener is set before the command starts so an early failure still
            // reaches fail().
            App.getInstance().transcoder.setFailListener(onFFmpegFailListener);
            App.getInstance().transcoder.executeCommand(cmd, outputPath, duration);

        } else if (taskType.equals("AUDIO_TRANSFORM")) {
            App.getInstance().transcoder.setFailListener(onFFmpegFailListener);
            App.getInstance().transcoder.executeAudio(
                    filePath,
                    duration,
                    outputPath
            );

        } else if (taskType.equals("EXTRACT_AUDIO")) {
            List<String> cmd = new ArrayList<>();
            cmd.add("-i");
            cmd.add(filePath);

            // A fade filter is added unless both fades are "0"; both values must be non-null
            // numeric strings.
            if (!(fadeIn.equals("0") && fadeOut.equals("0"))) {
                // The fade-out starts fadeOut seconds before the end: duration 60000 ms with
                // fadeOut "3" gives st=57.
                int start = (int) (duration / 1000) - Integer.parseInt(fadeOut);
                cmd.add("-af");
                cmd.add("afade=t=in:st=0:d=" + fadeIn + ",afade=t=out:st=" + start + ":d=" + fadeOut);
            }
            // Sample rate and bitrate are only sent when given, so otherwise the engine's defaults
            // apply.
            if (!TextUtils.isEmpty(sampleRate)) {
                cmd.add("-ar");
                cmd.add(sampleRate);
            }
            if (!TextUtils.isEmpty(audioBitRate)) {
                cmd.add("-ab");
                cmd.add(audioBitRate + "k");
            }

            cmd.add(outputPath);


            App.getInstance().transcoder.setFailListener(onFFmpegFailListener);
            App.getInstance().transcoder.executeCommand(cmd, outputPath, duration);

        } else if (taskType.equals("COMPRESS_VIDEO")) {
            // getInt returns 0 when "crf" is missing, and that 0 is passed to -crf.
            int quality = getArguments().getInt("crf");

            List<String> cmd = new ArrayList<>();
            cmd.add("-i");
            cmd.add(filePath);
            cmd.add("-preset");
            cmd.add("veryfast");
            cmd.add("-crf");
            cmd.add(quality + "");
            cmd.add(outputPath);

            App.getInstance().transcoder.setFailListener(onFFmpegFailListener);
            App.getInstance().transcoder.executeCommand(cmd, outputPath, duration);

        } else if (taskType.equals("VIDEO_MUSIC")) {
            String recordPath = getArguments().getString("recordPath");
            boolean isTakeOriginSound = getArguments().getBoolean("isTakeOriginSound");

            List<String> cmdStr = new ArrayList<>();
            // Placed before the first -i, -an drops the source video's own audio, so only the
            // recording is heard.
            if (!isTakeOriginSound) {
                cmdStr.add("-an");
            }
            cmdStr.add("-i");
            cmdStr.add(filePath);
            cmdStr.add("-i");
            cmdStr.add(recordPath);
            cmdStr.add("-vcodec");
            cmdStr.add("copy");
            // When the original sound is kept, the audio of both inputs is mixed; the video stream
            // is copied without re-encoding either way.
            if (isTakeOriginSound) {
                cmdStr.add("-filter_complex");
                cmdStr.add("[0:a][1:a]amix");
            }
            cmdStr.add(outputPath);


            App.getInstance().transcoder.setFailListener(onFFmpegFailListener);
            App.getInstance().transcoder.executeCommand(cmdStr, outputPath, duration);

        }else if (taskType.equals("IMAGE_TRANSFORM")) {
            List<String> cmd = new ArrayList<>();
            cmd.add("-i");
            cmd.add(filePath);
            cmd.add(outputPath);

            App.getInstance().transcoder.setFailListener(onFFmpegFailListener);
            App.getInstance().transcoder.executeCommand(cmd, outputPath, duration);

        }
    }

    /**
     * Must run after the binding is inflated, because it sets listeners on binding views and
     * starts the task through initFile.
     */
    private void initView() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorTracker.Companion.getInstance().trackBatch("click_cancel_task", taskType, false);
                // Cancelling stops the current session and dismisses the dialog; it does not go
                // through fail().
                EditorUtil.cancelCurrentSession();
                dismissAllowingStateLoss();
            }
        });

        binding.doBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the transcoder as running in the background, opens the task list and
                // finishes the host activity while the conversion keeps going.
                App.getInstance().transcoder.setBackground(true);
                startActivity(new Intent(requireActivity(), TaskActivity.class));
                dismissAllowingStateLoss();
                requireActivity().finish();
            }
        });

        isVideo = getArguments().getBoolean("isVideo");

        // Shows the stored reward count, or 0 when none is stored.
        int rewardNum = PrefHelper.getInstance().getInt("RewardNum", 0);
        binding.rewardNum.setText("" + rewardNum);

        binding.videoNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), VideoAdActivity.class);
                intent.putExtra("IsMain", false);
                startActivity(intent);
            }
        });

        // The task starts before the spinner and progress observer are set up, so progress posted
        // in between is delivered when observation begins.
        initFile();
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.transformer_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnim.setInterpolator(interpolator);
        binding.transformerImg.setAnimation(rotateAnim);

        App.getInstance().transcoder.getProgress().observe(getActivity(), observer);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout draw its own backdrop; back presses and
        // outside touches cannot close the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_transformer, container, false);

        initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onSuccessListener = null;
        onFailListener = null;

        // The observer is tied to the activity, not to this view, so it must be removed here or it
        // would keep touching a destroyed binding. The engine's listeners are cleared for the same
        // reason.
        if (App.getInstance().transcoder != null && App.getInstance().transcoder.getProgress() != null) {
            App.getInstance().transcoder.getProgress().removeObserver(observer);
            App.getInstance().transcoder.setFailListener(null);
            App.getInstance().transcoder.setSuccessListener(null);
        }
    }


    @Override
    public void onStart() {
        // Sizes the window to the whole display before super.onStart shows it, so the dialog
        // covers the screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        WindowManager wm = (WindowManager) this.getContext().getSystemService(this.getContext().WINDOW_SERVICE);
        params.height = wm.getDefaultDisplay().getHeight();
        params.width = wm.getDefaultDisplay().getWidth();
        getDialog().getWindow().setAttributes(params);

        super.onStart();
    }

    public void setOnFailListener(StringCallback onFailListener) {
        this.onFailListener = onFailListener;
    }

    public void setOnSuccessListener(SuccessCallback onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    
}
