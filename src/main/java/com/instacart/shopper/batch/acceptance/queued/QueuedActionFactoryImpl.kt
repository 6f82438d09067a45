/*
 * Holds a themed context wrapper and declares no behavior of its own.
 */
package com.instacart.shopper.batch.acceptance.queued

import androidx.appcompat.view.ContextThemeWrapper

class QueuedActionFactoryImpl(
    val context: ContextThemeWrapper,
)
