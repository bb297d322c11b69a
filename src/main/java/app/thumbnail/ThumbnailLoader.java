/*
 * Builds bitmap thumbnails with Glide in two ways. One blocks until the bitmap is decoded,
 * compresses it, and replies to a Flutter method call with the bytes. The other hands back the
 * pending future for the caller to wait on. Both apply the same frame option and differ in
 * priority and in whether the source is a Uri or a path string.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.thumbnail.option.ThumbLoadOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import plugin.reply.ResultReplier;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

/**
 * 缩略图加载
 */
public final class ThumbnailLoader {

    public static final ThumbnailLoader instance = new ThumbnailLoader();

    public void clearCache(Context context) {
        // Only Glide's in-memory cache is dropped, and Glide expects this call on the main thread.
        Glide.get(context).clearMemory();
    }

    public void createThumbnailBytes(
        Context context,
        Uri uri,
        int width,
        int height,
        Bitmap.CompressFormat format,
        int quality,
        long frame,
        MethodChannel.Result mResult
    ) {
        // The call argument can be null because only the reply methods are used. Those methods
        // post the answer to the main thread and drop any second reply.
        ResultReplier resultReplier = new ResultReplier(mResult, null);

        try {
            // The frame value is the video time in microseconds that Glide extracts a frame from,
            // and IMMEDIATE puts this request ahead of queued ones.
            RequestBuilder<Bitmap> glRequest = Glide.with(context)
                    .asBitmap()
                    .apply(new RequestOptions().frame(frame)
                        .priority(Priority.IMMEDIATE));

            glRequest.load(uri);
            // get blocks until decoding finishes, so this method has to run off the main thread,
            // where Glide refuses a blocking get.
            Bitmap thumbBitmap = glRequest
                    .submit(width, height)
                    .get();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality runs from 0 to 100 and is ignored by lossless formats such as PNG.
            thumbBitmap.compress(format, quality, baos);
            byte[] bytes = baos.toByteArray();

            resultReplier.success(bytes);
        } catch (Exception e) {
            // Any failure, whether a bad source, a decode error or an interrupted wait, is
            // reported as a successful reply carrying null rather than as an error.
            resultReplier.success(null);
        }

    }

    /**
     * Same chain as createThumbnailBytes but with LOW instead of IMMEDIATE and a path string; the
     * future is returned without calling get.
     */
    public FutureTarget<Bitmap> requestThumbnail(Context context, String path, ThumbLoadOption thumbLoadOption) {

        RequestBuilder<Bitmap> glRequest = Glide.with(context)
                .asBitmap()
                .apply(new RequestOptions().frame(thumbLoadOption.getFrame()).priority(Priority.LOW));

        glRequest.load(path);
        // Nothing waits here; the caller decides when to block on the future and on which thread.
        return glRequest
                .submit(thumbLoadOption.getWidth(), thumbLoadOption.getHeight());
    }

}
