/*
 * Sends a Boolean outcome over the stored reply, after adding either the value under "result" or a
 * wrapped error under "error" to the caller's map.
 */
package com.mapbox.maps.pigeons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

  public class FLTMapInterfaces$StyleManager$37 implements FLTMapInterfaces.Result<Boolean> {
    public final Map<String, Object> wrapped;
    public final BasicMessageChannel.Reply<Object> reply;

    public FLTMapInterfaces$StyleManager$37(Map<String, Object> wrappedMap, BasicMessageChannel.Reply<Object> reply) {
      this.wrapped = wrappedMap;
      this.reply = reply;
    }

    public void error(@NonNull Throwable error) {
      this.wrapped.put("error", FLTMapInterfaces.wrapError(error));
      reply.reply(wrapped);
    }

    /**
     * The Boolean, including null, is stored as given before the map is sent.
     */
    @SuppressWarnings("ConstantConditions")
    public void success(@Nullable Boolean result) {
      this.wrapped.put("result", result);
      reply.reply(wrapped);
    }
  }
