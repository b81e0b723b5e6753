/*
 * Keeps one channel reference, fixed when the holder is made.
 */
package app.messenger;

/** A channel's incoming handler: holds the channel. */
public final class ChannelHolder {
    public final Object channel;

    public ChannelHolder(Object channel) {
        this.channel = channel;
    }
}
