/*
 * Opens or creates a private database file and makes sure the impressions table exists before
 * handing it to a new DAO, so queries never meet a missing table.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The database of stored impressions. */
public final class ImpressionDatabase {
    public final ImpressionDao impressionDao;

    public ImpressionDatabase(Context context) {
        SQLiteDatabase database = context.openOrCreateDatabase("impressions.db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets the constructor run again over an existing file without error.
        database.execSQL("CREATE TABLE IF NOT EXISTS impressions (campaign_id TEXT NOT NULL, timestamp INTEGER NOT NULL)");
        this.impressionDao = new ImpressionDao(database);
    }
}
