/*
 * Prints each answer to a method call on one line, prefixed with the label given at construction.
 * An error prints its code and message but not its details.
 */
package example;

import io.flutter.plugin.common.MethodChannel;

/** Plays the Dart side's end of a call: prints what comes back. */
final class PrintingResult implements MethodChannel.Result {
    /**
     * The label, such as the channel and method, put before each printed answer.
     */
    private final String call;

    PrintingResult(String call) {
        this.call = call;
    }

    @Override
    public void success(Object result) {
        System.out.println(call + " -> " + result);
    }

    @Override
    public void error(String code, String message, Object details) {
        System.out.println(call + " -> error " + code + ": " + message);
    }

    @Override
    public void notImplemented() {
        System.out.println(call + " -> not implemented");
    }
}
