/*
 * Feeds Preference rows to Room's insertion adapter. createQuery gives the statement with two
 * placeholders, and bind fills them from one entity, binding NULL for a missing key or value. The
 * owner and kind passed to the constructor are not kept.
 */
package app.messenger;

import android.database.sqlite.SQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.work.impl.WorkDatabase;

/** Inserts a Preference, replacing any row with the same key. */
public final class EntityAdapter extends EntityInsertionAdapter {
    public EntityAdapter(Dispatcher owner, WorkDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // Anything other than a Preference throws ClassCastException here.
        Preference preference = (Preference) entity;
        if (preference.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, preference.key);
        }
        if (preference.value == null) {
            statement.bindNull(2);
        } else {
            // The placeholder indexes are 1-based and follow the column order key, long_value.
            statement.bindLong(2, preference.value);
        }
    }
}
