/*
 * Sends a Double outcome back over a Flutter message channel; each callback adds one key to the
 * map it was given and replies with that map.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyDouble47 implements FLTPointAnnotationMessager.Result<Double> {
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyDouble47(Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        // The failure is stored under the error key in the form wrapError builds.
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Double result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
