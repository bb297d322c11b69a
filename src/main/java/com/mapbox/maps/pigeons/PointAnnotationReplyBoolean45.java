/*
 * Sends a Boolean outcome back over a Flutter message channel by writing it into the map the
 * caller supplied, then replying with that same map through the stored reply.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyBoolean45 implements FLTPointAnnotationMessager.Result<Boolean> {
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyBoolean45(Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Boolean result) {
        // The Boolean is put under the result key as received, and only then is the reply sent.
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
