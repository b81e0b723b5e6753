// Stand-in for WorkManager's database: the app's database file with its Preference table.
package androidx.work.impl;

import android.content.Context;

import androidx.room.RoomDatabase;

public class WorkDatabase extends RoomDatabase {
    public WorkDatabase(Context context) {
        super(context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null));
        // Only Preference is created here; WorkManager's schema has more tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    }
}
