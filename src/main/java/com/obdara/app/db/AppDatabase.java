/*
 * Opens the SQLite file app.db at schema version 1 and, the first time it is created, builds the
 * ip_record table that IpDao reads.
 */
package com.obdara.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's own SQLite database. */
public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column fills itself on insert, so callers give only the ip.
        db.execSQL("CREATE TABLE ip_record (id INTEGER PRIMARY KEY AUTOINCREMENT, ip TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
