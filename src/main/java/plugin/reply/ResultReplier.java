package plugin.reply;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * A convenience class that ensures that a call is only ever dispatched once.
 * Replays all results onto the main thread.
 */
public final class ResultReplier {
    /**
     * Bound to the main looper when the class loads; every reply is posted here, so results run on
     * the main thread in posting order.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final MethodCall call;
    public boolean replied;

    public MethodChannel.Result result;

    /**
     * Constructs a replier for a result and the call it answers.
     *
     * @param result            the method call result to reply to.
     * @param call              the method call to which to reply to.
     */
    public ResultReplier(final MethodChannel.Result result, final MethodCall call) {
        this.result = result;
        this.call = call;
    }

    public static void dispatchNotImplemented(final MethodChannel.Result result) {
        if (result != null) {
            result.notImplemented();
        }
    }

    /**
     * Unlike the other dispatchers, this also swallows IllegalStateException from result.success.
     */
    public static void dispatchSuccess(final MethodChannel.Result result, final Object data) {
        if (result != null) {
            try {
                result.success(data);
            } catch (IllegalStateException exc) {
                // Ignore a result that can no longer be delivered.
            }
        }
    }

    public static void dispatchError(
            final MethodChannel.Result result, final String code, final String message,
            final Object data) {

        if (result != null) {
            result.error(code, message, data);
        }
    }

    public MethodCall getCall() {
        return call;
    }

    public MethodChannel.Result getResult() {
        return result;
    }

    public void notImplemented() {
        if (replied) {
            return;
        }
        replied = true;
        final MethodChannel.Result rawResult = this.result;

        this.result = null;
        mainHandler.post(() -> dispatchNotImplemented(rawResult));
    }

    /**
     * Only the first of notImplemented, success or error takes effect; later calls return
     * silently. The result is cleared before posting, so this object holds no reference to it
     * after replying.
     */
    public void success(final Object data) {
        if (replied) {
            return;
        }
        replied = true;
        final MethodChannel.Result rawResult = this.result;

        this.result = null;
        mainHandler.post(() -> dispatchSuccess(rawResult, data));
    }

    public void error(final String code, final String message, final Object data) {
        if (replied) {
            return;
        }
        replied = true;
        final MethodChannel.Result rawResult = this.result;

        this.result = null;
        mainHandler.post(() -> dispatchError(rawResult, code, message, data));
    }
}
