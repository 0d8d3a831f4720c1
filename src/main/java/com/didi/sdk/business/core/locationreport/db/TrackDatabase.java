/*
 * Declares the Room database that holds Track rows at schema version 1, with MapDataTypeConverter
 * for stored map data; TrackManager opens it under NAME.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/** The location-report database: the table "track". */
@Database(entities = {Track.class}, version = 1, exportSchema = false)
@TypeConverters(MapDataTypeConverter.class)
public abstract class TrackDatabase extends RoomDatabase {
    public static final String NAME = "location_report_track.db";

    public abstract TrackDao trackDao();
}
