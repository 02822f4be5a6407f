/*
 * Lists the video files found under the "videoPath" argument in a pull-to-refresh list, and lets
 * the user open, rename, share, delete or copy the path of each one. onCreateView creates a
 * MyWorkViewModel, and initAdapter starts the load and observes videosLiveData, whose list every
 * click and action reads by index. Tapping an item's text button records currentPosition and shows
 * OperationDialog. The chosen menu index then routes to the rename, share, delete, copy or play
 * action for the item at that position. Rename goes through the view model's updateFileName, while
 * delete removes the file and edits the live list in place.
 */
package com.jalvelor.formatfactory.fragment;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.jalvelor.formatfactory.databinding.FragmentMyVideoBinding;
import com.ralvaro.commonlib.dialog.OperationDialog;
import com.ralvaro.commonlib.model.ItemVideoFile;
import app.common2.FileUtils;
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public class MyVideoFragment extends BaseFragment {
    private FragmentMyVideoBinding binding;
    private MyWorkViewModel workViewModel;
    /**
     * Index into videosLiveData's list of the item whose operation menu was last opened. All
     * dialog actions read and rewrite the entry at this index.
     */
    private int currentPosition;
    private LinearLayout loadingLayout;
    private LinearLayout emptyLayout;
    private CommonAdapter adapter;
    public MyVideoFragment() {
        // Required empty public constructor
    }



    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_video, container, false);
        // With this fragment as the store owner, the view model belongs to this fragment alone.
        workViewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(MyWorkViewModel.class);
        // initAdapter uses binding.include, swipeLayout and recycler, so it must come after the
        // inflate.
        initAdapter();
        binding.setData(workViewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * 初始化RecyclerView
     */
    private void initAdapter() {
        emptyLayout = binding.include.findViewById(R.id.emptyLayout);
        loadingLayout = binding.include.findViewById(R.id.loadingLayout);

        // The loading view shows until the observer receives the first list.
        loadingLayout.setVisibility(View.VISIBLE);
        // The arguments must already hold a "videoPath" string, because getArguments() is
        // dereferenced directly.
        String videoPath = getArguments().getString("videoPath");
        workViewModel.getAllFiles(videoPath);

        binding.swipeLayout.setColorSchemeResources(R.color.app_theme,R.color.teal_200);
        //下拉刷新
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same folder. The observer clears the spinner once the new
                // list arrives.
                String videoPath = getArguments().getString("videoPath");
                workViewModel.getAllFiles(videoPath);
            }
        });

        adapter = new CommonAdapter(R.layout.item_my_video,1);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemTvClickListener(new IndexedClickListener() {
            @Override
            public void onIndexClick(int position) {
                // The adapter position indexes the live list directly, so the adapter has to show
                // this list in the same order.
                List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                ItemVideoFile itemFile = data.get(position);
                String path = itemFile.getPath();
                showDialog(path);
                // Set after the dialog is queued. That is early enough, since the menu callback
                // fires only on a later user tap.
                currentPosition = position;
            }

            @Override
            public void onItemClick(int position) {
                List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                ItemVideoFile itemFile = data.get(position);
                //跳转到成功界面，并将路径传过去
                Intent intent = new Intent(requireActivity(), MyWorkSuccessActivity.class);
                intent.putExtra("url",itemFile.getPath());
                // The text after the last slash becomes the name, so "/sdcard/out/clip.mp4" gives
                // "clip.mp4".
                intent.putExtra("fileName",itemFile.getPath().substring(itemFile.getPath().lastIndexOf("/") + 1));
                intent.putExtra("fileSize", FileUtils.getFileSize(new File(itemFile.getPath())));
                // Unlike the image list, the success screen is told this is a video with the
                // VIDEO_TRANSFORM operation.
                intent.putExtra("isVideo",true);
                intent.putExtra("operation","VIDEO_TRANSFORM");
                startActivity(intent);
                MobclickAgent.onEvent(requireContext(),"mywork_play","type = video");
            }
        });

        RecyclerView.ItemAnimator itemAnimator = binding.recycler.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        workViewModel.videosLiveData.observe(this, new Observer<List<ItemVideoFile>>() {
            @Override
            public void onChanged(List<ItemVideoFile> videos) {
                binding.swipeLayout.setRefreshing(false);
                // A null or empty list hides loading and shows the empty view. Any other list
                // hides the whole placeholder.
                if (videos == null || videos.size() == 0){
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    binding.include.setVisibility(View.VISIBLE);
                }else {
                    //隐藏占位图
                    binding.include.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDialog(String path){
        Bundle bundle = new Bundle();
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        bundle.putString("fileName",fileName);

        OperationDialog operationDialog = new OperationDialog();
        operationDialog.setArguments(bundle);
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(operationDialog,"OperationDialog");
        // The add may happen after state was saved, and in that case it is not restored if the
        // activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();

        // Commit only schedules the add, so attaching the listener afterwards still beats any user
        // tap.
        operationDialog.setOnOperationItemClickListener(new IntCallback() {
            @Override
            public void onValue(int itemIndex) {
                List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                // With an empty list there is no item at currentPosition, so the choice is
                // ignored.
                if (data.size() == 0){
                    return;
                }
                ItemVideoFile itemFile = data.get(currentPosition);
                // Indices are 0 rename, 1 share, 2 delete, 3 copy path and 4 play. Any other value
                // does nothing.
                if (itemIndex == 0){
                    //修改文件名
                    showEditFileNameDialog(itemFile.getName());
                }else if (itemIndex ==1){
                    //分享到第三方应用
                    openFileThirdApp(requireActivity(),itemFile.getPath());

                }else if (itemIndex == 2){
                    //删除文件
                    deleteFile(itemFile.getPath());
                }else if (itemIndex == 3){
                    //复制路径
                    copyPath(itemFile.getPath());
                }else if (itemIndex == 4){
                    //播放
                    openFile(requireActivity(),itemFile.getPath());
                }
            }
        });
    }

    /**
     * 修改文件名
     */
    private void showEditFileNameDialog(String fileName){
        View v = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_edit_file, null);
        EditText editText = v.findViewById(R.id.fileEdit);
        editText.setText(fileName);
        // The current name is preselected so that typing replaces it whole.
        editText.setSelectAllOnFocus(true);
        editText.selectAll();
        editText.requestFocus();
        AlertDialog editNameDialog = new AlertDialog.Builder(requireActivity())
                .setMessage("修改文件名")
                .setView(v)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A trimmed name equal to the old one skips the rename, but the dialog
                        // still closes.
                        if (!(editText.getText().toString().trim().equals(fileName))){
                            List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                            // updateFileName receives the old path, the new base name, the item's
                            // kind and the "VIDEO" tag, and returns the path that is stored back
                            // into the list.
                            String newPath = workViewModel.updateFileName(data.get(currentPosition).getPath(),editText.getText().toString().trim(),data.get(currentPosition).getKind(),"VIDEO");
                            // The entry and row are updated with whatever path updateFileName
                            // returned, without checking it here first.
                            data.get(currentPosition).setName(editText.getText().toString().trim());
                            data.get(currentPosition).setPath(newPath);
                            adapter.notifyItemChanged(currentPosition);
                        }
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create();

        editNameDialog.show();
    }

    private void openFile(Context context,String filePath){
        File file = new File(filePath);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(context,"com.jalvelor.formatfactory.fileprovider",file);
            intent.setDataAndType(contentUri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "video/*");
        }

        context.startActivity(intent);
    }

    public void openFileThirdApp(Context context, String filePath) {
        // Only null or empty paths stop here. A missing file still reaches the share intent.
        if (TextUtils.isEmpty(filePath)) {
            showToast("文件不存在，请重新选择");
            return;
        }


        File file = new File(filePath);
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same choice of URI as openFile: content URI from API 24, plain file URI below it.
        Uri shareUri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, "com.jalvelor.formatfactory.fileprovider", file)
                : Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/*");
        // The chooser asks the user for a target app each time.
        context.startActivity(Intent.createChooser(intent, "分享"));

    }

    private void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Replaces any earlier VM policy with one built from a new, empty builder.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void copyPath(String path){
        ClipboardManager clipboardManager = (ClipboardManager)requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Stores the path as plain text, replacing the current clip.
        clipboardManager.setText(path);
        showToast("复制成功");
    }

    private void deleteFile(String path){
        //删除手机存储，更新手机相册

        File deleteFile = new File(path);
        // If the file is already gone from disk, the list stays as it is.
        if (deleteFile.exists()){
            // When FileUtils.deleteFile reports failure, the row is not removed.
            if (!FileUtils.deleteFile(requireContext(), path)){
                return;
            }

            List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
            // currentPosition must still index the item chosen in the menu. Every later row shifts
            // down by one, hence the full notifyDataSetChanged.
            data.remove(currentPosition);
            adapter.notifyDataSetChanged();

            // The list was edited in place, so the observer will not run. The placeholder is set
            // here using its same empty and non-empty rules.
            if (data.size() == 0){
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                binding.include.setVisibility(View.VISIBLE);
            }else {
                binding.include.setVisibility(View.GONE);

            }
        }
    }
}
