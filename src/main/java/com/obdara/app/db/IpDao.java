/*
 * Turns every ip_record row into an IpRecord through the helper's readable database. Each call
 * runs a new query, and the cursor closes when the try block ends, even if reading fails.
 */
package com.obdara.app.db;

import android.database.Cursor;

import com.obdara.app.db.entity.IpRecord;

import java.util.ArrayList;
import java.util.List;

/** Reads the stored IP records. */
public class IpDao {

    private final AppDatabase database;

    public IpDao(AppDatabase database) {
        this.database = database;
    }

    public List<IpRecord> queryAll() {
        List<IpRecord> records = new ArrayList<>();
        // The fixed column order lets index 0 read id and index 1 read ip. A missing table makes
        // rawQuery throw to the caller.
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT id, ip FROM ip_record", null)) {
            while (cursor.moveToNext()) {
                records.add(new IpRecord(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return records;
    }
}
