/*
 * Finishes a call that returns no value over a Flutter message channel by filling the supplied map
 * and replying with it.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyVoid42 implements FLTPointAnnotationMessager.Result<Void> {
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyVoid42(Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Void result) {
        // Null is written so the map still holds a result key when there is no value.
        wrapped.put("result", null);
        reply.reply(wrapped);
    }
}
