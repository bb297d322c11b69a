/*
 * Sends a Boolean outcome back over a Flutter message channel by writing it into the map the
 * caller supplied, then replying with that same map through the stored reply.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyBoolean39 implements FLTPointAnnotationMessager.Result<Boolean> {
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyBoolean39(Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        // The failure goes under the error key as whatever wrapError builds from the throwable.
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Boolean result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
