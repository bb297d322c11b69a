// Stand-in for the Flutter embedding (not served): only the reply that message handlers answer through.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public interface Reply<T> {
        void reply(T reply);
    }
}
