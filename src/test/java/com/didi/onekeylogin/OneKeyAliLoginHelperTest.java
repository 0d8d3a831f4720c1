/*
 * Runs a phone fetch on OneKeyAliLoginHelper and checks both listener paths and the busy flag. The
 * listener stored with setPhoneListener gets onComplete, while the one passed to preGetPhoneInfo
 * gets onFail with an ali:-prefixed message. Afterwards no phone model is held and gettingPhone is
 * back to false.
 */
package com.didi.onekeylogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.thirdpartylogin.base.onekey.OnGetPhoneListener;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.didi.thirdpartylogin.base.onekey.RequestOneKeyScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Without a carrier gateway the masked phone can't be had: the request fails and a later one may go. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyAliLoginHelperTest {

    @Test
    public void failedPhoneFetchReportsAndFreesTheHelper() throws Exception {
        OneKeyAliLoginHelper helper = new OneKeyAliLoginHelper(RuntimeEnvironment.getApplication(), "info");
        assertEquals("oneKeyAli", helper.getSupplier());
        // The result may arrive off the test thread, so the latch lets the test wait for
        // onComplete instead of asserting too early.
        CountDownLatch done = new CountDownLatch(1);
        // Carries the failure message from the callback thread to the assertions.
        AtomicReference<String> error = new AtomicReference<>();
        helper.setPhoneListener(new OnGetPhoneListener() {
            @Override
            public RequestOneKeyScene getScene() {
                return RequestOneKeyScene.SCENE_ONE_KEY_INIT;
            }

            @Override
            public void onSuccess(OneKeyPhoneModel phoneModel) {
            }

            @Override
            public void onFail(String errMsg) {
            }

            @Override
            public void onComplete() {
                done.countDown();
            }
        });
        helper.preGetPhoneInfo(new OnGetPhoneListener() {
            @Override
            public RequestOneKeyScene getScene() {
                // A null scene is enough for the per-call listener, of which only onFail is read.
                return null;
            }

            @Override
            public void onSuccess(OneKeyPhoneModel phoneModel) {
            }

            @Override
            public void onFail(String errMsg) {
                error.set(errMsg);
            }

            @Override
            public void onComplete() {
            }
        });
        // false here means onComplete never came within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(error.get().startsWith("ali:"));
        assertFalse(helper.hasPhoneModel());
        // gettingPhone may clear a little after the callbacks, so it is polled for up to 50 × 20
        // ms = 1 s before the final check.
        for (int i = 0; i < 50 && helper.gettingPhone; i++) {
            Thread.sleep(20);
        }
        assertFalse(helper.gettingPhone);
    }
}
