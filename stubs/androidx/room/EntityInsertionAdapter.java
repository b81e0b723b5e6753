// Stand-in for Room's insertion adapter: compiles its SQL, binds an entity and inserts it.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

public abstract class EntityInsertionAdapter {
    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, Object entity);

    public final void insert(Object entity) {
        // Compiles a fresh statement for each insert; Room reuses one.
        try (SQLiteStatement statement = database.database.compileStatement(createQuery())) {
            bind(statement, entity);
            statement.executeInsert();
        }
    }
}
