/*
 * Exposes the lock and a raw set publicly; nothing here enforces locking, so callers must
 * synchronize on lock themselves.
 */
package app.messenger;

import java.util.HashSet;
import java.util.Set;

/** Keeps the completion sources still pending, guarded by lock. */
public final class PendingTasks {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
}
