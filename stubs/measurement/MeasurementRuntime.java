// Stand-in for Play services measurement's runtime: holds its log.
package measurement;

public final class MeasurementRuntime {
    public RuntimeLog log = new RuntimeLog();

    /** Throws when the component was not created. */
    public static void checkCreated(RuntimeLog component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
