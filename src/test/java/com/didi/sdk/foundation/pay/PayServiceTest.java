/*
 * Loads the registered PayService, which casts to PayServiceProviderImpl. It checks what
 * performPay stores as pay params in OrderStore and what it reports to a callback that records
 * success or fail in order. A started activity and a numeric access key are both needed before the
 * pay flow begins; without either, the callback hears fail straight away. The answer from the pay
 * flow arrives through the main looper, which is why the first test idles the looper before
 * asserting.
 */
package com.didi.sdk.foundation.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppEnv;
import com.didi.sdk.business.api.PayService;
import com.kf.universal.base.omega.OrderStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Paying for an order through the registered pay service; the pay SDK here answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {
    private final List<String> results = new ArrayList<>();

    private final PayService.ResultCallback callback = new PayService.ResultCallback() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFail() {
            results.add("fail");
        }
    };

    private static PayService service() {
        return qz.ServiceRegistry.load(PayService.class).get();
    }

    @Test
    public void payStartsWithTheOrderAndKeyAndUnpaidFails() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // The access key is set as a string in AppEnv but is stored as the number 123.
        AppEnv.getInstance().setAccessKeyId("123");
        service().performPay("o1", 260, null, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, OrderStore.INSTANCE.getPayParams().accessKeyId);
        assertEquals("o1", OrderStore.INSTANCE.getPayParams().outTradeId);
        assertEquals(260, OrderStore.INSTANCE.getPayParams().source);
        assertEquals(List.of("fail"), results);
    }

    @Test
    public void noActivityOrBadKeyFailsAtOnce() {
        // No activity has been started yet in this test, and the fail arrives without idling the
        // looper.
        service().performPay("o1", 260, null, callback);
        assertEquals(List.of("fail"), results);
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // A non-numeric key fails in the same immediate way.
        AppEnv.getInstance().setAccessKeyId("x");
        service().performPay("o2", 260, null, callback);
        assertEquals(List.of("fail", "fail"), results);
    }

    @Test
    public void themeOneStaysOthersBecomeTwo() {
        PayServiceProviderImpl impl = (PayServiceProviderImpl) service();
        // toTheme keeps 1 and maps any other value, 5 here, to 2.
        assertEquals(1, impl.toTheme(1));
        assertEquals(2, impl.toTheme(5));
    }
}
