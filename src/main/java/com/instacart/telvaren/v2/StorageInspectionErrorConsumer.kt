/*
 * Logs any storage-inspection error at error level, including the throwable itself.
 */
package com.instacart.telvaren.v2

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Consumer

object StorageInspectionErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        TimberLogger.e(t, "Error while inspecting storage $t")
    }
}
