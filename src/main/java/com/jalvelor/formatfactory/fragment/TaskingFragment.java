/*
 * Lists the task records from TaskingViewModel as ConvertTaskModel rows that keep their output
 * path, and opens CancelTaskPopWindow for a tapped row. onCreateView inflates the binding, creates
 * the view model and runs initAdapter, which shows the loading placeholder, installs the tap
 * handler and turns off change animations. Visibility hints start or stop observing the file
 * models. Each change rebuilds the row list read by taskLiveData and the tap handler, and hides
 * the loading placeholder.
 */
package com.jalvelor.formatfactory.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import app.callback2.ItemClickListener;
import com.jalvelor.formatfactory.databinding.FragmentTaskingBinding;
import com.ralvaro.commonlib.db.entity.FileModel;
import com.jalvelor.formatfactory.dialog.CancelTaskPopWindow;
import app.model.ConvertTaskModel;
import com.jalvelor.formatfactory.utils.BitmapUtil;
import com.jalvelor.formatfactory.viewmodel.TaskingViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskingFragment extends LazyFragment {

    private FragmentTaskingBinding binding;
    Bitmap bitmap;
    /**
     * Refilled in place on each update and indexed by adapter position in the tap handler; it
     * stays null until the first update.
     */
    private List<ConvertTaskModel> list;
    private TaskingViewModel viewModel;
    private CommonAdapter adapter;
    private BitmapUtil bitmapUtil;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tasking, container, false);
        // Each create call builds a new view model outside any ViewModelStore. initAdapter follows
        // the inflate because it searches binding.include.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())
                .create(TaskingViewModel.class);
        initAdapter();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * viewModel is null before onCreateView, so early hints do nothing. Removing observers on hide
     * limits the next show to the one observer that fetchData adds.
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
        // Observing with this fragment as owner limits delivery to the time it is at least
        // started.
        viewModel.getFileModels().observe(this, new Observer<List<FileModel>>() {
            @Override
            public void onChanged(List<FileModel> fileModels) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                for (FileModel fileModel : fileModels) {
                    // Six task-type codes get their own label, and any other keeps this default.
                    // getTaskType must be non-null, as equals is called on it.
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
                    // The cancel popup deletes the partial output at this path.
                    taskItemModel.setOutputPath(fileModel.getOutputFilePath());
                    list.add(taskItemModel);
                }
                viewModel.taskLiveData.setValue(list);
                // Hiding the include also hides the loading layout. The include returns, with the
                // empty layout, only when there are zero rows.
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
     * Needs the inflated binding. The placeholders are looked up inside the include, and the
     * loading one stays visible until the first update.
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
                // The cast needs the host activity to be an AppCompatActivity. The popup receives
                // the row's current name and output path, read from their observable fields.
                CancelTaskPopWindow cancelTaskPopWindow = new CancelTaskPopWindow((AppCompatActivity) getActivity(),
                        list.get(position).fileName.get(), list.get(position).outputPath.get());
                // popOutShadow runs before showAtLocation, which anchors the popup at the bottom
                // of binding.parent with no offset.
                cancelTaskPopWindow.popOutShadow();
                cancelTaskPopWindow.showAtLocation(binding.parent, Gravity.BOTTOM, 0, 0);
            }
        });

        // Only a SimpleItemAnimator, such as the default DefaultItemAnimator, has this switch.
        // Turning change animations off stops a changed row from cross-fading each time it is
        // rebound.
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

    }


    /**
     * Removes this fragment's observers from the progress LiveData of the application's fileBinder
     * before super.onDestroy runs. The file-model observers are left to the lifecycle, which drops
     * them on destroy.
     */
    @Override
    public void onDestroy() {
        App.getApplication().fileBinder.getProgress().removeObservers(this);
        super.onDestroy();
    }

}
