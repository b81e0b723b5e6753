/*
 * A single callback that takes a view and a snapshot and returns the snapshot to use.
 */
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot snapshot);
}
