/*
 * Drives the login, member centre, purchase record and settings screens against a BackendServer
 * that each test starts fresh in its own temporary folder. A login either comes through
 * WXEntryActivity.onResp with a built auth response, or through login, which calls the backend
 * directly and stores the token in PrefHelper as that Activity does. Network answers arrive
 * asynchronously, so the checks wait on visible results with TestMedia.await, or drain the main
 * looper, before reading views and preferences.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ActivitySettingBinding;
import com.jalvelor.formatfactory.wxapi.WXEntryActivity;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.network.model.LoginData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.common2.PrefHelper;
import app.holder.LoginEvent;
import app.network.ApiRequests;
import standin.backend.BackendServer;
import standin.backend.TestPayments;

/** Login, member centre, purchase records and logout against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Each test gets a new server with its own storage, so users and orders never carry over.
        // Its base URL is set before any screen is built.
        server = new BackendServer(tmp.getRoot());
        ApiRequests.setBaseUrl(server.start(0));
    }

    @After
    public void stopBackend() {
        // The server is stopped after each test so that the next test can start its own.
        server.stop();
    }

    /**
     * EventBus calls onLogin on this public class, and the last event posted is kept so the test
     * can wait for it.
     */
    public static class LoginListener {
        public LoginEvent event;

        @Subscribe
        public void onLogin(LoginEvent event) {
            this.event = event;
        }
    }

    @Test
    public void anAuthCodeLogsInAndPostsTheLoginEvent() throws Exception {
        LoginListener listener = new LoginListener();
        EventBus.getDefault().register(listener);
        // Unregistering in finally keeps the default bus from holding this listener into later
        // tests if the wait fails.
        try {
            WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            // A successful response carrying an auth code; the code is what the Activity sends to
            // the backend to log in.
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "wx-code-7";
            activity.onResp(resp);
            TestMedia.await(() -> listener.event != null);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // The stored Authorization is the grant's prefix plus its token, and here it starts with
        // "Bearer ".
        assertTrue(PrefHelper.getInstance().getString("Authorization").startsWith("Bearer "));
        assertEquals("微信用户1", PrefHelper.getInstance().getString("Nickname"));
        // A fresh server gives the first user it sees the id 1.
        assertEquals(1, PrefHelper.getInstance().getInt("UserId", 0));
        assertTrue("a new user is not a member", PrefHelper.getInstance().getBoolean("IsVipExperience", false));
    }

    @Test
    public void aCancelledLoginStoresNothing() throws Exception {
        LoginListener listener = new LoginListener();
        EventBus.getDefault().register(listener);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        activity.onResp(resp);
        // A cancel sends nothing to the backend, so draining the main looper is enough before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(listener);

        assertTrue(activity.isFinishing());
        assertEquals("用户取消登录", ShadowToast.getTextOfLatestToast());
        assertNull(listener.event);
        // An Authorization that was never set reads back as the empty string.
        assertEquals("", PrefHelper.getInstance().getString("Authorization"));
    }

    @Test
    public void aLoginAskedForInTheMemberCentreShowsInItsState() throws Exception {
        ActivityController<MemberCenterActivity> controller = Robolectric.buildActivity(MemberCenterActivity.class).setup();
        TextView state = controller.get().findViewById(R.id.member_state);
        // Before any login the state line shows its logged-out text, and pressing open only shows
        // a login prompt.
        assertEquals("登录后开通会员", state.getText().toString());
        controller.get().findViewById(R.id.open_vip).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // WeChat's answer to the request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-11";
        // The login arrives through a separate WXEntryActivity. The member centre already on
        // screen must pick it up and redraw its state line.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        TestMedia.await(() -> "您还不是会员".equals(state.getText().toString()));
        // Tearing down the controller ends the screen's lifecycle before the next test runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void anUnpaidPurchaseMakesNoMemberAndAPaidOneDoes() throws Exception {
        // login bypasses the Activity and returns the header value used for the direct API calls
        // below.
        String authorization = login("wx-code-8");
        ActivityController<MemberCenterActivity> controller = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("pageSource", "批量弹窗+视频格式转换")).setup();
        MemberCenterActivity activity = controller.get();
        RecyclerView packages = activity.findViewById(R.id.recycler_view);
        RadioGroup payModes = activity.findViewById(R.id.pay_modes);
        // The package list and the pay options both come from the server, so the test waits until
        // 3 packages and 2 modes are shown.
        TestMedia.await(() -> packages.getAdapter().getItemCount() == 3 && payModes.getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The package at position 1 shows no first-charge badge.
        assertEquals(View.GONE, packages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.first_charge).getVisibility());

        // Pressing open places an order. With nothing paid, the screen reports the order as unpaid
        // and adds no PaySuccessDialog.
        activity.findViewById(R.id.open_vip).performClick();
        TestMedia.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PaySuccessDialog"));
        // The server agrees: the account's membership still reads as expired.
        assertTrue(TestMedia.answer(ApiRequests.createPlaceInfoRequest(authorization)).data.isIs_vip_expire());

        // The billing stand-in pays nothing: the test marks the order paid, as a pay app would.
        String orderNumber = TestMedia.answer(ApiRequests.createOrderListRequest("1", authorization)).data.getItems().get(0).getOrder_number();
        // TestPayments marks that order paid on the server directly.
        TestPayments.markPaid(server, orderNumber);
        // Pausing and resuming the screen is what lets it see the payment on resume.
        controller.pause().resume();
        // IsVipExperience turns false once the screen has taken the paid order. The success dialog
        // appears, and the server no longer reports the membership as expired.
        TestMedia.await(() -> !PrefHelper.getInstance().getBoolean("IsVipExperience", true));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PaySuccessDialog") != null);
        assertFalse(TestMedia.answer(ApiRequests.createPlaceInfoRequest(authorization)).data.isIs_vip_expire());
    }

    @Test
    public void purchaseRecordsPageThroughTwoPages() throws Exception {
        String authorization = login("wx-code-9");
        // Twelve orders make the list span two pages, 10 on the first page and 2 on the second.
        for (int i = 0; i < 12; i++) {
            server.placeOrder(authorization, 1);
        }
        PurchaseRecordActivity activity = Robolectric.buildActivity(PurchaseRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestMedia.await(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        // Every order here is unpaid, so row 0 shows the unpaid status.
        assertEquals("未支付", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_status)).getText().toString());
        TextView originalPrice = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_real_price);
        assertTrue(originalPrice.getText().toString().startsWith("原价:"));
        // The original-price text must be the only view in its parent.
        assertEquals("the original price carries its own label alone", 1, ((ViewGroup) originalPrice.getParent()).getChildCount());

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        TestMedia.await(() -> {
            // Each poll advances the main looper clock by 100 ms so that the refresh layout's
            // delayed work runs and the second page can land. The list then holds 10 + 2 = 12
            // orders.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 12;
        });
    }

    @Test
    public void logoutInSettingsClearsTheLogin() throws Exception {
        login("wx-code-10");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RecyclerView rows = ((ActivitySettingBinding) DataBindingUtil.getBinding(content.getChildAt(0))).recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        // While logged in, the settings list has 7 rows, the last at position 6.
        assertEquals(7, rows.getAdapter().getItemCount());

        // Clicking the last row logs out. The looper is drained so the click's work finishes
        // before the checks.
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PrefHelper.getInstance().getString("Authorization"));
        // Logging out clears Authorization and leaves 5 rows, two fewer than while logged in.
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    /** Logs in at the backend and stores the login as WXEntryActivity does. */
    private String login(String code) throws Exception {
        // Calls the backend's login for this code through TestMedia.answer and takes the grant
        // from its data.
        LoginData.GrantBean grant = TestMedia.answer(ApiRequests.createWechatLoginRequest(code, "robolectric_test")).data.getGrant();
        PrefHelper.getInstance().putString("Authorization", grant.getPrefix() + grant.getToken());
        // A new user starts as a non-member, so IsVipExperience is stored as true, as the login
        // flow stores it.
        PrefHelper.getInstance().putBoolean("IsVipExperience", true);
        return grant.getPrefix() + grant.getToken();
    }
}
