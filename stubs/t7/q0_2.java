// Stand-in for Play services measurement's runtime log: errors go through android.util.Log.
package t7;

import android.util.Log;

public final class q0_2 {
    public final ErrorLog n = new ErrorLog();

    public static final class ErrorLog {
        public void c(String message, Object value) {
            Log.e("Measurement", message + ": " + value);
        }
    }
}
