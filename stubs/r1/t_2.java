// Stand-in for Room's database: an open SQLiteDatabase with its transaction calls.
package r1;

import android.database.sqlite.SQLiteDatabase;

public class t_2 {
    public final SQLiteDatabase database;

    public t_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Throws when the database is closed. */
    public void b() {
        if (!database.isOpen()) {
            throw new IllegalStateException("The database is closed");
        }
    }

    public void c() {
        database.beginTransaction();
    }

    public void n() {
        database.setTransactionSuccessful();
    }

    public void j() {
        database.endTransaction();
    }
}
