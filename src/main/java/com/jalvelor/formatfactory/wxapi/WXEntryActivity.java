/*
 * Receives WeChat SDK results for this app. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls back onResp or onReq. A successful auth response sends its code
 * and a brand_model device string to the login request. On success, user, grant and device fields
 * are stored in PrefHelper and a LoginEvent is posted. Success, error, cancel and denied outcomes
 * each show a toast, track an f_login_result event and finish the activity.
 */
package com.jalvelor.formatfactory.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.activity.BaseActivity;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.ralvaro.commonlib.network.model.LoginData;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.holder.LoginEvent;
import app.network.ApiRequests;
import app.network.BaseApiClient;
import app.network.DataCallback;
import app.common2.SensorTracker;
import app.common2.PrefHelper;

import io.reactivex.Observable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle must exist before handleIntent, and onNewIntent also relies on it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        setContentView(R.layout.activity_wx_entry);

        // If handleIntent throws, the trace is printed and no callback arrives, so nothing in this
        // class calls finish.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, and the same instance handles the
        // second response.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // 登录回调
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {

            // The cast holds because the type was checked as COMMAND_SENDAUTH above.
            String code = ((SendAuth.Resp) resp).code;
            new HashMap<>();
            // For example, BRAND "acme" and MODEL "X1" give "acme_X1".
            String devicesInfo = Build.BRAND + "_" + Build.MODEL;
            Observable<BaseResult<LoginData>> request = ApiRequests.createWechatLoginRequest(code, devicesInfo);
            // Both callbacks end with finish, so the activity closes whatever the server answers.
            new BaseApiClient<>().subscribe2(request, new DataCallback<BaseResult<LoginData>>() {

                @Override
                public void onSuccess(BaseResult<LoginData> result) {
                    PrefHelper.getInstance().putString("Nickname", result.data.getUserinfo().getNickname());
                    PrefHelper.getInstance().putInt("UserId", result.data.getUserinfo().getUid());
                    PrefHelper.getInstance().putString("UserHeadUrl", result.data.getUserinfo().getHeadimgurl());
                    // The stored header value joins prefix and token with nothing added, e.g.
                    // prefix "Bearer " and token "abc" give "Bearer abc".
                    PrefHelper.getInstance().putString("Authorization", result.data.getGrant().getPrefix() + result.data.getGrant().getToken());
                    PrefHelper.getInstance().putString("ExpiresTime", result.data.getDevice_info().getVip_expire_time());
                    PrefHelper.getInstance().putBoolean("RecentlyCreated", result.data.getDevice_info().isWas_recently_created());
                    PrefHelper.getInstance().putString("ExperienceDay", result.data.getDevice_info().getExperience_day());
                    PrefHelper.getInstance().putBoolean("IsVipExperience", result.data.getDevice_info().isIs_vip_expire());
                    PrefHelper.getInstance().putString("vipType", result.data.getDevice_info().getVip_type());
                    PrefHelper.getInstance().putInt("PlaceId", result.data.getDevice_info().getPlace_id());
                    // Posted after every preference write, so subscribers reading PrefHelper see
                    // the new login.
                    EventBus.getDefault().post(new LoginEvent());
                    showToast(getString(R.string.login_success));
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("var_login_result", getString(R.string.login_success));
                        // Every tracked outcome uses the same event name, and the shown message
                        // text is the property value.
                        SensorTracker.Companion.getInstance().trackEvent("f_login_result", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(getString(R.string.login_error));
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("var_login_result", getString(R.string.login_error));
                        SensorTracker.Companion.getInstance().trackEvent("f_login_result", jsonObject);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    finish();
                }

            });
        } else {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // 取消登录
                showToast(getString(R.string.login_cancel));
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("var_login_result", getString(R.string.login_cancel));
                    SensorTracker.Companion.getInstance().trackEvent("f_login_result", jsonObject);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                // 授权失败
                showToast(getString(R.string.login_auth_denied_error));
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("var_login_result", getString(R.string.login_auth_denied_error));
                    SensorTracker.Companion.getInstance().trackEvent("f_login_result", jsonObject);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // Responses with any other error code finish without a toast or tracking.
                finish();
            } else {
                // 其他原因
                finish();
            }
        }
    }

    /**
     * Requests sent from WeChat to this app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
}
