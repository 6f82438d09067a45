/*
 * Logs errors from the async security-provider install before they are swallowed: a
 * TimeoutException gets a fixed message, anything else is logged as is.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeoutException

object InstallTimeoutErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t is TimeoutException) {
            TimberLogger.d("Security provider installation timed out after 5s, proceeding.")
        } else {
            TimberLogger.d(t, null)
        }
    }
}
