// Stand-in for the scanning SDK's promise helper: sets the value unless one is set already.
@file:JvmName("PromiseExtensions")

package com.belritra.datacapture.core.internal.sdk.common.async

fun NativeWrappedPromise.synchronizedSetValueIfNoValue(value: Boolean) {
    synchronized(this) {
        if (!hasValue()) setValue(value)
    }
}
