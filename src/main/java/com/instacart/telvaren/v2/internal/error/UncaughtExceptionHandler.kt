/*
 * Argument-free callback invoked by UncaughtExceptionHandlerHolder and RxExceptionHandler on an
 * uncaught error.
 */
package com.instacart.telvaren.v2.internal.error

fun interface UncaughtExceptionHandler {
    fun uncaughtException()
}
