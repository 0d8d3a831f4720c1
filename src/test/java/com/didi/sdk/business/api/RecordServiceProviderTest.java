/*
 * Checks AudioRecordConfig parsing and defaults. fromJson throws IllegalStateException on the main
 * thread, so parseOffMain runs it on a plain thread and returns the config, null for truncated
 * JSON, or the exception it threw.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The recording config: parsed off the main thread only, seconds read back as milliseconds, defaults. */
@RunWith(RobolectricTestRunner.class)
public class RecordServiceProviderTest {

    /**
     * join makes the worker's write visible here; the result is either the config, null, or the
     * RuntimeException.
     */
    private static Object parseOffMain(String json) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                out.set(RecordServiceProvider.AudioRecordConfig.fromJson(json));
            } catch (RuntimeException e) {
                out.set(e);
            }
        });
        t.start();
        t.join();
        return out.get();
    }

    @Test
    public void configIsParsedOffTheMainThreadWithSecondsAsMillis() throws Exception {
        RecordServiceProvider.AudioRecordConfig c = (RecordServiceProvider.AudioRecordConfig)
                parseOffMain("{\"max_retry\":3,\"microphone_no_response_time\":10}");
        assertEquals(3, c.getMaxUploadRetry());
        assertEquals(10000, c.getGrantPermisTimeout());
        // Truncated JSON gives null rather than throwing, while an empty string throws
        // NullPointerException.
        assertNull(parseOffMain("{\"max_retry\":"));
        assertEquals(NullPointerException.class, parseOffMain("").getClass());
    }

    @Test(expected = IllegalStateException.class)
    public void parsingOnTheMainThreadIsRefused() {
        RecordServiceProvider.AudioRecordConfig.fromJson("{}");
    }

    @Test
    public void defaultsAndPositionMode() {
        RecordServiceProvider.AudioRecordConfig d = RecordServiceProvider.AudioRecordConfig.createDefault();
        assertEquals(5, d.getAudioSegmentLen());
        assertEquals(14, d.getAudioExpiredDay());
        assertEquals(30, d.getGuardTravelTimeSplit());
        assertEquals(5, d.getMaxUploadRetry());
        // Timeouts come back in ms: 180000 is three minutes and 600000 ten.
        assertEquals(180000, d.getGrantPermisTimeout());
        assertEquals(600000, d.getProlongedRecordTime());
        assertEquals(0, d.getProlongedRecordTime2());
        // Setting both a point and a region yields POSITION_MATCH.
        RecordServiceProvider.ActivityRecorder.Position p = new RecordServiceProvider.ActivityRecorder.Position.Builder()
                .setPosition(1, 2).setRegion(new Rect(0, 0, 10, 10)).build();
        assertEquals(RecordServiceProvider.ActivityRecorder.Position.POSITION_MATCH, p.getMode());
    }
}
