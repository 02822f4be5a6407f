/*
 * Runs the membership purchase on top of the backend calls in ApiRequests. onCreate does four
 * things: it records an entry event, wires the buttons, shows the member state stored in
 * PrefHelper, and requests the packages and the pay modes. Open VIP either starts a WeChat login
 * when no Authorization is stored, or places an order for the chosen package and mode. The
 * resulting order number drives confirmPay, right away and again on every resume while it is kept.
 * A confirmed payment clears the number, shows the dialog and refreshes the stored member data
 * through getPlaceInfo.
 */
package com.jalvelor.formatfactory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.MembershipPackageAdapter;
import com.jalvelor.formatfactory.dialog.PaySuccessDialog;
import com.jalvelor.formatfactory.model.PayData;
import com.jalvelor.formatfactory.model.PlaceInfoData;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.ralvaro.commonlib.network.model.GoodsData;
import com.ralvaro.commonlib.network.model.OrderListData;
import com.ralvaro.commonlib.network.model.PayConfirmData;
import com.ralvaro.commonlib.viewmodel.SensorViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common2.PrefHelper;
import app.holder.LoginEvent;
import app.network.ApiRequests;
import app.network.BaseApiClient;
import app.network.DataCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Member centre: the membership packages and pay modes from the backend; buying places an order and
 * asks whether it is paid, again each time the screen comes back (from the pay app). A paid order
 * shows PaySuccessDialog and the member state the place info then reports.
 */
