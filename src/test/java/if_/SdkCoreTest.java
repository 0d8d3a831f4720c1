/*
 * Exercises SdkCore's static state: the server URL and URL joining, mapping a CollectRequest into
 * a CollectResult, and delivery of that result to the pending callback. Delivery is posted to the
 * main looper, so results appear only after it is idled. An attached interceptor can hold delivery
 * until its proceed runnable is run. The @After hook clears the URL, param and callback so no test
 * inherits another's.
 */
package if_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import re.CollectRequest;

/** The OneSDK core as the Application starts it. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    @After
    public void reset() {
        SdkCore.setServerUrl(null);
        SdkCore.setSdkParam(null);
        SdkCore.setPendingCallback(null);
    }

    @Test
    public void urlsJoinTheServerAndThePath() {
        // With no URL set, the default is returned. An empty path gives null rather than the bare
        // server URL.
        assertEquals("https://sdk-server.example/", SdkCore.getServerUrl());
        SdkCore.setServerUrl("https://h.example");
        assertEquals("https://h.example/v1/x", SdkCore.buildUrl("/v1/x"));
        assertNull(SdkCore.buildUrl(""));
    }

    @Test
    public void redirectCodesClearTheStoredBiometricInfo() {
        SdkCore.getSpStore().putInt("biometric_info", 1).apply();
        // Code 100009 maps to the REDIRECT code, and building the result removes the stored
        // biometric_info entry.
        CollectResult result = SdkCore.buildResult(new CollectRequest(100009, "m"), null);
        assertEquals(CollectRequest.REDIRECT.code, result.code);
        assertFalse(SdkCore.getSpStore().contains("biometric_info"));
        assertEquals("0", result.processType);
    }

    @Test
    public void finishDeliversOnceOnTheMainThread() {
        OneSdkParam param = new OneSdkParam();
        param.bizType = BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC;
        param.oneId = "one";
        SdkCore.setSdkParam(param);
        List<CollectResult> results = new ArrayList<>();
        SdkCore.setPendingCallback(results::add);
        // Two finishes before idling still deliver only one result, carrying the param's oneId and
        // source "0".
        SdkCore.finishCollect(CollectRequest.DEFAULT, null);
        SdkCore.finishCollect(CollectRequest.DEFAULT, null);
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals("0", results.get(0).source);
        assertEquals("one", results.get(0).oneId);
    }

    @Test
    public void finishWithoutAParamStillDelivers() {
        List<CollectResult> results = new ArrayList<>();
        SdkCore.setPendingCallback(results::add);
        // With no param set, the result is still delivered and keeps the request's code 7.
        SdkCore.finishCollect(new CollectRequest(7, "x"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, results.get(0).code);
    }

    @Test
    public void interceptorHoldsTheResultUntilItProceeds() {
        List<CollectResult> results = new ArrayList<>();
        List<Runnable> held = new ArrayList<>();
        SdkCore.setPendingCallback(results::add);
        SdkCore.attachInterceptor((request, data, proceed) -> held.add(proceed));
        SdkCore.dispatchResult(CollectRequest.DEFAULT, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.size());
        // Running the held proceed lets the result through on the next idle, and the interceptor
        // is cleared after that one use.
        held.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertNull(SdkCore.interceptor);
    }
}
