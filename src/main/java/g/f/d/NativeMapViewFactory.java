/*
 * Builds one NativeMapView per platform view request, decoding the creation arguments into a map
 * and giving each view the shared messenger plus the activity binding the factory holds at that
 * moment. A binding swapped in later reaches only views created afterwards.
 */
package g.f.d;

import android.content.Context;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class NativeMapViewFactory extends PlatformViewFactory {
    public final BinaryMessenger messenger;

    public ActivityPluginBinding activityBinding;

    public NativeMapViewFactory(BinaryMessenger messenger, ActivityPluginBinding activityBinding) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        this.activityBinding = activityBinding;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) args;
        // -1 is the fallback activity hash used when no activity is bound.
        return new NativeMapView(context, messenger, viewId, params, activityBinding, -1);
    }
}
