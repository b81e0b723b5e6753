/*
 * Returns the value it checked, so the null check can sit inside an expression.
 */
package preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    /** Returns its argument, throwing NullPointerException for null. */
    public static Object checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
        return value;
    }
}
