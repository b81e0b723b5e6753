package app.helper;

/** The impression store's clock. */
public interface TimeSource {
}
