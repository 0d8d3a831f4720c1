/*
 * Plays byte clips through TtsService while ShadowMediaPlayer gives every source a 1000 ms
 * duration and no prepare delay, and logs each end as id:completed. play returns a positive id, or
 * -1 when refused.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One clip at a time: a lower priority is refused, an equal or higher one stops the playing clip. */
@RunWith(RobolectricTestRunner.class)
public class TtsServiceTest {

    @Test
    public void priorityDecidesWhichClipPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<String> ends = new ArrayList<>();
        TtsPlayback.Listener l = (id, completed) -> ends.add(id + ":" + completed);
        byte[] voice = {1, 2, 3};

        int first = TtsService.getInstance().play(voice, 2, l, "m1", null);
        assertTrue(first > 0);
        assertEquals(-1, TtsService.getInstance().play(voice, 1, l, "m2", null));
        // An empty clip is refused even at the highest priority used here.
        assertEquals(-1, TtsService.getInstance().play(new byte[0], 3, l, "m3", null));
        int second = TtsService.getInstance().play(voice, 3, l, "m4", null);
        // m4 at priority 3 stops m1 and reports it as not completed.
        assertEquals("[" + first + ":false]", ends.toString());

        // Two seconds outlast the 1000 ms clip, so m4 ends completed and the later cancel adds no
        // second report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TtsService.getInstance().cancel(second);
        assertEquals("[" + first + ":false, " + second + ":true]", ends.toString());
    }
}
