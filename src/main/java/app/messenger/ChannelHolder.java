package app.messenger;

/** A channel's incoming handler: holds the channel. */
public final class ChannelHolder {
    public final Object b;

    public ChannelHolder(Object channel) {
        this.b = channel;
    }
}
