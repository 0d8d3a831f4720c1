/*
 * Covers applyArrivedAppoint. With a picking-up order in the cache it sends a request carrying
 * that order's id. It then shows the intercept dialog built from the reply's current_data, or a
 * toast with the server's errmsg, and clears the loading state in both cases. Replies come from
 * the queued JSON of the fake net client. setUp clears the order cache and builds a
 * FragmentActivity so dialogs have a host.
 */
package com.peltelin.driver.order_serving.serving.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.LoadingManager;
import com.didi.sdk.foundation.push.FakeNetClient;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Arrive-early intercept: applyArrived, then the intercept dialog or the server's message. */
@RunWith(RobolectricTestRunner.class)
public class ArrivedInterceptUtilTest {
    private final FakeNetClient net = new FakeNetClient();

    @Before
    public void setUp() {
        net.install();
        OrderCache.getInstance().clear();
        // The built activity is not kept; it only has to exist so dialogs can be shown.
        Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        net.uninstall();
    }

    /**
     * Puts one order in the picking-up status into the shared cache, the state applyArrivedAppoint
     * looks for.
     */
    private static void pickingUp(String id) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = id;
        order.mStatus = NOrderInfo.STATUS_PICKING_UP;
        OrderCache.getInstance().putOrder(order);
    }

    @Test
    public void noOrderSendsNothing() {
        // With no order cached, nothing is sent.
        ArrivedInterceptUtil.applyArrivedAppoint();
        assertEquals(0, net.urls.size());
    }

    @Test
    public void interceptModelShowsDialog() {
        pickingUp("o1");
        net.answers.add("{\"errno\":0,\"data\":{\"current_data\":{\"title\":\"T\",\"content\":\"C\",\"buttons\":[{\"text\":\"ok\",\"code\":19}]}}}");
        ArrivedInterceptUtil.applyArrivedAppoint();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("o1", net.params.get(0).get("oid"));
        assertFalse(LoadingManager.getInstance().isLoading());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void code19ButtonShowsTheDialogAgain() {
        pickingUp("o1");
        // The reply carries both original_data and current_data; the code-19 button replaces the
        // dialog with one showing the original content "first".
        net.answers.add("{\"errno\":0,\"data\":{\"original_data\":{\"title\":\"O\",\"content\":\"first\"},\"current_data\":{\"title\":\"T\",\"content\":\"C\",\"buttons\":[{\"text\":\"ok\",\"code\":19}]}}}");
        ArrivedInterceptUtil.applyArrivedAppoint();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        // Finds the button by its text, since the dialog exposes no other handle to it.
        first.getWindow().getDecorView().findViewsWithText(ok, "ok", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        ArrayList<View> restored = new ArrayList<>();
        second.getWindow().getDecorView().findViewsWithText(restored, "first", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, restored.size());
    }

    @Test
    public void errorShowsServerMessage() {
        pickingUp("o1");
        // A non-zero errno leads to the errmsg toast instead of a dialog.
        net.answers.add("{\"errno\":5,\"errmsg\":\"too early\"}");
        ArrivedInterceptUtil.applyArrivedAppoint();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoadingManager.getInstance().isLoading());
        assertEquals("too early", ShadowToast.getTextOfLatestToast());
    }
}
