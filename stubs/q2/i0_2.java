// Stand-in for Room's query runner.
package q2;

import android.database.Cursor;

import r1.t_2;
import r1.w_2;

public final class i0_2 {
    public static Cursor e(t_2 database, w_2 query) {
        return database.database.rawQuery(query.sql, query.args);
    }
}
