package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class FLTPointAnnotationMessager$_PointAnnotationMessager$58 implements FLTPointAnnotationMessager.Result<Void>{
    public final Map wrapped;
    public final BasicMessageChannel.Reply reply;

    public FLTPointAnnotationMessager$_PointAnnotationMessager$58 (Map wrapped, BasicMessageChannel.Reply reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
        wrapped.put("error", FLTPointAnnotationMessager.wrapError(error));
        reply.reply(wrapped);
    }

    @Override
    public void success(Void result) {
        wrapped.put("result", null);
        reply.reply(wrapped);
    }
}
