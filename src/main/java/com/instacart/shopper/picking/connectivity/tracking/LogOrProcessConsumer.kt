/*
 * A shared Rx consumer whose classId picks its behaviour. With 0, it casts the target to Logger
 * and logs the event as a Throwable warning. With any other value, it casts the target to
 * ItemLocationVerificationVM and feeds the event in as input. The target and the event types must
 * match the id, or the cast throws.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.automate.cyclecounts.itemlocationverification.ItemLocationVerificationEvent
import com.instacart.shopper.automate.cyclecounts.itemlocationverification.ItemLocationVerificationVM
import com.instacart.shopper.log.Logger

import io.reactivex.rxjava3.functions.Consumer

internal class LogOrProcessConsumer(
    private val target: Any,
    private val classId: Int
) : Consumer<Any> {

    override fun accept(event: Any) {
        when (classId) {
            0 -> (target as Logger).w(event as Throwable)
            else -> (target as ItemLocationVerificationVM).processInput(event as ItemLocationVerificationEvent)
        }
    }
}
