package app.helper;

/** The system clock, read by ContextHelper through System.currentTimeMillis(). */
public final class SystemTimeSource implements TimeSource {
}
