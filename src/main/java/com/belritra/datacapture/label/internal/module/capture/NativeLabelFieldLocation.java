package com.belritra.datacapture.label.internal.module.capture;

import com.belritra.datacapture.core.common.geometry.Rect;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.belritra.datacapture.label.data.LabelFieldLocationType;
import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/** Defines the location of a field, either by a location type or by a rectangle. */
@DjinniGenerated
public abstract class NativeLabelFieldLocation {
  /**
   * Creates a field location from the given {@link LabelFieldLocationType}.
   *
   * @param locationType The location type.
   * @return New {@link NativeLabelFieldLocation}
   */
  public static native NativeLabelFieldLocation createWithType(
      LabelFieldLocationType locationType);

  /**
   * Creates a field location from the given {@link Rect}.
   *
   * @param rectangle The rectangle.
   * @return New {@link NativeLabelFieldLocation}
   */
  public static native NativeLabelFieldLocation createWithRect(Rect rectangle);

  /**
   * The location type of the label field.
   *
   * @return The location type.
   */
  public abstract LabelFieldLocationType getLabelFieldLocationType();

  /**
   * Rectangle of the location, read from the native object on each call. createWithRect takes a
   * rectangle; createWithType does not.
   */
  public abstract Rect getRect();

  /**
   * Proxy for one native field location. Instances only come from native code, because the
   * constructor is private.
   */
  @DjinniGenerated
  public static final class CppProxy extends NativeLabelFieldLocation {
    private final long nativeRef;
    private final AtomicBoolean released = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Zero means no native object; rejecting it keeps getRect and the type getter on a real
      // pointer.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    /**
     * Read on each call; no copy of the type is kept on the Java side.
     */
    @Override
    public LabelFieldLocationType getLabelFieldLocationType() {
      return native_getLabelFieldLocationType(this.nativeRef);
    }

    private native LabelFieldLocationType native_getLabelFieldLocationType(long _nativeRef);

    @Override
    public Rect getRect() {
      return native_getRect(this.nativeRef);
    }

    private native Rect native_getRect(long _nativeRef);

    public static native void nativeDestroy(long nativeRef);
  }
}
