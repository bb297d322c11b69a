// Stand-in for the Flutter embedding (not served): the codec's name only; messages pass plain.
package io.flutter.plugin.common;

public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
