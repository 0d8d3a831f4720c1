/*
 * Refreshes the comparison labels on alternative routes and updates the styled sections of drawn
 * routes. refreshMultiRouteMarkers first reads the current route's remaining time, distance and
 * traffic-light count from the engine. For every other route in the engine's list, it then builds
 * a label text from the differences and hands it to the map's bubble manager. The marker methods
 * find drawn routes by id, write new sections into their style, re-apply any stored range and
 * refresh them.
 */
package app.route;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.hawaii.utils.TextUtil2;
import com.didi.hawiinav.outer.navigation.NavigationHost;
import com.didi.map.base.TextLableOnRoute;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.MapRoute;
import navi.route.Route;
import navsdk.SdkVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 多路线标注管理器，统一处理路线循环中的 marker 更新。
 */
public class MultiRouteMarkerManager {
    /**
     * Supplies the map, the destroyed flag and the two lists of drawn routes used here.
     */
    public final NavigationHost host;
    public final NaviEngine engine;

    public MultiRouteMarkerManager(@NonNull NavigationHost host,
                                   @NonNull NaviEngine engine) {
        this.host = host;
        this.engine = engine;
    }

    /**
     * Whole minutes with a floor of one for small values: -5 gives 0, 30 gives 1, and 125 gives 2
     * because the division truncates.
     */
    public final long toMinutes(long duration) {
        if (duration < 0) {
            return 0;
        }
        if (duration < 60) {
            return 1L;
        }
        return duration / 60;
    }

    public DidiMap getMap() {
        return host.getDidiMap();
    }

    @MainThread
    public void refreshMultiRouteMarkers() {
        HWLog.log("nv_bubble","refeshMultiRouteMarker---2");
        DidiMap didiMap = getMap();
        if (host.isDestroyed()) {
            return;
        }
        Route currentRoute = engine.getCurrentRoute();
        int routeType = engine.getRouteKind(Long.valueOf(currentRoute.getRouteId()));
        int type = 0;
        // Only a route kind of 2 keeps type 0; any other kind sets type 1, which later blocks the
        // bubble refresh.
        if (routeType != 2) {
            type = 1;
        }
        if(engine == null || didiMap == null || didiMap.getBubbleManager() == null){
            return;
        }
        // Despite its name, curTime holds the current route's id parsed from its string id, and it
        // keys every current-route query below.
        long curTime = Long.valueOf(currentRoute.getRouteId());
        long curRouteRemainTime = toMinutes(engine.getRemainTime(curTime));
        long curRouteRemainDis = engine.getRouteLengthRemain(curTime);
        int curRouteRemainTrafficLight = engine.getRouteTrafficLightCount(curTime);
        int curJamCount = engine.getJamCount(curTime);
        List<RouteItem> routeList = engine.getRouteList();
        if (routeList == null) {
            return;
        }
        int size = routeList.size();
        for (int i = 0; i < size; i++) {
            RouteItem toRoute = routeList.get(i);
            if (toRoute == null || TextUtils.isEmpty(toRoute.getRouteId())) {
                continue;
            }
            long toRouteId = Long.valueOf(toRoute.getRouteId());
            // Skipping the current route keeps it from being labelled against itself.
            if (curTime == Long.valueOf(toRoute.getRouteId())) {
                continue;
            }
            String routeTag = engine.getRouteTag(toRouteId);
            long toRouteRemainDis = engine.getRouteLengthRemain(toRouteId);
            int toRouteRemainTrafficLight = engine.getRouteTrafficLightCount(toRouteId);
            int toJamCount = engine.getJamCount(toRouteId);
            long toRemainTime = toMinutes(engine.getRemainTime(toRouteId));
            //耗时Diff
            long isRemainTime = (toRemainTime - curRouteRemainTime);
            String remainTimeText = "";
            // A negative difference means the alternative is faster: 12 minutes against 15 gives
            // -3 and 快3分钟, 18 against 15 gives 慢3分钟, and equal minutes give 用时接近.
            if (isRemainTime == 0) {
                String text = "用时接近";
                remainTimeText = text;
            } else if (isRemainTime < 0) {
                String text = "快" + Math.abs(isRemainTime) + "分钟";
                remainTimeText = text;
            } else {
                String text = "慢" + Math.abs(isRemainTime) + "分钟";
                remainTimeText = text;
            }
            //距离Diff
            int toRemainDis = (int) (toRouteRemainDis - curRouteRemainDis);
            //红绿灯diff
            int trafficLightCntOffset = toRouteRemainTrafficLight - curRouteRemainTrafficLight;
            String roadName = toRoute.getName();
            // A null name becomes empty so the label keeps its three comma fields.
            if (roadName == null) {
                roadName = "";
            }
            // Commas and semicolons in the road name become '&' because both serve as separators
            // in the label, e.g. 快3分钟, name A,B;C and tag T give 快3分钟,A&B&C,T; a null tag is
            // written as the text null.
            String sign = remainTimeText
                    + "," + roadName.replace(',', '&').replace(';', '&')
                    + "," + routeTag;
            // Marker sections are only logged, as a size or null.
            List<SdkVersion.PassPoint> markerSections = engine.getRouteMarkerSections(toRouteId);
            HWLog.log("mul","refeshMultiRouteMarker_" + toRoute.getRouteId()
                    + "type :" + type
                    + ",roadName=" + sign
                    + "_markerSections:" + (markerSections==null?"null" :markerSections.size())
                    + "_isCharge:"+ engine.isChargeRoute(toRouteId)
                    + "tag="+routeTag
                    + "jamDiff="+ Math.abs(toJamCount - curJamCount)
                    + "trafficLightCntOffset =" + trafficLightCntOffset
                    + "distanceOffset=" + toRemainDis);

            TextLableOnRoute textLableOnRoute = new TextLableOnRoute();
            textLableOnRoute.type = type;
            textLableOnRoute.name = sign;
            textLableOnRoute.diffDistance = toRemainDis;
            textLableOnRoute.diffTrafficLights = trafficLightCntOffset;
            textLableOnRoute.routeID = toRouteId;
            textLableOnRoute.chargeInfo = null;
            //判断充电站信息
            if (engine.isChargeRoute(toRouteId)) {
                // chargeInfo receives the three-field sign before the suffix below is added.
                textLableOnRoute.chargeInfo = sign;
            }
            // Continuing the example with route id 42, distance difference -500, light difference
            // 2 and type 0, the final name is 快3分钟,A&B&C,T;42;,-500,2,0.
            textLableOnRoute.name = textLableOnRoute.name
                    + ";" + textLableOnRoute.routeID
                    + ";" + ",";
            textLableOnRoute.name = textLableOnRoute.name
                    + textLableOnRoute.diffDistance
                    + "," + textLableOnRoute.diffTrafficLights
                    + "," + textLableOnRoute.type;
            // Needs a bubble on the item and type 0, so bubbles refresh only while the current
            // route's kind is 2.
            if (toRoute.bubble != null && type != 1) {
                didiMap.getBubbleManager().refeshMultiBubbleEta(toRouteId, textLableOnRoute);
            }
        }
    }

