/*
 * Lists the signed-in user's orders page by page in a pull-to-refresh list. Every response is
 * appended to mList, which the adapter reads in place. Pulling down clears the list and restarts
 * at page 1, and pulling up requests the next page. getList needs the stored Authorization value;
 * without it, it sends nothing and shows the empty view. The refresh listener and the request
 * callbacks share mPage and mMaxSize to decide whether more pages exist.
 */
package com.jalvelor.formatfactory.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.PurchaseRecordAdapter;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.ralvaro.commonlib.network.model.OrderListData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.network.ApiRequests;
import app.network.BaseApiClient;
import app.network.DataCallback;
import app.common2.ListUtils;
import app.common2.PrefHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRecordActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private PurchaseRecordAdapter mAdapter;
    /**
     * Page last requested, starting at 1.
     */
    private int mPage = 1;
    private View mEmptyLayout;
    private View mLoadingLayout;
    /**
     * Total from the last successful response; compared with mPage before loading more and with
     * mList.size() to end paging.
     */
    private int mMaxSize;
    /**
     * Owned here and shared with the adapter, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<OrderListData.orderBean> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_record);
        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));
        mEmptyLayout = findViewById(R.id.emptyLayout);
        mLoadingLayout = findViewById(R.id.loadingLayout);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PurchaseRecordAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied before the request, so the screen stays empty until page 1
                // returns.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getList(mPage);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only while the reported total exceeds the current page
                // number, e.g. total 3 at page 1 asks for page 2.
                if (mMaxSize > mPage) {
                    mPage++;
                    getList(mPage);
                }
            }
        });

        getList(mPage);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getList(int page) {
        String authorization = PrefHelper.getInstance().getString("Authorization");
        if (!TextUtils.isEmpty(authorization)) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            Observable call = ApiRequests.createOrderListRequest(page + "", authorization);
            new BaseApiClient<>().subscribe(call, new DataCallback<BaseResult<OrderListData>>() {
                @Override
                public void onSuccess(BaseResult<OrderListData> result) {
                    mRefreshLayout.finishRefresh();
                    mMaxSize = result.data.getTotal();
                    mLoadingLayout.setVisibility(View.GONE);
                    mList.addAll(result.data.getItems());
                    if (ListUtils.Companion.isEmpty(mList)) {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyLayout.setVisibility(View.GONE);
                    }
                    // Paging ends once the loaded count equals the total, e.g. 20 of 20. Otherwise
                    // the no-more-data flag is reset so pulling up works again after a refresh.
                    if (mMaxSize == mList.size()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.resetNoMoreData();
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    mLoadingLayout.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Undoes the page step from onLoadMore only if mPage still equals this
                    // request's page. A failed page 2 returns mPage to 1, and the next pull-up
                    // retries page 2; page 1 is never decremented.
                    if (mPage == page && page > 1) {
                        mPage--;
                    }
                    // Only host-resolution failures show a toast and the empty view. Other errors
                    // only end the loading and refresh indicators.
                    if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Unable to resolve host")) {
                        showToast(getString(R.string.network_error));
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Without a token nothing is requested, the list is left unchanged, and pulling up is
            // stopped by marking no more data.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
