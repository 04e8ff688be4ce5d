// Stand-in for the Flutter engine's method channel: a named channel on a Messenger.
package bridge;

import channels.MethodCallHandler;
import channels.StandardCodec;

import engine.Messenger;

public final class MethodChannel {
    public final Messenger messenger;
    public final String name;
    public final StandardCodec codec;

    /**
     * Flutter's MethodChannel runs its handler on the task queue; this stub ignores it.
     */
    public MethodChannel(Messenger messenger, String name, StandardCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
