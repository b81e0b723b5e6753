package ya;

/**
 * Null checks that throw NullPointerException.
 */
public final class j_2 {
    public static void l(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void n(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void o(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }
}
