// Stands in for the device-signal SDK's ContextHolder2: holds the application context a collector
// reads from.
package com.alvotia.internal

import android.content.Context

class ContextHolder2(context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext ?: context
}
