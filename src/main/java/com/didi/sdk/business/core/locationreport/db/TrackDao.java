/*
 * Room queries on the track table: insert rows, read rows by phone, and delete either all rows or
 * those up to an id.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TrackDao {

    long INVALID_ID = -1L;

    @Insert
    long[] insertAll(List<Track> tracks);

    @Insert
    long insert(Track track);

    @Query("DELETE  FROM track")
    int clear();

    @Query("SELECT * FROM track  WHERE phone == :phone LIMIT 1")
    Track findByPhone(String phone);

    @Query("SELECT * FROM track  WHERE phone == :phone LIMIT :limit")
    List<Track> findByPhoneLimit(String phone, long limit);

    @Query("DELETE  FROM track WHERE id <= :lastOldestId")
    int deleteUpTo(long lastOldestId);

}
