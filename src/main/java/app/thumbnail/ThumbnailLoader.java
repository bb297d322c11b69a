package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.thumbnail.option.ThumbLoadOption;
import g.e.a.b;
import g.e.a.f_2;
import g.e.a.h_2;
import g.e.a.q.c;
import plugin.reply.ResultReplier;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

/**
 * 缩略图加载
 */
public final class ThumbnailLoader {

    public static final ThumbnailLoader instance = new ThumbnailLoader();

    public void clearCache(Context context) {
        b.d(context).b();
    }

    /**
     * The reply is posted to the main thread whichever thread runs this, and only the first reply
     * counts.
     */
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
        ResultReplier resultReplier = new ResultReplier(mResult, null);

        try {
            h_2 glRequest = b.u(context)
                    .e()
                    .a(new g.e.a.q.h_2().h(frame)
                        .Q(f_2.IMMEDIATE));

            glRequest.n0(uri);
            Bitmap thumbBitmap = (Bitmap) glRequest
                    .s0(width, height)
                    .get();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumbBitmap.compress(format, quality, baos);
            byte[] bytes = baos.toByteArray();

            resultReplier.success(bytes);
        } catch (Exception e) {
            // Any failure, including a null bitmap reaching compress, is reported as a successful
            // null reply, never as a channel error.
            resultReplier.success(null);
        }

    }

    /**
     * Same chain as createThumbnailBytes but with LOW instead of IMMEDIATE and a path string; s0
     * is returned without calling get.
     */
    public c<Bitmap> requestThumbnail(Context context, String path, ThumbLoadOption thumbLoadOption) {

        h_2 glRequest = b.u(context)
                .e()
                .a(new g.e.a.q.h_2().h(thumbLoadOption.getFrame()).Q(f_2.LOW));

        glRequest.p0(path);
        return glRequest
                .s0(thumbLoadOption.getWidth(), thumbLoadOption.getHeight());
    }

}
