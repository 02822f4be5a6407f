/*
 * Builds backend calls as lazy RxJava Observables over HttpURLConnection. Each public factory
 * fixes a method, a path under baseUrl, an optional Authorization header, an optional JSON body
 * and a Gson target type, then hands them to request, which does the network work only on
 * subscription. baseUrl is read inside that callable, so a setBaseUrl call affects every request
 * subscribed afterwards, even one created earlier. Responses are read as UTF-8 and parsed with one
 * shared Gson instance.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalvelor.formatfactory.model.FeedbackModel;
import com.jalvelor.formatfactory.model.OssTokenData;
import com.jalvelor.formatfactory.model.PayData;
import com.jalvelor.formatfactory.model.PlaceInfoData;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.ralvaro.commonlib.network.model.GoodsData;
import com.ralvaro.commonlib.network.model.LoginData;
import com.ralvaro.commonlib.network.model.OrderListData;
import com.ralvaro.commonlib.network.model.PayConfirmData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Observable;

/**
 * The backend's requests. Each returns an Observable that sends the request when subscribed and
 * emits the response envelope {@link BaseResult} parsed from JSON (names as the model fields). A
 * reply with an HTTP status other than 2xx is emitted as an error ("HTTP 401 ...").
 */
public class ApiRequests {

    /**
     * Base address of the backend: this machine, unless the system property "backend.url" or
     * {@link #setBaseUrl} names another.
     */
    private static String baseUrl = System.getProperty("backend.url", "http://127.0.0.1:8086/");

    /**
     * Gson instances are thread-safe, so concurrent subscriptions on I/O threads can share this
     * one.
     */
    private static final Gson GSON = new Gson();

    public static void setBaseUrl(String url) {
        // Paths below start without a slash, so one is added when missing: a base ending in "8086"
        // becomes "8086/", and "api/goods" joins after it with exactly one slash. A null url
        // throws NullPointerException.
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static Observable<BaseResult<LoginData>> createWechatLoginRequest(String code, String deviceInfo) {
        // JsonObject escapes code and deviceInfo as JSON strings; a null argument becomes a JSON
        // null rather than being left out.
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("device_info", deviceInfo);
        return request("POST", "api/login/wechat", null, body.toString(),
                new TypeToken<BaseResult<LoginData>>() {}.getType());
    }

    public static Observable<BaseResult<PlaceInfoData>> createPlaceInfoRequest(String authorization) {
        // authorization is sent verbatim as the Authorization header; passing null leaves the
        // header out.
        return request("GET", "api/place/info", authorization, null,
                new TypeToken<BaseResult<PlaceInfoData>>() {}.getType());
    }

    public static Observable<BaseResult<OrderListData>> createOrderListRequest(String page, String authorization) {
        // page is URL-encoded when this factory runs, not on subscription, so a null page throws
        // NullPointerException here and an ampersand in it cannot split the query.
        return request("GET", "api/orders?page=" + encode(page), authorization, null,
                new TypeToken<BaseResult<OrderListData>>() {}.getType());
    }

    public static Observable<BaseResult<OssTokenData>> createOssTokenRequest() {
        return request("GET", "api/oss/token", null, null,
                new TypeToken<BaseResult<OssTokenData>>() {}.getType());
    }

    public static Observable<BaseResult> createFeedbackRequest(String content, String contact) {
        String body = GSON.toJson(new FeedbackModel(content, contact, "android"));
        // No data type is named here, so only the envelope's own declared fields get typed values.
        return request("POST", "api/feedback", null, body, BaseResult.class);
    }

    public static Observable<BaseResult<List<GoodsData>>> createGoodsRequest() {
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // GoodsData objects for the list.
        return request("GET", "api/goods", null, null,
                new TypeToken<BaseResult<List<GoodsData>>>() {}.getType());
    }

    public static Observable<BaseResult<List<PayData>>> createPayModesRequest() {
        return request("GET", "api/pay/modes", null, null,
                new TypeToken<BaseResult<List<PayData>>>() {}.getType());
    }

    /**
     * Places an order of a membership package; the reply is the order (its order_number is what
     * {@link #createPayConfirmRequest} asks about). Placing it pays nothing.
     */
    public static Observable<BaseResult<OrderListData.orderBean>> createPayRequest(int vipId, String modeKey, String authorization) {
        JsonObject body = new JsonObject();
        // vipId goes in as a JSON number and modeKey as a string.
        body.addProperty("vip_id", vipId);
        body.addProperty("mode_key", modeKey);
        return request("POST", "api/pay", authorization, body.toString(),
                new TypeToken<BaseResult<OrderListData.orderBean>>() {}.getType());
    }

    public static Observable<BaseResult<PayConfirmData>> createPayConfirmRequest(String orderNumber, String authorization) {
        return request("GET", "api/pay/confirm?order_number=" + encode(orderNumber), authorization, null,
                new TypeToken<BaseResult<PayConfirmData>>() {}.getType());
    }

    private static <T> Observable<T> request(final String method, final String path, final String authorization,
                                             final String body, final Type type) {
        // fromCallable defers everything below to subscription, so each subscription opens its own
        // connection; any exception thrown inside reaches the subscriber through onError.
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            try {
                // Timeouts are in milliseconds, 15 seconds to connect and 30 per read; when one
                // expires, the resulting IOException goes to onError.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod(method);
                if (authorization != null) {
                    connection.setRequestProperty("Authorization", authorization);
                }
                // Only requests with a body switch to output mode and declare JSON, so a GET sends
                // no Content-Type.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // The body must be written before getResponseCode, which sends the request;
                    // output cannot be opened after that.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // A 204 passes this check, then its empty body parses to null and is rejected
                // below as "empty response".
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
                }
                try (InputStream in = connection.getInputStream()) {
                    T result = GSON.fromJson(read(in), type);
                    if (result == null) {
                        throw new IOException("empty response");
                    }
                    return result;
                }
            } finally {
                // This runs on every path, including the thrown IOExceptions, so a failed request
                // still releases its connection.
                connection.disconnect();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Chunks are copied until read returns -1 and decoded only once at the end, so a
        // multi-byte UTF-8 character split across two reads still decodes correctly.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static String encode(String value) {
        try {
            // UTF-8 is always supported, so the catch only satisfies the checked exception; spaces
            // become "+", so "a b&c" encodes as "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
