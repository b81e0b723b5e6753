/*
 * Either wraps a given object or builds one chosen by a kind code; any kind other than 13 leaves
 * value null.
 */
package holders;

import heatmap.HeatmapSettings;

/** A holder whose value depends on how it was made. */
public final class ValueHolder {
    public Object value;

    /** Kind 13 holds new heatmap settings. */
    public ValueHolder(int kind) {
        if (kind == 13) {
            this.value = new HeatmapSettings();
        }
    }

    public ValueHolder(Object owner) {
        this.value = owner;
    }
}
