/*
 * Sends a FeatureExtensionValue outcome back over the stored reply, after adding either the value
 * or a wrapped error to the caller's map.
 */
package com.mapbox.maps.pigeons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

  public class FLTMapInterfaces$_MapInterface$6 implements FLTMapInterfaces.Result<FLTMapInterfaces.FeatureExtensionValue> {
    public final Map<String, Object> wrapped;
    public final BasicMessageChannel.Reply<Object> reply;

    public FLTMapInterfaces$_MapInterface$6(Map<String, Object> wrappedMap, BasicMessageChannel.Reply<Object> reply) {
      this.wrapped = wrappedMap;
      this.reply = reply;
    }

    /**
     * The Throwable goes through wrapError and is kept under "error"; this path writes no "result"
     * key.
     */
    public void error(@NonNull Throwable error) {
      this.wrapped.put("error", FLTMapInterfaces.wrapError(error));
      reply.reply(wrapped);
    }

    /**
     * The value is stored under "result" unchanged, and null stays null.
     */
    @SuppressWarnings("ConstantConditions")
    public void success(@Nullable FLTMapInterfaces.FeatureExtensionValue result) {
      this.wrapped.put("result", result);
      reply.reply(wrapped);
    }
  }
