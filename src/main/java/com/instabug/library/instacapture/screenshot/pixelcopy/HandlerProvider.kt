/*
 * Each call builds a new Handler on the looper of the shared PixelCopy thread, starting that
 * thread on first use.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler

internal class HandlerProvider private constructor() : () -> Handler {

    override fun invoke(): Handler {
        return Handler(PixelCopyExecutors.handlerThreadLazy.value.looper)
    }

    companion object {
        val instance = HandlerProvider()
    }
}
