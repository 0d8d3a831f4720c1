/*
 * Tests the home list adapter's diff refresh, the layout manager factory, and home-fragment
 * reloads against a local MockWebServer. setUp points the base host at the server, sets a city id
 * and queues one single-item reply before building the activity, so the launch request fills the
 * list with one item. awaitReplies is the sync point every network step goes through. Each refresh
 * broadcast then consumes the next queued reply, and the server's request count is cumulative
 * within a test.
 */
package com.peltelin.driver.home.component.mainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.broadorder.BroadOrderConstants;
import com.didi.sdk.business.core.home.HHHomeListAdapter;
import com.didi.sdk.business.core.home.HHHomeRepository;
import com.didi.sdk.business.core.home.api.HomeListApi;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager;
import com.peltelin.driver.R;
import com.peltelin.driver.app.MainActivity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home list: diff refresh, its layout manager, and reloads from the home request on the refresh-order broadcast. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    private static final String ONE_MSG = "{\"errno\":0,\"data\":{\"msgList\":[{\"title\":\"A\"}]}}";
    /**
     * A fresh server per test instance, started on loopback in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the URL built from it is then handed to
        // HostProvider.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, server.url("/").toString());
        LocationService.getInstance().updateCityId("1");
        HHHomeRepository.setRunningDispatchLoaded(true);
        // Must be queued before the activity is built, because launching it sends the first home
        // request.
        server.enqueue(new MockResponse().setBody(ONE_MSG));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        awaitReplies(1);
    }

    @After
    public void tearDown() throws Exception {
        // Host and city id live on singletons, so they are reset for later tests.
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, null);
        LocationService.getInstance().updateCityId(null);
        server.shutdown();
    }

    /**
     * Waits until the server has had that many requests and the program's HTTP client has no call left, then
     * hands the replies on.
     */
    private void awaitReplies(int requests) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. On timeout it just falls through, so a request
        // that never came shows up as a failed assertion afterwards rather than here.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server.getRequestCount() >= requests
                    && NetRequestManager.getInstance().requestClient.getClient().dispatcher().runningCallsCount() == 0) break;
        }
        // One last idle delivers callbacks posted to the main thread after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The reply is queued before the count is read, so waiting for sent + 1 waits for exactly the
     * request this broadcast triggers.
     */
    private void refresh(MockResponse reply) throws InterruptedException {
        server.enqueue(reply);
        int sent = server.getRequestCount();
        BroadcastUtil.sendBroadcast(new Intent(BroadOrderConstants.REFRESH_ORDER_ACTION));
        awaitReplies(sent + 1);
    }

    @Test
    public void refreshTaskSwapsListAndDispatchesChangeAtOne() {
        // The list goes from [a, b] to [a, c] with the same a instance at index 0, so every change
        // the diff reports starts at position 1.
        HHHomeListAdapter adapter = new HHHomeListAdapter();
        HomeListApi.Item a = new HomeListApi.Item(HomeListApi.TYPE_RUNNING_ORDER, "a");
        adapter.setMList(List.of(a, new HomeListApi.Item(HomeListApi.TYPE_RUNNING_ORDER, "b")));
        List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { changed.add(start); }
            @Override public void onItemRangeRemoved(int start, int count) { changed.add(start); }
            @Override public void onItemRangeChanged(int start, int count) { changed.add(start); }
        });
        List<HomeListApi.Item> next = List.of(a, new HomeListApi.Item(HomeListApi.TYPE_RUNNING_ORDER, "c"));
        new RefreshTask(adapter, next).invoke();
        // Lets any work RefreshTask posted to the main looper run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next, adapter.getMList());
        assertFalse(changed.isEmpty());
        for (int position : changed) assertEquals(1, position);
    }

    @Test
    public void layoutManagerIsNewVerticalEachCall() {
        HomeFragmentLayoutManagerFactory factory = new HomeFragmentLayoutManagerFactory(home);
        KfLinearLayoutManager first = factory.invoke();
        assertEquals(RecyclerView.VERTICAL, first.getOrientation());
        assertFalse(first.getReverseLayout());
        assertNotSame(first, factory.invoke());
    }

    @Test
    public void refreshBroadcastReloadsOrders() throws Exception {
        assertEquals(1, home.getAdapter().getMList().size());
        // A receiver given some other action sends no request, so the count stays at 1, the launch
        // request.
        new HomeFragmentReceiver(home).onReceive(home.requireContext(), new Intent("other_action"));
        awaitReplies(1);
        assertEquals(1, server.getRequestCount());
        refresh(new MockResponse().setBody("{\"errno\":0,\"data\":{\"msgList\":[{\"title\":\"A\"},{\"title\":\"B\"}]}}"));
        assertEquals(2, home.getAdapter().getMList().size());
    }

    @Test
    public void refreshWhileLoadingIsSentAfterIt() throws Exception {
        // Both broadcasts come before any reply is handled. The second is sent after the first
        // finishes, giving 3 requests (launch plus two), and the list ends with the third reply's
        // 3 items.
        server.enqueue(new MockResponse().setBody(ONE_MSG));
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"msgList\":[{\"title\":\"A\"},{\"title\":\"B\"},{\"title\":\"C\"}]}}"));
        BroadcastUtil.sendBroadcast(new Intent(BroadOrderConstants.REFRESH_ORDER_ACTION));
        BroadcastUtil.sendBroadcast(new Intent(BroadOrderConstants.REFRESH_ORDER_ACTION));
        awaitReplies(3);
        assertEquals(3, server.getRequestCount());
        assertEquals(3, home.getAdapter().getMList().size());
    }

    @Test
    public void emptyReplyEmptiesAndFailedRequestKeepsTheList() throws Exception {
        List<HomeListApi.Item> shown = home.getAdapter().getMList();
        // Without a city id the refresh sends no request, so the count stays at 1.
        LocationService.getInstance().updateCityId(null);
        BroadcastUtil.sendBroadcast(new Intent(BroadOrderConstants.REFRESH_ORDER_ACTION));
        awaitReplies(1);
        assertEquals(1, server.getRequestCount());
        LocationService.getInstance().updateCityId("1");
        // A 500 status and then errno 1 both leave the shown list as it was; only errno 0 with no
        // message list empties it.
        refresh(new MockResponse().setResponseCode(500));
        assertEquals(shown, home.getAdapter().getMList());
        refresh(new MockResponse().setBody("{\"errno\":1}"));
        assertEquals(shown, home.getAdapter().getMList());
        refresh(new MockResponse().setBody("{\"errno\":0,\"data\":{}}"));
        assertEquals(0, home.getAdapter().getMList().size());
    }
}
