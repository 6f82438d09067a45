/*
 * Holds the Android theme-wrapped context and lazily resolves a private app directory for the
 * on-disk event queue.
 */
package com.instacart.rise.android.config

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File

class RiseAndroidContextConfig(
    val context: ContextThemeWrapper,
) {
    val diskQueueDir: File by lazy { context.getDir("rise-disk-queue", Context.MODE_PRIVATE) }
}
