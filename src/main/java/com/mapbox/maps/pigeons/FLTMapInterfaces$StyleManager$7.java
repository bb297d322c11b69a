/*
 * Answers a call with no return value over the stored reply, after first putting one entry into
 * the caller's map.
 */
package com.mapbox.maps.pigeons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

  public class FLTMapInterfaces$StyleManager$7 implements FLTMapInterfaces.Result<Void> {
    public final Map<String, Object> wrapped;
    public final BasicMessageChannel.Reply<Object> reply;

    public FLTMapInterfaces$StyleManager$7(Map<String, Object> wrappedMap, BasicMessageChannel.Reply<Object> reply) {
      this.wrapped = wrappedMap;
      this.reply = reply;
    }

    public void error(@NonNull Throwable error) {
      this.wrapped.put("error", FLTMapInterfaces.wrapError(error));
      reply.reply(wrapped);
    }

    /**
     * An explicit null keeps the "result" key in the reply, which sets success apart from the
     * "error" key written on failure.
     */
    @SuppressWarnings("ConstantConditions")
    public void success(@Nullable Void result) {
      this.wrapped.put("result", null);
      reply.reply(wrapped);
    }
  }
