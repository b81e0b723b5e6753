package a2;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    /** Returns its argument, throwing NullPointerException for null. */
    public static Object j(Object value) {
        Intrinsics.checkNotNull(value);
        return value;
    }
}
