/*
 * Returns a builder already holding the three strings, so callers can keep appending.
 */
package text;

public final class TextConcat {
    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
