/*
 * Combines two sources of impressions. countSince counts the stored timestamps from the database's
 * DAO, while sessionImpressions is a map that callers fill and read. countSince takes its cut-off
 * from the caller instead of reading the clock field.
 */
package limits;

import app.helper.SystemTimeSource;
import app.helper.TimeSource;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import storage.ImpressionDao;
import storage.ImpressionDatabase;

/** The impressions of in-app campaigns: stored ones in the database, this session's in a map. */
public final class ImpressionStore {
    public final Locale locale;
    public final ImpressionDatabase database;
    /** Campaign id to the timestamps of this session's impressions. */
    public final Map<String, List<Long>> sessionImpressions = new HashMap<>();
    public final TimeSource clock = new SystemTimeSource();

    public ImpressionStore(Locale locale, ImpressionDatabase database) {
        this.locale = locale;
        this.database = database;
    }

    /** Stored impressions of the campaign at or after the given second; 0 with no DAO. */
    public int countSince(String campaignId, long sinceSeconds) {
        ImpressionDao dao = database.impressionDao;
        // A database without a DAO counts as having no impressions rather than failing.
        if (dao == null) {
            return 0;
        }
        int count = 0;
        for (Long timestamp : dao.findByCampaign(campaignId)) {
            // The cut-off is inclusive, and both values are in seconds. With a cut-off of now
            // minus 60, impressions 30 and 60 seconds old count, while one 61 seconds old does
            // not.
            if (timestamp >= sinceSeconds) {
                count++;
            }
        }
        return count;
    }
}
