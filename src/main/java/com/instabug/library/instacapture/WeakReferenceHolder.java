/*
 * Holds one mutable, untyped weak reference; the field starts out null.
 */
package com.instabug.library.instacapture;

import java.lang.ref.WeakReference;

public final class WeakReferenceHolder {
    public WeakReference reference;
}
