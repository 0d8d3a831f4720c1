/*
 * Defines the Room row for the track table: one sampled location with its sensor readings, the
 * order in progress and optional map extra data. Through Embedded, the three nested classes are
 * flattened into columns of the same row. Their static factories build them from the location SDK,
 * the sensor info and the order center's current task before a row is inserted.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.didi.sdk.foundation.tools.SensorInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import ordercenter.OrderCenter;
import ordertask.DownloadTask;

@Entity(tableName = "track")
public final class Track {

    public static final int KIND_LOCATION = 0;
    public static final int KIND_ORDER = 1;
    /**
     * KIND_NONE has the same value as KIND_LOCATION, which is 0.
     */
    public static final int KIND_NONE = KIND_LOCATION;
    /**
     * Boxed, so a new row can leave it null and let Room assign the next id on insert.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id;


    @ColumnInfo(name = "phone")
    public String phone;

    /**
     * 参考{@link DIDILocation}
     */
    @Embedded
    public LocationData location;

    /**
     * 参考{@link SensorInfo}
     */
    @Embedded
    public SensorData sensor;


    @Embedded
    public OrderData order;



    /**
     * Room needs a converter for this type; MapDataTypeConverter turns it into bytes and back.
     */
    @ColumnInfo(name = "map_extra_point_data")
    public MapTrackExtraPointData mapExtraPointData;

    public static final class OrderData {

        @ColumnInfo(name = "track_id")
        public String trackId;
        @ColumnInfo(name = "order_status")
        public final int orderStatus;
        @ColumnInfo(name = "flag_carpool")
        public final int carpool;

        /**
         * Room fills the final fields through this constructor and matches parameters to fields by
         * name, so renaming a parameter breaks reading rows.
         */
        public OrderData(int orderStatus, String trackId, int carpool) {
            this.carpool = carpool;
            this.orderStatus = orderStatus;
            this.trackId = trackId;
        }


        /**
         * For a carpool task, the track id is the travel id rather than the order id, and carpool
         * is 1. With no current task, the id is null and both ints are 0.
         */
        public static OrderData fromCurrentTask() {
            DownloadTask task = OrderCenter.getInstance()
                    .getTaskManager().getCurrentTask();
            String orderId = null;
            int flagCarpool = 0;
            int orderStatus = 0;
            if (task != null) {
                orderId = task.isCarpool()
                        ? task.getTravelId() : task.getOrderId();
                flagCarpool = task.isCarpool() ? 1 : 0;
                orderStatus = task.getOrderStatus();
            }
            return new OrderData(orderStatus, orderId, flagCarpool);
        }
    }

    public static final class LocationData {

        @ColumnInfo(name = "lat")
        public double lat;
        @ColumnInfo(name = "lng")
        public double lng;
        @ColumnInfo(name = "direction")
        public double direction;
        @ColumnInfo(name = "speed")
        public double speed;
        @ColumnInfo(name = "accuracy")
        public double accuracy;
        @ColumnInfo(name = "timestamp")
        public long timestamp;
        @ColumnInfo(name = "provider")
        public String provider;

        /**
         * A null input gives a null output. Direction takes the bearing, and timestamp takes the
         * fix time.
         */
        public static LocationData fromDidiLocation(DIDILocation didiLocation) {
            if (didiLocation == null) return null;
            LocationData loc = new LocationData();
            loc.lat = didiLocation.getLatitude();
            loc.lng = didiLocation.getLongitude();
            loc.timestamp = didiLocation.getTime();
            loc.accuracy = didiLocation.getAccuracy();
            loc.speed = didiLocation.getSpeed();
            loc.direction = didiLocation.getBearing();
            loc.provider = didiLocation.getProvider();
            return loc;
        }
    }

    public static final class SensorData {

        /**
         * Column names here, in LocationData and in OrderData must all differ, because the
         * embedded fields share one table.
         */
        @ColumnInfo(name = "accelerometer_x")
        public float accelerometerX;
        @ColumnInfo(name = "accelerometer_y")
        public float accelerometerY;
        @ColumnInfo(name = "accelerometer_z")
        public float accelerometerZ;
        @ColumnInfo(name = "orientation_yaw")
        public float orientationYaw;
        @ColumnInfo(name = "orientation_roll")
        public float orientationRoll;
        @ColumnInfo(name = "orientation_pitch")
        public float orientationPitch;

        /**
         * Unlike the location factory, there is no null check here, so a null sensor throws
         * NullPointerException.
         */
        public static SensorData fromSensor(SensorInfo sensor) {
            SensorData sensorData = new SensorData();
            sensorData.accelerometerX = sensor.getAccelerometerX();
            sensorData.accelerometerY = sensor.getAccelerometerY();
            sensorData.accelerometerZ = sensor.getAccelerometerZ();
            sensorData.orientationYaw = sensor.getOrientationYaw();
            sensorData.orientationRoll = sensor.getOrientationRoll();
            sensorData.orientationPitch = sensor.getOrientationPitch();
            return sensorData;
        }
    }

}
