/*
 * Sends a Long result or an error back over a Flutter channel. The outcome is added to the map
 * given at construction, and that map is then passed to the reply.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyLong59 implements FLTPointAnnotationMessager.Result<Long>{
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyLong59 (Map wrapped, BasicMessageChannel.Reply reply) {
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
        // A null Long is stored as given, which leaves the result key present with a null value.
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
