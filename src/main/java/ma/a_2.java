package ma;

/** A channel: holds its handler. */
public final class a_2 {
    public Object c;
}
