package testing;

import io.flutter.plugin.common.MethodChannel;

/** Plays the Dart side's end of a call: keeps what the plug-in answered. */
public final class RecordingResult implements MethodChannel.Result {
    public int replies;
    public Object value;
    public String errorCode;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        replies++;
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        replies++;
        errorCode = code;
    }

    @Override
    public void notImplemented() {
        replies++;
        notImplemented = true;
    }
}
