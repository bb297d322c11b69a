/*
 * Attaches FlutterUtilPlugin to a fresh messenger before each test and sends method calls on the
 * "flt_util" channel. The tests check the answers, the notImplemented path, and that detaching
 * removes the handler.
 */
package app.flutter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class FlutterUtilPluginTest {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final FlutterPlugin.FlutterPluginBinding binding =
            new FlutterPlugin.FlutterPluginBinding(messenger, new PlatformViewRegistry());
    private final FlutterUtilPlugin plugin = new FlutterUtilPlugin();

    @Before
    public void attach() {
        plugin.onAttachedToEngine(binding);
    }

    /**
     * send returns whether a handler took the call, so asserting true makes a test fail early if
     * the plug-in did not register on "flt_util".
     */
    private RecordingResult call(String method) {
        RecordingResult result = new RecordingResult();
        assertTrue(messenger.send("flt_util", new MethodCall(method, null), result));
        return result;
    }

    @Test
    public void answersPlatformVersionAndPhotosPermissionStatus() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion").value);
        // The status map holding 0 is the answer for the "checkPhototsPermissionStatus" spelling,
        // which is the name the handler answers.
        assertEquals(Collections.singletonMap("status", 0), call("checkPhototsPermissionStatus").value);
    }

    @Test
    public void otherMethodIsNotImplementedAndAnsweredOnce() {
        // This spelling is not handled, and the test also checks that the result is answered only
        // once.
        RecordingResult result = call("checkPhotosPermissionStatus");
        assertTrue(result.notImplemented);
        assertEquals(1, result.replies);
    }

    @Test
    public void detachTakesTheHandlerAway() {
        plugin.onDetachedFromEngine(binding);
        // After detaching, send finds no handler on "flt_util" and returns false.
        assertFalse(messenger.send("flt_util", new MethodCall("getPlatformVersion", null), new RecordingResult()));
    }
}
