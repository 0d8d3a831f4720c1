/*
 * Declares the callbacks through which a poi selection flow reports user actions, from starting
 * the selection through text entry, clicks, switching and confirmation to cancel. Every callback
 * receives the PoiSelectParam for the current selection, and the poi-specific ones also receive
 * the RpcPoi acted on.
 */
package kd0;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * Poi选点 用户操作事件监听 对象
 */
public interface PoiSelectListener {

    /**
     * Poi选点 开始选点事件回调
     */
    public void onPoiSelectStarted(PoiSelectParam poiSelectParam);

    /**
     * Poi选点 确认输入地址事件回调
     */
    public void onSelectWithText(PoiSelectParam poiSelectParam, String inputText, boolean isAutoRecreate);

    /**
     * Poi选点 点击地址事件回调
     */
    public void onPoiClicked(PoiSelectParam poiSelectParam, RpcPoi poi);

    /**
     * Poi选点 确定地址事件回调
     */
    public void onPoiConfirmed(PoiSelectParam poiSelectParam, RpcPoi poi);

    /**
     * Poi选点 气泡点击事件回调
     */
    public void onPoiMarkerClicked(PoiSelectParam poiSelectParam, RpcPoi poi);

    /**
     * Takes the same pair of arguments as the click and confirm callbacks: the current
     * PoiSelectParam and the RpcPoi concerned.
     */
    public void onPoiDetailShown(PoiSelectParam poiSelectParam, RpcPoi poi);

    /**
     * Poi选点 条目切换点击事件回调
     */
    public void onSearchRecordSwitched(PoiSelectParam poiSelectParam, boolean isRecentAdress, SearchRecordSwitchView recordSwitchView);

    /**
     * 选址页面 退出
     */
    public void onPoiSelectCancel(PoiSelectParam poiSelectParam);
}
