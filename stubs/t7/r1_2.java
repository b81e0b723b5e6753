// Stand-in for Play services measurement's runtime: holds its log.
package t7;

public final class r1_2 {
    public q0_2 n = new q0_2();

    /** Throws when the component was not created. */
    public static void e(q0_2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
