// Stand-in for Flutter's method channel: registers its handler with the messenger under its name.
package na;

public final class p_2 {
    private final a4.r_2 messenger;
    private final String name;

    public p_2(a4.r_2 messenger, String name, w_2 codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(Object handler) {
        messenger.handlers.put(name, handler);
    }
}
