// Stand-in for the scanning SDK's native future (a class of its native bridge): work that completes
// later and then runs the callbacks given to it.
package com.belritra.datacapture.core.internal.sdk.common.async;

public abstract class NativeWrappedFuture {
    public abstract void then(Runnable callback);
}
