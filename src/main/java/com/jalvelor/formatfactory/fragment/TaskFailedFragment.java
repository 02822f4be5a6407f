/*
 * Lists the task records exposed by TaskFailedViewModel as ConvertTaskModel rows in a
 * RecyclerView, with a loading or empty placeholder. onCreateView inflates the binding, creates
 * the view model and runs initAdapter, which shows the loading placeholder. Becoming visible calls
 * fetchData to observe the file models, and becoming hidden removes those observers. Each change
 * rebuilds the shared row list, publishes it through taskLiveData and picks the placeholder.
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
import com.jalvelor.formatfactory.databinding.FragmentTaskFailBinding;
import com.ralvaro.commonlib.db.entity.FileModel;
import app.model.ConvertTaskModel;
import com.jalvelor.formatfactory.utils.BitmapUtil;
import com.jalvelor.formatfactory.viewmodel.TaskFailedViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskFailedFragment extends LazyFragment {

    private FragmentTaskFailBinding binding;
    private Bitmap bitmap;
    /**
     * Created on the first update, then cleared and refilled, so taskLiveData receives this same
     * instance every time.
     */
    private List<ConvertTaskModel> list;
    private TaskFailedViewModel viewModel;
    private CommonAdapter adapter;
    private BitmapUtil bitmapUtil;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;

    /**
     * AndroidViewModelFactory.create builds a new view model on every call, outside any
     * ViewModelStore. initAdapter has to follow the inflate because it searches binding.include.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_fail, container, false);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())
                .create(TaskFailedViewModel.class);
        initAdapter();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Hints that arrive before onCreateView find viewModel null and are ignored. Removing
     * observers on hide keeps a later show from stacking a second observer.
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


    /**
     * With this fragment as lifecycle owner, updates arrive only while it is at least started, and
     * the observer is dropped when it is destroyed.
     */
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
                    // Six task-type codes get their own label and any other code keeps this
                    // default one; getTaskType must not return null, since equals is called on it.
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
                    list.add(taskItemModel);
                }
                // This runs on the main thread, where LiveData delivers onChanged, as setValue
                // requires.
                viewModel.taskLiveData.setValue(list);
                // Hiding the include also hides the loading layout shown in initAdapter. The
                // include reappears, showing only the empty layout, when there are zero rows.
                binding.include.setVisibility(View.GONE);
                if (fileModels.size() == 0) {
                    binding.include.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs once per onCreateView. The loading placeholder stays shown until the first update, and
     * LinearLayoutManager lays rows out vertically by default.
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
     * Removes every observer this fragment registered on the file models.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getFileModels().removeObservers(this);
    }

}
