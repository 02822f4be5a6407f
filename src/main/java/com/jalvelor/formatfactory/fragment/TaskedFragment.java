/*
 * Lists the task records from TaskedViewModel as ConvertTaskModel rows, adding each record's
 * output path and whether that output file is gone. A row tap opens FullScreenActivity.
 * onCreateView inflates the binding, creates the view model and runs initAdapter, which shows the
 * loading placeholder and installs the tap handler. Visibility hints start or stop observing the
 * file models, and each change rebuilds the shared list that taskLiveData and the tap handler both
 * read.
 */
package com.jalvelor.formatfactory.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.activity.FullScreenActivity;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import app.callback2.ItemClickListener;
import com.jalvelor.formatfactory.databinding.FragmentTaskedBinding;
import com.ralvaro.commonlib.db.entity.FileModel;
import app.model.ConvertTaskModel;
import com.jalvelor.formatfactory.utils.BitmapUtil;
import com.jalvelor.formatfactory.viewmodel.TaskedViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskedFragment extends LazyFragment {

    private FragmentTaskedBinding binding;
    private Bitmap bitmap;
    /**
     * Rebuilt by the observer and indexed by adapter position in the tap handler; it stays null
     * until the first update.
     */
    private List<ConvertTaskModel> list;
    private TaskedViewModel viewModel;
    private CommonAdapter adapter;
    private BitmapUtil bitmapUtil;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tasked, container, false);
        // create returns a new instance each time instead of one kept in a ViewModelStore.
        // initAdapter runs before setData and setLifecycleOwner but needs only the inflated views.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())
                .create(TaskedViewModel.class);
        initAdapter();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }


    /**
     * Early hints before onCreateView see a null viewModel and do nothing. Observers are removed
     * on hide, so each show registers only the one that fetchData adds.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //被选中，预加载数据
        if (!isVisibleToUser && viewModel != null && viewModel.getFileModels() != null) {
            viewModel.getFileModels().removeObservers(this);
        }
        if (isVisibleToUser && viewModel != null && viewModel.getFileModels() != null) {
            fetchData();
        }
    }


    @Override
    public void fetchData() {
        viewModel.getFileModels().observe(this, new Observer<List<FileModel>>() {
            @Override
            public void onChanged(List<FileModel> fileModels) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                for (FileModel fileModel : fileModels) {
                    // Six codes map to their own label and others keep this default; equals is
                    // called on getTaskType, so it must not be null.
                    String type = "未知";
                    if (fileModel.getTaskType().equals("VIDEO_TRANSFORM")) {
                        type = "视频转换";
                    } else if (fileModel.getTaskType().equals("AUDIO_TRANSFORM")) {
                        type = "音频转换";
                    } else if (fileModel.getTaskType().equals("EXTRACT_AUDIO")) {
                        type = "提取音频";
                    } else if (fileModel.getTaskType().equals("VIDEO_MUSIC")) {
                        type = "视频配乐";
                    } else if (fileModel.getTaskType().equals("IMAGE_TRANSFORM")) {
                        type = "图片转换";
                    } else if (fileModel.getTaskType().equals("COMPRESS_VIDEO")) {
                        type = "压缩视频";
                    }
                    ConvertTaskModel taskItemModel = new ConvertTaskModel(
                            fileModel.getFileName(),
                            fileModel.getInputFilePath(),
                            type,
                            fileModel.getTaskType(),
                            fileModel.getProgress(),
                            fileModel.getFileMime(),
                            fileModel.getFileState(),
                            fileModel.getFileType());
                    taskItemModel.setOutputPath(fileModel.getOutputFilePath());
                    // TextUtils.isEmpty catches both null and empty paths before new File, which
                    // would throw on null. A record whose output file has been removed gets
                    // isDelete true; one with no output path gets false.
                    if (!TextUtils.isEmpty(fileModel.getOutputFilePath())) {
                        taskItemModel.setIsDelete(!new File(fileModel.getOutputFilePath()).exists());
                    } else {
                        taskItemModel.setIsDelete(false);
                    }
                    list.add(taskItemModel);
                }
                viewModel.taskLiveData.setValue(list);
                binding.include.setVisibility(View.GONE);
                // With no rows the include comes back showing only the empty placeholder. With
                // rows the include stays gone, and its loading placeholder is hidden with it.
                if (fileModels.size() == 0) {
                    binding.include.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the file-model observers that fetchData registered.
        viewModel.getFileModels().removeObservers(this);
    }

    /**
     * Finds the placeholders inside binding.include and shows the loading one until data arrives.
     * It then attaches the adapter with a vertical LinearLayoutManager.
     */
    private void initAdapter() {
        emptyLayout = binding.include.findViewById(R.id.emptyLayout);
        loadingLayout = binding.include.findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        adapter = new CommonAdapter(R.layout.item_task, 1);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each check shows a toast and returns. The checks run in order: no output path,
                // then a missing output file, then an unfinished state.
                if (TextUtils.isEmpty(list.get(position).getOutputPath())) {
                    showToast("该文件不支持预览!");
                    return;
                }
                if (!new File(list.get(position).getOutputPath()).exists()) {
                    showToast("该文件不存在!");
                    return;
                }
                // Only a state string equal to the completed label opens the player; fileState
                // must hold a non-null value.
                if (list.get(position).fileState.get().equals("已完成")) {
                    Intent intent = new Intent(requireActivity(), FullScreenActivity.class);
                    intent.putExtra("filePath", list.get(position).getOutputPath());
                    // isVideo is false only when src1 holds R.mipmap.icon_music. A null src1, a
                    // null value or any other icon counts as video.
                    intent.putExtra("isVideo", list.get(position).src1 == null
                            || list.get(position).src1.get() == null
                            || list.get(position).src1.get() != R.mipmap.icon_music);
                    startActivity(intent);
                } else {
                    showToast("只有已完成的任务才能播放");
                }
            }
        });
    }

}
