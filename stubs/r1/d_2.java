// Stand-in for Room's insertion adapter: compiles its SQL, binds an entity and inserts it.
package r1;

import android.database.sqlite.SQLiteStatement;

public abstract class d_2 {
    private final t_2 database;

    public d_2(t_2 database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, Object entity);

    public final void y(Object entity) {
        try (SQLiteStatement statement = database.database.compileStatement(createQuery())) {
            bind(statement, entity);
            statement.executeInsert();
        }
    }
}
