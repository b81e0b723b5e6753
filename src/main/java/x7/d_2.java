package x7;

import java.util.HashSet;
import java.util.Set;

/** Keeps the completion sources still pending, guarded by f. */
public final class d_2 {
    public final Object f = new Object();
    public final Set e = new HashSet();
}
