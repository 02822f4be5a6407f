/*
 * Lists the audio files in the folder given by the "audioPath" argument and lets the user open a
 * detail screen for each, or rename, share, delete, copy the path of, or open it in another app.
 * The view model loads the files and publishes them as live data; the observer here only stops the
 * refresh spinner and toggles the empty placeholder. Tapping a row's menu stores its index in
 * currentPosition and shows an operation dialog whose chosen index dispatches to one of the
 * actions below. Rename and delete change the live data's list in place and notify the adapter
 * instead of reloading.
 */
package com.jalvelor.formatfactory.fragment;

import com.jalvelor.formatfactory.BR;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.activity.MyWorkSuccessActivity;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import app.callback2.IndexedClickListener;
import app.callback2.IntCallback;
import com.jalvelor.formatfactory.databinding.FragmentMyAudioBinding;
import com.ralvaro.commonlib.dialog.OperationDialog;
import com.ralvaro.commonlib.model.ItemVideoFile;
import app.common2.FileUtils;
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public class MyAudioFragment extends BaseFragment {
    private FragmentMyAudioBinding binding;
    private CommonAdapter adapter;
    private MyWorkViewModel workViewModel;
    /**
     * Index of the row whose menu was last tapped; the dialog choice, rename and delete all act on
     * the item at this index.
     */
    private int currentPosition;
    private LinearLayout emptyLayout, loadingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_audio, container, false);
        // Scoped to this fragment's own view model store, so the same instance is returned while
        // that store lives.
        workViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(MyWorkViewModel.class);
        // initAdapter starts the first load, so the arguments must already hold the folder path.
        initAdapter();
        binding.setData(workViewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    private void initAdapter() {
        emptyLayout = binding.include.findViewById(R.id.emptyLayout);
        loadingLayout = binding.include.findViewById(R.id.loadingLayout);
        // The loading view shows until the observer below sees the first result; the first load
        // reads the same argument as pull to refresh, so getArguments must not be null.
        loadingLayout.setVisibility(View.VISIBLE);
        //获取当前音频文件夹的地址
        workViewModel.getAllFiles(getArguments().getString("audioPath"));

        binding.swipeLayout.setColorSchemeResources(R.color.app_theme, R.color.teal_200);
        // Pull to refresh reloads the same folder; the observer clears the spinner on the next
        // emission.
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                workViewModel.getAllFiles(getArguments().getString("audioPath"));
            }
        });
        // Rows use the item_my_audio layout with each item bound to the data variable.
        adapter = new CommonAdapter<ItemVideoFile>(R.layout.item_my_audio, BR.data);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemTvClickListener(new IndexedClickListener() {
            @Override
            public void onIndexClick(int position) {
                // Reads the item from the view model's current list, so the tapped index must
                // match the rows the adapter shows.
                ItemVideoFile videoFile = workViewModel.videosLiveData.getValue().get(position);
                showDialog(videoFile.getPath());
                // Set after the dialog is scheduled; the dialog callback reads it only once the
                // user picks an option, by which time it holds this row.
                currentPosition = position;
            }

            @Override
            public void onItemClick(int position) {
                //列表点击的回调
                ItemVideoFile videoFile = workViewModel.videosLiveData.getValue().get(position);
                Intent intent = new Intent(requireActivity(), MyWorkSuccessActivity.class);
                intent.putExtra("url", videoFile.getPath());
                intent.putExtra("fileName",
                        videoFile.getPath().substring(videoFile.getPath().lastIndexOf("/") + 1));
                intent.putExtra("fileSize", FileUtils.getFileSize(new File(videoFile.getPath())));
                intent.putExtra("isVideo", false);
                intent.putExtra("operation", "AUDIO_TRANSFORM");
                startActivity(intent);
                // Analytics event for opening a file from this list.
                MobclickAgent.onEvent(requireContext(), "mywork_play","type = audio");
            }
        });

        // 解决recyclerView刷新闪屏问题
        RecyclerView.ItemAnimator animator = binding.recycler.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        workViewModel.videosLiveData.observe(getViewLifecycleOwner(), new Observer<List<ItemVideoFile>>() {
            @Override
            public void onChanged(List<ItemVideoFile> itemVideoFiles) {
                // Every emission stops the refresh spinner, whether or not the load came from pull
                // to refresh.
                binding.swipeLayout.setRefreshing(false);
                // Null and empty are both treated as no files: the loading view is hidden and the
                // empty view shown.
                if (itemVideoFiles == null || itemVideoFiles.size() == 0) {
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    binding.include.setVisibility(View.VISIBLE);
                } else {
                    binding.include.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDialog(String path) {
        Bundle args = new Bundle();
        String name = path.substring(path.lastIndexOf("/") + 1);
        args.putString("fileName", name);
        OperationDialog operationDialog = new OperationDialog();
        operationDialog.setArguments(args);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(operationDialog, "OperationDialog");
        // Commits even after the activity has saved its state, at the cost of the dialog being
        // lost if that state is restored.
        transaction.commitAllowingStateLoss();
        // The listener is set on the dialog object after the commit is scheduled and runs for each
        // chosen option.
        operationDialog.setOnOperationItemClickListener(new IntCallback() {
            @Override
            public void onValue(int position) {
                List<ItemVideoFile> value = workViewModel.videosLiveData.getValue();
                // Stops on an emptied list, e.g. after the last file was deleted; a non-empty list
                // still relies on currentPosition being in range.
                if (value.size() == 0) {
                    return;
                }
                ItemVideoFile videoFile = value.get(currentPosition);
                // Option indexes: 0 rename, 1 share, 2 delete, 3 copy path, 4 open in another app;
                // any other value does nothing.
                if (position == 0) {
                    showEditFileNameDialog(videoFile.getName());
                } else if (position == 1) {
                    openFileThirdApp(requireActivity(), videoFile.getPath());
                } else if (position == 2) {
                    deleteFile(videoFile.getPath());
                } else if (position == 3) {
                    copyPath(videoFile.getPath());
                } else if (position == 4) {
                    openFile(requireActivity(), videoFile.getPath());
                }
            }
        });
    }

    private void showEditFileNameDialog(String fileName) {
        // Builds a rename prompt pre-filled with the current name, fully selected so typing
        // replaces it.
        View layout = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout_edit_file, null);
        EditText editText = layout.findViewById(R.id.fileEdit);
        editText.setText(fileName);
        editText.setSelectAllOnFocus(true);
        editText.selectAll();
        editText.requestFocus();
        new android.app.AlertDialog
                .Builder(requireActivity())
                .setMessage("修改文件名")
                .setView(layout)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Renames only when the trimmed input differs from the old name; an
                        // unchanged name just closes the dialog.
                        if (!editText.getText().toString().trim().equals(fileName)) {
                            List<ItemVideoFile> value = workViewModel.videosLiveData.getValue();
                            // updateFileName returns the new path, which the item takes below; the
                            // item's kind and the "AUDIO" tag are passed through.
                            String newPath = workViewModel.updateFileName(value.get(currentPosition).getPath(),
                                    editText.getText().toString().trim(),
                                    value.get(currentPosition).getKind(), "AUDIO");
                            // The in-memory item also takes the new name and path, so the row
                            // shows it without a reload and later actions use the renamed file.
                            value.get(currentPosition)
                                    .setName(editText.getText().toString().trim());
                            value.get(currentPosition).setPath(newPath);
                            adapter.notifyItemChanged(currentPosition);
                        }
                        dialog.dismiss();
                        // Reports the button click to the analytics SDK after dismissing.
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

    private void openFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        // On API 24 and up the file goes out as a content URI from the app's FileProvider with a
        // read grant; getUriForFile throws IllegalArgumentException when the file lies outside the
        // provider's configured paths. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    "com.jalvelor.formatfactory.fileprovider",
                    file
            );
            intent.setDataAndType(fileUri, "audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri uris = Uri.fromFile(file);
            intent.setDataAndType(uris, "audio/*");
        }
        context.startActivity(intent);
    }

    public void openFileThirdApp(Context context, String path) {
        // An empty path shows a toast and shares nothing.
        if (TextUtils.isEmpty(path)) {
            showToast("文件不存在，请重新选择");
            return;
        }
        File file = new File(path);
        // Installs a VM policy before the share intent is built.
        checkFileUriExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same URI rule as openFile: a content URI from the FileProvider on API 24 and up, a file
        // URI below that.
        Uri shareUri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, "com.jalvelor.formatfactory.fileprovider", file)
                : Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, shareUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("audio/*");
        // Wraps the send intent in a chooser so the user picks the receiving app each time.
        context.startActivity(Intent.createChooser(share, "分享"));
    }

    private void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void copyPath(String path) {
        ClipboardManager manager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the raw path text on the clipboard, replacing whatever it held.
        manager.setText(path);
        showToast("复制成功");
    }

    /**
     * Deletes the file, then asks the media scanner to rescan its path so the media store drops
     * it. A path with no existing file leaves the list and views unchanged.
     */
    private void deleteFile(String path) {
        String[] paths = new String[]{path};
        File file = new File(path);
        if (file.exists()) {
            // A failed delete shows a toast and returns before the media scan.
            if (!file.delete()) {
                showToast("删除失败");
                return;
            }
            List<ItemVideoFile> value = workViewModel.videosLiveData.getValue();
            // Removes the item from the live data's list in place; the list is not posted again,
            // so the observer above does not run and notifyDataSetChanged is what redraws the
            // rows.
            value.remove(currentPosition);
            adapter.notifyDataSetChanged();
            // Repeats the observer's empty handling, since this in-place removal does not trigger
            // the observer.
            if (value.size() == 0) {
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                binding.include.setVisibility(View.VISIBLE);
            } else {
                binding.include.setVisibility(View.GONE);
            }
        }
        // Passes no MIME types and no callback, so the scan runs without reporting back to this
        // fragment.
        MediaScannerConnection.scanFile(requireContext().getApplicationContext(), paths, null, null);
    }
}
