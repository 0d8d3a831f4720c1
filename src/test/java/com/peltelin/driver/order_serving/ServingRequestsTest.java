/*
 * Checks the requests and tracked events of several serving-page helpers without a network.
 * FakeNetClient is installed before each test and records each request's URL, params and type. It
 * answers with queued JSON strings in the order they were added. Where a callback is posted to the
 * main thread, the main looper is idled before asserting.
 */
package com.peltelin.driver.order_serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.push.FakeNetClient;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz;
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult;
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse;
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil;
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests and events of the serving pages: sign agreement, drunk report, scene card, evaluate and voice-assistant events. */
@RunWith(RobolectricTestRunner.class)
public class ServingRequestsTest {
    /**
     * One fake per test instance; installing and uninstalling it around each test keeps requests
     * from crossing between tests.
     */
    private final FakeNetClient net = new FakeNetClient();

    /**
     * Keeps the last successful response and ignores errors; tests that count failures use
     * ReportCallback instead.
     */
    static class Result<T> implements NetRequestCallback<T> {
        T response;
        @Override public void onReceiveResponse(String url, T response) { this.response = response; }
        @Override public void onReceiveError(String url, BaseNetResponse response) {}
    }

    @Before
    public void setUp() {
        net.install();
        // A fixed base host lets the test assert the URL prefix.
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, "https://api.example/");
    }

    @After
    public void tearDown() {
        net.uninstall();
    }

    /**
     * Returns the newest event with this id, or null when none was tracked.
     */
    private static Event lastEvent(String name) {
        List<Event> events = Omega.getTrackedEvents().stream()
                .filter(e -> e.getEventId().equals(name)).collect(Collectors.toList());
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    @Test
    public void signAgreementSendsSceneAndDoc() throws Exception {
        // requestSignAgreement is a suspend function. runBlocking on the unconfined dispatcher
        // starts it on the test thread and does not return until it has finished, so the recorded
        // request exists by the next line.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> SignAgreementBiz.requestSignAgreement("s", "d", new Result<>(), cont));
        assertEquals(1, net.urls.size());
        // The URL is passed as the failure message so a mismatch shows what was actually
        // requested.
        assertTrue(net.urls.get(0), net.urls.get(0).startsWith("https://api.example/") && net.urls.get(0).contains("dSignAgreement/index"));
        assertEquals("s", net.params.get(0).get("scene"));
        assertEquals("d", net.params.get(0).get("doc_id"));
    }

    @Test
    public void sceneCardPostsOrderAndCity() {
        LocationService.getInstance().updateCityId("1");
        new SceneCardRequest().requestSceneCard("123", new Result<SceneCardResponse>());
        assertEquals(NetRequestType.POST, net.types.get(0));
        assertTrue(net.urls.get(0).contains("dGetSceneCard"));
        assertEquals("123", net.params.get(0).get("oid"));
        // String.valueOf compares the city id the same way whether it was stored as a number or a
        // string.
        assertEquals("1", String.valueOf(net.params.get(0).get("city_id")));
    }

    /**
     * Counts failures and keeps the success data. The success override still calls super, so the
     * trip-page handling, including its broadcast, still runs.
     */
    static class ReportCallback extends DrunkReportHelper.TripInfoPageReportCallback {
        DrunkReportResult.Data data;
        int failed;
        @Override public void onReportSucceeded(DrunkReportResult.Data info) { data = info; super.onReportSucceeded(info); }
        @Override public void onReportFailed() { failed++; }
    }

    @Test
    public void drunkReportWithMissingInputFailsWithoutRequest() {
        ReportCallback cb = new ReportCallback();
        // An empty order id fails at once, and no request is sent.
        DrunkReportHelper.Companion.report("", "q", "1", cb);
        assertEquals(1, cb.failed);
        assertEquals(0, net.urls.size());
    }

    @Test
    public void drunkReportSuccessBroadcastsForTripPage() {
        net.answers.add("{\"errno\":0,\"data\":{\"text\":\"ok\"}}");
        ReportCallback cb = new ReportCallback();
        DrunkReportHelper.reportTripInfoPage("o1", "q", "1", cb);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cb.data);
        assertEquals("ok", cb.data.text);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().map(Intent::getAction)
                .anyMatch(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED::equals));
    }

    @Test
    public void drunkReportErrnoOrNoDataFails() {
        // errno 1 with data, and errno 0 with no data, each count as a failure; the two answers
        // are used in order, giving 2 failures.
        net.answers.add("{\"errno\":1,\"data\":{\"text\":\"ok\"}}");
        net.answers.add("{\"errno\":0}");
        ReportCallback cb = new ReportCallback();
        DrunkReportHelper.Companion.report("o1", "q", "1", cb);
        DrunkReportHelper.Companion.report("o1", "q", "1", cb);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, cb.failed);
    }

    @Test
    public void evaluateStateIsOneOnlyForOne() {
        // Option 1 is tracked with state 1 and option 2 with state 0.
        EvaluateUtil.reportOptionState(1);
        assertEquals(1, lastEvent("hh_tripend_evaluate_option_sw").getAttr("state"));
        EvaluateUtil.reportOptionState(2);
        assertEquals(0, lastEvent("hh_tripend_evaluate_option_sw").getAttr("state"));
    }

    @Test
    public void voiceAssistantCardEventCarriesOrder() {
        VoiceAssistantOmegaUtil.reportCardSwitch("o1");
        assertEquals("o1", lastEvent("hh_voice_assistant_card_sw").getAttr("order_id"));
        // With a null order id the event is still tracked but carries no attributes, either null
        // or an empty map.
        VoiceAssistantOmegaUtil.reportCardSwitch(null);
        Map<String, Object> attrs = lastEvent("hh_voice_assistant_card_sw").getAllAttrs();
        assertTrue(attrs == null || attrs.isEmpty());
    }
}
