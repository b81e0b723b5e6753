/*
 * Throws NullPointerException through Kotlin's check when value is null, and otherwise does
 * nothing.
 */
package preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class NullGuard {
    public static void check(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
