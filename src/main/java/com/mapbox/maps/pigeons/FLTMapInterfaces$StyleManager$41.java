/*
 * Sends a String outcome back over the stored reply, after adding either the string or a wrapped
 * error to the caller's map.
 */
package com.mapbox.maps.pigeons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

  public class FLTMapInterfaces$StyleManager$41 implements FLTMapInterfaces.Result<String> {
    public final Map<String, Object> wrapped;
    public final BasicMessageChannel.Reply<Object> reply;

    public FLTMapInterfaces$StyleManager$41(Map<String, Object> wrappedMap, BasicMessageChannel.Reply<Object> reply) {
      this.wrapped = wrappedMap;
      this.reply = reply;
    }

    /**
     * wrapError turns the Throwable into the stored "error" value; this path leaves "result"
     * unset.
     */
    public void error(@NonNull Throwable error) {
      this.wrapped.put("error", FLTMapInterfaces.wrapError(error));
      reply.reply(wrapped);
    }

    /**
     * The string goes under "result" unchanged, whether it is null or empty.
     */
    @SuppressWarnings("ConstantConditions")
    public void success(@Nullable String result) {
      this.wrapped.put("result", result);
      reply.reply(wrapped);
    }
  }
