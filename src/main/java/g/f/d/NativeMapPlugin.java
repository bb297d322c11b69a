package g.f.d;

import android.os.Build;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Registers the view factory every time an activity attaches, including after a config change. New
 * views then get the current activity binding.
 */
public class NativeMapPlugin implements
        FlutterPlugin,
        MethodChannel.MethodCallHandler,
        ActivityAware {

  public FlutterPluginBinding pluginBinding;

  public ActivityPluginBinding activityBinding;

  public MethodChannel channel;

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    pluginBinding = flutterPluginBinding;
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_native_map");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    pluginBinding = null;
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    // Relies on onAttachedToEngine having set pluginBinding first.
    registerPlatformView(binding);
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {

  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    registerPlatformView(binding);
  }

  @Override
  public void onDetachedFromActivity() {

  }

  public final void registerPlatformView(ActivityPluginBinding binding) {
    activityBinding = binding;
    NativeMapViewFactory viewFactory = new NativeMapViewFactory(pluginBinding.getBinaryMessenger(), activityBinding);
    // This view type string must match the one the Dart side uses to create the view.
    pluginBinding.getPlatformViewRegistry().registerViewFactory("au.com.nexty.sydneytoday/flutter_native_map", viewFactory);
  }
}
