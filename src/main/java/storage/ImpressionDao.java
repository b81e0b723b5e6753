/*
 * Queries one campaign's timestamps from the table ImpressionDatabase creates, returning them in a
 * new list on each call.
 */
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ImpressionDao {
    /** Holds the impressions table: campaign_id, timestamp in seconds. */
    public final SQLiteDatabase database;

    /**
     * Package-private, so only code in storage, such as ImpressionDatabase, can make one.
     */
    ImpressionDao(SQLiteDatabase database) {
        this.database = database;
    }

    /** The timestamps, in seconds, of the campaign's stored impressions. */
    public List<Long> findByCampaign(String campaignId) {
        List<Long> timestamps = new ArrayList<>();
        // The campaign id is bound as an argument rather than pasted into the SQL.
        // Try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = database.rawQuery("SELECT timestamp FROM impressions WHERE campaign_id = ?", new String[] {campaignId})) {
            while (cursor.moveToNext()) {
                timestamps.add(cursor.getLong(0));
            }
        }
        // There is no ORDER BY, so the order is whatever SQLite returns; a campaign with no rows
        // gives an empty list.
        return timestamps;
    }
}
