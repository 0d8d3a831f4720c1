/*
 * Declares the location-report operations that the facade forwards and an implementation provides.
 * They cover lifecycle (init, start, stop), instant upload, the current order, business status,
 * listeners and clearing stored locations.
 */
package com.didi.sdk.business.core.locationreport.api;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import spi.DownloadListener;

@DownloadListener
public interface LocationReportBusinessServiceProvider {
    /**
     *  初始化操作
     */
    void init();

    /**
     * 开始上报位置
     */
    void startReporting();

    /**
     * 添加回调
     */
    void addListener(IReportListener listener);

    /**
     * 移除回调
     */
    void removeListener(IReportListener listener);

    /**
     * 停止上报位置
     */
    void stopReporting();

    /**
     * 即刻上报
     */
    void instantUpload();

    /**
     * 当前服务已执行的订单
     */
    void setCurrentOrder(@Nullable FilterOrderI order);

    /**
     * 获得所有订阅回调的集合
     */
    List<IReportListener> getListeners() ;

    /**
     * 状态发生改变
     * @param status {@link BizStatus}
     */
    void updateStatus(@BizStatus int status);

    /**
     * 清除所有位置信息
     */
    void clearLocations();


    /**
     * Lists the status values passed to updateStatus: 1 for online, 9999 for unknown and 10000 for
     * invalid. It carries no checks of its own, and with CLASS retention it can't be seen through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    @interface BizStatus {
        int STATUS_UNKNOWN = 9999;
        int STATUS_INVALID = 10000;
        int STATUS_ONLINE = 1;
    }
}
