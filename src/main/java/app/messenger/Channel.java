/*
 * A mutable holder for one handler object, null until assigned.
 */
package app.messenger;

/** A channel: holds its handler. */
public final class Channel {
    public Object handler;
}
