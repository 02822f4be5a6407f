/*
 * Tells the user a file's format is not supported and offers two actions: a customer-service chat
 * through the WeChat open SDK, or, when set conditions hold, an upload of the file to an OSS
 * bucket. buildDialog creates the dialog with the dialog_password theme, sets dialog_not_support
 * as its content and wires the buttons. setFormat must then supply the path and size before
 * un_enable is pressed, because that branch reads both. The upload first fetches temporary STS
 * credentials through NetworkUtils and RequestModel, then builds an OSSClient and puts the file
 * asynchronously. Every branch dismisses the dialog, and each click is passed to the analytics
 * auto-track helper.
 */
package com.jalvelor.formatfactory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.jalvelor.formatfactory.model.OssTokenData;
import com.jalvelor.formatfactory.network.NetworkCallback;
import com.jalvelor.formatfactory.network.NetworkUtils;
import com.jalvelor.formatfactory.network.RequestModel;
import com.jalvelor.formatfactory.utils.SpUtil;
import com.jalvelor.formatfactory.utils.SystemUtils;
import com.jalvelor.formatfactory.utils.WindowUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatNotSupportedDialog extends Dialog implements View.OnClickListener {
    private TextView text;

    private TextView enable;
    private TextView unEnable;
    private CallBack mCallBack;
    private String mPath;
    private Context context;
    private Long fileSize;

    /**
     * Leaves the context field null, as does the protected constructor. The enable branch passes
     * that field to WXAPIFactory, and buildDialog uses the theme constructor, which sets it.
     */
    public FormatNotSupportedDialog(@NonNull Context context) {
        super(context);
    }

    public FormatNotSupportedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public FormatNotSupportedDialog(@NonNull Context context, int themeResId, CallBack callback) {
        super(context, themeResId);
        this.context = context;
    }

    protected FormatNotSupportedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * initView must follow setContentView, because its findViewById calls search the content just
     * set. The show event is tracked here when the dialog is built, before show is called.
     */
    public static FormatNotSupportedDialog buildDialog(Context context) {
        final FormatNotSupportedDialog dialog = new FormatNotSupportedDialog(context, R.style.dialog_password);
        dialog.setContentView(R.layout.dialog_not_support);

        dialog.initView();
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track("exclusive_customer_show");
        return dialog;
    }


    private void initView() {
        text = findViewById(R.id.text);
        enable = findViewById(R.id.enable);
        unEnable = findViewById(R.id.un_enable);
        final ImageView close = findViewById(R.id.close);

        // LinkMovementMethod makes link spans in the text clickable.
        text.setMovementMethod(new LinkMovementMethod());

        enable.setOnClickListener(this);
        unEnable.setOnClickListener(this);
        close.setOnClickListener(this);

    }

    /**
     * Call this before un_enable can be pressed. fileSize is unboxed for the size check, so a null
     * value fails there. mPath is both the local file uploaded and the source of its object key.
     */
    public void setFormat(String path, Long fileSize) {
        this.fileSize = fileSize;
        this.mPath = path;
    }

    /**
     * Hides the system bars through WindowUtil after the dialog is shown, on every call to show.
     */
    @Override
    public void show() {
        super.show();
        WindowUtil.hideSystemUI(getWindow());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.enable:
                // Creates an IWXAPI for the fixed app id and asks it for the API level the
                // installed WeChat supports.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                int wxSdkVersion = wxapi.getWXAppSupportAPI();
                // The chat request is sent only when that level reaches the fixed threshold. Below
                // it nothing is sent, but the event is still tracked and the dialog still closes.
                if (wxSdkVersion >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                    wxapi.sendReq(req);
                }

                com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track("click_add_exclusive_customer");
                dismiss();
                break;
            case R.id.un_enable:
                // Uploads only when Wi-Fi is enabled, the stored IsUploadFailedFile flag is true
                // (false if never set), and fileSize is below 30 * 1024 * 1024 = 31,457,280 bytes.
                // For example, a 20,000,000-byte file with both conditions met is uploaded, while
                // a file of exactly 31,457,280 bytes is not.
                if (!SystemUtils.getWifiEnabled(getContext()) || !SpUtil.getInstance().getBooleanValue("IsUploadFailedFile", false) || fileSize >= 30 * 1024 * 1024) {
                    dismiss();
                } else {
                    // dismiss runs as soon as putFile returns; the upload itself starts later,
                    // from the token request's success callback.
                    putFile();
                    dismiss();
                }
                break;
        }
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface CallBack {
        void onEnable();
    }
    public void setOnCall(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Fetches an OSS token through RequestModel.getOssToken. In the success callback it builds a
     * client from the endpoint, STS credentials and bucket that the response carries, then puts
     * the file at mPath.
     */
    private void putFile() {

        final Observable<BaseResult<OssTokenData>> observable = RequestModel.getOssToken();
        NetworkUtils<BaseResult<OssTokenData>> networkUtils = new NetworkUtils<>();

        networkUtils.fetchInfo(observable, new NetworkCallback<BaseResult<OssTokenData>>() {
            @Override
            public void onSuccess(BaseResult<OssTokenData> data) {


                String endPoint = data.data.getEndpoint();
                String securityToken = data.data.getSecurityToken();
                String accessKeyId = data.data.getAccessKeyId();
                String SecretKey = data.data.getAccessKeySecret();
                String buket = data.data.getBucket();

                // The key id and secret are used together with the security token from the same
                // response.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, SecretKey, securityToken);
                ClientConfiguration conf = new ClientConfiguration();
                // Timeout values are in milliseconds: 15000 is 15 s and 100000 is 100 s.
                conf.setConnectionTimeout(15000); // 连接超时
                conf.setSocketTimeout(100000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数

                OSS oss = new OSSClient(getContext(), endPoint, credentialProvider, conf);

                final String mObjectKey;
                // The object key is the whole local path with each slash turned into an
                // underscore, e.g. /sdcard/a.mkv becomes _sdcard_a.mkv. Files with the same name
                // in different folders therefore get different keys.
                final String oName = mPath.replace("/", "_");

                final Date date = new Date();
                // The date folder is formatted in the device's default time zone.
                final String s = new SimpleDateFormat("yyyy-MM-dd").format(date);
                mObjectKey = oName;


                // Full key: app/not_support/<yyyy-MM-dd>/<key>, e.g.
                // app/not_support/<day>/_sdcard_a.mkv, stored in the bucket named by the token
                // response.
                final PutObjectRequest put = new PutObjectRequest(buket, "app/not_support/" + s + "/" + mObjectKey, mPath);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    }
                });

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }


}
