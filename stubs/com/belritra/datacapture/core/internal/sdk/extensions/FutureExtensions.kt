// Stand-in for the scanning SDK's helper that runs an optional callback once a native future completes.
@file:JvmName("FutureExtensions")

package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture

fun NativeWrappedFuture.andThen(whenDone: Runnable?) {
    if (whenDone != null) then(whenDone)
}
