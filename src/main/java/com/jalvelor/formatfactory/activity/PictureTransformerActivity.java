/*
 * Shows one or more local images passed in by intent, lets the user pick a target image format
 * from a five-column grid, and starts the conversion. A single image is converted at once through
 * a dialog, or queued as a waiting record when the background service is busy. Several images are
 * each written as waiting records and handed to the service. Before a single conversion, a quota
 * kept in SpUtil preferences is checked: reward count, daily use count and last-use time. With no
 * reward left, the server is asked about membership, and then either a rewarded video ad or a
 * membership prompt appears. Decoded previews go into a static bitmap cache shared by all
 * instances, which onDestroy empties.
 */
package com.jalvelor.formatfactory.activity;

import com.jalvelor.formatfactory.BR;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ralvaro.commonlib.adapter.CommonAdapter;
import com.jalvelor.formatfactory.adapter.SelectPictureAdapter;
import app.callback2.StringCallback;
import app.callback2.ItemClickListener;
import com.jalvelor.formatfactory.callback.OnPopClickListener;
import app.callback2.SuccessCallback;
import com.jalvelor.formatfactory.databinding.ActivityPictureTransformBinding;
import app.dialog.EditFilePopup;
import app.repository.FileRepository;
import com.ralvaro.commonlib.db.entity.FileModel;
import com.jalvelor.formatfactory.dialog.FormatNotSupportedDialog;
import com.jalvelor.formatfactory.dialog.GetRewardFailDialog;
import com.jalvelor.formatfactory.dialog.TransformerDialog;
import com.jalvelor.formatfactory.dialog.VipTipsDialog;
import com.jalvelor.formatfactory.event.TransformFailEvent;
import com.ralvaro.commonlib.network.model.BaseResult;
import app.model.ToggleItemModel;
import com.ralvaro.commonlib.model.ItemImageFile;
import com.jalvelor.formatfactory.model.OssTokenData;
import com.jalvelor.formatfactory.model.PlaceInfoData;
import com.jalvelor.formatfactory.network.NetworkCallback;
import com.jalvelor.formatfactory.network.NetworkUtils;
import com.jalvelor.formatfactory.network.RequestModel;
import com.jalvelor.formatfactory.service.FileFormatService;
import com.jalvelor.formatfactory.utils.AudioRecorder;
import com.jalvelor.formatfactory.utils.BitmapUtil;
import app.util.DateUtils;
import app.common2.FileUtils;
import com.jalvelor.formatfactory.utils.RecorderPlayer;
import com.jalvelor.formatfactory.utils.SpUtil;
import com.jalvelor.formatfactory.utils.SystemUtils;
import app.util.AdManagerHolder;
import com.jalvelor.formatfactory.viewmodel.TransformerViewModel;
import com.jalvelor.formatfactory.widget.MyVideoViewController;
import com.jalvelor.formatfactory.widget.NoDoubleClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below hold the state of one conversion session. Listeners set up in initView and the
 * ad and network callbacks read and write them, so initView must fill them before any click or
 * callback can arrive.
 */
