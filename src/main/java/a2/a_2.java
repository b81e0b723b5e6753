package a2;

public final class a_2 {
    /** Returns its argument, throwing NullPointerException for null. */
    public static Object j(Object value) {
        ya.j_2.l(value);
        return value;
    }
}
