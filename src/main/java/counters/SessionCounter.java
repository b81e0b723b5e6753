/*
 * Maps campaign ids to session counts in a plain HashMap that callers fill directly.
 */
package counters;

import java.util.HashMap;
import java.util.Map;

/** How many sessions have been counted for each campaign. */
public final class SessionCounter {
    public final Map<String, Integer> counts = new HashMap<>();

    public int countFor(String campaignId) {
        Integer count = counts.get(campaignId);
        // A campaign with no entry counts as 0 rather than null.
        return count != null ? count : 0;
    }
}
