/*
 * Runs the app's network clients against a local BackendServer, one per test, that stores its data
 * in a temporary folder; ApiRequests is pointed at it before each test. Each test calls through
 * the real client classes and polls while running the main looper until a callback arrives. The
 * tests cover stored feedback, membership from placeInfo before and after an order is paid, a 401
 * for an unknown token, and paging of the order list.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvelor.formatfactory.model.PlaceInfoData;
import com.jalvelor.formatfactory.network.NetworkCallback;
import com.jalvelor.formatfactory.network.NetworkUtils;
import com.jalvelor.formatfactory.network.RequestModel;
import com.jalvelor.formatfactory.viewmodel.FeedbackViewModel;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.ralvaro.commonlib.network.model.LoginData;
import com.ralvaro.commonlib.network.model.OrderListData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import standin.backend.BackendServer;
import standin.backend.TestPayments;

@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(tmp.getRoot());
        // The address returned by start becomes the base URL, so every ApiRequests call in the
        // test reaches this server.
        ApiRequests.setBaseUrl(server.start(0));
    }

    @After
    public void stopBackend() {
        // Stopped after each test so the next test starts with a new server and an empty folder.
        server.stop();
    }

    @Test
    public void feedbackIsStoredByTheBackend() throws Exception {
        FeedbackViewModel viewModel = new FeedbackViewModel();
        viewModel.submitFeedback("转换后没有声音", "qq 12345");
        // Polls up to 500 times at 10 ms, about 5 s in all. The main looper is idled each round
        // because the LiveData value is delivered there, and Robolectric runs it only when idled.
        for (int i = 0; i < 500 && viewModel.submitLiveData.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(200), viewModel.submitLiveData.getValue());
        // The backend appends feedback to feedback.jsonl in the temporary folder; both the text
        // and the contact must be found there.
        String stored = new String(Files.readAllBytes(new File(tmp.getRoot(), "feedback.jsonl").toPath()), StandardCharsets.UTF_8);
        assertTrue(stored.contains("转换后没有声音"));
        assertTrue(stored.contains("qq 12345"));
    }

    @Test
    public void placeInfoTellsANewUserFromAPayingMember() throws Exception {
        String authorization = login("wx-code-1");

        // A freshly logged-in user is reported as expired.
        assertTrue(placeInfo(authorization).isIs_vip_expire());
        String orderNumber = server.placeOrder(authorization, 1).get("order_number").getAsString();
        assertTrue("an order the billing stand-in left unpaid makes no member", placeInfo(authorization).isIs_vip_expire());

        // Only after the order is marked paid does placeInfo report a live membership with an
        // expiry time.
        TestPayments.markPaid(server, orderNumber);
        PlaceInfoData member = placeInfo(authorization);
        assertFalse(member.isIs_vip_expire());
        assertFalse(member.getVip_expire_time().isEmpty());
    }

    @Test
    public void anUnknownTokenFailsAsAnExpiredLoginNotAsANetworkError() throws Exception {
        // The older screens' path (ProcessVideoActivity.getPlaceInfo): the same client under the old names.
        AtomicReference<Object> outcome = new AtomicReference<>();
        // An authorization the server never issued, sent through the older NetworkUtils and
        // RequestModel path.
        new NetworkUtils<BaseResult<PlaceInfoData>>().fetchInfo(RequestModel.getPlaceInfo("Bearer 0123"),
                new NetworkCallback<BaseResult<PlaceInfoData>>() {
                    @Override
                    public void onSuccess(BaseResult<PlaceInfoData> result) {
                        outcome.set(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        outcome.set(e);
                    }
                });
        Throwable error = (Throwable) await(outcome);
        // The error must carry HTTP 401 and not a host-resolution failure, which shows the request
        // reached the server and was refused there.
        assertFalse(error.getMessage().contains("Unable to resolve host"));
        assertTrue(error.getMessage().contains("401"));
    }

    @Test
    public void orderPagesAddUpLikePurchaseRecords() throws Exception {
        String authorization = login("wx-code-2");
        // Eleven orders for this user, plus one for another user, which must not appear in this
        // user's pages.
        for (int i = 0; i < 11; i++) {
            server.placeOrder(authorization, 2);
        }
        server.placeOrder(login("wx-code-3"), 1);

        List<OrderListData.orderBean> list = new ArrayList<>();
        int page = 1;
        int total;
        // Fetches pages from 1 until the count collected equals the reported total, capped below
        // page 5. Ending at page 3 with 11 items means two pages were fetched, so a page holds
        // between 6 and 10 orders.
        do {
            OrderListData data = await(ApiRequests.createOrderListRequest(page + "", authorization)).data;
            total = data.getTotal();
            list.addAll(data.getItems());
            page++;
        } while (list.size() != total && page < 5);

        assertEquals(11, total);
        assertEquals(11, list.size());
        assertEquals(3, page);
        // Checks the first item's plan name and status as the backend reports them for these
        // type-2 orders.
        assertEquals("季度会员", list.get(0).getVip_name());
        assertEquals(2, list.get(0).getStatus());
    }

    private String login(String code) throws Exception {
        LoginData.GrantBean grant = await(ApiRequests.createWechatLoginRequest(code, "robolectric_test")).data.getGrant();
        // The Authorization value is the grant's prefix joined directly to its token.
        return grant.getPrefix() + grant.getToken();
    }

    private PlaceInfoData placeInfo(String authorization) throws Exception {
        return await(ApiRequests.createPlaceInfoRequest(authorization)).data;
    }

    /**
     * Subscribes through BaseApiClient and waits for the result. An error becomes an
     * AssertionError carrying it, so a failed call fails the test with its cause.
     */
    private <T> T await(Observable<T> request) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        new BaseApiClient<T>().subscribe2(request, new DataCallback<T>() {
            @Override
            public void onSuccess(T result) {
                outcome.set(result);
            }

            @Override
            public void onError(Throwable e) {
                outcome.set(e);
            }
        });
        Object result = await(outcome);
        if (result instanceof Throwable) {
            throw new AssertionError(result);
        }
        // Only a non-Throwable result reaches this line, and that is what onSuccess stored.
        @SuppressWarnings("unchecked") T typed = (T) result;
        return typed;
    }

    /**
     * Shared poll of 500 rounds of 10 ms, idling the main looper each round. If no callback has
     * set a value by then, the test fails with the message below.
     */
    private static Object await(AtomicReference<Object> outcome) throws InterruptedException {
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the backend", outcome.get());
        return outcome.get();
    }
}
