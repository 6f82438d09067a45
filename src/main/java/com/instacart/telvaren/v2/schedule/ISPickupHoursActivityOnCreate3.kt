/*
 * Logs the throwable of an ISLce.Error at warning level; any input that is not an ISLce.Error
 * throws ClassCastException.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Consumer

internal object ISPickupHoursActivityOnCreate3 : Consumer<Any> {
    override fun accept(o: Any) {
        val it = (o as ISLce.Error<Unit>)
        TimberLogger.w(it.throwable, "Failed to save waitlist ids")
    }
}
