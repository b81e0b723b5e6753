// Stand-in for Flutter's method channel: registers its handler with the messenger under its name.
package io.flutter.plugin.common;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    /**
     * The codec and taskQueue are dropped, unlike in Flutter.
     */
    public MethodChannel(BinaryMessenger messenger, String name, JSONMethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(Object handler) {
        messenger.handlers.put(name, handler);
    }
}
