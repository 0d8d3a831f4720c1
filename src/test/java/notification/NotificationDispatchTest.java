/*
 * Checks that NotificationDispatcher hands the configured builder to the callback, either
 * synchronously on the calling thread or asynchronously on another thread. The callback receives a
 * show flag, the builder and a list of urls. The async test waits on a latch for up to five
 * seconds before checking which thread ran it.
 */
package notification;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NotificationDispatchTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void syncNotifyHandsTheBuilderOnOnTheCallersThread() {
        NotificationBuilders.TieredBuilder b = new NotificationBuilders.TieredBuilder(context, "ch");
        AtomicReference<Notification.Builder> got = new AtomicReference<>();
        Thread caller = Thread.currentThread();
        NotificationDispatcher.getInstance().setBuilder(b).notifySync((show, builder, urls) -> {
            assertTrue(show);
            assertSame(caller, Thread.currentThread());
            got.set(builder);
        });
        // The builder given to setBuilder reaches the callback as the very same object.
        assertSame(b, got.get());
    }

    @Test
    public void asyncNotifyRunsOnTheWorker() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> on = new AtomicReference<>();
        // A new dispatcher is used here rather than the shared instance.
        new NotificationDispatcher().setBuilder(new NotificationBuilders.TieredBuilder(context, "ch"))
                .notifyAsync((show, builder, urls) -> {
                    on.set(Thread.currentThread());
                    done.countDown();
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(on.get() != Thread.currentThread());
    }
}
