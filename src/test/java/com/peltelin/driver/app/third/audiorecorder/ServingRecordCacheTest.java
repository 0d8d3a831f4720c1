/*
 * Tests the process-wide serving-trip recording cache and the deferred record start helper under
 * Robolectric. Each test feeds orders or extension records into the shared cache, then reads back
 * the valid order ids, the smallest remaining extension in seconds and the related-order map, and
 * counts broadcasts held by the shadow application. Countdowns are driven by advancing the main
 * looper clock instead of waiting in real time. Because cache, toggles and recording flag are all
 * global, setUp and tearDown put every one of them back before the next test runs.
 */
package com.peltelin.driver.app.third.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.ExperimentManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.order_serving.serving.model.NCheckVoiceRecordResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.RecordInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qg.DownloadTask;
import tv.OneSdkAudioStatus;

/** The serving-trip recording cache and the deferred record start. */
@RunWith(RobolectricTestRunner.class)
public class ServingRecordCacheTest {
    /**
     * Every test mutates this same singleton, so its contents must be cleared in setUp or one
     * test's orders and extensions would leak into the next.
     */
    private final AudioRecordServingCacheManager cache = AudioRecordServingCacheManager.INSTANCE;

    @Before
    public void setUp() {
        // Pins this toggle to off so each test starts from the same value no matter what an
        // earlier test or the app set.
        Apollo.setToggle("hhdriver_extend_record_control", false, (Map<String, ?>) null);
        DownloadTask.getInstance().setEnabled(false);
        OrderCache.getInstance().setOffline(false);
        // Clears orders and extensions left by an earlier test; without it getMinExtendDuration
        // and the related-order map would carry stale entries.
        cache.clearTotalRecordCache();
    }

    @After
    public void tearDown() {
        // startWaitsForOneSdkWhenToggleOn turns this toggle on, and leaving it set would change
        // what tryStartRecordDelayed returns in later tests.
        ExperimentManager.getInstance().removeToggle("hhdriver_voice_collect_check_logic_control");
        OneSdkAudioStatus.setRecording(false);
    }

    /**
     * Only the order id and extension seconds are filled in; every other RecordData field keeps
     * its default.
     */
    private static NCheckVoiceRecordResponse.Data.RecordData extend(String id, int seconds) {
        NCheckVoiceRecordResponse.Data.RecordData d = new NCheckVoiceRecordResponse.Data.RecordData();
        d.orderId = id;
        d.voiceRecordExtensionTime = seconds;
        return d;
    }

    /**
     * Counts every broadcast with this action that the shadow application has recorded in the
     * current test, so the count is cumulative and a later check must compare against a value
     * taken earlier.
     */
    private static long broadcasts(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).filter(action::equals).count();
    }

    @Test
    public void cachesRecordableOrdersAndExtensions() {
        NOrderInfo a = new NOrderInfo();
        a.mOrderId = "A";
        a.mRecordInfo = new RecordInfo(1);
        ArrayList<NOrderInfo> orders = new ArrayList<>(List.of(a));
        cache.initOrderCache(orders);
        assertEquals("A", cache.getValidRecordOrderIds());

        // B asks for 60 seconds and C for 0, so C is dropped: the minimum is 60 and only B
        // remains. One update sends exactly one start-by-cache-change broadcast.
        cache.updateExtendRecordList(new ArrayList<>(List.of(extend("B", 60), extend("C", 0))));
        assertEquals(60, cache.getMinExtendDuration());
        assertEquals(java.util.Set.of("B"), cache.getRelatedTravelOrderIds().keySet());
        assertEquals(1, broadcasts(AudioRecordServingCacheManager.ACTION_RECORD_START_BY_CACHE_CHANGE));

        cache.clearTotalRecordCache();
        assertTrue(cache.isAllRecordFinished());
    }

    @Test
    public void extensionCountsDownInSeconds() {
        cache.updateExtendRecordList(new ArrayList<>(List.of(extend("B", 60))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        cache.startRecord("check");
        // the first tick comes at once, so 31 ticks have passed
        assertEquals(29, cache.getMinExtendDuration());
        // B had 29 seconds left, so 31 more seconds takes it past zero; it is removed and the
        // activity-finished broadcast goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(cache.getRelatedTravelOrderIds().isEmpty());
        assertTrue(broadcasts(AudioRecordServingCacheManager.ACTION_ORDER_SERVING_ACTIVITY_FINISHED) > 0);
    }

    @Test
    public void prolongedDurationsGivenInMillisCountInSeconds() {
        NOrderInfo a = new NOrderInfo();
        a.mOrderId = "A";
        a.mRecordInfo = new RecordInfo(1);
        cache.initOrderCache(new ArrayList<>(List.of(a)));
        // Must follow initOrderCache so that order A is already in the cache when its records move
        // into the extension set.
        cache.moveRecordsToExtend();
        cache.initNoCarpoolRecordDelayDuration(120_000L, 60_000L);
        cache.initRecordCacheDelayDuration("A", 0L, false);
        // 120 is 120_000 ms / 1000, so the first millisecond value is the one applied here, not
        // the 60_000.
        assertEquals(120, cache.getMinExtendDuration());
    }

    @Test
    public void offlineUpdateKeepsNoExtensions() {
        // With the order cache offline the update is ignored, and no extension is kept.
        OrderCache.getInstance().setOffline(true);
        cache.updateExtendRecordList(new ArrayList<>(List.of(extend("B", 60))));
        assertTrue(cache.getRelatedTravelOrderIds().isEmpty());
    }

    @Test
    public void startWaitsForOneSdkWhenToggleOn() {
        cache.updateExtendRecordList(new ArrayList<>(List.of(extend("B", 60))));
        // With the toggle still off the helper does not take over the start.
        assertFalse(ServingRecordDelayHelper.INSTANCE.tryStartRecordDelayed("t"));
        ExperimentManager.getInstance().setToggle("hhdriver_voice_collect_check_logic_control", true, null);
        // The toggle alone is not enough: while the recording flag is false the call still returns
        // false.
        assertFalse(ServingRecordDelayHelper.INSTANCE.tryStartRecordDelayed("t"));

        OneSdkAudioStatus.setRecording(true);
        // Taken now because the update above has already sent one such broadcast.
        long before = broadcasts(AudioRecordServingCacheManager.ACTION_RECORD_START_BY_CACHE_CHANGE);
        assertTrue(ServingRecordDelayHelper.INSTANCE.tryStartRecordDelayed("t"));
        Event waiting = last("tech_voice_collect_check");
        // While recording is active the helper defers the start and logs a waiting event: finished
        // 0, status 1.
        assertEquals(0, waiting.getAttr("voice_collect_finished"));
        assertEquals(1, waiting.getAttr("voice_collect_status"));

        // Clearing the recording flag is what fires the deferred start: a finished event with 1
        // and exactly one more start broadcast.
        OneSdkAudioStatus.setRecording(false);
        assertEquals(1, last("tech_voice_collect_check").getAttr("voice_collect_finished"));
        assertEquals(before + 1, broadcasts(AudioRecordServingCacheManager.ACTION_RECORD_START_BY_CACHE_CHANGE));
    }

    /**
     * Scans the tracked events from newest to oldest and returns the first match, or null when
     * none has that id.
     */
    private static Event last(String name) {
        List<Event> events = Omega.getTrackedEvents();
        for (int i = events.size() - 1; i >= 0; i--) if (events.get(i).getEventId().equals(name)) return events.get(i);
        return null;
    }
}
