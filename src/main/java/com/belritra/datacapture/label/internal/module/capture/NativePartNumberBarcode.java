package com.belritra.datacapture.label.internal.module.capture;

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** A part number barcode field. */
@DjinniGenerated
public abstract class NativePartNumberBarcode {
  /**
   * Creates a new Part Number Barcode Field with the given name.
   *
   * @param name The name of this field.
   * @return New {@link NativePartNumberBarcode}
   */
  public static native NativePartNumberBarcode create(String name);

  /** The field name. */
  public abstract String getName();

  /** Returns whether the field is optional. */
  public abstract boolean isOptional();

  /**
   * Sets the optionality.
   *
   * @param isOptional The optionality.
   */
  public abstract void setOptional(boolean isOptional);

  /** Symbologies active for this field. */
  public abstract ArrayList<NativeSymbologySettings> getSymbologies();

  /**
   * Sets the symbologies which need to be active for the search of barcodes.
   *
   * @param symbologies A list of symbologies.
   */
  public abstract void setSymbologies(ArrayList<NativeSymbologySettings> symbologies);

  /** The text patterns associated to the field. */
  public abstract ArrayList<String> getPatterns();

  /**
   * Sets the text patterns associated to the field.
   *
   * @param patterns The array of text patterns to be set.
   */
  public abstract void setPatterns(ArrayList<String> patterns);

  /** The {@link NativeLabelFieldDefinition} object associated with this field. */
  public abstract NativeLabelFieldDefinition asLabelFieldDefinition();

  /** The hidden properties of this field. */
  public abstract String getHiddenProperties();

  /**
   * Sets the hidden properties of this field.
   *
   * @param hiddenProperties The hidden properties.
   */
  public abstract void setHiddenProperties(String hiddenProperties);

  /**
   * Proxy for a native part number barcode field; the name is fixed at create time and has no
   * setter.
   */
  @DjinniGenerated
  public static final class CppProxy extends NativePartNumberBarcode {
    private final long nativeRef;
    private final AtomicBoolean released = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Zero means no native object, so construction stops here rather than in a native call.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
      // Ties the native field's lifetime to this proxy through NativeObjectManager.
      NativeObjectManager.register(this, nativeRef);
    }

    @Override
    public String getName() {
      return native_getName(this.nativeRef);
    }

    private native String native_getName(long _nativeRef);

    @Override
    public boolean isOptional() {
      return native_isOptional(this.nativeRef);
    }

    private native boolean native_isOptional(long _nativeRef);

    @Override
    public void setOptional(boolean isOptional) {
      native_setOptional(this.nativeRef, isOptional);
    }

    private native void native_setOptional(long _nativeRef, boolean isOptional);

    @Override
    public ArrayList<NativeSymbologySettings> getSymbologies() {
      return native_getSymbologies(this.nativeRef);
    }

    private native ArrayList<NativeSymbologySettings> native_getSymbologies(long _nativeRef);

    /**
     * Passes the full symbology list in one call; this type offers no way to enable or disable a
     * single symbology.
     */
    @Override
    public void setSymbologies(ArrayList<NativeSymbologySettings> symbologies) {
      native_setSymbologies(this.nativeRef, symbologies);
    }

    private native void native_setSymbologies(long _nativeRef, ArrayList<NativeSymbologySettings> symbologies);

    @Override
    public ArrayList<String> getPatterns() {
      return native_getPatterns(this.nativeRef);
    }

    private native ArrayList<String> native_getPatterns(long _nativeRef);

    /**
     * Replaces the patterns through one native call; to extend them, read with getPatterns, add,
     * and pass the list back.
     */
    @Override
    public void setPatterns(ArrayList<String> patterns) {
      native_setPatterns(this.nativeRef, patterns);
    }

    private native void native_setPatterns(long _nativeRef, ArrayList<String> patterns);

    /**
     * The result is a read-only view with no setters; optionality and patterns must be changed on
     * this object.
     */
    @Override
    public NativeLabelFieldDefinition asLabelFieldDefinition() {
      return native_asLabelFieldDefinition(this.nativeRef);
    }

    private native NativeLabelFieldDefinition native_asLabelFieldDefinition(long _nativeRef);

    @Override
    public String getHiddenProperties() {
      return native_getHiddenProperties(this.nativeRef);
    }

    private native String native_getHiddenProperties(long _nativeRef);

    /**
     * Written straight into the native object; nothing is kept in a Java field.
     */
    @Override
    public void setHiddenProperties(String hiddenProperties) {
      native_setHiddenProperties(this.nativeRef, hiddenProperties);
    }

    private native void native_setHiddenProperties(long _nativeRef, String hiddenProperties);

    public static native void nativeDestroy(long nativeRef);
  }
}
