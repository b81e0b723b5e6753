// Stand-in for Play services measurement's trigger registrar: queues triggers and runs them one at a time.
package measurement;

import android.os.Looper;

import com.google.android.gms.measurement.internal.zzog;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TriggerRegistrar {
    public boolean registrationRunning;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public ScheduledTask retryTask;
    public final Object host;
    private final Queue<zzog> pending = new ArrayDeque<>();
    private final MeasurementPrefs prefs = new MeasurementPrefs();
    private final LogSink log = new LogSink();

    public TriggerRegistrar(MeasurementHost host) {
        this.host = host;
    }

    /** The registrar runs on the main looper only. */
    public void ensureReady() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Called on the wrong thread");
        }
    }

    public MeasurementHost config() {
        return (MeasurementHost) host;
    }

    public LogSink log() {
        return log;
    }

    public MeasurementHost appIdentity() {
        return (MeasurementHost) host;
    }

    public Queue<zzog> pendingTriggers() {
        return pending;
    }

    /** Takes the next pending trigger, if any, and marks its registration running. */
    public void processNextTrigger() {
        if (!registrationRunning && pending.poll() != null) {
            registrationRunning = true;
        }
    }

    public MeasurementPrefs prefs() {
        return prefs;
    }
}
