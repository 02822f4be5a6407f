/*
 * Lists the image files found under the "imagePath" argument in a pull-to-refresh list, and lets
 * the user open, rename, share, delete or copy the path of each one. onCreateView creates a
 * MyWorkViewModel, and initAdapter starts the load and observes videosLiveData. Both the adapter
 * clicks and every file action read that list by index. Tapping an item's text button records
 * currentPosition and shows OperationDialog. The chosen menu index then routes to one of the
 * private actions, each of which works on the item at currentPosition. Rename and delete change
 * the live list in place and notify the adapter themselves, without posting a new value.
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
import android.util.Log;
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
import com.jalvelor.formatfactory.databinding.FragmentMyImageBinding;
import com.ralvaro.commonlib.dialog.OperationDialog;
import com.ralvaro.commonlib.model.ItemVideoFile;
import app.common2.FileUtils;
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/**
 * 单个媒体：
 * 支持播放   支持删除   支持分享到第三方播放  支持查看文件路径
 */
public class MyImageFragment extends BaseFragment {
    private FragmentMyImageBinding binding;
    private MyWorkViewModel workViewModel;
    private LinearLayout loadingLayout;
    private LinearLayout emptyLayout;
    /**
     * Index into videosLiveData's list of the item whose operation menu was last opened. Every
     * dialog action reads or rewrites this entry, so it must still point at the same item when the
     * action runs.
     */
    private int currentPosition;
    private CommonAdapter adapter;
    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_image, container, false);
        // With this fragment as the store owner, the view model is kept for this fragment only and
        // is not shared with the activity or with the video fragment.
        workViewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(MyWorkViewModel.class);
        // initAdapter reads binding.include and binding.swipeLayout, so it must run after the
        // inflate above.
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

        // The loading view stays visible until the first list arrives. The observer below then
        // either hides the whole placeholder include or swaps it to the empty view.
        loadingLayout.setVisibility(View.VISIBLE);
        // The arguments must hold an "imagePath" string before this fragment is shown, because
        // getArguments() is dereferenced directly.
        String imagePath = getArguments().getString("imagePath");
        workViewModel.getAllFiles(imagePath);

        binding.swipeLayout.setColorSchemeResources(R.color.app_theme,R.color.teal_200);
        //下拉刷新
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull reloads the same folder. The observer stops the spinner when the
                // result arrives.
                String imagePath = getArguments().getString("imagePath");
                workViewModel.getAllFiles(imagePath);
            }
        });

        adapter = new CommonAdapter(R.layout.item_my_image,1);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recycler.setAdapter(adapter);

        adapter.setOnItemTvClickListener(new IndexedClickListener() {
            @Override
            public void onIndexClick(int position) {
                // The adapter position is used directly as an index into the live list, so the
                // adapter must show this same list in the same order.
                List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                ItemVideoFile itemFile = data.get(position);
                String path = itemFile.getPath();
                showDialog(path);
                // Set after the dialog is queued. This is still in time, because the dialog's item
                // callback only fires on a later user tap.
                currentPosition = position;
            }

            @Override
            public void onItemClick(int position) {
                Log.i("xxxxxxxxxxx","xxxxxxxxxxx->"+position);
                List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                ItemVideoFile itemFile = data.get(position);
                //跳转到成功界面，并将路径传过去
                Intent intent = new Intent(requireActivity(), MyWorkSuccessActivity.class);
                intent.putExtra("url",itemFile.getPath());
                // Passes the part after the last slash as the name, so "/sdcard/out/cat.png" gives
                // "cat.png". A path with no slash gives the whole string, since lastIndexOf
                // returns -1 and -1 + 1 is 0.
                intent.putExtra("fileName",itemFile.getPath().substring(itemFile.getPath().lastIndexOf("/") + 1));
                intent.putExtra("fileSize", FileUtils.getFileSize(new File(itemFile.getPath())));
                intent.putExtra("isVideo",false);
                intent.putExtra("operation","IMAGE_TRANSFORM");
                startActivity(intent);
                MobclickAgent.onEvent(requireContext(),"mywork_play","type = video");
            }
        });

        RecyclerView.ItemAnimator itemAnimator = binding.recycler.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The fragment itself is the lifecycle owner, so updates stop when the fragment is
        // destroyed.
        workViewModel.videosLiveData.observe(this, new Observer<List<ItemVideoFile>>() {
            @Override
            public void onChanged(List<ItemVideoFile> videos) {
                // Any new value, empty or not, ends a pull-to-refresh spinner.
                binding.swipeLayout.setRefreshing(false);
                // A null value is shown the same way as an empty folder: loading hidden, empty
                // view shown.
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
        // commitAllowingStateLoss lets the dialog be added even after the activity's state was
        // saved, but such an add is not restored if the activity is recreated.
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(operationDialog,"OperationDialog");
        fragmentTransaction.commitAllowingStateLoss();

        // The listener is attached after commit. Commit only schedules the add, so the listener is
        // in place before the user can pick an item.
        operationDialog.setOnOperationItemClickListener(new IntCallback() {
            @Override
            public void onValue(int itemIndex) {
                List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                // An empty list means there is no item at currentPosition to act on, so the menu
                // choice is dropped.
                if (data.size() == 0){
                    return;
                }
                ItemVideoFile itemFile = data.get(currentPosition);
                // Menu indices are 0 rename, 1 share, 2 delete, 3 copy path and 4 open in a
                // viewer. Any other value does nothing.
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
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View v = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_edit_file, null);
        EditText editText = v.findViewById(R.id.fileEdit);
        editText.setText(fileName);
        // The old name is preselected so that typing replaces it in one step.
        editText.setSelectAllOnFocus(true);
        editText.selectAll();
        editText.requestFocus();
        AlertDialog editNameDialog = new AlertDialog.Builder(requireActivity())
                .setMessage("修改文件名")
                .setView(v)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the trimmed text equals the current name, nothing is renamed, but
                        // the dialog still closes.
                        if (!(editText.getText().toString().trim().equals(fileName))){
                            List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
                            File oldFile = new File(data.get(currentPosition).getPath());
                            // New name is the trimmed text plus "." plus the kind; "cat" with kind
                            // "png" becomes "cat.png" under FileUtils.getImageOutputPath.
                            String newPath = FileUtils.getImageOutputPath(editText.getText().toString().trim() + "." + data.get(currentPosition).getKind());
                            // The list entry and its row change only if the rename on disk
                            // succeeds. A failed rename leaves the row showing the old name and
                            // path.
                            if (oldFile.renameTo(new File(newPath))) {
                                data.get(currentPosition).setName(editText.getText().toString().trim());
                                data.get(currentPosition).setPath(newPath);
                                // Only this row is redrawn, and without a change animation since
                                // those were turned off in initAdapter.
                                adapter.notifyItemChanged(currentPosition);
                            }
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
            intent.setDataAndType(contentUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "image/*");
        }

        context.startActivity(intent);
    }

    public void openFileThirdApp(Context context, String filePath) {
        // Only null or empty paths are caught here. A path to a file that no longer exists still
        // goes on to the share.
        if (TextUtils.isEmpty(filePath)) {
            showToast("文件不存在，请重新选择");
            return;
        }


        File file = new File(filePath);
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Chooses the URI the same way as openFile: content URI from API 24, plain file URI below
        // it.
        Uri shareUri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, "com.jalvelor.formatfactory.fileprovider", file)
                : Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        // The chooser makes the user pick the receiving app each time instead of using a saved
        // default.
        context.startActivity(Intent.createChooser(intent, "分享"));

    }

    private void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Installs a VM policy from a fresh builder, which replaces whatever VM policy was set
            // before; this applies on API 18 and up.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void copyPath(String path){
        ClipboardManager clipboardManager = (ClipboardManager)requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The older setText form stores the path as plain text, replacing the current clip.
        clipboardManager.setText(path);
        showToast("复制成功");
    }

    private void deleteFile(String path){
        //删除手机存储，更新手机相册

        File deleteFile = new File(path);
        // A path that no longer exists on disk leaves the list untouched.
        if (deleteFile.exists()){
            // If FileUtils.deleteFile reports failure, the row is kept in the list.
            if (!FileUtils.deleteFile(requireContext(), path)){
                return;
            }

            List<ItemVideoFile> data = workViewModel.videosLiveData.getValue();
            // Removes by currentPosition, which must still index the item picked in the menu.
            // notifyDataSetChanged then rebinds every row, because all positions after it shift
            // down by one.
            data.remove(currentPosition);
            adapter.notifyDataSetChanged();

            // The list is changed in place, so the observer does not run. The placeholder is
            // updated here with the same rules it uses: an empty list shows the empty view.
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
