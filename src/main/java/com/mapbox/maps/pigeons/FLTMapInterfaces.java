package com.mapbox.maps.pigeons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The result callback of the map messages, the value types their replies carry, and the error
 * shape the Dart side reads.
 */
public class FLTMapInterfaces {

  public interface Result<T> {
    void success(@Nullable T result);

    void error(@NonNull Throwable error);
  }

  public static class CameraOptions {
  }

  public static class TransitionOptions {
  }

  public static class StylePropertyValue {
  }

  public static class MbxImage {
  }

  public static class QueriedFeature {
  }

  public static class FeatureExtensionValue {
  }

  /**
   * "code" is the exception's simple class name, "message" its message, "details" its cause as
   * text, or null without a cause.
   */
  @NonNull
  public static Map<String, Object> wrapError(@NonNull Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("code", exception.getClass().getSimpleName());
    errorMap.put("message", exception.getMessage());
    errorMap.put("details", exception.getCause() == null ? null : exception.getCause().toString());
    return errorMap;
  }
}
