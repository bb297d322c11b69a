/*
 * Returns a list of doubles, or an error, over a Flutter message channel. Each callback adds one
 * entry to the caller-supplied map and then replies with that map.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

public class PointAnnotationReplyDoubleList57 implements FLTPointAnnotationMessager.Result<List<Double>>{
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyDoubleList57 (Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(List<Double> result) {
        // The list is stored as given under the result key, so its elements reach the channel
        // codec unchanged.
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
