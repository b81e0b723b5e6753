/*
 * Joins three strings through TextConcat, then converts the builder to a String.
 */
package text;

public final class TextJoin {
    public static String join(String first, String second, String third) {
        return TextConcat.concat(first, second, third).toString();
    }
}
