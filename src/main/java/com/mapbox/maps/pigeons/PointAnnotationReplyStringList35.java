/*
 * Sends a list of String values back over a Flutter message channel; each callback adds one key to
 * the map it was handed and then replies with that whole map.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

public class PointAnnotationReplyStringList35 implements FLTPointAnnotationMessager.Result<List<String>> {
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyStringList35(Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(List<String> result) {
        // The list object itself is placed under the result key, and then the reply is sent.
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
