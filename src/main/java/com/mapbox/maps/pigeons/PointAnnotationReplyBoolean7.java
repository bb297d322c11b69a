/*
 * Adapts a Boolean result callback to a Flutter message channel reply. Whichever of error or
 * success runs writes its outcome into the caller's map and sends that same map back as the reply.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyBoolean7 implements FLTPointAnnotationMessager.Result<Boolean>{
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyBoolean7 (Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        // The throwable is converted by wrapError before being stored under the error key.
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Boolean result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
