// Stand-in for Room's query runner.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
    /**
     * Room's own query also takes copy and cancellation arguments.
     */
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query) {
        return database.database.rawQuery(query.sql, query.args);
    }
}