@Route(path = "/public/memberActivity")
public class MemberCenterActivity extends BaseActivity {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private MembershipPackageAdapter mAdapter;
    /**
     * Packages from the backend. mAdapter was built over this same list object, so it is always
     * cleared and refilled in place, never replaced.
     */
    private final List<GoodsData> mList = new ArrayList<>();
    /**
     * Pay modes in the order of the radio buttons; a button's id is its index here.
     */
    private final List<PayData> mPayModes = new ArrayList<>();
    private RadioGroup mPayModeGroup;
    private TextView mMemberState;
    /**
     * Index into mList of the chosen package. It starts at 0, so the first package is used until
     * another row is tapped.
     */
    private int mSelectPosition;
    /**
     * The order placed last while it is not paid; null when there is none.
     */
    private String mOrderNumber;
    /**
     * Analytics events of this screen are sent through this model's params and trackJsonObject.
     */
    private SensorViewModel sensorViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // Null when the screen is opened without this extra; it is sent as "" in that case.
        String pageSource = getIntent().getStringExtra("pageSource");
        sensorViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SensorViewModel.class);
        sensorViewModel.getParams().put("var_page_source", pageSource == null ? "" : pageSource);
        sensorViewModel.trackJsonObject("f_enter_member_page");

        findViewById(R.id.back).setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.record).setOnClickListener(view -> onRecordClick(view));
        findViewById(R.id.open_vip).setOnClickListener(view -> onOpenVipClick(view));
        mMemberState = (TextView) findViewById(R.id.member_state);
        mPayModeGroup = (RadioGroup) findViewById(R.id.pay_modes);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new MembershipPackageAdapter(this, mList);
        // notifyDataSetChanged rebinds every row, so both the old and the new choice are redrawn.
        mAdapter.setOnClickListener(position -> {
            mSelectPosition = position;
            mAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(mAdapter);
        // Shown at once from stored values, before any network answer arrives.
        showMemberState();
        // The two requests run on their own and fill separate lists, so the order in which they
        // answer does not matter.
        getGoods();
        getPayModes();
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * WXEntryActivity posts this once the login asked for here is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // After a login, Authorization is stored, so the text moves past the login prompt.
        showMemberState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from paying: the order placed before is asked about again.
        if (mOrderNumber != null) {
            // Only a confirmed payment clears mOrderNumber, so an unpaid order is asked about on
            // every return to this screen.
            confirmPay();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRecordClick(View v) {
        startActivity(new Intent(this, PurchaseRecordActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOpenVipClick(View v) {
        sensorViewModel.trackJsonObject("b_click_open_vip");
        // An empty or missing value means no login and sends the user down the WeChat login path.
        String authorization = PrefHelper.getInstance().getString("Authorization");
        if (TextUtils.isEmpty(authorization)) {
            // Buying needs a login: WeChat answers WXEntryActivity.
            showToast("请先登录");
            // The app is registered with WeChat before sendReq, which asks WeChat for an
            // authorization with the snsapi_userinfo scope.
            IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
            api.registerApp(WECHAT_APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            api.sendReq(req);
        } else if (!mList.isEmpty() && mPayModeGroup.getCheckedRadioButtonId() != -1) {
            GoodsData goods = mList.get(mSelectPosition);
            // The checked id equals the index set in getPayModes. For example, the second button
            // has id 1 and maps to mPayModes.get(1).
            String modeKey = mPayModes.get(mPayModeGroup.getCheckedRadioButtonId()).getMode_key();
            pay(goods.getVip_id(), modeKey, authorization);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * There are three states. With no Authorization, it shows the login prompt. With
     * IsVipExperience true, which is also the default when never stored, it says not a member.
     * Otherwise it shows the stored expiry time.
     */
    private void showMemberState() {
        if (TextUtils.isEmpty(PrefHelper.getInstance().getString("Authorization"))) {
            mMemberState.setText("登录后开通会员");
        } else if (PrefHelper.getInstance().getBoolean("IsVipExperience", true)) {
            mMemberState.setText("您还不是会员");
        } else {
            mMemberState.setText("会员有效期至：" + PrefHelper.getInstance().getString("ExpiresTime"));
        }
    }

    private void getGoods() {
        Observable call = ApiRequests.createGoodsRequest();
        new BaseApiClient<>().subscribe(call, new DataCallback<BaseResult<List<GoodsData>>>() {
            @Override
            public void onSuccess(BaseResult<List<GoodsData>> result) {
                // Cleared and refilled rather than reassigned, because the adapter holds this very
                // list.
                mList.clear();
                mList.addAll(result.data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void getPayModes() {
        Observable call = ApiRequests.createPayModesRequest();
        new BaseApiClient<>().subscribe(call, new DataCallback<BaseResult<List<PayData>>>() {
            @Override
            public void onSuccess(BaseResult<List<PayData>> result) {
                mPayModes.clear();
                mPayModes.addAll(result.data);
                // Old buttons are removed first, so a repeated answer does not add a second set.
                mPayModeGroup.removeAllViews();
                // A mode's button id is its index in mPayModes.
                for (int i = 0; i < mPayModes.size(); i++) {
                    RadioButton button = new RadioButton(mContext);
                    // Ids run from 0 to n-1. For three modes that gives ids 0, 1 and 2, matching
                    // their indexes in mPayModes.
                    button.setId(i);
                    button.setText(mPayModes.get(i).getMode_name());
                    mPayModeGroup.addView(button);
                }
                if (!mPayModes.isEmpty()) {
                    // The first mode is checked by default so Open VIP can proceed. An empty list
                    // leaves nothing checked, and Open VIP then does nothing.
                    mPayModeGroup.check(0);
                }
            }

            // A failure leaves the group empty and shows no message.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void pay(int vipId, String modeKey, String authorization) {
        Observable call = ApiRequests.createPayRequest(vipId, modeKey, authorization);
        new BaseApiClient<>().subscribe(call, new DataCallback<BaseResult<OrderListData.orderBean>>() {
            @Override
            public void onSuccess(BaseResult<OrderListData.orderBean> result) {
                // Kept before confirming, so if the payment is not done yet, onResume asks again
                // later.
                mOrderNumber = result.data.getOrder_number();
                confirmPay();
            }

            @Override
            public void onError(Throwable e) {
                showToast(getString(R.string.network_error));
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                trackResult(String.valueOf(e.getMessage()));
            }
        });
    }

    private void confirmPay() {
        // Read again on each call, so the confirm uses the login stored at that moment.
        String authorization = PrefHelper.getInstance().getString("Authorization");
        Observable call = ApiRequests.createPayConfirmRequest(mOrderNumber, authorization);
        new BaseApiClient<>().subscribe(call, new DataCallback<BaseResult<PayConfirmData>>() {
            @Override
            public void onSuccess(BaseResult<PayConfirmData> result) {
                PayConfirmData data = result.data;
                // Not paid yet, or failed: the backend message is shown and tracked, and the order
                // number is kept for the next resume.
                if (data.isFail() || data.getSuccess_info() == null) {
                    showToast(data.getMessage());
                    trackResult(data.getMessage());
                    return;
                }
                // Cleared before anything else, so later resumes stop asking about this order.
                mOrderNumber = null;
                PayConfirmData.SuccessInfoBean info = data.getSuccess_info();
                Bundle bundle = new Bundle();
                // The dialog receives the amount, the unit and the expiry through its arguments
                // under these keys.
                bundle.putInt("VipCount", info.getVip_amount());
                bundle.putString("ReckonUnit", info.getReckon_unit());
                bundle.putString("VipExpireTime", info.getVip_expire_time());
                PaySuccessDialog paySuccessDialog = new PaySuccessDialog();
                paySuccessDialog.setArguments(bundle);
                paySuccessDialog.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), "PaySuccessDialog");
                trackResult("成功");
                // Uses the same authorization as the confirm call that just succeeded.
                getPlaceInfo(authorization);
            }

            @Override
            public void onError(Throwable e) {
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * The member state after a payment, stored as the batch check stores it.
     */
    private void getPlaceInfo(String authorization) {
        Observable call = ApiRequests.createPlaceInfoRequest(authorization);
        new BaseApiClient<>().subscribe(call, new DataCallback<BaseResult<PlaceInfoData>>() {
            @Override
            public void onSuccess(BaseResult<PlaceInfoData> result) {
                // The backend's expire flag is stored as IsVipExperience; true makes
                // showMemberState say the user is not a member.
                PrefHelper.getInstance().putBoolean("IsVipExperience", result.data.isIs_vip_expire());
                PrefHelper.getInstance().putString("ExpiresTime", result.data.getVip_expire_time());
                showMemberState();
            }

            @Override
            public void onError(Throwable e) {
                // A failed host lookup counts as being offline and keeps the login. A null or
                // empty message falls through to the next step.
                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Unable to resolve host")) {
                    showToast(getString(R.string.network_error));
                    return;
                }
                // Any other failure clears the login and the member flag, so the state text goes
                // back to the login prompt.
                PrefHelper.getInstance().putString("Authorization", "");
                PrefHelper.getInstance().putBoolean("IsVipExperience", true);
                showMemberState();
            }
        });
    }

    /**
     * The result is the text "成功", the backend's message, or the error text, tagged as
     * var_open_vip_result on the f_open_vip_result event.
     */
    private void trackResult(String result) {
        sensorViewModel.getParams().put("var_open_vip_result", result);
        sensorViewModel.trackJsonObject("f_open_vip_result");
    }
}
