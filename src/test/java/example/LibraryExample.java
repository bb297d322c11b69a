/*
 * Calls each library part once under Robolectric and prints what comes back, asserting nothing.
 * The ContainerRegistry used is the shared instance, so the entries added here stay in it for
 * anything that runs later in the same process.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import app.camera.animation.CameraPointEvaluator;
import app.containers.ContainerRegistry;
import app.thumbnail.ThumbnailLoader;
import app.thumbnail.option.ThumbLoadOption;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;
import com.mapbox.maps.pigeons.PointAnnotationReplyLong49;

import device.id.ShellCommand;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.NamedContainer;

/**
 * One short call of each library part, printing what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        ContainerRegistry registry = ContainerRegistry.getInstance();
        registry.containers.put("home", new NamedContainer("home"));
        // getContainer returns the instance just put under "home", so the same object is both
        // registered and active.
        registry.activeContainers.add(registry.getContainer("home"));
        registry.activeContainers.add(new NamedContainer("detail"));
        // String concatenation calls the registry's toString, which lists the active containers.
        // "none" is not registered, so null is printed.
        System.out.println("containers: " + registry + ", getContainer(\"none\") = " + registry.getContainer("none"));

        // print is used rather than println, because stdout already ends each line with a newline.
        System.out.print("shell: " + ShellCommand.execute("echo hello from sh", false).stdout);

        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "example.png");
        Bitmap source = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(image)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Asks for a 160x120 JPEG at quality 80 from the 640x480 source. The answer reaches the
        // callback only once the main looper is idled below.
        ThumbnailLoader.instance.createThumbnailBytes(context, Uri.fromFile(image), 160, 120,
                Bitmap.CompressFormat.JPEG, 80, 0, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        byte[] bytes = (byte[]) result;
                        Bitmap thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        System.out.println("thumbnail bytes: " + bytes.length + " bytes of JPEG, "
                                + thumbnail.getWidth() + "x" + thumbnail.getHeight());
                    }

                    // error and notImplemented do nothing here, so a failure prints nothing.
                    @Override
                    public void error(String code, String message, Object details) {
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
        // Runs the posted reply, which prints the thumbnail's byte count and decoded size.
        shadowOf(Looper.getMainLooper()).idle();
        // requestThumbnail returns a future, and get() waits for the 64x48 bitmap.
        Bitmap bitmap = ThumbnailLoader.instance.requestThumbnail(context, image.getPath(), new ThumbLoadOption(64, 48, 0)).get();
        System.out.println("thumbnail bitmap: " + bitmap.getWidth() + "x" + bitmap.getHeight());

        CameraPointEvaluator evaluator = new CameraPointEvaluator(10, new MercatorCoordinate(0.5, 0.5),
                new MercatorCoordinate(0.75, 0.5), null, 0, true, 12, 0, 0, 0, 0);
        // evaluate returns an Object, so the result is cast to Point before its coordinates are
        // read.
        Point centre = (Point) evaluator.evaluate(0.5f, Point.fromLngLat(0, 0), Point.fromLngLat(90, 0));
        System.out.println("camera centre at 0.5: " + centre.longitude() + "," + centre.latitude());

        Map<String, Object> wrapped = new HashMap<>();
        // The reply lambda prints the caller's map once "result" holds 42.
        new PointAnnotationReplyLong49(wrapped, reply -> System.out.println("map reply success: " + reply)).success(42L);
        // The error has no cause, so the printed "error" map has null details.
        new PointAnnotationReplyLong49(new HashMap<>(), reply -> System.out.println("map reply error: " + reply))
                .error(new IllegalStateException("annotation manager gone"));
    }
}
