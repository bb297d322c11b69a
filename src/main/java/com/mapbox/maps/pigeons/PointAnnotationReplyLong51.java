/*
 * Sends a Long outcome back over a Flutter message channel; each callback adds one key to the map
 * it was given and replies with that map.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyLong51 implements FLTPointAnnotationMessager.Result<Long> {
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyLong51(Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Long result) {
        // The Long is stored under the result key as received, before the reply is sent.
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
