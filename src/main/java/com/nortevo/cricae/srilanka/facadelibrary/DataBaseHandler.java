/*
 * Stores and reads cached API responses in one SQLite table. add writes the row for a request URL,
 * and getModel and getTimeStamp each read one column of that row. Every method opens the database
 * under the shared static lock and closes the helper before releasing the lock, so no call leaves
 * the database open for another thread.
 */
package com.nortevo.cricae.srilanka.facadelibrary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Response cache keyed by the full request URL: status, "yyyy-MM-dd HH:mm:ss" time stamp and the
 * serialised model. Facades on several threads each hold a handler, so every access takes one lock
 * and closes the database when done.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

    private static final String TABLE = "responses";
    /**
     * Static, so all handler instances share this one lock, just as they share one database file.
     */
    private static final Object LOCK = new Object();

    public DataBaseHandler(Context context) {
        // Version 1; raising it makes Android run onUpgrade on the existing file.
        super(context, "cricae_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // request is the primary key, so each URL has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (request TEXT PRIMARY KEY, status INTEGER, time_stamp TEXT, model BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every cached row and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void add(int status, String request, String timeStamp, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("request", request);
        values.put("status", status);
        values.put("time_stamp", timeStamp);
        values.put("model", data);
        synchronized (LOCK) {
            try {
                // replace inserts the row or overwrites the one with the same request, so adding a
                // URL again replaces its status, time stamp and model.
                getWritableDatabase().replace(TABLE, null, values);
            } finally {
                close();
            }
        }
    }

    public byte[] getModel(String request) {
        synchronized (LOCK) {
            Cursor cursor = query(request, "model");
            try {
                // Returns null when no row exists for the request.
                return cursor.moveToFirst() ? cursor.getBlob(0) : null;
            } finally {
                cursor.close();
                close();
            }
        }
    }

    /**
     * With nothing stored the stamp is "0000-00-00 00:00:00", which counts as stale.
     */
    public String getTimeStamp(String request) {
        synchronized (LOCK) {
            Cursor cursor = query(request, "time_stamp");
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : "0000-00-00 00:00:00";
            } finally {
                cursor.close();
                close();
            }
        }
    }

    /**
     * The URL is bound as an argument, so its "?" and "&" characters are matched as text instead
     * of being read as SQL; callers must hold LOCK and close the cursor.
     */
    private Cursor query(String request, String column) {
        return getReadableDatabase().query(TABLE, new String[]{column}, "request = ?",
                new String[]{request}, null, null, null);
    }
}
