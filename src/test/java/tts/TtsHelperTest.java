/*
 * Drives TtsHelper.enqueue with text, lists, arrays, resource ids and unsupported data, then waits
 * for the queue's lifecycle callback to report each task finished. Playback happens on another
 * thread, so results are collected in thread-safe lists and polled with short sleeps. A per-task
 * listener records start, done and error in order. setUp installs the lifecycle callback and
 * tearDown stops every task and removes it, so no task or callback carries over between tests.
 */
package tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.tts.queue.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TTS queue front: data turned into play tasks, played through the speech engine in turn; navigation prompts go through it. */
@RunWith(RobolectricTestRunner.class)
public class TtsHelperTest {
    /**
     * These are copy-on-write lists because callbacks add to them from the engine's thread while
     * the test thread reads them.
     */
    private final List<Integer> done = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final TtsListener listener = new TtsListener() {
        @Override public void onStart() { events.add("start"); }
        @Override public void onDone() { events.add("done"); }
        @Override public void onError() { events.add("error"); }
    };

    @Before
    public void setUp() {
        TtsHelper.setCallback(new TaskLifecycleCallback() {
            @Override public void onStart(int id) {}
            @Override public void onProgress(int id, byte[] bytes, int len) {}
            @Override public void onDone(int id) { done.add(id); }
            @Override public void onError(int id) {}
            @Override public void onCancel(int id) {}
        });
    }

    @After
    public void tearDown() {
        TtsHelper.stopAll();
        TtsHelper.setCallback(null);
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds in all, then fails if the id never
     * reported done.
     */
    private void awaitDone(int id) throws InterruptedException {
        for (int i = 0; i < 200 && !done.contains(id); i++) Thread.sleep(10);
        assertTrue("task " + id + " not played", done.contains(id));
    }

    /** The task's own listener hears the end on the engine's thread, after the queue does. */
    private void awaitListenerDone() throws InterruptedException {
        // Unlike awaitDone, this does not fail on timeout; the caller's assertion on events does
        // that.
        for (int i = 0; i < 200 && !events.contains("done"); i++) Thread.sleep(10);
    }

    @Test
    public void textIsQueuedAndPlayed() throws Exception {
        int id = TtsHelper.enqueue("hi", Priority.PUSH_MSG, listener, null, null, null);
        // NO_TASK_ID is what enqueue returns when it makes no task, so any other value means the
        // text was queued.
        assertNotEquals(TtsHelper.NO_TASK_ID, id);
        awaitDone(id);
        awaitListenerDone();
        // A single text gives one start and one done, in that order.
        assertEquals(Arrays.asList("start", "done"), events);
    }

    @Test
    public void listDropsUnusableItemsAndPlaysTheRest() throws Exception {
        // The list holds a string, a string resource id and a null. The null is dropped and the
        // rest form one task, so the listener hears a single start and done.
        int id = TtsHelper.enqueue(Arrays.asList("a", android.R.string.ok, null), Priority.ORDER, listener, null, null, null);
        awaitDone(id);
        awaitListenerDone();
        assertEquals(Arrays.asList("start", "done"), events);
    }

    @Test
    public void arrayGivesTheIdOfItsTask() throws Exception {
        int id = TtsHelper.enqueue(new Object[]{"a"}, null, null, null, null, null);
        assertNotEquals(TtsHelper.NO_TASK_ID, id);
        awaitDone(id);
    }

    @Test
    public void unsupportedDataGivesNoTask() {
        assertEquals(TtsHelper.NO_TASK_ID, TtsHelper.enqueue(new Object(), null, null, null, null, null));
        // A list whose only item is null leaves nothing to play, so no task is made either.
        assertEquals(TtsHelper.NO_TASK_ID, TtsHelper.enqueue(Collections.singletonList(null), null, null, null, null, null));
    }

    @Test
    public void missingResourceFailsTheTask() throws Exception {
        TtsHelper.enqueue(0, Priority.MANUAL, listener, null, null, null);
        // The error is checked right after enqueue without waiting, so it is expected during the
        // call. 0 is never a valid Android resource id.
        assertEquals(Collections.singletonList("error"), events);
    }

    @Test
    public void navigationPromptIsSpokenThroughTheQueue() throws Exception {
        CountDownLatch spoken = new CountDownLatch(1);
        // Waits up to two seconds for the navigation player's callback, which fires once the
        // prompt has been spoken through the same queue.
        nav.tts.TtsPlayer.playTextWithCallback("turn left", spoken::countDown);
        assertTrue(spoken.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void logContextIsTheApp() {
        assertSame(RuntimeEnvironment.getApplication(), TtsLog.getContext());
    }
}
