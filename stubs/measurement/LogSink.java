// Stand-in for Play services measurement's log: writes through android.util.Log.
package measurement;

import android.util.Log;

public final class LogSink {
    public final Level errors = new Level(Log.ERROR);
    public final Level warnings = new Level(Log.WARN);

    public static LogValue safeValue(Object value) {
        return new LogValue(value);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object first, Object second) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second);
        }

        public void logWithArgs(Object first, Object second, Object third, String message) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
