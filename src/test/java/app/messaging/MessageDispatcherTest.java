/*
 * Pauses the dispatcher's looper before each test and resumes it afterward, so posted messages
 * stay queued until the test idles the looper. One test checks the callback gets the message and
 * body, with null data and zero offset and length when none is given. The other checks that clear
 * removes a message still in the queue.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Messages reach their callback on the dispatcher's own thread, in order; clear() drops pending ones. */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    private final List<String> got = new ArrayList<>();
    private final EventCallback callback = new EventCallback() {
        @Override
        public void onMessage(String message, String body, byte[] data, int offset, int length) {
            // Each call is flattened into one string, so a missing data array shows as null.
            got.add(message + ":" + body + ":" + data + ":" + offset + ":" + length);
        }

        @Override
        public void onSuccess(DownloadTask task) {
        }

        @Override
        public void onFailure(DownloadTask task) {
        }
    };

    @Before
    public void pauseDispatcher() {
        Shadows.shadowOf(MessageDispatcher.handler.getLooper()).pause();
    }

    @After
    public void resumeDispatcher() {
        Shadows.shadowOf(MessageDispatcher.handler.getLooper()).unPause();
    }

    @Test
    public void messageIsDeliveredOnTheDispatcherThread() {
        MessageDispatcher.sendMessageWithData(callback, "m", "b");
        // Nothing arrives before idle, which shows delivery goes through the handler's queue
        // rather than running on the calling thread.
        assertTrue(got.isEmpty());
        Shadows.shadowOf(MessageDispatcher.handler.getLooper()).idle();
        assertEquals("m:b:null:0:0", got.get(0));
    }

    @Test
    public void clearDropsPendingMessages() {
        MessageDispatcher.sendMessage(callback, "m");
        MessageDispatcher.clear();
        Shadows.shadowOf(MessageDispatcher.handler.getLooper()).idle();
        assertTrue(got.isEmpty());
    }
}
