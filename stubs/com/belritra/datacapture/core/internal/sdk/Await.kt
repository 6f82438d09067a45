// Stand-in for the scanning SDK's await step: runs an asynchronous call and blocks the calling thread
// until the call hands its result to the given action.
package com.belritra.datacapture.core.internal.sdk

import java.util.concurrent.CountDownLatch

fun <T> await(call: (action: (T) -> Unit) -> Unit): T {
    val latch = CountDownLatch(1)
    var result: Any? = null
    call { value ->
        result = value
        latch.countDown()
    }
    latch.await()
    @Suppress("UNCHECKED_CAST")
    return result as T
}
