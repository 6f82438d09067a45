/*
 * Each call creates and starts a new HandlerThread named PixelCopy; the single private instance
 * feeds the lazy in PixelCopyExecutors.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.HandlerThread

internal class HandlerThreadProvider private constructor() : () -> HandlerThread {

    override fun invoke(): HandlerThread {
        return HandlerThread("PixelCopy").apply { start() }
    }

    companion object {
        val instance = HandlerThreadProvider()
    }
}
