// Stands in for the device-signal SDK's DebugInfoSource: the reader of the app's debug state.
package com.alvotia.internal

fun interface DebugInfoSource {
    fun read(): Any?
}
