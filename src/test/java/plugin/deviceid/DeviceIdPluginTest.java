/*
 * Robolectric tests that attach a DeviceIdPlugin to a messenger and a live activity, send calls on
 * the "flt_utdid" channel and check what the recorded result got back. Ids are expected as MD5
 * digests of one device source, chosen by the enableOaid argument and by what the device offers,
 * and stored under "client_id_2" in the "AUCLENT" preferences, which later calls answer from.
 */
package plugin.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import device.id.DeviceIdProvider;
import device.id.ShellCommand;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import testing.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdPluginTest {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private Activity activity;
    private SharedPreferences preferences;
    private DeviceIdPlugin plugin;

    @Before
    public void attach() {
        // cachedClientId is static, so without this reset an id from an earlier test could carry
        // over into this one.
        DeviceIdProvider.cachedClientId = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same preferences file the plug-in stores the id in, so tests can read or plant it.
        preferences = activity.getSharedPreferences("AUCLENT", Context.MODE_PRIVATE);
        plugin = new DeviceIdPlugin();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger, new PlatformViewRegistry()));
        // The activity is handed over as a supplier lambda, the same way the config-change test
        // passes its recreated activity.
        plugin.onAttachedToActivity(() -> activity);
    }

    private RecordingResult call(String method, Object arguments) {
        RecordingResult result = new RecordingResult();
        messenger.send("flt_utdid", new MethodCall(method, arguments), result);
        return result;
    }

    /**
     * Null sends no arguments at all; 1 or 0 sends a one-entry map such as {enableOaid=1}.
     */
    private String getDeviceId(Integer enableOaid) {
        return (String) call("getDeviceId",
                enableOaid == null ? null : Collections.singletonMap("enableOaid", enableOaid)).value;
    }

    @Test
    public void oaidGivesTheMd5OfTheAdvertisingIdAndStoresIt() throws Exception {
        String id = getDeviceId(1);

        String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        assertEquals(DeviceIdProvider.md5(advertisingId), id);
        // An MD5 digest in hex is 32 lowercase digits.
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, preferences.getString("client_id_2", null));
        // A second call answers the same stored id rather than digesting again.
        assertEquals(id, getDeviceId(1));
    }

    @Test
    public void withoutOaidTheImeiIsUsed() {
        // The permission grant and an IMEI for slot 0 open the IMEI path, so the answer must be
        // md5("490154203237518").
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setImei(0, "490154203237518");

        assertEquals(DeviceIdProvider.md5("490154203237518"), getDeviceId(null));
    }

    @Test
    public void withoutImeiAndSerialTheMacOrSignatureAndGetpropAreUsed() {
        // A serial of "unknown" is how this test makes the serial unavailable along with the IMEI.
        ShadowBuild.setSerial("unknown");
        DeviceIdProvider provider = DeviceIdProvider.getInstance();
        String mac = provider.getNetworkMacAddress();
        // Expected input is the MAC, or buildSignature() when the MAC is null or empty, followed
        // by the stdout of both getprop commands, all digested as one string.
        String expected = (mac == null || mac.isEmpty() ? DeviceIdProvider.buildSignature() : mac)
                + ShellCommand.execute("getprop gsm.version.baseband", false).stdout
                + ShellCommand.execute("getprop ro.build.fingerprint", false).stdout;

        assertEquals(DeviceIdProvider.md5(expected), getDeviceId(0));
    }

    @Test
    public void storedIdIsAnsweredAndTheFixedDigestReplaced() {
        preferences.edit().putString("client_id_2", "0123456789abcdef0123456789abcdef").commit();
        // A stored 32-digit id is answered as it is.
        assertEquals("0123456789abcdef0123456789abcdef", getDeviceId(null));

        // Clearing the cache makes the next call read the preferences again instead of answering
        // the first id.
        DeviceIdProvider.cachedClientId = null;
        preferences.edit().putString("client_id_2", "9f89c84a559f573636a47ff8daed0d33").commit();
        String id = getDeviceId(null);
        // This stored value is not answered: a new id takes its place and is written back over it.
        assertNotEquals("9f89c84a559f573636a47ff8daed0d33", id);
        assertEquals(id, preferences.getString("client_id_2", null));
    }

    @Test
    public void reattachAfterAConfigChangeHandsOnTheNewActivity() {
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        // A config change detaches first; the reattach must replace the activity the plug-in
        // holds.
        plugin.onDetachedFromActivityForConfigChanges();
        plugin.onReattachedToActivityForConfigChanges(() -> recreated);
        assertSame(recreated, plugin.activity);
    }

    @Test
    public void otherMethodIsNotImplemented() {
        // A method name the plug-in does not handle gets notImplemented.
        assertTrue(call("getClientId", null).notImplemented);
    }
}
