package activity;

import io.flutter.plugin.common.BinaryMessenger;

/** A Fusion container that sets up its own channels once its engine is attached. */
public interface ActivityBridge {
    void configureFlutterChannel(BinaryMessenger binaryMessenger);
}
