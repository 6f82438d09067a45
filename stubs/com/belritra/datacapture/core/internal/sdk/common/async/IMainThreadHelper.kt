// Stand-in for the scanning SDK's IMainThreadHelper: runs work on the main thread.
package com.belritra.datacapture.core.internal.sdk.common.async

interface IMainThreadHelper {
    fun runOnMainThread(block: () -> Unit)

    fun postDelayed(delayMs: Long, block: () -> Unit)
}
