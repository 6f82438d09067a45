/*
 * Holds the shared thread and Handler for PixelCopy callbacks; the first read of handlerLazy also
 * creates and starts the thread.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler
import android.os.HandlerThread

internal object PixelCopyExecutors {

    val handlerThreadLazy: Lazy<HandlerThread> = lazy(
        HandlerThreadProvider.instance
    )
    val handlerLazy: Lazy<Handler> = lazy(
        HandlerProvider.instance
    )

}
