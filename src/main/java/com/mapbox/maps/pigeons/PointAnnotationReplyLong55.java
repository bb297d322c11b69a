/*
 * Turns a Long callback into a Flutter channel reply. The error or success path records its
 * outcome in the map given at construction, and that map becomes the reply.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyLong55 implements FLTPointAnnotationMessager.Result<Long>{
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyLong55 (
            Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        // An error is stored in its wrapError form under the error key rather than as the raw
        // throwable.
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Long result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
