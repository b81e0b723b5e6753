package intrinsics;

public final class ParameterChecks {
    public static void requireNotNull(Object value, String name) {
        ya.j_2.o(value, name);
    }
}
