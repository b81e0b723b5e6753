/*
 * Holds one cap's kind, period and limit unchanged; ContextHelper.meetsFrequencyCap interprets
 * them for each kind, as FrequencyCapTest exercises.
 */
package rules;

/** One frequency cap: at most limit impressions in the kind's period. */
public final class FrequencyRule {
    /** ContextHelper.meetsFrequencyCap branches on the ordinal: keep this order. */
    public enum Kind {
        EVER, SESSION, SECONDS, MINUTES, HOURS, DAYS, WEEKS, ON_EVERY, ON_EXACTLY
    }

    public final Kind kind;
    public final int period;
    public final int limit;

    public FrequencyRule(Kind kind, int period, int limit) {
        this.kind = kind;
        this.period = period;
        this.limit = limit;
    }
}
