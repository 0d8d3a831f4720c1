/*
 * Keeps the single TrackDatabase in a volatile static field: init opens it once, and getDao reads
 * it without locking.
 */
package com.didi.sdk.business.core.locationreport.db;

import android.content.Context;

import androidx.room.Room;

import com.didi.sdk.business.api.AppContextProvider;

/** Opens the track database once (init) and hands out its DAO. */
public final class TrackManager {
    private static volatile TrackDatabase database;

    private TrackManager() {
    }

    /** Opens the database in the app's context; later calls keep the open one. */
    public static void init() {
        init(AppContextProvider.getInstance().getAppContext());
    }

    public static synchronized void init(Context context) {
        if (database == null) {
            // Uses the application context so no Activity is kept alive; allowMainThreadQueries
            // lets DAO calls run on the main thread too.
            database = Room.databaseBuilder(context.getApplicationContext(), TrackDatabase.class, TrackDatabase.NAME)
                    .allowMainThreadQueries()
                    .build();
        }
    }

    /** Uses the given database (e.g. an in-memory one) instead of the file. */
    public static synchronized void init(TrackDatabase db) {
        // Replaces whatever database is set, even one already opened.
        database = db;
    }

    /** The DAO, null before init. */
    public static TrackDao getDao() {
        // Reading the field once makes the null check and the DAO call use the same instance.
        TrackDatabase db = database;
        return db == null ? null : db.trackDao();
    }
}
