/*
 * Checks how AppConfig.getIpEntities reads ip_record. The test inserts rows straight into the
 * database. The first successful read is kept and returned again unchanged. A failed query gives
 * null, and the next call queries again.
 */
package com.obdara.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.obdara.app.db.AppDatabase;
import com.obdara.app.db.entity.IpRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IpRecordsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppConfig config = AppConfig.getInstance(app);
    /**
     * This second helper opens the same app.db file, so rows written through it are what the
     * config's IpDao reads.
     */
    private final SQLiteDatabase db = new AppDatabase(app).getWritableDatabase();

    @After
    public void resetConfig() {
        AppConfig.setInstance(null);
    }

    private void insert(String ip) {
        // The ip is bound as a query argument, and the table fills in the id.
        db.execSQL("INSERT INTO ip_record (ip) VALUES (?)", new Object[] {ip});
    }

    @Test
    public void storedRecordsAreReadOnceAndKept() {
        insert("127.0.0.1");
        insert("127.0.0.2");
        List<IpRecord> records = config.getIpEntities();
        assertEquals(2, records.size());
        assertEquals("127.0.0.2", records.get(1).ip);

        insert("127.0.0.3");
        // The call returns the same list object, still with two entries: the third row is not
        // picked up once records are kept.
        assertSame(records, config.getIpEntities());
        assertEquals(2, records.size());
    }

    @Test
    public void failedQueryGivesNullAndIsTriedAgain() {
        db.execSQL("DROP TABLE ip_record");
        assertNull(config.getIpEntities());

        // Calling onCreate on the open database recreates the dropped table, so the retry can
        // succeed.
        new AppDatabase(app).onCreate(db);
        insert("127.0.0.1");
        assertEquals(1, config.getIpEntities().size());
    }
}
