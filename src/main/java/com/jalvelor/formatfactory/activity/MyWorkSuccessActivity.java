/*
 * Shows one media file in a player and lets the user set up its conversion: an output format from
 * a grid, plus a list of setting rows. onCreate reads the intent extras in initView, builds the
 * player in initVideoView and binds both lists in initAdapter. When the controller publishes a
 * TaskRecord, its values seed the view model's LiveData and the popups for the current operation
 * are built. Each popup writes its choice into a LiveData and into the config row at
 * currentPosition, then refreshes that row. The operation string decides which rows react and
 * which popups exist.
 */
package com.jalvelor.formatfactory.activity;

import com.jalvelor.formatfactory.BR;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.callback.OnPopClickListener;
import com.jalvelor.formatfactory.databinding.ActivityWorkPlayerBinding;
import com.jalvelor.formatfactory.dialog.ExtractAudioPopupWindow;
import com.jalvelor.formatfactory.viewmodel.TransformerViewModel;
import com.jalvelor.formatfactory.widget.MyVideoViewController;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import com.ralvaro.commonlib.db.entity.FileModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import app.callback2.StringCallback;
import app.callback2.ItemClickListener;
import app.common2.FileUtils;
import app.dialog.BitrateDialog;
import app.dialog.EditFilePopup;
import app.dialog.FrameRatePopup;
import app.dialog.ResolutionDialog;
import app.dialog.UserHelpDialog;
import app.model.StringPairModel;
import app.model.TaskRecord;
import app.model.ToggleItemModel;
import app.repository.FileRepository;
import app.util.DateUtils;
import app.common2.DensityUtils;

import java.io.File;
import java.util.List;

public class MyWorkSuccessActivity extends BaseActivity {

    private ActivityWorkPlayerBinding binding;

    /**
     * Holds the LiveData that the popups write to, plus the format and config models the two lists
     * show.
     */
    private TransformerViewModel viewModel;
    /**
     * 文件地址
     */
    private String url;
    /**
     * 存储路径
     */
    public String path = "内部存储/formatFile/";
    /**
     * 当前操作
     */
    private String currentOperation;
    /**
     * 当前格式
     */
    private String currentFormat;
    /**
     * 待编辑文件名
     */
    private String fileName;
    /**
     * 上次选择的格式位置
     */
    private int lastCheckedPosition = -1;
    /**
     * 设置适配器
     */
    private CommonAdapter formatAdapter, configAdapter;
    /**
     * 文件大小
     */
    private long fileSize;
    private long duration;
    /**
     * Read from the intent with a default of true; it sets the player mode and picks the video or
     * audio folder used for name-clash checks.
     */
    private boolean isVideo;
    /**
     * 设置码率弹窗
     */
    private BitrateDialog mlPopupWindow;
    /**
     * 视频帧率设置弹窗
     */
    private FrameRatePopup zlPopupWindow;
    /**
     * 视频分辨率设置弹窗
     */
    private ResolutionDialog resolutionPopupWindow;
    private MyVideoViewController controller;
    /**
     * Title of the chosen format tile; it stays null until a tile is tapped, and the rename dialog
     * refuses to open while it is empty.
     */
    private String updateFileFormat;
    /**
     * 提取音频参数设置弹窗
     */
    private ExtractAudioPopupWindow extractAudioPopupWindow;
    /**
     * 记录当前点击配置
     */
    private int currentPosition;
    /**
     * Sample rate and audio bit rate as read from the TaskRecord; the extract popup highlights
     * them as the current value for rows 1 and 2.
     */
    private String initAudioBitRate;
    private String initSampleRate;
    /**
     * Raw bit rate, frame rate and resolution as the TaskRecord reported them; the bit rate is
     * reset to "" when it cannot be parsed.
     */
    private String initialBitRate;
    private String initialFrameRate;
    private String initialFrameSize;
    /**
     * Both fades start at "关闭" and are copied into the fade LiveData when EXTRACT_AUDIO data
     * arrives.
     */
    private String initFadeIn = "关闭";
    private String initFadeOut = "关闭";
    /**
     * Observed for the latest stored file so that currentDBId follows it.
     */
    private FileRepository fileRepository;
    /**
     * 当前文件在数据库中的id
     */
    private int currentDBId = 0;
    private byte[] currentThumb;
    private String currentOutputPath;


