/*
 * Logs a throwable at debug level with no message through the given logger companion; it is used
 * before errors are swallowed.
 */
package com.instacart.telvaren.v2.util

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Consumer

class SntpErrorLogger(private val companion: TimberLogger.Companion): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        companion.d(it, null)
    }
}
