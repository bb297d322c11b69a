/*
 * Answers Flutter method-channel requests for a device identifier by delegating to
 * DeviceIdProvider with the current activity. Engine attachment creates the channel and registers
 * this object as its handler. Activity attachment and reattachment record the activity, and
 * onMethodCall reads an optional flag before asking the provider.
 */
package plugin.deviceid;

import android.app.Activity;

import device.id.DeviceIdProvider;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DeviceIdPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public MethodChannel channel;
    public Activity activity;

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // The channel name must match the one the Dart side uses.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flt_utdid");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getDeviceId")) {
            // A missing flag, or any value other than 1, turns the option off; the null check
            // prevents unboxing a null Integer.
            final Integer enableOaid = call.argument("enableOaid");
            // activity stays null until the plugin is attached to an activity.
            result.success(DeviceIdProvider.getInstance().getClientId(activity, enableOaid != null && enableOaid == 1));
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }
}
