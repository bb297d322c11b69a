/*
 * Exercises ThumbnailLoader.instance under Robolectric. Byte thumbnails are answered through a
 * result callback only after the main looper runs. requestThumbnail gives a future of a Bitmap,
 * and decoded results for a path stay cached until clearCache. Each test first writes its PNG into
 * the app cache directory.
 */
package app.thumbnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import app.thumbnail.option.ThumbLoadOption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a 64x48 PNG filled with one color and returns its file, so writing the same name
     * again replaces the content at the same path.
     */
    private File writeImage(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thumbnailBytesAreRepliedOnceOnTheMainLooper() throws IOException {
        Uri uri = Uri.fromFile(writeImage("photo.png", Color.RED));
        RecordingResult result = new RecordingResult();
        ThumbnailLoader.instance.createThumbnailBytes(context, uri, 32, 24, Bitmap.CompressFormat.JPEG, 90, 0, result);
        // Nothing is answered yet, because the reply is posted to the main looper.
        assertEquals(0, result.replies);

        idleMainLooper();
        assertEquals(1, result.replies);
        byte[] bytes = (byte[]) result.value;
        // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the requested JPEG format was
        // used.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The 64x48 source is scaled to the requested 32x24.
        assertEquals(32, thumbnail.getWidth());
        assertEquals(24, thumbnail.getHeight());
    }

    @Test
    public void unreadableUriAnswersNull() {
        RecordingResult result = new RecordingResult();
        Uri missing = Uri.fromFile(new File(context.getCacheDir(), "missing.png"));
        ThumbnailLoader.instance.createThumbnailBytes(context, missing, 32, 24, Bitmap.CompressFormat.PNG, 100, 0, result);
        idleMainLooper();

        // A missing file is answered with success(null), not with an error, and still exactly once
        // after idling.
        assertEquals(1, result.replies);
        assertNull(result.value);
        assertNull(result.errorCode);
    }

    @Test
    public void requestThumbnailGivesTheOptionSizeOrThrowsForAMissingFile() throws Exception {
        String path = writeImage("photo.png", Color.BLUE).getPath();
        Bitmap bitmap = ThumbnailLoader.instance.requestThumbnail(context, path, new ThumbLoadOption(20, 10, 0)).get();
        assertEquals(20, bitmap.getWidth());
        assertEquals(10, bitmap.getHeight());

        String missing = new File(context.getCacheDir(), "missing.png").getPath();
        // The missing file comes out as an ExecutionException, the exception Future.get() uses for
        // a task that failed.
        assertThrows(ExecutionException.class,
                () -> ThumbnailLoader.instance.requestThumbnail(context, missing, new ThumbLoadOption(20, 10, 0)).get());
    }

    @Test
    public void clearCacheMakesTheNextRequestDecodeAgain() throws Exception {
        ThumbLoadOption option = new ThumbLoadOption(8, 8, 0);
        String path = writeImage("changing.png", Color.RED).getPath();
        // Pixel (4,4) lies inside the 8x8 thumbnail, so it shows the fill color.
        assertEquals(Color.RED, ThumbnailLoader.instance.requestThumbnail(context, path, option).get().getPixel(4, 4));

        writeImage("changing.png", Color.GREEN);
        // The file now holds green, but the same path and option still give the cached red bitmap.
        assertEquals(Color.RED, ThumbnailLoader.instance.requestThumbnail(context, path, option).get().getPixel(4, 4));

        ThumbnailLoader.instance.clearCache(context);
        // After clearCache the file is decoded again, and the new green shows.
        assertEquals(Color.GREEN, ThumbnailLoader.instance.requestThumbnail(context, path, option).get().getPixel(4, 4));
    }
}
