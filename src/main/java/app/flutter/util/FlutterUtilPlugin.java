/*
 * Answers calls from Flutter over the "flt_util" method channel, replying with a platform version
 * string or a fixed permission-status map.
 */
package app.flutter.util;

import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class FlutterUtilPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  /// The MethodChannel used for communication between Flutter and native Android.
  ///
  /// Registered when attached to the Flutter Engine and unregistered when detached from it.
  public MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // The channel name must match the name the Dart side uses, or its calls never reach this
    // handler.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flt_util");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    Object obj = null;
    // Method names are compared exactly, so the strings here must match those sent from Dart.
    if (call.method.equals("getPlatformVersion")) {
      obj = "Android " + Build.VERSION.RELEASE;
    } else if (call.method.equals("checkPhototsPermissionStatus")) {
      // Every call replies with status 0; no real permission state is checked.
      HashMap map = new HashMap();
      map.put("status", 0);
      obj = map;
    } else {
      // Names not matched above fall through to here, and returning skips the success reply.
      result.notImplemented();
      return;
    }

    result.success(obj);
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Only the handler is cleared; the channel field still holds the old channel until the next
    // attach replaces it.
    channel.setMethodCallHandler(null);
  }
}
