// Stand-in for Room's database: an open SQLiteDatabase with its transaction calls.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public class RoomDatabase {
    public final SQLiteDatabase database;

    public RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /** Throws when the database is closed. */
    public void assertOpen() {
        if (!database.isOpen()) {
            throw new IllegalStateException("The database is closed");
        }
    }

    /**
     * No main-thread check, unlike Room's beginTransaction.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
