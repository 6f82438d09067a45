package com.belritra.datacapture.label.internal.module.capture;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A definition of what a scannable label should contain. A label has a name and a list of field
 * definitions.
 */
@DjinniGenerated
public abstract class NativeLabelDefinition {
  /**
   * Creates a new definition composed of the given field definitions.
   *
   * @param name The label name.
   * @param fieldDefinitions The list of field definitions.
   * @return New {@link NativeLabelDefinition}
   */
  public static native NativeLabelDefinition create(
      String name, ArrayList<NativeLabelFieldDefinition> fieldDefinitions);

  /**
   * The field definitions of this label definition.
   *
   * @return A list of {@link NativeLabelFieldDefinition} objects.
   */
  public abstract ArrayList<NativeLabelFieldDefinition> getFieldDefinitions();

  /**
   * The label name.
   *
   * @return A name associated with the label definition.
   */
  public abstract String getName();

  /** The hidden properties of this label definition. */
  public abstract String getHiddenProperties();

  /**
   * Sets the hidden properties of this label definition.
   *
   * @param hiddenProperties The hidden properties.
   */
  public abstract void setHiddenProperties(String hiddenProperties);

  /**
   * Proxy for one native label definition. Nothing is cached here, so every getter crosses into
   * native code on each call.
   */
  @DjinniGenerated
  public static final class CppProxy extends NativeLabelDefinition {
    private final long nativeRef;
    private final AtomicBoolean released = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Zero means no native object; rejecting it keeps every later native_ call on a real
      // pointer.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
      // From here on, the native definition's lifetime is tied to this proxy through
      // NativeObjectManager.
      NativeObjectManager.register(this, nativeRef);
    }

    @Override
    public ArrayList<NativeLabelFieldDefinition> getFieldDefinitions() {
      return native_getFieldDefinitions(this.nativeRef);
    }

    private native ArrayList<NativeLabelFieldDefinition> native_getFieldDefinitions(long _nativeRef);

    @Override
    public String getName() {
      return native_getName(this.nativeRef);
    }

    private native String native_getName(long _nativeRef);

    /**
     * Read fresh on each call, so a value set through setHiddenProperties on this object is what
     * comes back.
     */
    @Override
    public String getHiddenProperties() {
      return native_getHiddenProperties(this.nativeRef);
    }

    private native String native_getHiddenProperties(long _nativeRef);

    /**
     * Forwards at once; the change lives only in the native object, not in any Java field.
     */
    @Override
    public void setHiddenProperties(String hiddenProperties) {
      native_setHiddenProperties(this.nativeRef, hiddenProperties);
    }

    private native void native_setHiddenProperties(long _nativeRef, String hiddenProperties);

    public static native void nativeDestroy(long nativeRef);
  }
}
