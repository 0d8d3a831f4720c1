/*
 * Keeps the driver's orders keyed by id in insertion order, plus the current order's id and an
 * offline flag that starts true. Every method synchronizes on the single instance. The list
 * readers return new lists, but the orders inside are shared objects.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 订单缓存: the driver's orders in the order they were put, the current one, and whether the driver is offline.
 */
public class OrderCache {
    private static final OrderCache INSTANCE = new OrderCache();

    private final LinkedHashMap<String, NOrderInfo> orders = new LinkedHashMap<>();
    private String currentOrderId;
    private boolean offline = true;

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    /** Adds or replaces the order under its id; it becomes the latest and the current order. */
    public synchronized void putOrder(NOrderInfo order) {
        // A plain put on an existing key keeps its old place, so removing first moves a re-put
        // order to the end. Put A, put B, put A leaves B then A, with A latest and current.
        orders.remove(order.mOrderId);
        orders.put(order.mOrderId, order);
        currentOrderId = order.mOrderId;
    }

    public synchronized void clear() {
        orders.clear();
        // The offline flag keeps its value.
        currentOrderId = null;
    }

    public synchronized void setOffline(boolean offline) {
        this.offline = offline;
    }

    public synchronized boolean isOffline() {
        return offline;
    }

    public synchronized NOrderInfo getCurrentOrder() {
        return currentOrderId == null ? null : orders.get(currentOrderId);
    }

    /** The orders not finished yet, oldest first. */
    public synchronized ArrayList<NOrderInfo> getServingOrders() {
        ArrayList<NOrderInfo> serving = new ArrayList<>();
        for (NOrderInfo order : orders.values()) {
            if (!order.isFinished()) serving.add(order);
        }
        return serving;
    }

    public synchronized NOrderInfo getLatestOrder() {
        NOrderInfo latest = null;
        // The last value in insertion order is the latest; the result is null for an empty cache.
        for (NOrderInfo order : orders.values()) latest = order;
        return latest;
    }
}
