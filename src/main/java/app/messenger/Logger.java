/*
 * An empty final class with no fields and no methods.
 */
package app.messenger;

public final class Logger {
}
