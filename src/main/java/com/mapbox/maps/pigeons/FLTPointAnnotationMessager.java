package com.mapbox.maps.pigeons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * The result callback of the point annotation messages; errors take the map messages' shape.
 */
public class FLTPointAnnotationMessager {

  public interface Result<T> {
    void success(@Nullable T result);

    void error(@NonNull Throwable error);
  }

  @NonNull
  public static Map<String, Object> wrapError(@NonNull Throwable exception) {
    return FLTMapInterfaces.wrapError(exception);
  }
}
