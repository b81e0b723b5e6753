// Stand-in for Play services measurement's log value: a value written into a log line.
package measurement;

public final class LogValue {
    private final Object value;

    LogValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
