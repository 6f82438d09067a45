package com.belritra.datacapture.label.internal.module.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** A packing date field with a date format. */
@DjinniGenerated
public abstract class NativePackingDateText {
  /**
   * Creates a new Packing Date Field with the given name.
   *
   * @param name The name of this field.
   * @return New {@link NativePackingDateText}
   */
  public static native NativePackingDateText create(String name);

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

  /** The text patterns associated to the field. */
  public abstract ArrayList<String> getPatterns();

  /**
   * Sets the text patterns associated to the field.
   *
   * @param patterns The array of text patterns to be set.
   */
  public abstract void setPatterns(ArrayList<String> patterns);

  /**
   * The date format of this field.
   *
   * @return A format specific for this field.
   */
  public abstract NativeLabelDateFormat getLabelDateFormat();

  /**
   * Sets the date component format.
   *
   * @param format The date format to be set.
   */
  public abstract void setLabelDateFormat(NativeLabelDateFormat format);

  /** The text patterns for lower level data types. */
  public abstract ArrayList<String> getDataTypePatterns();

  /**
   * Sets the text patterns used for lower level data types.
   *
   * @param dataTypePatterns The array of data type patterns to be set.
   */
  public abstract void setDataTypePatterns(ArrayList<String> dataTypePatterns);

  /** Resets the data patterns used for lower level data types to their default value. */
  public abstract void resetDataTypePatterns();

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
   * Proxy for a native packing date field. Each setter writes straight into the native object and
   * each getter reads it back on every call.
   */
  @DjinniGenerated
  public static final class CppProxy extends NativePackingDateText {
    private final long nativeRef;
    private final AtomicBoolean released = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Zero means no native object, so construction fails here instead of inside a later native_
      // call.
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
    public ArrayList<String> getPatterns() {
      return native_getPatterns(this.nativeRef);
    }

    private native ArrayList<String> native_getPatterns(long _nativeRef);

    /**
     * Passes the whole list in one call; this type has no add or remove for a single pattern.
     */
    @Override
    public void setPatterns(ArrayList<String> patterns) {
      native_setPatterns(this.nativeRef, patterns);
    }

    private native void native_setPatterns(long _nativeRef, ArrayList<String> patterns);

    @Override
    public NativeLabelDateFormat getLabelDateFormat() {
      return native_getLabelDateFormat(this.nativeRef);
    }

    private native NativeLabelDateFormat native_getLabelDateFormat(long _nativeRef);

    /**
     * NativeLabelDateFormat cannot be changed after construction, so a different format means
     * building a new one and passing it here.
     */
    @Override
    public void setLabelDateFormat(NativeLabelDateFormat format) {
      native_setLabelDateFormat(this.nativeRef, format);
    }

    private native void native_setLabelDateFormat(long _nativeRef, NativeLabelDateFormat format);

    @Override
    public ArrayList<String> getDataTypePatterns() {
      return native_getDataTypePatterns(this.nativeRef);
    }

    private native ArrayList<String> native_getDataTypePatterns(long _nativeRef);

    /**
     * Like setPatterns, takes the full list; the data type patterns are kept apart from the
     * field's own patterns.
     */
    @Override
    public void setDataTypePatterns(ArrayList<String> dataTypePatterns) {
      native_setDataTypePatterns(this.nativeRef, dataTypePatterns);
    }

    private native void native_setDataTypePatterns(long _nativeRef, ArrayList<String> dataTypePatterns);

    /**
     * Takes no arguments; the Java side holds no copy of the patterns, so the reset happens only
     * in native code.
     */
    @Override
    public void resetDataTypePatterns() {
      native_resetDataTypePatterns(this.nativeRef);
    }

    private native void native_resetDataTypePatterns(long _nativeRef);

    /**
     * The returned definition has no setters, so changes must go through this object, not through
     * the result.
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

    @Override
    public void setHiddenProperties(String hiddenProperties) {
      native_setHiddenProperties(this.nativeRef, hiddenProperties);
    }

    private native void native_setHiddenProperties(long _nativeRef, String hiddenProperties);

    public static native void nativeDestroy(long nativeRef);
  }
}
