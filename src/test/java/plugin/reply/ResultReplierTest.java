/*
 * Tests for ResultReplier, which posts its reply to the main looper and passes on only the first
 * one. It skips a null result, and only dispatchSuccess swallows an IllegalStateException from a
 * result that was already answered.
 */
package plugin.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class ResultReplierTest {
    /**
     * A result that throws on any reply, as one that was already answered does.
     */
    private static final MethodChannel.Result CLOSED = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
            throw new IllegalStateException("reply already sent");
        }

        @Override
        public void error(String code, String message, Object details) {
            throw new IllegalStateException("reply already sent");
        }

        @Override
        public void notImplemented() {
            throw new IllegalStateException("reply already sent");
        }
    };

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyTheFirstReplyReachesTheResultOnTheMainLooper() {
        RecordingResult result = new RecordingResult();
        ResultReplier replier = new ResultReplier(result, null);
        replier.error("code", "message", null);
        replier.success(1);
        replier.notImplemented();
        // Replies are posted to the main looper, so nothing arrives before it is idled.
        assertEquals(0, result.replies);

        idleMainLooper();
        assertEquals(1, result.replies);
        assertEquals("code", result.errorCode);
        // The error came first, so it alone arrives; the later success and notImplemented are
        // dropped.
        assertFalse(result.notImplemented);
    }

    @Test
    public void nullResultIsSkipped() {
        new ResultReplier(null, null).notImplemented();
        new ResultReplier(null, null).error("code", "message", null);
        // Passes as long as running the posted work throws nothing.
        idleMainLooper();
    }

    @Test
    public void onlyDispatchSuccessSwallowsIllegalState() {
        // Returns quietly here, while the two calls below let the exception through.
        ResultReplier.dispatchSuccess(CLOSED, 1);
        assertThrows(IllegalStateException.class, () -> ResultReplier.dispatchError(CLOSED, "code", "message", null));
        assertThrows(IllegalStateException.class, () -> ResultReplier.dispatchNotImplemented(CLOSED));
    }
}
