/*
 * Maps each incoming tick, whose value is ignored, to the milliseconds from the fixed start time
 * to the current true time.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.api.util.ISTrueTime

import io.reactivex.rxjava3.functions.Function

import java.util.Date

class CustomerTimerElapsedFunction(private val trueTime: ISTrueTime, private val startTime: Date) : Function<Number, Long> {

    override fun apply(t: Number): Long {
        val now = trueTime.safeNow()
        return now.time - startTime.time
    }
}
