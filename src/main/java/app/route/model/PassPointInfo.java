/*
 * Describes one point of an order: its OD and point type, its coordinates as raw lat/lng doubles
 * and as a LatLng, an optional circle index and radius, and an address name. equals and hashCode
 * cover all nine instance fields, so two instances are equal only when every one matches,
 * including both coordinate forms. Nothing keeps lat/lng and latLng in step, because each setter
 * changes one field on its own.
 */
package app.route.model;

import com.didi.common.map.model.LatLng;

import java.util.Objects;

public class PassPointInfo{
    public long orderId;
    public int odType; // OD类型
    public int pointType;
    public double lat;   // 纬度
    public double lng;   // 经度
    /**
     * CIRCLE_INDEX_NONE (-1) marks a point with no circle, and the default radius is 0 to go with
     * it.
     */
    public int circleIndex = CIRCLE_INDEX_NONE;
    public float circleRadius = 0;
    public String pointAddressName; // 坐标点对应的地址信息
    public LatLng latLng;

    /**
     * 坐标点类型
     */
    //途经点
    public static final int POINT_TYPE_PASS = 1;
    //终点
    public static final int POINT_TYPE_DEST = 2;

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public int getCircleIndex() {
        return circleIndex;
    }

    public void setCircleIndex(int circleIndex) {
        this.circleIndex = circleIndex;
    }


    /**
     * pointType values are 0 for origin, 1 for pass and 2 for destination. odType uses a separate
     * set where 1 means origin and 2 means destination, so the value 1 means different things in
     * the two fields.
     */
    public static final int POINT_TYPE_ORIGIN = 0;


    //===================================================
    /**
     * OD类型
     */
    //非OD类型
    public static final int OD_TYPE_NONE = 0;
    //起点类型
    public static final int OD_TYPE_ORIGIN = 1;
    //终点类型
    public static final int OD_TYPE_DEST = 2;

    public static final int CIRCLE_INDEX_NONE = -1;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass rather than using instanceof, a subclass instance never
        // equals a plain PassPointInfo.
        if (o == null || getClass() != o.getClass()) return false;
        PassPointInfo other = (PassPointInfo) o;
        // Double.compare and Float.compare treat NaN as equal to NaN and 0.0 as different from
        // -0.0. This matches how the boxed values hash in hashCode, which keeps equals and
        // hashCode consistent.
        return orderId == other.orderId &&
                odType == other.odType &&
                pointType == other.pointType &&
                Double.compare(other.lat, lat) == 0 &&
                Double.compare(other.lng, lng) == 0 &&
                circleIndex == other.circleIndex &&
                Float.compare(other.circleRadius, circleRadius) == 0 &&
                Objects.equals(pointAddressName, other.pointAddressName) && Objects.equals(latLng, other.latLng);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal instances hash alike.
        // Changing any of these fields while the object is a key in a HashMap or an element of a
        // HashSet makes it unfindable there.
        return Objects.hash(orderId, odType, pointType, lat, lng, circleIndex, circleRadius, pointAddressName, latLng);
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOdType() {
        return odType;
    }

    public void setOdType(int odType) {
        this.odType = odType;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPointAddressName() {
        return pointAddressName;
    }

    public void setPointAddressName(String pointAddressName) {
        this.pointAddressName = pointAddressName;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latlng) {
        this.latLng = latlng;
    }

    @Override
    public String toString() {
        // The label differs from the class name and latLng is left out, so two matching strings do
        // not imply equal objects.
        return "DidiPassPointInfo{" +
                "orderId=" + orderId +
                ", odType=" + odType +
                ", pointType=" + pointType +
                ", lat=" + lat +
                ", lng=" + lng +
                ", circleIndex=" + circleIndex +
                ", circleRadius=" + circleRadius +
                ", pointAddressName='" + pointAddressName + '\'' +
                '}';
    }
}
