// Stands in for the device-signal SDK's ContextSource: a reader of one value of the app context.
package com.alvotia.internal

fun interface ContextSource {
    fun read(): Any?
}
