/*
 * Fetches message-box pages from a MockWebServer that the shared host provider points at, and
 * checks the parsed pages and the shared tab cache. The fetch helper queues one JSON body and
 * calls fetchMessages with a callback that records the page. It then pumps the main looper until
 * the callback fires. The first page carries tabs that fill the cache; the second has none and
 * must take them from the cache while keeping its own list.
 */
package driver.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tabs.TabCache;

/** Message-box pages: tabs are cached from a page that has them and lent to a page that has none. */
@RunWith(RobolectricTestRunner.class)
public class MessageFetcherTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Restores the shared base host so other tests don't target this server.
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, null);
        server.shutdown();
    }

    private PagerInfo fetch(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<PagerInfo> page = new AtomicReference<>();
        // An error response also releases the latch, leaving the page null.
        MessageFetcher.fetchMessages(RuntimeEnvironment.getApplication(), 0, 1, 10, new NetRequestCallback<PagerInfo>() {
            @Override
            public void onReceiveResponse(String url, PagerInfo response) {
                page.set(response);
                done.countDown();
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                done.countDown();
            }
        });
        // The callback is delivered through the main looper, which Robolectric doesn't run on its
        // own, so the loop idles it every 20 ms until the latch opens or 10 seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page.get();
    }

    @Test
    public void tabsAreCachedAndAPageWithoutTabsKeepsItsMessages() throws Exception {
        PagerInfo first = fetch("{\"errno\":0,\"data\":{\"list\":[{\"msg_id\":\"m1\",\"msg_type\":3,\"title\":\"a\",\"push_time\":5}],"
                + "\"tabs\":[{\"type\":1,\"name\":\"x\"},{\"type\":2,\"name\":\"y\"}]}}");
        assertEquals(2, TabCache.getInstance().getTabs().size());
        // A push_time of 5 becomes 5000, so seconds are turned into milliseconds.
        assertEquals(5000L, first.data.mList.get(0).pushTime);
        assertEquals("m1", first.data.mList.get(0).mMsgId);
        assertEquals(3, first.data.mList.get(0).mMsgType);
        // The request went to the message-box index path.
        assertEquals("/dMessageBox/index", server.takeRequest().getRequestUrl().encodedPath());

        PagerInfo second = fetch("{\"errno\":0,\"data\":{\"list\":[{\"title\":\"b\"}]}}");
        assertEquals("b", second.data.mList.get(0).mTitle);
        // The second page's JSON has no tabs, yet its second tab is "y", taken from the cache the
        // first page filled.
        assertEquals("y", second.data.mTabDatas.get(1).name);
    }
}
