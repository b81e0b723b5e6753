package gc;

public final class p_2 {
    public static String t(String first, String second, String third) {
        return text.TextConcat.concat(first, second, third).toString();
    }
}
