// Stand-in for Play services measurement's flags: default values that a caller may change.
package measurement;

public final class MeasurementFlags {
    public static final MeasurementFlags TRIGGER_ERROR_HANDLING = new MeasurementFlags(Boolean.TRUE);
    public static final MeasurementFlags MAX_RETRY_DELAY_SECONDS = new MeasurementFlags(16);

    public Object value;

    private MeasurementFlags(Object value) {
        this.value = value;
    }

    public Object get(Object appId) {
        return value;
    }
}
