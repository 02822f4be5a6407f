/*
 * Lets the user pick device images for a conversion, either one at a time or, after a membership
 * check, up to ten at once in batch mode, then hands the picks to PictureTransformerActivity.
 * FileListUtils indexes the images, and getList turns them into ItemImageFile rows in mList, which
 * feed the grid adapter 18 at a time as the refresh layout asks for more. Taps on grid items
 * update each item's selected flag, mPictureList and the horizontal strip of picked images held by
 * SelectPictureAdapter. Batch mode turns on only after getPlaceInfo gets a successful reply; a
 * missing token or a set expired flag shows BatchPictureDialog instead.
 */
package com.jalvelor.formatfactory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.ImageAdapter;
import com.jalvelor.formatfactory.adapter.SelectPictureAdapter;
import app.callback.ImageFileIndexListener;
import app.callback2.IndexedClickListener;
import com.jalvelor.formatfactory.databinding.ActivityPictureListBinding;
import com.jalvelor.formatfactory.dialog.BatchPictureDialog;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.jalvelor.formatfactory.model.ImageFile;
import com.ralvaro.commonlib.model.ItemImageFile;
import com.jalvelor.formatfactory.model.PlaceInfoData;
import com.jalvelor.formatfactory.network.NetworkCallback;
import com.jalvelor.formatfactory.network.NetworkUtils;
import com.jalvelor.formatfactory.network.RequestModel;
import app.util.DateUtils;
import com.jalvelor.formatfactory.utils.FileListUtils;
import com.jalvelor.formatfactory.utils.SpUtil;
import app.common2.ToastUtil;
import com.jalvelor.formatfactory.viewmodel.FileListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PictureListActivity extends BaseActivity {
    /**
     * Count of images picked in batch mode. Each batch tap resyncs it from mPictureList's size
     * while that list is non-empty, and it caps picks at ten.
     */
    private int lastImageClickNumber = 0;
    private List<ImageFile> imageFiles = new ArrayList<>();
    /**
     * Picked images in pick order. The first entry supplies the single-file extras when moving on,
     * and the whole list is passed as "PictureList".
     */
    private ArrayList<ItemImageFile> mPictureList = new ArrayList<>();
    /**
     * True once getPlaceInfo succeeds. It decides whether grid taps toggle several picks or
     * replace a single pick.
     */
    private boolean batchSelected = false;
    private FileListUtils fileListUtils;
    /**
     * Grid position of the single-mode pick, or -1 when there is none. It lets the next tap clear
     * the old item and makes a repeat tap on the same item do nothing.
     */
    private int lastImageClickPosition = -1;
    private ImageAdapter imageAdapter;
    private ActivityPictureListBinding binding;
    private FileListViewModel viewModel;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;
    private SelectPictureAdapter mPictureAdapter;
    /**
     * Value of the "operation" extra. Grid indexing starts only when it equals "IMAGE_TRANSFORM",
     * and the value is forwarded to the next screens.
     */
    private String currentOperation;

    /**
     * Order matters here: binding must exist before initToolbar, initView and initAdapter read its
     * views, and fileListUtils must be built before initView, which may start indexing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_picture_list);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FileListViewModel.class);
        fileListUtils = new FileListUtils();
        initToolbar();
        initView();
        initAdapter();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        emptyLayout = binding.include.findViewById(R.id.emptyLayout);
        loadingLayout = binding.include.findViewById(R.id.loadingLayout);
        // The loading view stays visible until getList hides it on the main thread.
        loadingLayout.setVisibility(View.VISIBLE);
        currentOperation = getIntent().getStringExtra("operation");
        // The isEmpty check guards the equals call against a missing extra. For any other
        // operation no indexing starts, so the loading view is left showing.
        if (!TextUtils.isEmpty(currentOperation) && currentOperation.equals("IMAGE_TRANSFORM")) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText("选择图片");
            selectedImage();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.pictureList.setLayoutManager(manager);
        mPictureAdapter = new SelectPictureAdapter(this);
        binding.pictureList.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnPictureClickListener(new SelectPictureAdapter.OnPictureClickListener() {
            @Override
            public void onPictureClick(String path, String name, String format) {
            }
        });
        // Toggles batch mode. Leaving it deselects the button and resets the single-pick position.
        // When something was picked, it also empties the pick list and re-indexes the images, so
        // every grid item is rebuilt with its selected flag false. Entering batch mode is never
        // immediate: with no token or with the expired flag set, the dialog shows; otherwise
        // getPlaceInfo turns batch mode on when the server replies.
        binding.batchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = (TextView) view;
                if (textView.isSelected()) {
                    textView.setSelected(false);
                    batchSelected = false;
                    imageAdapter.setBatch(batchSelected);
                    lastImageClickPosition = -1;
                    if (mPictureList != null && mPictureList.size() > 0) {
                        lastImageClickNumber = 0;
                        mPictureList.clear();
                        mPictureAdapter.setList(mPictureList);
                        binding.pictureList.setVisibility(View.GONE);
                        binding.number.setText("选择图片" + "(" + mPictureList.size() + ")");
                        selectedImage();
                    }
                } else {
                    String token = SpUtil.getInstance().getStringValue("Authorization");
                    SensorsDataAPI.sharedInstance().track("click_batch_image");
                    if (TextUtils.isEmpty(token) || SpUtil.getInstance().getBooleanValue("IsVipExperience")) {
                        SensorsDataAPI.sharedInstance().track("batch_image_dialog_show");
                        BatchPictureDialog batchPictureDialog = new BatchPictureDialog();
                        batchPictureDialog.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), "BatchPictureDialog");
                    } else {
                        getPlaceInfo(textView);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Moves on with the picks, or shows a toast asking for at least one picture when none are
        // picked. The first pick supplies the size, the name and the "mimeType" extra, which is
        // the text after the last dot of its name; for example, "a.b.png" gives "png". A name with
        // no dot yields the whole name, because lastIndexOf returns -1. Any exception while
        // building the intent is caught and shown as a toast asking to choose a file first. The
        // activity then finishes, so going back skips this picker.
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPictureList.size() > 0) {
                        ItemImageFile itemImageFile = mPictureList.get(0);
                        Intent intent = new Intent(PictureListActivity.this, PictureTransformerActivity.class);
                        intent.putExtra("operation", currentOperation);
                        intent.putExtra("isVideo", false);
                        intent.putExtra("url", itemImageFile.getMimeType());
                        intent.putParcelableArrayListExtra("PictureList", mPictureList);
                        intent.putExtra("size", itemImageFile.getSize());
                        intent.putExtra("fileName", itemImageFile.getName());
                        intent.putExtra("mimeType", itemImageFile.getName().substring(itemImageFile.getName().lastIndexOf(".") + 1));
                        intent.putExtra("duration", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(PictureListActivity.this, "请选择至少一张图片", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(PictureListActivity.this, "请先选择文件");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initToolbar() {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        // The up arrow closes the picker through the navigation listener set below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Asks FileListUtils to index device images. Both the first load and the later update go
     * through getList, which clears mList first, so a second delivery replaces the rows rather
     * than appending to them.
     */
    private void selectedImage() {
        fileListUtils.indexImageData(this, new ImageFileIndexListener() {
            @Override
            public void onLoaded(List<ImageFile> imageFileList) {
                //获取到文件时回调这个方法
                getList(imageFileList);
            }

            @Override
            public void onUpdated(List<ImageFile> imageFileList) {
                //回调超时后会执行这个方法
                getList(imageFileList);
            }
        });
    }

    /**
     * Rebuilds mList from the indexed files and shows the first page. Every item starts
     * unselected, so earlier picks lose their flag in the grid.
     */
    private void getList(List<ImageFile> imageFileList) {
        mList.clear();
        for (ImageFile imageFile : imageFileList) {
            String path = imageFile.getPath();
            // The format is the text after the last dot of the path; for example, "/dcim/a.jpg"
            // gives "jpg".
            String format = path.substring(path.lastIndexOf(".") + 1);
            String date = DateUtils.long2String(imageFile.getDate());
            long size = imageFile.getSize();
            ItemImageFile itemImageFile = new ItemImageFile(imageFile.getId(), imageFile.getDisplayName(),
                    date, format, size, false, path);
            mList.add(itemImageFile);
        }
        // The page count is the size divided by the page size of 18, rounded up. For example, 40
        // images give 40 / 18 = 2 with remainder 4, so mMaxPage is 3, while 36 images give exactly
        // 2.
        mMaxPage = mList.size() / mPageIndex;
        if (mList.size() % mPageIndex != 0) {
            mMaxPage += 1;
        }
        // View changes are posted to the main thread, whichever thread delivers the index
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                binding.imageRecycler.setVisibility(View.VISIBLE);
                if (imageFileList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    List<ItemImageFile> partList = new ArrayList<>();
                    mPage = 0;
                    // With more than one page, only the first 18 items are shown and loading more
                    // is enabled; otherwise every item fits on one page. partList is a subList
                    // view backed by mList.
                    if (mMaxPage > 1) {
                        partList = mList.subList(0, mPageIndex);
                        binding.swipeLayout.setEnableLoadMore(true);
                    } else {
                        partList = mList.subList(0, mList.size());
                    }
                    //先清空在加载
                    imageAdapter.setList(partList);
                }
            }
        });
    }

    /**
     * Sets up paging and the three-column grid. Pull-to-refresh is off, and load-more is the only
     * way to page through mList.
     */
    private void initAdapter() {
        binding.swipeLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        binding.swipeLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.swipeLayout.setRefreshFooter(new ClassicsFooter(this));//设置上拉加载的底部样式
        binding.swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is the last page already shown. With 40 images (mMaxPage 3), the first
                // load shows items 0 to 17, the next request adds 18 to 35, and the third, being
                // the last page, adds 36 to 39 and disables load-more. When no page is left, the
                // request just finishes and load-more is turned off.
                if (mPage < mMaxPage - 1) {
                    mPage++;
                    List<ItemImageFile> partList = new ArrayList<>();
                    if (mPage == mMaxPage - 1) {
                        partList = mList.subList(mPageIndex * mPage, mList.size());
                        imageAdapter.addList(partList);
                        binding.swipeLayout.finishLoadMore();
                        binding.swipeLayout.setEnableLoadMore(false);
                    } else {
                        partList = mList.subList(mPageIndex * mPage, mPageIndex * mPage + mPageIndex);
                        imageAdapter.addList(partList);
                        binding.swipeLayout.finishLoadMore();
                    }
                } else {
                    binding.swipeLayout.finishLoadMore();
                    binding.swipeLayout.setEnableLoadMore(false);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.imageRecycler.setLayoutManager(manager);
        imageAdapter = new ImageAdapter(this);
        binding.imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemTvClickListener(new IndexedClickListener() {
            @Override
            public void onIndexClick(int position) {
                // In batch mode a tap toggles the item. An unselected item is added while the
                // count is at most 9, so the tenth pick still passes. A selected item is removed.
                // An unselected tap with ten already picked shows the ten-image limit toast.
                // setNum hands the adapter the count from before this change.
                if (batchSelected) {
                    ItemImageFile itemImageFile = mList.get(position);
                    boolean selected = itemImageFile.isSelected();
                    if (mPictureList != null && mPictureList.size() > 0) {
                        lastImageClickNumber = mPictureList.size();
                    }
                    imageAdapter.setNum(lastImageClickNumber);
                    if (!selected && lastImageClickNumber <= 9) {
                        itemImageFile.setSelected(!selected);
                        lastImageClickNumber++;
                        mPictureList.add(itemImageFile);
                        ArrayList<ItemImageFile> itemImageFiles = new ArrayList<>();
                        itemImageFiles.add(itemImageFile);
                        mPictureAdapter.addList(itemImageFiles);
                    } else if (selected) {
                        itemImageFile.setSelected(!selected);
                        lastImageClickNumber--;
                        if (mPictureList.contains(itemImageFile)) {
                            mPictureList.remove(itemImageFile);
                        }
                        // After a removal the strip is reset from the full list, whereas an
                        // addition only appends the one new item.
                        mPictureAdapter.setList(mPictureList);
                    } else if (lastImageClickNumber >= 10) {
                        Toast.makeText(PictureListActivity.this, "最多可以选择10张图片", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // In single mode, a tap on the current pick does nothing. Otherwise the new
                    // item is selected and added, and the previous one is deselected, removed from
                    // mPictureList and has its grid cell redrawn.
                    if (lastImageClickPosition == position) {
                        return;
                    }
                    ItemImageFile itemImageFile = mList.get(position);
                    itemImageFile.setSelected(true);
                    mPictureList.add(itemImageFile);
                    if (lastImageClickPosition != -1) {
                        ItemImageFile itemImageFile1 = mList.get(lastImageClickPosition);
                        ItemImageFile itemImageFile2 = mList.get(lastImageClickPosition);
                        itemImageFile2.setSelected(false);
                        if (mPictureList.contains(itemImageFile1)) {
                            mPictureList.remove(itemImageFile1);
                        }
                        imageAdapter.notifyItemChanged(lastImageClickPosition);
                    }
                    lastImageClickPosition = position;
                    mPictureAdapter.setList(mPictureList);
                }
                // The strip is visible only while something is picked, and the label shows the
                // pick count.
                if (mPictureList != null && mPictureList.size() > 0) {
                    binding.pictureList.setVisibility(View.VISIBLE);
                } else {
                    binding.pictureList.setVisibility(View.GONE);
                }
                binding.number.setText("选择图片" + "（" + mPictureList.size() + "）");
            }

            // Opens a preview of the tapped item and passes the current operation along. Grid
            // positions index mList directly; this holds because pages are appended in mList
            // order.
            @Override
            public void onItemClick(int position) {
                ItemImageFile itemImageFile = mList.get(position);
                Intent intent = new Intent();
                intent.setClass(PictureListActivity.this, PictureSingleShowActivity.class);
                intent.putExtra("path", itemImageFile.getMimeType());
                intent.putExtra("currentOperation", currentOperation);
                startActivity(intent);
            }
        });
    }

    /**
     * Holds every indexed image as a grid row, while the adapter only receives the pages loaded so
     * far.
     */
    List<ItemImageFile> mList = new ArrayList<>();
    /**
     * Zero-based index of the last page handed to the adapter.
     */
    private int mPage = 0;
    /**
     * Number of pages of mPageIndex items in mList, rounded up.
     */
    private int mMaxPage = 0;
    /**
     * Page size: the number of grid items added per load.
     */
    private int mPageIndex = 18;

    /**
     * Checks membership with the server using the stored token, and turns batch mode on only in
     * onSuccess. It does nothing when no token is stored.
     */
    private void getPlaceInfo(TextView view) {
        String token = SpUtil.getInstance().getStringValue("Authorization");
        if (!TextUtils.isEmpty(token)) {
            Observable placeInfoData = RequestModel.getPlaceInfo(token);
            NetworkUtils<BaseResult<PlaceInfoData>> networkUtils = new NetworkUtils<>();
            networkUtils.fetchInfo(placeInfoData, new NetworkCallback<BaseResult<PlaceInfoData>>() {
                @Override
                public void onSuccess(BaseResult<PlaceInfoData> companyInfoDataBaseResult) {
                    // Stores the expired flag and expiry time from the reply. Later batch taps
                    // show the dialog whenever that flag is true.
                    SpUtil.getInstance().setBooleanValue("IsVipExperience", companyInfoDataBaseResult.data.isIs_vip_expire());
                    SpUtil.getInstance().setStringValue("ExpiresTime", companyInfoDataBaseResult.data.getVip_expire_time());
                    view.setSelected(true);
                    batchSelected = true;
                    SensorsDataAPI.sharedInstance().track("click_batch_image_success");
                    imageAdapter.setBatch(batchSelected);
                    mPictureAdapter.setList(mPictureList);
                    binding.pictureList.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // A message containing "Unable to resolve host" is treated as no network and
                    // leaves stored state alone. Any other failure clears the token and sets the
                    // expired flag, so the next batch tap shows BatchPictureDialog.
                    if (!TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("Unable to resolve host")) {
                        Toast.makeText(PictureListActivity.this, "网络异常 请检查网络后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PictureListActivity.this, "你的会员已过期或已在其他设备，请重新登录后使用。", Toast.LENGTH_SHORT).show();
                        SpUtil.getInstance().setStringValue("Authorization", "");
                        SpUtil.getInstance().setBooleanValue("IsVipExperience", true);
                    }
                }
            });
        }
    }
}
