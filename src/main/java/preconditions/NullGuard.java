package preconditions;

public final class NullGuard {
    public static void check(Object value) {
        ya.j_2.l(value);
    }
}
