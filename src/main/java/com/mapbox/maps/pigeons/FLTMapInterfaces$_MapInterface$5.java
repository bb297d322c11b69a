/*
 * Returns a QueriedFeature list over the stored reply, after putting either that list or a wrapped
 * error into the caller's map.
 */
package com.mapbox.maps.pigeons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

  public class FLTMapInterfaces$_MapInterface$5 implements FLTMapInterfaces.Result<List<FLTMapInterfaces.QueriedFeature>> {
    public final Map<String, Object> wrapped;
    public final BasicMessageChannel.Reply<Object> reply;

    public FLTMapInterfaces$_MapInterface$5(Map<String, Object> wrappedMap, BasicMessageChannel.Reply<Object> reply) {
      this.wrapped = wrappedMap;
      this.reply = reply;
    }

    /**
     * wrapError supplies the value stored under "error"; this path leaves "result" unwritten.
     */
    public void error(@NonNull Throwable error) {
      this.wrapped.put("error", FLTMapInterfaces.wrapError(error));
      reply.reply(wrapped);
    }

    /**
     * The list is placed under "result" as it is, whether it is null, empty or full.
     */
    @SuppressWarnings("ConstantConditions")
    public void success(@Nullable List<FLTMapInterfaces.QueriedFeature> result) {
      this.wrapped.put("result", result);
      reply.reply(wrapped);
    }
  }
