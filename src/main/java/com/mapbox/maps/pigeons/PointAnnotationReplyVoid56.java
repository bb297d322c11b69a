/*
 * Answers a Flutter channel call that returns no value. Success or error writes into the map
 * handed to the constructor, and that map is then sent as the reply.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyVoid56 implements FLTPointAnnotationMessager.Result<Void>{
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyVoid56 (Map wrapped, BasicMessageChannel.Reply reply) {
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
        // An explicit null is stored so the reply map still holds a result key on success.
        wrapped.put("result", null);
        reply.reply(wrapped);
    }
}
