/*
 * A shared RxJava Consumer that logs any Throwable it receives as a warning about running the
 * TrueTime syncer.
 */
package com.instacart.telvaren.v2.job

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Consumer

object TrueTimeSingleErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        TimberLogger.w(t, "Error when running TrueTime Syncer")
    }
}