public class PictureTransformerActivity extends BaseActivity {
    private ActivityPictureTransformBinding binding;
    private TransformerViewModel viewModel;
    /**
     * Id of the newest row in the file table, kept current by the LiveData observer in initView,
     * or 0 when the table is empty. showTransformerDialog increments it by one before passing it
     * to the dialog.
     */
    private int currentDBId = 0;
    /**
     * Comes from the "isVideo" extra and defaults to true when the extra is absent. It is only
     * forwarded to the conversion dialog.
     */
    private boolean isVideo;
    /**
     * Starts as the source name with extension and is then rewritten by initView as base name plus
     * timestamp. The chosen extension is appended only when an output path is built.
     */
    private String fileName;
    /**
     * Source file path. It serves as the bitmap cache key, the thumbnail source, the dialog's
     * filePath argument and the local file for the upload in putVideo.
     */
    private String url;
    /**
     * Source size, treated as bytes: divided by 1024 for kilobytes in analytics, by 1024*1024 for
     * megabytes, and compared against 50*1024*1024 before uploading.
     */
    private long fileSize;
    private long duration;
    private TTAdNative mTTAdNative;
    /**
     * Rewarded ad stored by onRewardVideoAdLoad. It is set to null right after being shown, so the
     * same ad object is shown at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * True once a reward has been verified for the currently loaded ad. loadAd resets it, and
     * onSkippedVideo reads it to decide whether to offer a retry.
     */
    private boolean hasReward;
    /**
     * First the "mimeType" extra, then replaced in initView by the text after the last dot of the
     * file name. showSupportDialog and the analytics events see that extension.
     */
    private String currentFormat;
    private String currentOperation;
    private String currentOutputPath;
    private MyVideoViewController controller;
    private FileRepository fileRepository;
    /**
     * Target extension chosen in the format grid. It stays null until the first pick, which is why
     * both convert buttons refuse to proceed while it is empty.
     */
    private String updateFileFormat;
    /**
     * Thumbnail bytes built in initView and passed to the conversion dialog. It stays null when
     * the url is empty or the thumbnail step throws.
     */
    private byte[] currentThumb;
    private CommonAdapter formatAdapter;
    private int crf = 29;
    /**
     * Grid position of the selected format, or -1 while nothing is selected. The click handler
     * uses it to turn off the previous cell.
     */
    private int lastCheckedPosition = -1;
    /**
     * Replaced in initView by the intent's "PictureList" extra, which can be null when the extra
     * is missing. Every use therefore checks for null before checking the size.
     */
    private ArrayList<ItemImageFile> mPictureList = new ArrayList<>();
    private ArrayList<String> mFormatList = new ArrayList<>();
    private SelectPictureAdapter mPictureAdapter;
    /**
     * Decoded bitmaps keyed by file path, shared by every instance. Entries are cleared when a
     * screen of this class is destroyed.
     */
    private static Map<String, Bitmap> map = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters below: initView fills currentFormat before showSupportDialog reads it, and
        // mTTAdNative must exist before loadAd uses it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_transform);
        // NewInstanceFactory creates the view model with its no-argument constructor. The instance
        // is scoped to this activity.
        viewModel = new ViewModelProvider(PictureTransformerActivity.this, new ViewModelProvider.NewInstanceFactory()).get(TransformerViewModel.class);
        initView();
        TTAdManager ttAdManager = AdManagerHolder.getAdManager();
        AdManagerHolder.getAdManager().requestPermissionIfNecessary(this);
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        // Binds the view model to the layout once initView has already asked it for the format
        // list.
        binding.setData(viewModel);
        // Preloads a rewarded ad with the show flag off. This only caches the ad, so
        // showVipTipsDialog can later show it without waiting.
        loadAd("YOUR_REWARD_AD_CODE_ID", false);
        // Checks the source extension against the supported list and shows a warning dialog when
        // it is not found. The screen stays usable afterwards.
        showSupportDialog();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureTransformerActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Needed for the @Subscribe method TransformFailEvent to receive events. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // All source details come from intent extras. Missing numeric extras become 0, and missing
        // strings become null.
        duration = getIntent().getLongExtra("duration", 0);
        isVideo = getIntent().getBooleanExtra("isVideo", true);
        currentOperation = getIntent().getStringExtra("operation");
        fileName = getIntent().getStringExtra("fileName");
        url = getIntent().getStringExtra("url");
        fileSize = getIntent().getLongExtra("size", 0);
        currentFormat = getIntent().getStringExtra("mimeType");
        // getParcelableArrayListExtra returns null when the extra is absent, and that null
        // replaces the empty list created with the field.
        mPictureList = getIntent().getParcelableArrayListExtra("PictureList");
        // The extra is only a starting value; the extension-based value set further down replaces
        // it.
        if (!TextUtils.isEmpty(currentFormat)) {
            binding.tvFormat.setText(currentFormat);
        }
        if (!TextUtils.isEmpty(url)) {
            loadLocalImage(binding.image, url);
        }
        // More than one picture switches to batch mode: a horizontal strip of thumbnails plus a
        // batch button. Exactly one picture, or none, keeps the single-conversion layout.
        if (mPictureList != null && mPictureList.size() > 1) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.dv1.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            mPictureAdapter = new SelectPictureAdapter(this);
            binding.recyclerView.setAdapter(mPictureAdapter);
            mPictureAdapter.setList(mPictureList);
            mPictureAdapter.setOnPictureClickListener(new SelectPictureAdapter.OnPictureClickListener() {
                @Override
                public void onPictureClick(String url, String fileName, String fileFormat) {
                    if (!TextUtils.isEmpty(url)) {
                        loadLocalImage(binding.image, url);
                    }
                    binding.tvFormat.setText(fileFormat);
                    String name = fileName.substring(0, fileName.lastIndexOf(".") == -1 ? fileName.length() : fileName.lastIndexOf("."))
                            .concat("_").concat(DateUtils.currentFileTimestamp());
                    binding.fileName.setText(name);
                }
            });
            binding.transformer.setVisibility(View.GONE);
            binding.multipleTransformer.setVisibility(View.VISIBLE);
            binding.batchButton.setSelected(true);
            // The label reads "Select pictures (n)", where n is the number of pictures passed in.
            binding.number.setText("选择图片(" + mPictureList.size() + ")");
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.dv1.setVisibility(View.GONE);
            binding.transformer.setVisibility(View.VISIBLE);
            binding.multipleTransformer.setVisibility(View.GONE);
        }
        // The click handler indexes this resource array with the grid position, so the chosen
        // extension is taken from the same index as the tapped cell.
        String[] imageFormats = getResources().getStringArray(R.array.imageFormat);
        viewModel.getFormatModel(currentOperation);
        // Five formats per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.recyclerFormat.setLayoutManager(layoutManager);
        formatAdapter = new CommonAdapter<ToggleItemModel>(R.layout.item_all_format, BR.data);
        binding.recyclerFormat.setAdapter(formatAdapter);
        // Keeps a single selection. For example, with nothing selected, tapping 2 enables 2 and
        // stores it. Tapping 4 then enables 4, disables 2 and stores 4. Tapping 4 again returns
        // early, so a selection cannot be cleared by tapping it.
        formatAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (lastCheckedPosition == position) {
                    return;
                }
                // Reads the current list held by the view model and changes the models in place;
                // notifyItemChanged then redraws just the two affected cells.
                List<ToggleItemModel> models = viewModel.formatModels.getValue();
                models.get(position).setEnabled(true);
                updateFileFormat = imageFormats[position];
                formatAdapter.notifyItemChanged(position);
                if (lastCheckedPosition != -1) {
                    models.get(lastCheckedPosition).setEnabled(false);
                    formatAdapter.notifyItemChanged(lastCheckedPosition);
                }
                lastCheckedPosition = position;
            }
        });

        try {
            if (!TextUtils.isEmpty(url)) {
                // Builds a small thumbnail from the source path and turns it into bytes for the
                // dialog. Any exception here skips the name rewrite too and lands in the catch
                // below.
                Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(url, MediaStore.Images.Thumbnails.MINI_KIND);
                BitmapUtil bitmapUtil = new BitmapUtil();
                currentThumb = bitmapUtil.getBitmapByte(videoThumbnail);
            }
            // Takes the text after the last dot. When there is no dot, lastIndexOf gives -1, so
            // the whole name becomes the format.
            currentFormat = fileName.substring(fileName.lastIndexOf(".") + 1);
            // Drops the extension and adds the date, e.g. photo.png becomes photo_ followed by
            // DateUtils.currentFileTimestamp().
            fileName = fileName.substring(0, fileName.lastIndexOf(".") == -1 ? fileName.length() : fileName.lastIndexOf("."))
                    .concat("_").concat(DateUtils.currentFileTimestamp());
        } catch (Exception e) {
            // The fallback keeps the name as it was, extension included, and only appends the
            // timestamp.
            fileName = fileName.concat("_").concat(DateUtils.currentFileTimestamp());
        }
        binding.fileName.setText(fileName);
        binding.editNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In batch mode, renaming is refused with a toast saying that batch processing
                // does not support setting file names yet.
                if (mPictureList != null && mPictureList.size() > 1) {
                    Toast.makeText(PictureTransformerActivity.this, "批量处理 暂不支持设置文件名", Toast.LENGTH_LONG).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showEditFileNameDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Batch convert button. It acts only when a format is chosen and more than one picture is
        // present, and it passes 1 to getPlaceInfo so that success leads to goMultipleTransformer.
        binding.next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(updateFileFormat)) {
                    showInfo("请选择要修改的格式!");
                } else {
                    if (mPictureList != null && mPictureList.size() > 1) {
                        //多选批量处理
                        getPlaceInfo(1);
                    }
                }
            }
        });

        // Single convert button. A stored reward lets the conversion start at once; without one,
        // the membership check in getPlaceInfo(0) decides between conversion, an ad and a
        // membership prompt.
        binding.transformer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(updateFileFormat)) {
                    showInfo("请选择要修改的格式!");
                } else {
                    // Builds the output path from the current name plus the chosen extension, so
                    // the share button has a target even before the dialog runs.
                    currentOutputPath = FileUtils.getImageOutputPath(fileName.concat(".").concat(updateFileFormat));
                    // This local count shadows the field of the same name. It is the number of
                    // unused rewards stored in preferences.
                    int hasReward = SpUtil.getInstance().getIntValue("RewardNum", 0);
                    int currentUseTiems = SpUtil.getInstance().getIntValue("TransformerTime", 0);
                    long lastUseTime = SpUtil.getInstance().getLongValue("LastUseTime");
                    // Resets the daily use counter when the last recorded use was not today in the
                    // device time zone. For example, last use yesterday with a count of 3 resets
                    // it to 0, and the branch below then raises it to 1.
                    if (!SystemUtils.isSameDay(System.currentTimeMillis(), lastUseTime, TimeZone.getDefault())) {
                        //不是同一天
                        currentUseTiems = 0;
                        SpUtil.getInstance().setIntValue("TransformerTime", currentUseTiems);
                    }
                    if (hasReward > 0) {
                        // showTransformerDialog consumes one reward itself; this branch only
                        // records the use and its time.
                        showTransformerDialog();
                        currentUseTiems += 1;
                        SpUtil.getInstance().setIntValue("TransformerTime", currentUseTiems);
                        SpUtil.getInstance().setLongValue("LastUseTime", System.currentTimeMillis());
                    } else {
                        getPlaceInfo(0);
                    }
                }
            }
        });

        fileRepository = new FileRepository(PictureTransformerActivity.this);
        // Tracks the newest file record so currentDBId follows inserts made anywhere, including
        // the queued and batch records inserted by this screen.
        fileRepository.getLatestFile().observe(PictureTransformerActivity.this, new Observer<FileModel>() {
            @Override
            public void onChanged(FileModel fileModel) {
                if (fileModel == null) {
                    currentDBId = 0;
                } else {
                    currentDBId = fileModel.getId();
                }
            }
        });

        binding.ivWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PictureTransformerActivity.this, MyWorkActivity.class));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PictureTransformerActivity.this, MainActivity.class));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Opens the output file with other apps. currentOutputPath is null until the single
        // convert button has been pressed.
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.openWithOtherApps(PictureTransformerActivity.this, currentOutputPath);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // showTransformerDialog shows the loading layout while it binds the service. This observer
        // hides it once the application reports the connection. It does not restart the
        // conversion.
        App.getApplication().isServiceConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.loadingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 编辑文件名
     */
    private void showEditFileNameDialog() {
        // The popup starts with the current name, without extension, and is placed at the bottom
        // of the parent view.
        EditFilePopup dialog = new EditFilePopup(this, fileName);
        dialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        dialog.popOutShadow();
        dialog.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
        dialog.setOnPopClickListener(new OnPopClickListener() {
            @Override
            public void onItemClick(String title) {
                // Only a changed name is applied. The extension is still added later, when the
                // output path is built from fileName.
                if (!fileName.equals(title)) {
                    binding.fileName.setText(title);
                    fileName = title;
                }
            }
        });
    }

    private void goMultipleTransformer() {
        // For each picture, builds a name without extension plus a timestamp, and the output path
        // with the chosen extension. For example, "cat.png" converted to webp becomes "cat_" +
        // timestamp + ".webp". A record with status WAIT and task type IMAGE_TRANSFORM is then
        // inserted.
        for (ItemImageFile item : mPictureList) {
            String srcFileName = item.getKind();
            String newName = item.getName().substring(0, item.getName().lastIndexOf(".") == -1 ? item.getName().length() : item.getName().lastIndexOf("."))
                    .concat("_").concat(DateUtils.currentFileTimestamp());
            //批量处理
            String newFileName = newName.concat(".").concat(updateFileFormat);
            //处理文件输出路径
            String outputImagePath = FileUtils.getImageOutputPath(newFileName);
            FileModel fileModel = new FileModel(item.getName(), srcFileName, "IMAGE"
                    , "WAIT", "IMAGE_TRANSFORM", item.getSize(), outputImagePath, item.getMimeType(), true);
            Log.i("FileFormatService", "getPath()-" + item.getMimeType());
            fileModel.setInputFilePath(item.getMimeType());
            fileModel.setDuration(0L);
            fileRepository = new FileRepository(getApplicationContext());
            fileRepository.insertFiles(fileModel);
        }
        // Runs once after all records are inserted, telling the service binder to look for waiting
        // tasks. The screen then moves to the task list and closes.
        App.getApplication().fileBinder.updateWaitTask();
        startActivity(new Intent(PictureTransformerActivity.this, TaskActivity.class));
        finish();
    }

    private void showTransformerDialog() {
        // Without a bound service, this call only shows the loading layout and starts binding.
        // Nothing is converted, and no reward is consumed on this path.
        if (App.getApplication().fileBinder == null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            Intent intent = new Intent(App.getApplication(), FileFormatService.class);
            App.getApplication().bindService(intent, App.getApplication().connection, Context.BIND_AUTO_CREATE);
        } else {
            // Read before the checks below. It decides between queueing a record and running the
            // dialog now.
            boolean isFormatting = App.getApplication().fileBinder.isFormatting();
            if (TextUtils.isEmpty(fileName)) {
                showInfo("文件名不能为空");
                return;
            }
            SensorsDataAPI.sharedInstance().track("click_begin_transform_picture");
            // Rebuilt here because the name may have changed through the edit popup since the
            // button press.
            currentOutputPath = FileUtils.getImageOutputPath(fileName.concat(".").concat(updateFileFormat));
            TransformerDialog transformerDialog = new TransformerDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isVideo", isVideo);

            // The dialog receives the newest known row id plus one. For example, a newest row of 7
            // gives 8, and an empty table gives 1.
            currentDBId += 1;
            bundle.putInt("currentDBId", currentDBId);
            bundle.putString("fileName", fileName.concat(".").concat(updateFileFormat));
            bundle.putString("filePath", url);
            bundle.putLong("duration", duration);
            bundle.putLong("fileSize", fileSize);
            bundle.putString("fileMime", currentFormat);
            bundle.putString("fileType", "IMAGE");
            bundle.putString("taskType", currentOperation);
            bundle.putString("outputPath", currentOutputPath);
            bundle.putByteArray("currentThumb", currentThumb);
            // Uses up one stored reward when there is one: 2 becomes 1, and 0 stays 0. A failed
            // conversion may give it back in the fail listener below.
            int hasReward = SpUtil.getInstance().getIntValue("RewardNum", 0);
            if (hasReward > 0) {
                hasReward -= 1;
                SpUtil.getInstance().setIntValue("RewardNum", hasReward);
            }
            // The service is busy, so the job is stored as a WAIT record and the user is told it
            // joined the queue. The dialog and its listeners are not used on this path.
            if (isFormatting) {
                FileModel fileModel = new FileModel(fileName, currentFormat, "IMAGE"
                        , "WAIT", currentOperation, fileSize, currentOutputPath, url, false);
                fileModel.setInputFilePath(url);
                fileModel.setDuration(duration);
                fileRepository = new FileRepository(getApplicationContext());
                fileRepository.insertFiles(fileModel);
                // Skips the alert when the activity is already finishing, since it would have no
                // window to attach to.
                if (!isFinishing()) {
                    showWaitingDialog();
                }
            } else {
                transformerDialog.setArguments(bundle);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = supportFragmentManager.beginTransaction();
                ft.add(transformerDialog, "TransformerDialog");
                // Allows the commit even after the activity state was saved, so the dialog is
                // still added instead of the call throwing.
                ft.commitAllowingStateLoss();

                // On success: logs analytics, shows the relative storage path with a copy button,
                // switches to the success layout and shows the new format label.
                transformerDialog.setOnSuccessListener(new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("result", "success");
                            SensorsDataAPI.sharedInstance().track("transform_picture_result", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            DecimalFormat df = new DecimalFormat("0.00");
                            JSONObject data = new JSONObject();
                            data.put("message", "图片格式转换成功");
                            data.put("functional_behavior1", "图片格式转换");
                            data.put("original_filename", url);
                            // The size is sent in kilobytes with two decimals. For example, 2048
                            // bytes gives "2.00".
                            data.put("file_size", df.format((float) fileSize / 1024));
                            data.put("original_format", currentFormat);
                            data.put("target_filename", fileName);
                            data.put("target_format", updateFileFormat);
                            // The success case reuses the same event name as the failure path
                            // below, with a success message.
                            SensorsDataAPI.sharedInstance().track("transform_error_result", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reloads the preview from the source path; this normally hits the bitmap
                        // cache filled earlier.
                        loadLocalImage(binding.image, url);
                        binding.outputPath.setText("存储路径:内部存储/formatFile/image/".concat(fileName.concat(".").concat(updateFileFormat)));
                        // The copy button is set up only after a success, so before that it does
                        // nothing.
                        binding.copyOutputPath.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager mClipboardManager = (ClipboardManager) PictureTransformerActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                mClipboardManager.setText("存储路径:内部存储/formatFile/image/".concat(fileName.concat(".").concat(updateFileFormat)));
                                Toast.makeText(PictureTransformerActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        binding.success.setVisibility(View.VISIBLE);
                        binding.transformer.setVisibility(View.GONE);
                        binding.tvFormat.setText(updateFileFormat);
                    }
                });
                transformerDialog.setOnFailListener(new StringCallback() {
                    @Override
                    public void onResult(String msg) {
                        //转换失败返还广告次数
                        String token = SpUtil.getInstance().getStringValue("Authorization");
                        // Gives back one reward when there is no login token or the experience
                        // flag is set. For example, RewardNum 0 becomes 1. Logged-in users outside
                        // experience mode get nothing back.
                        if (TextUtils.isEmpty(token) || SpUtil.getInstance().getBooleanValue("IsVipExperience")) {
                            int hasReward = SpUtil.getInstance().getIntValue("RewardNum", 0);
                            hasReward += 1;
                            SpUtil.getInstance().setIntValue("RewardNum", hasReward);
                        }
                        try {
                            JSONObject data = new JSONObject();
                            data.put("result", "fail");
                            SensorsDataAPI.sharedInstance().track("transform_picture_result", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            DecimalFormat df = new DecimalFormat("0.00");
                            JSONObject data = new JSONObject();
                            data.put("message", msg);
                            data.put("functional_behavior1", "图片格式转换");
                            data.put("original_filename", url);
                            data.put("file_size", df.format((float) fileSize / 1024));
                            data.put("original_format", currentFormat);
                            data.put("target_filename", fileName);
                            data.put("target_format", updateFileFormat);
                            SensorsDataAPI.sharedInstance().track("transform_error_result", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The failed source file is uploaded only on Wi-Fi, only when the
                        // server-set preference allows it, and only under 50 MiB, which is
                        // 52,428,800 bytes.
                        if (SystemUtils.getWifiEnabled(PictureTransformerActivity.this)) {
                            boolean isUploadFailedFile = SpUtil.getInstance().getBooleanValue("IsUploadFailedFile", false);
                            if (isUploadFailedFile && fileSize < 50 * 1024 * 1024) {
                                //上传失败文件标志位
                                //图片大小小于50M时才去上传错误文件
                                PictureTransformerActivity.this.putVideo();
                            }
                        }
                    }
                });
            }
        }
    }

    private void showWaitingDialog() {
        // The positive button opens the task list and closes this screen. The negative button only
        // dismisses the alert, so the queued record stays.
        new AlertDialog.Builder(this)
                .setTitle("已加入任务队列")
                .setMessage("后台已有进行中的任务，当前任务已加入队列")
                .setPositiveButton("任务列表", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(PictureTransformerActivity.this, TaskActivity.class));
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).create().show();
    }

    /**
     * When isLoadAd is false the ad is only cached; when it is true the ad is shown as soon as it
     * is cached. The download type is 1 when the stored confirm preference is set, and 0
     * otherwise.
     */
    private void loadAd(String codeId, boolean isLoadAd) {
        boolean downloadConfirm = SpUtil.getInstance().getBooleanValue("IsCsjDownloadConfirm");
        int downloadType = downloadConfirm ? 1 : 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)
                .setCodeId(codeId)
                .setDownloadType(downloadType)
                .build();
        // Cleared for each new load, so skip handling is judged by the reward of this ad alone.
        hasReward = false;
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A toast asks the user to check the network and retry; the failure is also
                // logged. No retry is attempted here.
                Toast.makeText(PictureTransformerActivity.this, "广告加载错误，请检查网络后重试", Toast.LENGTH_SHORT).show();
                try {
                    JSONObject data = new JSONObject();
                    data.put("result", "onError");
                    SensorsDataAPI.sharedInstance().track("transform_picture_get_reward", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Shows the ad that onRewardVideoAdLoad stored. If that field is still null,
                // nothing is shown. It is cleared after showing so a later call cannot show the
                // same ad again.
                if (isLoadAd) {
                    if (mttRewardVideoAd != null) {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("result", "BeginLookAd");
                            SensorsDataAPI.sharedInstance().track("look_reward_ad", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mttRewardVideoAd.showRewardVideoAd(PictureTransformerActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // Stores the ad for later display, either by onRewardVideoCached or by
                // showVipTipsDialog, and attaches the reward listener before any show.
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
                        // After the ad closes, any stored reward counts a use and opens the
                        // conversion. If no reward was granted, closing the ad does nothing.
                        int hasReward = SpUtil.getInstance().getIntValue("RewardNum", 0);
                        if (hasReward > 0) {
                            //只有有广告奖励次数时才展示弹窗
                            int currentUseTiems = SpUtil.getInstance().getIntValue("TransformerTime", 0);
                            currentUseTiems += 1;
                            SpUtil.getInstance().setIntValue("TransformerTime", currentUseTiems);
                            SpUtil.getInstance().setLongValue("LastUseTime", System.currentTimeMillis());
                            showTransformerDialog();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("result", "VideoComplete");
                            SensorsDataAPI.sharedInstance().track("transform_picture_get_reward", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("result", "VideoError");
                            SensorsDataAPI.sharedInstance().track("transform_picture_get_reward", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only a verified reward adds to RewardNum. Because onAdClose reads that
                        // count, a verified reward leads straight to the conversion when the ad
                        // closes.
                        if (!rewardVerify) {
                            return;
                        }
                        int hasReward = SpUtil.getInstance().getIntValue("RewardNum", 0);
                        hasReward += 1;
                        SpUtil.getInstance().setIntValue("RewardNum", hasReward);
                        // Sets the field, not the local count above, so onSkippedVideo can tell
                        // that this ad already paid out.
                        PictureTransformerActivity.this.hasReward = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip after a verified reward is ignored. Otherwise a dialog offers to
                        // retry, which loads a fresh ad with the show flag on.
                        if (hasReward) {
                            return;
                        }
                        if (!isFinishing()) {
                            GetRewardFailDialog dialog = GetRewardFailDialog.buildDialog(PictureTransformerActivity.this);
                            dialog.setOnCall(new GetRewardFailDialog.CallBack() {
                                @Override
                                public void onEnable() {
                                    loadAd("YOUR_REWARD_AD_CODE_ID", true);
                                }
                            });
                            dialog.show();
                        }
                        try {
                            JSONObject data = new JSONObject();
                            data.put("result", "SkippedVideo");
                            SensorsDataAPI.sharedInstance().track("transform_picture_get_reward", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    private void showSupportDialog() {
        boolean isSupport = false;
        // Lowercases currentFormat and compares it with each entry of FileUtils.supportImage as
        // the entry stands. For example, "PNG" becomes "png" and matches only an entry spelled
        // "png".
        for (String format : FileUtils.supportImage) {
            if (format.equals(currentFormat.toLowerCase())) {
                isSupport = true;
                break;
            }
        }
        if (!isSupport) {
            try {
                JSONObject data = new JSONObject();
                data.put("filename", url);
                data.put("fileformat", currentFormat);
                DecimalFormat df = new DecimalFormat("0.00");
                // The size is logged in megabytes with two decimals. For example, 3,145,728 bytes
                // gives "3.00".
                data.put("fliesize", df.format((float) fileSize / (1024 * 1024)));
                SensorsDataAPI.sharedInstance().track("not_support_format", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FormatNotSupportedDialog dialog = FormatNotSupportedDialog.buildDialog(PictureTransformerActivity.this);
            // The warning dialog receives the source path and size; the screen stays open either
            // way.
            dialog.setFormat(url, fileSize);
            dialog.show();
        }
    }

    private void putVideo() {
        // Asks the server for temporary storage credentials. A failed request is ignored, so no
        // upload happens.
        Observable<BaseResult<OssTokenData>> ossToken = RequestModel.getOssToken();
        NetworkUtils<BaseResult<OssTokenData>> netWorkUtil = new NetworkUtils<>();
        netWorkUtil.fetchInfo(ossToken, new NetworkCallback<BaseResult<OssTokenData>>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(BaseResult<OssTokenData> ossTokenDataBaseResult) {
                String endPIont = ossTokenDataBaseResult.data.getEndpoint();
                String securityToken = ossTokenDataBaseResult.data.getSecurityToken();
                String accessKeyId = ossTokenDataBaseResult.data.getAccessKeyId();
                String accessKeySecret = ossTokenDataBaseResult.data.getAccessKeySecret();
                String bucket = ossTokenDataBaseResult.data.getBucket();
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                ClientConfiguration conf = new ClientConfiguration();
                // 连接超时。
                conf.setConnectionTimeout(15 * 1000);
                // socket超时。
                conf.setSocketTimeout(100 * 1000);
                // 最大并发请求数。
                conf.setMaxConcurrentRequest(5);
                // 失败后最大重试次数。
                conf.setMaxErrorRetry(2);
                // Builds a storage client from the returned endpoint and credentials, using the
                // timeouts, concurrency and retry limits set just above.
                OSS oss = new OSSClient(getApplicationContext(), endPIont, credentialProvider, conf);
                // The object key is "app/", then the local date as yyyy-MM-dd, then the path with
                // slashes turned into underscores. For example, "/sdcard/a.png" becomes
                // "_sdcard_a.png" under that day's folder.
                String name = url.replace("/", "_");
                Date currentDate = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String formateDate = formatter.format(currentDate);
                PutObjectRequest put = new PutObjectRequest(bucket, "app/" + formateDate + "/" + name, url);
                // 异步上传时可以设置进度回调。
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                // The upload runs asynchronously; both its success and its failure are ignored, so
                // the user sees nothing either way.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // clientExcepion是客户端错误，例如网络超时、签名错误等。serviceException是服务端错误。
                    }
                });
            }
        });
    }

    /**
     * isMultiple is 1 for batch conversion and 0 for a single image. Without a login token there
     * is no request, and the membership prompt appears right away.
     */
    private void getPlaceInfo(int isMultiple) {
        String token = SpUtil.getInstance().getStringValue("Authorization");
        if (!TextUtils.isEmpty(token)) {
            Observable<BaseResult<PlaceInfoData>> placeInfo = RequestModel.getPlaceInfo(token);
            NetworkUtils<BaseResult<PlaceInfoData>> netWorkUtil = new NetworkUtils<>();
            netWorkUtil.fetchInfo(placeInfo, new NetworkCallback<BaseResult<PlaceInfoData>>() {
                @Override
                public void onFailure(Throwable e) {
                    // A host-resolution failure is treated as having no network and only shows a
                    // toast. Any other failure clears the token, turns on experience mode and
                    // shows the prompt.
                    if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Unable to resolve host")) {
                        Toast.makeText(PictureTransformerActivity.this, "网络异常 请检查网络后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        SpUtil.getInstance().setStringValue("Authorization", "");
                        SpUtil.getInstance().setBooleanValue("IsVipExperience", true);
                        //显示vip提示框
                        showVipTipsDialog();
                    }
                }

                @Override
                public void onSuccess(BaseResult<PlaceInfoData> placeInfoData) {
                    // A member who has not expired goes straight to conversion with no quota or
                    // ad. An expired membership turns on experience mode, which also lets failed
                    // conversions give back their reward.
                    if (!placeInfoData.data.isIs_vip_expire()) {
                        if (isMultiple == 1) {
                            //多选批量处理
                            goMultipleTransformer();
                        } else {
                            showTransformerDialog();
                        }
                    } else {
                        SpUtil.getInstance().setBooleanValue("IsVipExperience", true);
                        //显示vip提示框
                        showVipTipsDialog();
                    }
                }
            });
        } else {
            //显示vip提示框
            showVipTipsDialog();
        }
    }

    private void showVipTipsDialog() {
        // In batch mode the prompt only offers buying a membership; the continue button does
        // nothing, so no ad path exists for batches.
        if (mPictureList != null && mPictureList.size() > 1) {
            //多选批量处理
            VipTipsDialog dialog = new VipTipsDialog();
            dialog.setOnClickLister(new VipTipsDialog.OnDialogClickListener() {
                @Override
                public void onBuyVip() {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("close_dialog", false);
                        data.put("buy_vip", true);
                        data.put("look_ad", false);
                        SensorsDataAPI.sharedInstance().track("show_vip_dialog", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setClass(PictureTransformerActivity.this, MemberCenterActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onContinueTrial() {

                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            dialog.showAllowingStateLoss(ft, "VipTipsDialog");
        } else {
            // Same daily counter as the convert button, reset there when the day changes. A value
            // of 0 goes straight to the ad without showing the prompt.
            int currentUseTiems = SpUtil.getInstance().getIntValue("TransformerTime", 0);
            //非VIP用户免费使用一次后 才显示vip提示弹窗
            if (currentUseTiems < 1) {
                // A preloaded ad is shown at once; otherwise a new one is loaded with the show
                // flag on and appears when cached.
                if (mttRewardVideoAd != null) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("result", "BeginLookAd");
                        SensorsDataAPI.sharedInstance().track("look_reward_ad", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mttRewardVideoAd.showRewardVideoAd(PictureTransformerActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                } else {
                    loadAd("YOUR_REWARD_AD_CODE_ID", true);
                }
            } else {
                VipTipsDialog dialog = new VipTipsDialog();
                dialog.setOnClickLister(new VipTipsDialog.OnDialogClickListener() {
                    @Override
                    public void onBuyVip() {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("close_dialog", false);
                            data.put("buy_vip", true);
                            data.put("look_ad", false);
                            SensorsDataAPI.sharedInstance().track("show_vip_dialog", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        intent.setClass(PictureTransformerActivity.this, MemberCenterActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onContinueTrial() {
                        // Choosing the ad from the prompt follows the same show-or-load path as
                        // the no-prompt branch above.
                        try {
                            JSONObject data = new JSONObject();
                            data.put("close_dialog", false);
                            data.put("buy_vip", false);
                            data.put("look_ad", true);
                            SensorsDataAPI.sharedInstance().track("show_vip_dialog", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (mttRewardVideoAd != null) {
                            try {
                                JSONObject data = new JSONObject();
                                data.put("result", "BeginLookAd");
                                SensorsDataAPI.sharedInstance().track("look_reward_ad", data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mttRewardVideoAd.showRewardVideoAd(PictureTransformerActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                            mttRewardVideoAd = null;
                        } else {
                            loadAd("YOUR_REWARD_AD_CODE_ID", true);
                        }
                    }
                });
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                dialog.showAllowingStateLoss(ft, "VipTipsDialog");
            }
        }
    }

    /**
     * Static so it needs no instance. A cache hit sets the bitmap right away. A miss decodes the
     * file off the main thread and sets the result, or a fallback icon, on the main thread.
     */
    public static void loadLocalImage(ImageView imageView, String url) {
        Bitmap bitmap = getBitmap(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        new AsyncTask<String, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... url) {
                // Only a successful decode is cached, so a failed path is tried again on the next
                // call.
                if (!TextUtils.isEmpty(url[0])) {
                    Bitmap bitmap = BitmapFactory.decodeFile(url[0]);
                    if (bitmap != null) {
                        putMap(url[0], bitmap);
                        return bitmap;
                    }
                }
                // Here the name refers to the lookup result from the start of the method, which is
                // null on this path, so onPostExecute shows the fallback icon.
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap == null) {
                    imageView.setImageResource(R.mipmap.icon_video);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.execute(url);
    }

    private static void putMap(String url, Bitmap bitmap) {
        // Called from the background decode while the main thread may read the map. The
        // synchronized wrapper locks each single call.
        map.put(url, bitmap);
    }

    public static Bitmap getBitmap(String url) {
        // Returns null for paths never decoded, or after any instance's onDestroy has cleared the
        // map.
        return map.get(url);
    }

    /**
     * 转码失败提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TransformFailEvent(TransformFailEvent fail) {
        // Delivered on the main thread, and only while this activity is registered, which is
        // between onCreate and onDestroy.
        Toast.makeText(this, "转码失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared recorder and player singletons, then stops receiving bus events.
        AudioRecorder.getInstance().release();
        RecorderPlayer.getInstance().release();
        EventBus.getDefault().unregister(this);
        // Empties the static cache for every instance, so another open screen of this class will
        // decode its images again.
        map.clear();
    }
}
