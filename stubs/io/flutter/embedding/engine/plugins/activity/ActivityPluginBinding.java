// Stand-in for the Flutter embedding (not served): the host activity that the engine hands on.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
