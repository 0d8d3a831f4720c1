/*
 * Room type converters that store the map extra point protobuf as a byte column and read it back
 * with Wire.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.TypeConverter;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.squareup.wire.Wire;

public final class MapDataTypeConverter {

    private MapDataTypeConverter() {
    }

    @TypeConverter
    public static byte[] toBytes(MapTrackExtraPointData data) {
        return data == null ? new byte[]{} : data.toByteArray();
    }

    @TypeConverter
    public static MapTrackExtraPointData fromBytes(byte[] bytes) {
        // A null message is stored as an empty array, so an empty array reads back as null. Bytes
        // that fail to parse also give null rather than throwing.
        if (bytes == null || bytes.length == 0) return null;
        Wire wire = new Wire();
        try {
            return wire.parseFrom(bytes, MapTrackExtraPointData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
