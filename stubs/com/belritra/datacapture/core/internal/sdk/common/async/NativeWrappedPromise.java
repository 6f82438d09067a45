// Stand-in for the scanning SDK's native promise (a class of its native bridge): a value that is set
// once.
package com.belritra.datacapture.core.internal.sdk.common.async;

public abstract class NativeWrappedPromise {
    public abstract boolean hasValue();

    public abstract void setValue(boolean value);
}
