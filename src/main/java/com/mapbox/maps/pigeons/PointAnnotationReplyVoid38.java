/*
 * Finishes a call that returns no value over a Flutter message channel by filling the supplied map
 * and replying with it.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyVoid38 implements FLTPointAnnotationMessager.Result<Void> {
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyVoid38(Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        // The failure is stored under the error key in the form wrapError builds, then sent.
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Void result) {
        wrapped.put("result", null);
        reply.reply(wrapped);
    }
}
