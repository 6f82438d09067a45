// Stand-in for the scanning SDK's MainThreadHelper: runs work on the main looper, at once when already
// on the main thread.
package com.belritra.datacapture.core.internal.sdk.common.async

import android.os.Handler
import android.os.Looper

class MainThreadHelper : IMainThreadHelper {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    override fun postDelayed(delayMs: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMs)
    }
}
