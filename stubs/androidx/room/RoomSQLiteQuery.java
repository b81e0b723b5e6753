// Stand-in for Room's query: SQL with its bound arguments.
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public String[] args;

    private RoomSQLiteQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /**
     * Always builds a new query here; Room's acquire reuses pooled queries.
     */
    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return new RoomSQLiteQuery(argCount, sql);
    }

    /** Binds a value to the 1-based index. */
    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the bound arguments. */
    public void release() {
        args = new String[args.length];
    }
}
