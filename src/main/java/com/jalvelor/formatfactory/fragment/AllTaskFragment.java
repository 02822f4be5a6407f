/*
 * Shows every conversion task from a live database query as list rows. Each stored file record
 * becomes a display item with a readable task label, its progress and state, and whether its
 * output file is gone from disk. The query is observed only while the fragment is visible:
 * becoming visible calls fetchData, and becoming hidden or being destroyed removes the observers.
 * On each change an empty result shows a placeholder, an unchanged row count updates only the
 * in-progress rows and the row last seen in progress, and any other count rebuilds the whole list.
 * The list field and the last in-progress index persist between updates and decide which path
 * runs.
 */
package com.jalvelor.formatfactory.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.TaskAdapter;
import com.jalvelor.formatfactory.databinding.FragmentAllTaskBinding;
import com.ralvaro.commonlib.db.entity.FileModel;
import app.model.ConvertTaskModel;
import com.jalvelor.formatfactory.utils.BitmapUtil;
import com.jalvelor.formatfactory.viewmodel.AllTaskViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AllTaskFragment extends LazyFragment {
    private FragmentAllTaskBinding binding;
    private AllTaskViewModel viewModel;
    private TaskAdapter adapter;
    /**
     * Rows from the last full rebuild; only its size is compared with each incoming result, to
     * choose between updating rows in place and rebuilding everything.
     */
    private List<ConvertTaskModel> list;
    private Bitmap bitmap;
    private BitmapUtil bitmapUtil;
    private LinearLayout emptyLayout, loadingLayout;
    /**
     * Index of the row seen DOING on the last in-place pass, reset to 0 on each full rebuild; when
     * that row turns FINISH or FAILED it is rebuilt once more so its final state reaches the
     * adapter.
     */
    int LastTimePos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_task, container, false);
        // Calling the factory's create directly builds a new view model each time the view is
        // created, rather than one kept in a view model store.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())
                .create(AllTaskViewModel.class);
        list = new ArrayList<>();
        // Runs after the binding exists, since initAdapter looks up views inside it.
        initAdapter();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before onCreateView the view model is still null, so a hint that arrives first neither
        // removes observers nor fetches here.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (viewModel != null && viewModel.getFileModels() != null) {
                // Removing the observers while hidden stops row updates for a list the user can't
                // see.
                viewModel.getFileModels().removeObservers(this);
            }
        }
        if (isVisibleToUser) {
            if (viewModel != null && viewModel.getFileModels() != null) {
                fetchData();
            }
        }

    }

    /**
     * Each call registers a new anonymous observer with this fragment as owner; the removals on
     * hide and on destroy clear them, so a hide between two shows keeps observers from piling up.
     */
    @Override
    public void fetchData() {//这里会多次刷新
        //数据库监听请求
        viewModel.getFileModels().observe(this, new Observer<List<FileModel>>() {
            @Override
            public void onChanged(List<FileModel> fileModels) {
                // An empty result shows the placeholder with its empty view and leaves the adapter
                // untouched; the list is cleared so that the next rows are built afresh.
                if (fileModels.size() == 0) {
                    binding.include.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    list.clear();
                    return;
                }
                // While the row count is unchanged, updates replace single rows in place by index.
                // Only the current DOING rows and the last one that finished or failed are
                // rebuilt. A task added or deleted rebuilds the whole list.
                if (list != null && list.size() == fileModels.size()) {
                    Log.i("vvvvvvvv", "size111-->" + list.size());

                    //刷新最近一次的FINISH，FAILED，DOING事务
                    for (int i = 0; i < fileModels.size(); i++) {
                        // This check runs on every pass of the loop, not once, and LastTimePos can
                        // move mid-loop. Example: three rows, LastTimePos 1, row 1 now FINISH and
                        // row 2 DOING: each of the three passes rebuilds row 1, then pass 2 sets
                        // LastTimePos to 2 so the next update watches row 2.
                        if (fileModels.get(LastTimePos).getFileState().equals("FINISH") ||
                                fileModels.get(LastTimePos).getFileState().equals("FAILED")) {
                            FileModel fileModelOne = fileModels.get(LastTimePos);
                            Log.i("vvvvvvvv", "fileModelOne.LastTimePos=--->" + LastTimePos);
                            Log.i("vvvvvvvv", "fileModelOne.getProgress()-->" + fileModelOne.getProgress());

                            // Maps the stored task type code to a readable label; any code not
                            // listed gets the unknown label. The same mapping repeats in the two
                            // blocks below.
                            String taskType = "";
                            if (fileModelOne.getTaskType().equals("VIDEO_TRANSFORM")) {
                                taskType = "视频转换";
                            } else if (fileModelOne.getTaskType().equals("AUDIO_TRANSFORM")) {
                                taskType = "音频转换";
                            } else if (fileModelOne.getTaskType().equals("EXTRACT_AUDIO")) {
                                taskType = "提取音频";
                            } else if (fileModelOne.getTaskType().equals("VIDEO_MUSIC")) {
                                taskType = "视频配乐";
                            } else if (fileModelOne.getTaskType().equals("IMAGE_TRANSFORM")) {
                                taskType = "图片转换";
                            } else if (fileModelOne.getTaskType().equals("COMPRESS_VIDEO")) {
                                taskType = "压缩视频";
                            } else {
                                taskType = "未知";
                            }

                            ConvertTaskModel oneItemModel = new ConvertTaskModel(fileModelOne.getFileName(),
                                    fileModelOne.getInputFilePath(), taskType,
                                    fileModelOne.getTaskType(), fileModelOne.getProgress(),
                                    fileModelOne.getFileMime(), fileModelOne.getFileState(),
                                    fileModelOne.getFileType());
                            oneItemModel.setOutputPath(fileModelOne.getOutputFilePath());
                            // isDelete is true only when an output path is recorded but no file
                            // exists there; with no output path the row is not marked deleted.
                            if (!TextUtils.isEmpty(fileModelOne.getOutputFilePath())) {
                                boolean flag = !new File(fileModelOne.getOutputFilePath()).exists();
                                oneItemModel.setIsDelete(flag);
                            } else {
                                oneItemModel.setIsDelete(false);
                            }
                            // Replaces the adapter row at that index; the list field is not
                            // updated here, since only its size is read.
                            adapter.upTaskData(LastTimePos, oneItemModel);

                        }

                        FileModel fileModel = fileModels.get(i);
                        // Only DOING rows are rebuilt on this path, so a row that finished earlier
                        // stays as it was unless it is the one tracked by LastTimePos.
                        if (fileModel.getFileState().equals("DOING")) {
                            String taskType = "";
                            if (fileModel.getTaskType().equals("VIDEO_TRANSFORM")) {
                                taskType = "视频转换";
                            } else if (fileModel.getTaskType().equals("AUDIO_TRANSFORM")) {
                                taskType = "音频转换";
                            } else if (fileModel.getTaskType().equals("EXTRACT_AUDIO")) {
                                taskType = "提取音频";
                            } else if (fileModel.getTaskType().equals("VIDEO_MUSIC")) {
                                taskType = "视频配乐";
                            } else if (fileModel.getTaskType().equals("IMAGE_TRANSFORM")) {
                                taskType = "图片转换";
                            } else if (fileModel.getTaskType().equals("COMPRESS_VIDEO")) {
                                taskType = "压缩视频";
                            } else {
                                taskType = "未知";
                            }
                            ConvertTaskModel oneItemModel = new ConvertTaskModel(fileModel.getFileName(),
                                    fileModel.getInputFilePath(), taskType,
                                    fileModel.getTaskType(), fileModel.getProgress(),
                                    fileModel.getFileMime(), fileModel.getFileState(), fileModel.getFileType());
                            oneItemModel.setOutputPath(fileModel.getOutputFilePath());
                            if (!TextUtils.isEmpty(fileModel.getOutputFilePath())) {
                                boolean flag = !new File(fileModel.getOutputFilePath()).exists();
                                oneItemModel.setIsDelete(flag);
                            } else {
                                oneItemModel.setIsDelete(false);
                            }

                            // With several DOING rows the highest index ends up stored, so only
                            // that row gets the extra rebuild when it finishes or fails.
                            LastTimePos = i;
                            adapter.upTaskData(i, oneItemModel);
                        }

                    }

                } else {//第一次刷新数据
                    // Reached on the first data, after an empty result cleared the list, or when a
                    // task was added or removed; the index resets because row positions may have
                    // shifted.
                    list.clear();
                    LastTimePos = 0;
                    for (FileModel fileModel : fileModels) {
                        String taskType = "";
                        if (fileModel.getTaskType().equals("VIDEO_TRANSFORM")) {
                            taskType = "视频转换";
                        } else if (fileModel.getTaskType().equals("AUDIO_TRANSFORM")) {
                            taskType = "音频转换";
                        } else if (fileModel.getTaskType().equals("EXTRACT_AUDIO")) {
                            taskType = "提取音频";
                        } else if (fileModel.getTaskType().equals("VIDEO_MUSIC")) {
                            taskType = "视频配乐";
                        } else if (fileModel.getTaskType().equals("IMAGE_TRANSFORM")) {
                            taskType = "图片转换";
                        } else if (fileModel.getTaskType().equals("COMPRESS_VIDEO")) {
                            taskType = "压缩视频";
                        } else {
                            taskType = "未知";
                        }
                        ConvertTaskModel oneItemModel = new ConvertTaskModel(fileModel.getFileName(),
                                fileModel.getInputFilePath(), taskType,
                                fileModel.getTaskType(), fileModel.getProgress(),
                                fileModel.getFileMime(), fileModel.getFileState(), fileModel.getFileType());
                        oneItemModel.setOutputPath(fileModel.getOutputFilePath());
                        if (!TextUtils.isEmpty(fileModel.getOutputFilePath())) {
                            boolean flag = !new File(fileModel.getOutputFilePath()).exists();
                            oneItemModel.setIsDelete(flag);
                        } else {
                            oneItemModel.setIsDelete(false);
                        }

                        list.add(oneItemModel);
                    }
                    // Hands the whole list to the adapter and hides the placeholder, which also
                    // hides the loading view shown by initAdapter.
                    adapter.setList(list);
                    binding.include.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initAdapter() {
        // The empty and loading views live inside the included placeholder; the loading view stays
        // visible until the first result arrives.
        emptyLayout = binding.include.findViewById(R.id.emptyLayout);
        loadingLayout = binding.include.findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        adapter = new TaskAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // 解决recyclerView刷新闪屏问题
        RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
        // Rows are replaced on every progress update, so change animations are turned off to
        // redraw rows without a cross-fade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on the view model created in onCreateView, so it assumes the view was created at
        // least once.
        viewModel.getFileModels().removeObservers(this);
    }
}
