/*
 * Keeps a single string value in a one-table SQLite database. The caller must call open() first,
 * which creates the helper and the writable database that every query method uses, and must call
 * close() when done. saveValue updates row 1 if it exists and inserts otherwise, and getFirstValue
 * reads row 1 back.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PreferenceStore {

    // ========================================================================
    // Constants
    // ========================================================================

    public static final String TAG = "DatabaseUtil";

    public final Context context;

    public static final String DATABASE_NAME = "bgm_database1";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_NAME = "tb_yhe";
    public static final String COLUMN_ID = "_id";
    public static final String VALUE_COLUMN = "yhe";

    /**
     * Each row has an autoincrement integer id and a required text value.
     */
    public static final String CREATE_TABLE_SQL = "create table " 
                                                    + TABLE_NAME + " (" 
                                                    + COLUMN_ID + " integer primary key autoincrement, " 
                                                    + VALUE_COLUMN + " text not null);";

    // ========================================================================
    // Fields
    // ========================================================================

    public SQLiteDatabase database;
    /**
     * Stays null until open() runs, so close() and every query method need open() to have been
     * called first.
     */
    public DatabaseHelper helper;

    // ========================================================================
    // Constructor
    // ========================================================================

    public PreferenceStore(Context ctx) {

        this.context = ctx;
    }

    // ========================================================================
    // Other public methods
    // ========================================================================

    public void close() {

        helper.close();
    }

    public long insertValue(String value) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(VALUE_COLUMN, value);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure; this method passes that
        // value through.
        return database.insert(TABLE_NAME, null, initialValues);
    }

    public PreferenceStore open() throws SQLException {

        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();

        return this;
    }

    public boolean deleteById(long rowId) {

        // The id is a long, so building the where clause by concatenation is limited to numbers.
        // The method returns true when at least one row was removed.
        return database.delete(TABLE_NAME, COLUMN_ID + "=" + rowId, null) > 0;
    }

    public Cursor queryById(long rowId) throws SQLException {

        // A distinct query on the primary key, so the cursor holds zero or one row. moveToFirst
        // puts it on that row when there is one.
        Cursor mCursor = database.query(true, TABLE_NAME, new String[] { COLUMN_ID, VALUE_COLUMN }, COLUMN_ID + "=" + rowId, null, null, null, null, null);

        if (mCursor != null) {

            mCursor.moveToFirst();
        }

        return mCursor;
    }

    public boolean updateValue(int rowId, String value) {

        ContentValues args = new ContentValues();
        args.put(VALUE_COLUMN, value);

        return database.update(TABLE_NAME, args, COLUMN_ID + "=" + rowId, null) > 0;
    }

    public void saveValue(String value) {

        // On a fresh table the first insert receives id 1. AUTOINCREMENT does not reuse ids, so
        // once row 1 is deleted, new inserts get higher ids and this lookup no longer finds them.
        long rowId = 1;

        Cursor c = queryById(rowId);
        // moveToFirst returns false on an empty cursor, which sends a missing row 1 to the insert
        // branch.
        if (c != null && c.moveToFirst() && c.getCount() > 0) {

            updateValue((int) rowId, value);
        } else {

            insertValue(value);
        }

        c.close();
    }

    public String getFirstValue() {

        long rowId = 1;

        String token = null;

        Cursor c = queryById(rowId);

        if (c != null) {

            // The cursor has at most one row and the column is not null, so the loop returns row
            // 1's value or null if the row is absent.
            while (c.isAfterLast() == false) {

                token = c.getString(c.getColumnIndex(VALUE_COLUMN));
                if (token != null) {

                    break;
                }

                c.moveToNext();
            }

            c.close();
        }

        return token;
    }

    public Cursor getAll() {

        // Returns an open cursor over every row; the caller owns it and must close it.
        return database.query(TABLE_NAME, new String[] { COLUMN_ID, VALUE_COLUMN }, null, null, null, null, null);
    }

    // ========================================================================
    // Inner classes
    // ========================================================================

    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {

            // Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade on existing
            // databases.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // Runs only when the database file is first created.
            db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            new StringBuilder()
                    .append("Upgrading database from version ")
                    .append(oldVersion)
                    .append(" to ")
                    .append(newVersion);
        }
    }
}
