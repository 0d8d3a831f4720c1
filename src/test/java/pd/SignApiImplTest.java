/*
 * Replaces SignApiImpl's service field with a hand-written SignService that records only the
 * arguments of createSign, then calls the four-argument createSign on the API. The recorded list
 * shows which values reach the service and in what order. The other two service methods return
 * null, and this test does not call them.
 */
package pd;

import static org.junit.Assert.assertEquals;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import td.SignService;

@RunWith(RobolectricTestRunner.class)
public class SignApiImplTest {
    @Test
    public void createSignPassesOnWithoutAReturnUrl() {
        List<Object> args = new ArrayList<>();
        SignApiImpl api = new SignApiImpl(RuntimeEnvironment.getApplication());
        api.service = new SignService() {
            @Override
            public Object cancelSign(int channelId, int signScene, Callback<SignCancelResult> callback) {
                return null;
            }

            @Override
            public Object querySignStatus(int channelId, int signScene, int pollingTimes, Callback<SignStatus> callback) {
                return null;
            }

            @Override
            public Object createSign(int channelId, int signScene, String bindType, String extra, String returnUrl,
                                     Callback<SignResult> callback) {
                args.addAll(Arrays.asList(channelId, signScene, bindType, extra, returnUrl, callback));
                return null;
            }
        };
        // The callback is empty because the test checks only that this same object is forwarded,
        // not that it is invoked.
        RpcService.Callback<SignResult> callback = new RpcService.Callback<SignResult>() {
            @Override
            public void onSuccess(SignResult result) {
            }

            @Override
            public void onFailure(java.io.IOException exception) {
            }
        };
        api.createSign(1, 2, "a", "b", callback);
        // The return URL slot is filled with null, and the caller's callback object itself is
        // passed on.
        assertEquals(Arrays.asList(1, 2, "a", "b", null, callback), args);
    }
}