    /**
     * Asks the view model for this operation's formats and binds a five-column grid that keeps a
     * single selection. It also binds the config list, where the tapped row index chooses the
     * popup. Rows 1 to 4 use popups that only exist once the controller's TaskRecord observer has
     * run.
     */
    private void initAdapter() {
        viewModel.getFormatModel(currentOperation);
        GridLayoutManager formatManager = new GridLayoutManager(this, 5);
        binding.recyclerFormat.setLayoutManager(formatManager);
        formatAdapter = new CommonAdapter<ToggleItemModel>(R.layout.item_all_format, BR.data);
        binding.recyclerFormat.setAdapter(formatAdapter);
        formatAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the tile that is already selected does nothing, so a tile cannot be
                // deselected.
                if (lastCheckedPosition == position) return;
                // Keeps one tile enabled. For example, tapping 2 and then 4 enables 4, disables 2
                // and leaves lastCheckedPosition at 4; each changed tile is redrawn on its own.
                List<ToggleItemModel> value = viewModel.formatModels.getValue();
                ToggleItemModel toggleItemModel = value.get(position);
                toggleItemModel.setEnabled(true);
                updateFileFormat = toggleItemModel.getTitle();
                formatAdapter.notifyItemChanged(position);
                if (lastCheckedPosition != -1) {
                    value.get(lastCheckedPosition).setEnabled(false);
                    formatAdapter.notifyItemChanged(lastCheckedPosition);
                }
                lastCheckedPosition = position;
            }
        });


        LinearLayoutManager configManager = new LinearLayoutManager(this);
        binding.configRecycler.setLayoutManager(configManager);
        configAdapter = new CommonAdapter<StringPairModel>(R.layout.item_format_config, BR.data);
        binding.configRecycler.setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved so that the popup callbacks write back into the row that opened them.
                currentPosition = position;
                // Row 0 is the file name for every operation. Under VIDEO_TRANSFORM rows 1 to 3
                // are resolution, frame rate and bit rate; under EXTRACT_AUDIO rows 1 to 4 are
                // sample rate, audio bit rate, fade in and fade out. For other operations, rows
                // other than 0 do nothing.
                switch (position) {
                    case 0:
                        showEditFileNameDialog();
                        break;
                    case 1:
                        if (currentOperation.equals("VIDEO_TRANSFORM")) {
                            resolutionPopupWindow.dimBackground();
                            resolutionPopupWindow.highlightSelected(viewModel.frameSizeLiveData.getValue());
                            resolutionPopupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
                        } else if (currentOperation.equals("EXTRACT_AUDIO")) {
                            extractAudioPopupWindow.setCurrentValue(initSampleRate);
                            extractAudioPopupWindow.bindData(getString(R.string.sampleRate), viewModel.sampleRateLiveData.getValue(), position);
                            extractAudioPopupWindow.dimWindow();
                            extractAudioPopupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    case 2:
                        if (currentOperation.equals("VIDEO_TRANSFORM")) {
                            zlPopupWindow.dimBackground();
                            // A frame rate of "N/A" highlights 24; any other stored value is
                            // parsed as a whole number.
                            if (!viewModel.frameRateLiveData.getValue().equals("N/A")) {
                                zlPopupWindow.selectFrameRate(Integer.parseInt(viewModel.frameRateLiveData.getValue()));
                            } else {
                                zlPopupWindow.selectFrameRate(24);
                            }
                            zlPopupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
                        } else if (currentOperation.equals("EXTRACT_AUDIO")) {
                            extractAudioPopupWindow.setCurrentValue(initAudioBitRate);
                            extractAudioPopupWindow.bindData(getString(R.string.audioBitRate), viewModel.audioBitRateLiveData.getValue(), position);
                            extractAudioPopupWindow.dimWindow();
                            extractAudioPopupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    case 3:
                        if (currentOperation.equals("VIDEO_TRANSFORM")) {
                            mlPopupWindow.dimBackground();
                            mlPopupWindow.highlightSelected(viewModel.bitRateLiveData.getValue());
                            mlPopupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
                        } else if (currentOperation.equals("EXTRACT_AUDIO")) {
                            // Both fade rows always open with "关闭" highlighted, not the value
                            // currently stored.
                            extractAudioPopupWindow.setCurrentValue("关闭");
                            extractAudioPopupWindow.bindData(getString(R.string.fadein), viewModel.fadeInLiveData.getValue(), position);
                            extractAudioPopupWindow.dimWindow();
                            extractAudioPopupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    case 4:
                        if (currentOperation.equals("EXTRACT_AUDIO")) {
                            extractAudioPopupWindow.setCurrentValue("关闭");
                            extractAudioPopupWindow.bindData(getString(R.string.fadeout), viewModel.fadeOutLiveData.getValue(), position);
                            extractAudioPopupWindow.dimWindow();
                            extractAudioPopupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                }
            }
        });

        // Turning off change animations lets notifyItemChanged redraw a toggled tile or row in
        // place, without the default cross-fade.
        RecyclerView.ItemAnimator itemAnimatorFormat = binding.recyclerFormat.getItemAnimator();
        if (itemAnimatorFormat instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimatorFormat).setSupportsChangeAnimations(false);
        }

        RecyclerView.ItemAnimator itemAnimatorConfig = binding.configRecycler.getItemAnimator();
        if (itemAnimatorConfig instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimatorConfig).setSupportsChangeAnimations(false);
        }
    }


    /**
     * Builds one popup that rows 1 to 4 share; the callback branches on currentPosition. The raw
     * value goes into the LiveData and a unit-suffixed text goes into the row. For example,
     * "44100" on row 1 stores "44100" and shows "44100HZ".
     */
    private void initExtractPop() {
        extractAudioPopupWindow = new ExtractAudioPopupWindow(this, binding.parent);
        extractAudioPopupWindow.setCallback(new StringCallback() {
            @Override
            public void onResult(String value) {
                List<StringPairModel> value1 = viewModel.formatConfigModels.getValue();
                if (currentPosition == 1) {
                    //sampleRate
                    viewModel.sampleRateLiveData.setValue(value);
                    value1.get(currentPosition).setSecond(value.concat("HZ"));
                } else if (currentPosition == 2) {
                    viewModel.audioBitRateLiveData.setValue(value);
                    value1.get(currentPosition).setSecond(value.concat("kbps"));
                } else if (currentPosition == 3) {
                    viewModel.fadeInLiveData.setValue(value);
                    if (value.equals("关闭")) {
                        value1.get(currentPosition).setSecond(value);
                    } else {
                        value1.get(currentPosition).setSecond(value.concat("s"));
                    }
                } else if (currentPosition == 4) {
                    viewModel.fadeOutLiveData.setValue(value);
                    if (value.equals("关闭")) {
                        value1.get(currentPosition).setSecond(value);
                    } else {
                        value1.get(currentPosition).setSecond(value.concat("s"));
                    }
                }
                // Only the row that was changed is refreshed.
                configAdapter.notifyItemChanged(currentPosition);
            }
        });
    }

    /**
     * Builds the resolution, frame-rate and bit-rate popups of rows 1-3 (VIDEO_TRANSFORM). Each
     * choice is stored in the view model in the form the screen keeps it (the bit rate with "k")
     * and shown in its row.
     */
    private void initVideoPop(String frameSize, String frameRate, String bitRate) {
        resolutionPopupWindow = new ResolutionDialog(this, frameSize);
        resolutionPopupWindow.setListener(new StringCallback() {
            @Override
            public void onResult(String value) {
                viewModel.frameSizeLiveData.setValue(value);
                // currentPosition is the row that opened this popup, here row 1.
                viewModel.formatConfigModels.getValue().get(currentPosition).setSecond(value);
                configAdapter.notifyItemChanged(currentPosition);
            }
        });
        zlPopupWindow = new FrameRatePopup(this, frameRate);
        zlPopupWindow.setOnPopClickListener(new OnPopClickListener() {
            @Override
            public void onItemClick(String value) {
                viewModel.frameRateLiveData.setValue(value);
                viewModel.formatConfigModels.getValue().get(currentPosition).setSecond(value);
                configAdapter.notifyItemChanged(currentPosition);
            }
        });
        mlPopupWindow = new BitrateDialog(this, bitRate);
        mlPopupWindow.setListener(new StringCallback() {
            @Override
            public void onResult(String value) {
                // Choosing "2000" stores "2000k" and shows "2000kb/s" in row 3.
                viewModel.bitRateLiveData.setValue(value.concat("k"));
                viewModel.formatConfigModels.getValue().get(currentPosition).setSecond(value.concat("kb/s"));
                configAdapter.notifyItemChanged(currentPosition);
            }
        });
    }

    /**
     * Creates the controller only once and reuses it afterwards. It configures the controller
     * through a builder chain and subscribes to its TaskRecord before setting the url and loading.
     * Because the subscription comes first, the record produced by the load is handled.
     */
    private void initVideoView() {
        if (controller == null) {
            controller = new MyVideoViewController(this);
        }
        controller.setPlayer(binding.player)
                .setControllerView(binding.controller)
                .isVideo(isVideo)
                .setCurrentOperation(currentOperation)
                .setHeight(DensityUtils.dpToPx(this, 220f))
                .build();
        // Each emission sets the duration, reseeds the settings for the current operation and, for
        // video and extract, rebuilds the popups.
        controller.getIjkModelLiveData().observe(this, new Observer<TaskRecord>() {
            @Override
            public void onChanged(TaskRecord taskRecord) {
                viewModel.durationLiveData.setValue(taskRecord.getDuration());
                if (currentOperation.equals("VIDEO_TRANSFORM")) {
                    String bitRate = taskRecord.getBitrate();
                    initialBitRate = bitRate;
                    try {
                        // Reduces "1500 kb/s" to "1500" and stores "1500k". If "kb/s" is missing,
                        // indexOf gives -1 and substring throws; a null bit rate throws too.
                        // Either way the catch stores "" in the LiveData and in initialBitRate.
                        if (!taskRecord.getBitrate().equals("N/A")) {
                            bitRate = bitRate.substring(0, bitRate.indexOf("kb/s")).trim();
                            viewModel.bitRateLiveData.setValue(bitRate.concat("k"));
                        } else {
                            viewModel.bitRateLiveData.setValue(bitRate);
                        }
                    } catch (Exception e) {
                        viewModel.bitRateLiveData.setValue("");
                        initialBitRate = "";
                    }
                    String frameRate = taskRecord.getFrameRate();
                    initialFrameRate = frameRate;
                    String frameSize = taskRecord.getResolution();
                    initialFrameSize = frameSize;
                    viewModel.frameSizeLiveData.setValue(taskRecord.getResolution());
                    viewModel.frameRateLiveData.setValue(taskRecord.getFrameRate());
                    // The bit rate is passed in the form stored in bitRateLiveData.
                    viewModel.fetchVideoFormatConfig(fileName, frameSize, viewModel.bitRateLiveData.getValue(), frameRate, isVideo);
                    // The video popups start from the values just read, as the extract popup does
                    // below.
                    initVideoPop(frameSize, frameRate, bitRate);
                } else if (currentOperation.equals("AUDIO_TRANSFORM")) {
                    // Audio conversion fetches its config from the file name alone and spins the
                    // music background. The spin is one linear 360-degree turn about the view's
                    // centre every 5000 ms, repeated forever.
                    viewModel.fetchAudioFormatConfig(fileName);
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    LinearInterpolator lin = new LinearInterpolator();
                    rotateAnimation.setInterpolator(lin);
                    rotateAnimation.setDuration(5000);//设置动画持续时间
                    rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
                    rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                    rotateAnimation.setStartOffset(10);//执行前的等待时间
                    binding.musicBg.setAnimation(rotateAnimation);
                } else if (currentOperation.equals("EXTRACT_AUDIO")) {
                    // The raw rates are kept so the extract popup can highlight them, and the
                    // fades start from their defaults before the config is fetched.
                    String audioBitRate = taskRecord.getAudioBitrate();
                    String sampleRate = taskRecord.getSampleRate();
                    initAudioBitRate = audioBitRate;
                    initSampleRate = sampleRate;
                    viewModel.audioBitRateLiveData.setValue(audioBitRate);
                    viewModel.sampleRateLiveData.setValue(sampleRate);
                    viewModel.fadeInLiveData.setValue(initFadeIn);
                    viewModel.fadeOutLiveData.setValue(initFadeOut);
                    viewModel.fetchExtractAudioConfig(fileName, audioBitRate, sampleRate);
                    initExtractPop();
                }
            }
        });
        // The url is set only after the observer is attached, then loading starts.
        controller.setUrl(url);
        controller.loadVideo();
    }

    /**
     * Reads the extras that the rest of the screen depends on. The "operation" extra must be
     * present, because it is compared with equals in several places.
     */
    private void initView() {
        isVideo = getIntent().getBooleanExtra("isVideo", true);
        currentOperation = getIntent().getStringExtra("operation");
        url = getIntent().getStringExtra("url");
        duration = getIntent().getLongExtra("duration", 0);
        try {
            fileName = getIntent().getStringExtra("fileName");
            // For "clip.mp4", currentFormat becomes "mp4" and fileName becomes "clip_" followed by
            // a timestamp. A name with no dot keeps the whole name for both.
            currentFormat = fileName.substring(fileName.lastIndexOf(".") + 1);
            binding.tvFormat.setText(currentFormat);
            fileName = fileName.substring(0, fileName.lastIndexOf(".") == -1 ? fileName.length() : fileName.lastIndexOf("."))
                    .concat("_")
                    .concat(DateUtils.currentFileTimestamp());
        } catch (Exception e) {
            // A missing name makes substring throw, so the screen shows a message and closes.
            // Other failures still add the timestamp to the name.
            if (TextUtils.isEmpty(fileName)) {
                showInfo("文件名不能为空");
                finish();
                return;
            }
            fileName = fileName.concat("_").concat(DateUtils.currentFileTimestamp());
        }
        // Defaults to 10 when the extra is absent.
        fileSize = getIntent().getLongExtra("fileSize", 10);
        // Appends the folder for the operation, for example "内部存储/formatFile/video". EXTRACT_AUDIO
        // and any other operation keep the base path.
        if (currentOperation.equals("IMAGE_TRANSFORM")) {
            path = path.concat("image");
        } else if (currentOperation.equals("VIDEO_TRANSFORM")) {
            path = path.concat("video");
        } else if (currentOperation.equals("AUDIO_TRANSFORM")) {
            path = path.concat("audio");
        }
        binding.back.setOnClickListener(this::onBackClick);
        // The url is joined directly to the path with no separator added, and the copy button
        // copies the same text.
        binding.outputPath.setText(path.concat(url));
        binding.copyOutputPath.setOnClickListener(this::copyPathToClipboard);
        // Sends one analytics page event for each of the three operations.
        if (currentOperation.equals("VIDEO_TRANSFORM")) {
            MobclickAgent.onEvent(this, "videoconvert_setting_view");
            if (!TextUtils.isEmpty(url)) {
            }
        } else if (currentOperation.equals("AUDIO_TRANSFORM")) {
            MobclickAgent.onEvent(MyWorkSuccessActivity.this, "audioconvert_setting_view");
            binding.musicBg.setVisibility(View.VISIBLE);
        } else if (currentOperation.equals("EXTRACT_AUDIO")) {
            MobclickAgent.onEvent(this, "extractaudio_setting_view");
        }
        // The help dialog is created on every tap but shown only for VIDEO_TRANSFORM (type 1) and
        // EXTRACT_AUDIO (type 2).
        binding.tv3.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                UserHelpDialog dialog = UserHelpDialog.create(MyWorkSuccessActivity.this);
                if (currentOperation.equals("VIDEO_TRANSFORM")) {
                    dialog.showHelpForType(1);
                    dialog.show();
                } else if (currentOperation.equals("EXTRACT_AUDIO")) {
                    dialog.showHelpForType(2);
                    dialog.show();
                }
                // The analytics click is recorded after the tap has been handled, as in the other
                // click handlers.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        fileRepository = new FileRepository(this);
        // Tracks the id of the newest stored file; with no file the id is 0.
        fileRepository.getLatestFile()
                .observe(this, new Observer<FileModel>() {
                    @Override
                    public void onChanged(FileModel fileModel) {
                        if (fileModel == null) {
                            currentDBId = 0;
                            return;
                        }
                        currentDBId = fileModel.getId();
                    }
                });
        binding.ivWork.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Opens the works list and closes this screen, whereas the home button below
                // leaves this screen on the back stack.
                startActivity(new Intent(MyWorkSuccessActivity.this, MyWorkActivity.class));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.ivHome.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyWorkSuccessActivity.this, MainActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Shares the file at url.
                FileUtils.shareFile(MyWorkSuccessActivity.this, url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Observes app-wide LiveData and hides the loading layout once it becomes true; a false
        // value leaves the layout shown.
        App.getInstance().loadFinishedLiveData.observe(MyWorkSuccessActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.loadingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void copyPathToClipboard(View view) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String copyData = path.concat(url);
        cmb.setText(copyData);
        showToast(getString(R.string.copy_success));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Needs a format to be chosen first. It opens an edit popup holding the current name, and a
     * different result updates row 0 and fileName. It also builds a dialog with its own text
     * field, whose confirm button stores the trimmed text in the same way.
     */
    private void showEditFileNameDialog() {
        if (TextUtils.isEmpty(updateFileFormat)) {
            showInfo("请选择要修改的格式!");
            return;
        }
        EditFilePopup popupWindow = new EditFilePopup(this, fileName);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.popOutShadow();
        popupWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnPopClickListener(new OnPopClickListener() {
            @Override
            public void onItemClick(String value) {
                // Row 0 holds the file name, so it is changed and redrawn only when the name
                // really differs.
                if (!fileName.equals(value)) {
                    viewModel.formatConfigModels.getValue().get(0).setSecond(value);
                    configAdapter.notifyItemChanged(0);
                    fileName = value;
                }
            }
        });
        View v = LayoutInflater.from(this).inflate(R.layout.layout_edit_file, null);
        TextView tip = v.findViewById(R.id.tip);
        EditText editText = v.findViewById(R.id.fileEdit);
        editText.setText(fileName);
        editText.setSelectAllOnFocus(true);
        editText.selectAll();
        editText.requestFocus();
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("修改文件名")
                .setView(v)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = editText.getText().toString().trim();
                        if (!value.equals(fileName)) {
                            viewModel.formatConfigModels.getValue().get(0).setSecond(editText.getText().toString().trim());
                            configAdapter.notifyItemChanged(0);
                            fileName = editText.getText().toString().trim();
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks whether the typed name with the chosen format already exists. For
                // example, "clip_x" with "MP3" while isVideo is false looks for "clip_x.MP3" in
                // formatFile/audio under external storage.
                String fileNameWithExtension = s.toString().trim().concat(".").concat(updateFileFormat);
                String formatPath;
                if (isVideo) {
                    formatPath = Environment.getExternalStorageDirectory().toString()
                            .concat(File.separator)
                            .concat("formatFile")
                            .concat(File.separator)
                            .concat("video");
                } else {
                    formatPath = Environment.getExternalStorageDirectory().toString()
                            .concat(File.separator)
                            .concat("formatFile")
                            .concat(File.separator)
                            .concat("audio");
                }
                // A name clash shows the tip and disables confirm; a free name hides the tip and
                // enables it again.
                if (FileUtils.fileExists(formatPath, fileNameWithExtension)) {
                    tip.setVisibility(View.VISIBLE);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    tip.setVisibility(View.GONE);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                }
            }
        });

    }

    /**
     * Tells the user the task was queued. "任务列表" opens the task list and closes this screen, and
     * cancel only dismisses the dialog.
     */
    private void showWaitingDialog() {
        new AlertDialog.Builder(this)
                .setTitle("已加入任务队列")
                .setMessage("后台已有进行中的任务，当前任务已加入队列")
                .setPositiveButton("任务列表", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(MyWorkSuccessActivity.this, TaskActivity.class));
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create().show();

    }

    /**
     * Pauses playback whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.pause();
        }
    }

    /**
     * Resumes playback on return, but only if the player is not already playing.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (controller != null) {
            if (!controller.isPlaying()) controller.start();
        }
    }

    /**
     * The order matters: the binding must exist before initView uses its views. initView sets
     * isVideo, url, operation and fileName, which initVideoView needs. setLifecycleOwner lets the
     * layout's LiveData bindings update.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_player);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TransformerViewModel.class);
        setCommonUI(false);
        initView();
        initVideoView();
        initAdapter();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
    }

    /**
     * Pauses and releases the player and removes this screen's TaskRecord observers before the
     * base class tears down.
     */
    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.pause();
            controller.releaseVideo();
            controller.onDestroy();
            controller.getIjkModelLiveData().removeObservers(this);
        }
        super.onDestroy();
    }

}
