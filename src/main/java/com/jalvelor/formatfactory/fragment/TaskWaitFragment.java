/*
 * Shows the task records from TaskWaitViewModel as ConvertTaskModel rows in a RecyclerView, with a
 * loading or empty placeholder taken from binding.include. onCreateView sets up the binding, the
 * view model and the list, which starts on the loading placeholder. A visibility hint starts or
 * stops observation of the file models. Every change rebuilds the row list, posts it through
 * taskLiveData and hides the loading placeholder.
 */
package com.jalvelor.formatfactory.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import com.jalvelor.formatfactory.databinding.FragmentTaskWaitBinding;
import com.ralvaro.commonlib.db.entity.FileModel;
import app.model.ConvertTaskModel;
import com.jalvelor.formatfactory.utils.BitmapUtil;
import com.jalvelor.formatfactory.viewmodel.TaskWaitViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskWaitFragment extends LazyFragment {

    private FragmentTaskWaitBinding binding;
    private Bitmap bitmap;
    /**
     * Rows for the latest update; allocated once and then refilled in place.
     */
    private List<ConvertTaskModel> list;
    private TaskWaitViewModel viewModel;
    private CommonAdapter adapter;
    private BitmapUtil bitmapUtil;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_wait, container, false);
        // Each create call yields a new view model, so a recreated view starts with fresh
        // view-model state.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())
                .create(TaskWaitViewModel.class);
        initAdapter();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }


    /**
     * viewModel is null until onCreateView, so early hints are skipped. Hide removes the observers
     * so that the next show, which calls fetchData again, does not add a second one.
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
                // Reusing one list means the value set on taskLiveData is the same object on each
                // update.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                for (FileModel fileModel : fileModels) {
                    // Unlisted task-type codes fall through to this default label; a null code
                    // would throw at equals.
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
                    // The arguments follow the constructor's order: name, input path, label, raw
                    // code, progress, mime, state, file type.
                    ConvertTaskModel taskItemModel = new ConvertTaskModel(
                            fileModel.getFileName(),
                            fileModel.getInputFilePath(),
                            type,
                            fileModel.getTaskType(),
                            fileModel.getProgress(),
                            fileModel.getFileMime(),
                            fileModel.getFileState(),
                            fileModel.getFileType());
                    list.add(taskItemModel);
                }
                viewModel.taskLiveData.setValue(list);
                // The loading placeholder is hidden on every update, whatever the count. With
                // rows, say three, the whole include is gone; with zero rows the include returns
                // showing only the empty placeholder.
                binding.include.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                if (fileModels.size() == 0) {
                    binding.include.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Needs binding already inflated, because findViewById searches only the included layout.
     */
    private void initAdapter() {
        emptyLayout = binding.include.findViewById(R.id.emptyLayout);
        loadingLayout = binding.include.findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        adapter = new CommonAdapter(R.layout.item_task, 1);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Detaches all observers this fragment owns on the file models.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getFileModels().removeObservers(this);
    }

}
