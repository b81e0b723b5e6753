/*
 * Checks ContextHelper.meetsFrequencyCap and meetsAllConditions for campaign c. Its stored
 * impressions are 30 seconds, 10 minutes, 5 hours and 20 days old; it has two session timestamps
 * and a session count of 4. A stored row for campaign other shares the table, so each count must
 * filter by campaign. Timestamps come from the real clock in seconds, so every window is relative
 * to when setup runs.
 */
package app.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import counters.SessionCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import limits.ImpressionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rules.FrequencyRule;
import rules.FrequencyRule.Kind;

import storage.ImpressionDatabase;

@RunWith(RobolectricTestRunner.class)
public class FrequencyCapTest {
    private final SessionCounter sessions = new SessionCounter();
    private ImpressionStore store;
    private ContextHelper helper;

    @Before
    public void recordImpressions() {
        store = new ImpressionStore(Locale.US, new ImpressionDatabase(RuntimeEnvironment.getApplication()));
        // Seconds, the unit ImpressionStore.countSince compares.
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // 30 seconds, 10 minutes, 5 hours and 20 days ago; one impression of another campaign.
        for (long ago : new long[] {30, 600, 5 * 3600, 20 * 86400}) {
            insert("c", now - ago);
        }
        insert("other", now);
        // The two session timestamps feed SESSION, while the count of 4 is what ON_EVERY and
        // ON_EXACTLY use.
        store.sessionImpressions.put("c", Arrays.asList(now, now));
        sessions.counts.put("c", 4);
        helper = new ContextHelper(sessions, store);
    }

    private void insert(String campaignId, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("campaign_id", campaignId);
        values.put("timestamp", timestamp);
        // Writes straight through the DAO's SQLiteDatabase, so the stored rows are set up without
        // ContextHelper.
        store.database.impressionDao.database.insert("impressions", null, values);
    }

    private boolean meets(Kind kind, int period, int limit) {
        return helper.meetsFrequencyCap(new FrequencyRule(kind, period, limit), "c");
    }

    @Test
    public void eachKindCountsItsOwnWindow() {
        // A cap passes only while the count is below the limit. EVER counts all 4 stored rows, so
        // 4 fails and 5 passes; other has 1 row, which is under 2.
        assertFalse(meets(Kind.EVER, 0, 4));
        assertTrue(meets(Kind.EVER, 0, 5));
        assertTrue(helper.meetsFrequencyCap(new FrequencyRule(Kind.EVER, 0, 2), "other"));
        // Two session impressions: a limit of 2 fails and 3 passes.
        assertFalse(meets(Kind.SESSION, 0, 2));
        assertTrue(meets(Kind.SESSION, 0, 3));
        // Only the row 30 seconds old is within 60 seconds, so the count is 1.
        assertFalse(meets(Kind.SECONDS, 60, 1));
        assertTrue(meets(Kind.SECONDS, 60, 2));
        // Five minutes catches 1 row and fifteen minutes catches 2. One hour catches 2 and six
        // hours catch 3.
        assertTrue(meets(Kind.MINUTES, 5, 2));
        assertFalse(meets(Kind.MINUTES, 15, 2));
        assertTrue(meets(Kind.HOURS, 1, 3));
        assertFalse(meets(Kind.HOURS, 6, 3));
        // One day catches 3 rows. Thirty days add the 20-day-old row for 4, so a limit of 4 fails.
        assertFalse(meets(Kind.DAYS, 1, 3));
        assertTrue(meets(Kind.DAYS, 1, 4));
        assertFalse(meets(Kind.DAYS, 30, 4));
        // One week leaves out the 20-day-old row and counts 3; four weeks count all 4.
        assertTrue(meets(Kind.WEEKS, 1, 4));
        assertFalse(meets(Kind.WEEKS, 4, 4));
        // With a session count of 4, ON_EVERY passes for 2 but not 3, and ON_EXACTLY passes only
        // for 4.
        assertTrue(meets(Kind.ON_EVERY, 0, 2));
        assertFalse(meets(Kind.ON_EVERY, 0, 3));
        assertTrue(meets(Kind.ON_EXACTLY, 0, 4));
        assertFalse(meets(Kind.ON_EXACTLY, 0, 3));
    }

    @Test
    public void weeklyPeriodCountsThatManyWeeks() {
        // 14 days ago lies before the previous week's start, so a two-week window leaves it out.
        insert("c", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - 14 * 86400);
        // The new row is exactly 14 days old, so a plain 14-day cut-off could count it, since
        // countSince is inclusive. Passing with limit 4 needs it left out, so the count stays 3.
        assertTrue(meets(Kind.WEEKS, 2, 4));
    }

    @Test
    public void allConditionsStopAtTheFirstFailingCap() {
        // An empty list of caps meets every condition.
        assertTrue(helper.meetsAllConditions("c", new ArrayList()));
        FrequencyRule passing = new FrequencyRule(Kind.EVER, 0, 5);
        // EVER counts 4, under 5, and the session count is exactly 4, so both caps pass.
        assertTrue(helper.meetsAllConditions("c", new ArrayList(Arrays.asList(passing, new FrequencyRule(Kind.ON_EXACTLY, 0, 4)))));
        // The last cap would divide by zero if it were checked.
        assertFalse(helper.meetsAllConditions("c", new ArrayList(Arrays.asList(passing, new FrequencyRule(Kind.SESSION, 0, 1),
                new FrequencyRule(Kind.ON_EVERY, 0, 0)))));
    }
}
