package g.f.d;

import android.os.Build;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Registers the view factory once per engine; every later activity attach, including after a config
 * change, hands the registered factory the new binding. New views then get the current activity
 * binding.
 */
public class NativeMapPlugin implements
        FlutterPlugin,
        MethodChannel.MethodCallHandler,
        ActivityAware {

  public FlutterPluginBinding pluginBinding;

  public ActivityPluginBinding activityBinding;

  public MethodChannel channel;

  public NativeMapViewFactory viewFactory;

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
    viewFactory = null;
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
    // The registry keeps the first factory for a view type, so that factory takes the new binding.
    if (viewFactory != null) {
      viewFactory.activityBinding = binding;
      return;
    }
    viewFactory = new NativeMapViewFactory(pluginBinding.getBinaryMessenger(), activityBinding);
    // This view type string must match the one the Dart side uses to create the view.
    pluginBinding.getPlatformViewRegistry().registerViewFactory("au.com.nexty.sydneytoday/flutter_native_map", viewFactory);
  }
}