    /**
     * Takes the drawn routes from the host and delegates; an empty list does nothing.
     */
    public final void applyToAllMarkers(String toRouteId, ArrayList<Integer> marker, ArrayList<Integer> indexes) {
        ArrayList<MapRoute> mapRoutes = host.getMapRoutes();
        if (CollectionsUtils.isEmpty(mapRoutes)) {
            return;
        }
        applyToMarkers(mapRoutes, toRouteId, marker, indexes);
    }

    /**
     * Updates every route whose id equals the parsed target id, not just the first. It sets
     * sections with indexes first and markers second, re-applies any stored range using its second
     * element before its first, and then redraws.
     */
    public final void applyToMarkers(List<MapRoute> mapRoutes,
                                  String toRouteId,
                                  ArrayList<Integer> marker,
                                  ArrayList<Integer> indexes) {
        if (mapRoutes == null || mapRoutes.isEmpty()) {
            return;
        }
        for (MapRoute mapRoute : mapRoutes) {
            if (mapRoute == null || mapRoute.getId() != TextUtil2.toLong(toRouteId)) {
                continue;
            }
            mapRoute.getStyle().setSections(indexes, marker);
            if (mapRoute.getStyle().getRange() != null) {
                mapRoute.applyRange(mapRoute.getStyle().getLevel(),
                        mapRoute.getStyle().getRange()[1],
                        mapRoute.getStyle().getRange()[0]);
            }
            mapRoute.refresh();
        }
    }

    /**
     * Changes only the first matching route from the host's map route list; null lists, an empty
     * id or no match change nothing, and a non-numeric id makes Long.valueOf throw
     * NumberFormatException.
     */
    @MainThread
    public void updateMarkerForRoute(String toRouteId, ArrayList<Integer> marker, ArrayList<Integer> remarker) {
        if (marker == null || remarker == null) {
            return;
        }

        if (TextUtils.isEmpty(toRouteId)) {
            return;
        }

        List<MapRoute> routeList = host.getMapRouteList();
        if (routeList == null || routeList.isEmpty()) {
            return;
        }
        MapRoute mapRoute = null;
        for (MapRoute route1 : routeList) {
            if (route1 == null || route1.getId() != Long.valueOf(toRouteId)) {
                continue;
            }
            mapRoute = route1;
            break;
        }

        Iterator<Integer> iterator = remarker.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                break;
            }
        }
        // 没有找到对应路线时不做处理
        if (mapRoute == null) {
            return;
        }
        // remarker goes first and marker second, the same order in which applyToMarkers passes
        // indexes and marker.
        mapRoute.getStyle().setSections(remarker, marker);
        if (mapRoute.getStyle().getRange() != null) {
            mapRoute.applyRange(mapRoute.getStyle().getLevel(),
                    mapRoute.getStyle().getRange()[1],
                    mapRoute.getStyle().getRange()[0]);
        }
        mapRoute.refresh();
    }

}
