// Stand-in for Room's query: SQL with its bound arguments.
package r1;

public final class w_2 {
    public final String sql;
    public String[] args;

    private w_2(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static w_2 q(int argCount, String sql) {
        return new w_2(argCount, sql);
    }

    /** Binds a value to the 1-based index. */
    public void d(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the bound arguments. */
    public void u() {
        args = new String[args.length];
    }
}
