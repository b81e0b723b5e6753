/*
 * Forwards to Kotlin's parameter check, which throws on null and names the parameter.
 */
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    public static void requireNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
