package a2;

public final class a_2 {
    /** Returns its argument, throwing NullPointerException for null. */
    public static Object j(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
