// Stand-in for Play services measurement's runtime log: errors go through android.util.Log.
package measurement;

import android.util.Log;

public final class RuntimeLog {
    public final ErrorLog errors = new ErrorLog();

    public static final class ErrorLog {
        public void log(String message, Object value) {
            Log.e("Measurement", message + ": " + value);
        }
    }
}
