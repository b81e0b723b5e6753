/*
 * An immutable key and a nullable Long value. EntityAdapter binds either one as SQL NULL when it
 * is null.
 */
package app.messenger;

/** A row of the Preference table. */
public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
