// Stand-in for the Play services measurement service: its app id and flags.
package measurement;

public final class MeasurementHost {
    private final String appId;

    public MeasurementHost(String appId) {
        this.appId = appId;
    }

    public boolean isEnabled(Object appId, MeasurementFlags flag) {
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public String appId() {
        return appId;
    }
}
