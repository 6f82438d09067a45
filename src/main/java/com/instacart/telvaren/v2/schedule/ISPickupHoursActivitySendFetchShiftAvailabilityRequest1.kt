/*
 * Combines an ISLce state and a driver into one Pair. Arguments of other types throw
 * ClassCastException, and the driver may be null.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.driver.ISDriver
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

internal object ISPickupHoursActivitySendFetchShiftAvailabilityRequest1 : BiFunction<Any, Any, Any> {
    override fun apply(o: Any, o1: Any): Any {
        return Pair(o as ISLce<*>, o1 as ISDriver?)
    }
}
