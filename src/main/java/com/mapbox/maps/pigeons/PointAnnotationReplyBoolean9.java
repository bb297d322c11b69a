/*
 * Bridges a Boolean callback to a Flutter channel reply. The map passed to the constructor is
 * filled in place with an error or result entry and then sent back whole.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class PointAnnotationReplyBoolean9 implements FLTPointAnnotationMessager.Result<Boolean>{
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public PointAnnotationReplyBoolean9 (Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        // Failures are stored under the error key in the form wrapError produces.
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Boolean result) {
        wrapped.put("result", result);
        reply.reply(wrapped);
    }
}
