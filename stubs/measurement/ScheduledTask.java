// Stand-in for Play services measurement's delayed task: runs its owner's work on the main looper.
package measurement;

import android.os.Handler;
import android.os.Looper;

public final class ScheduledTask implements Runnable {
    private final Object owner;
    private final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScheduledTask(Object owner, MeasurementHost host, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Replaces any run still waiting. */
    public void schedule(long delayMs) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((TriggerRegistrar) owner).processNextTrigger();
        }
    }
}
