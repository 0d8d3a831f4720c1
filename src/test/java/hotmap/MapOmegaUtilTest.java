/*
 * Checks the hot-map events that MapOmegaUtil tracks through Omega. The recommend-card click
 * carries its hot tag, distance, joined feature tags and online state; the guide click is checked
 * as well. Tracked events are not cleared between tests, so last() reads the newest one. tearDown
 * ends the online state that a test may have started.
 */
package hotmap;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse;
import com.didi.sdk.business.core.hotmap.mode.RecommendTag;
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hot-map analytics: event names and parameters as tracked. */
@RunWith(RobolectricTestRunner.class)
public class MapOmegaUtilTest {
    @After
    public void tearDown() {
        OnlineStateBusinessService.getInstance().endOff(new OnlineStateBusinessServiceProvider.EndOffParams(0, false));
    }

    @Test
    public void recommendCardClickCarriesTagsDistanceAndOnlineState() {
        // startOff sets the online state that appears as online_status 1 below.
        OnlineStateBusinessService.getInstance().startOff();
        MapOmegaUtil.INSTANCE.trackRecommendCardClick(item(new RecommendTag("near"), new RecommendTag("busy")));

        Event e = last();
        assertEquals("hh_hotmap_recommend_card_ck", e.getEventId());
        Map<String, Object> want = new HashMap<>();
        want.put("hot_tag", "hot");
        want.put("distance", 1.2);
        // Feature tags are joined with commas in list order, here "near" then "busy".
        want.put("feature_tag", "near,busy");
        want.put("online_status", 1);
        assertEquals(want, e.getAllAttrs());
    }

    @Test
    public void emptyLastTagLeavesNoTrailingComma() {
        // With tags "a" and "", the empty last tag adds neither text nor a separator, leaving just
        // "a".
        Map<String, Object> params = MapOmegaUtil.INSTANCE.buildRecommendParams(item(new RecommendTag("a"), new RecommendTag("")));
        assertEquals("a", params.get("feature_tag"));
    }

    @Test
    public void guideClickSendsZeroForEmptyFields() {
        // A DispCenter with no fields set yields "0" strings for is_red, route and time rather
        // than leaving them out.
        MapOmegaUtil.INSTANCE.trackGuideClick(new XHotMapInfoResponse.XHotMapInfo.DispCenter());

        Event e = last();
        assertEquals("hh_hotmap_guide_ck", e.getEventId());
        Map<String, Object> want = new HashMap<>();
        want.put("is_red", "0");
        want.put("route", "0");
        want.put("time", "0");
        assertEquals(want, e.getAllAttrs());
    }

    private static Event last() {
        List<Event> events = Omega.getTrackedEvents();
        return events.get(events.size() - 1);
    }

    /**
     * Every item has hot tag "hot" and distance 1.2, and carries the given tags in order.
     */
    private static RecommendListResponse.RecommendItem item(RecommendTag... tags) {
        return new RecommendListResponse.RecommendItem(new RecommendListResponse.HotTag("hot"), 1.2, Arrays.asList(tags));
    }
}
