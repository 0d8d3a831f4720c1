package app.nav.bridge;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

/**
 * 路线信息接口
 */
public interface RouteInfo {

    /**
     * 获取途经点列表
     *
     * @return 途经点列表
     */
    List<RpcPoiBaseInfo> getPoiList();

    /**
     * 获取起点
     *
     * @return 起点
     */
    RpcPoiBaseInfo getStartPoi();

    /**
     * 获取终点
     *
     * @return 终点
     */
    RpcPoiBaseInfo getEndPoi();

    /**
     * 获取路线ID
     *
     * @return 路线ID
     */
    String getRouteId();
}
