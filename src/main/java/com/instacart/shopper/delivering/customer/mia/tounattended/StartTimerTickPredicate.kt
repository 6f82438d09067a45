/*
 * Matches only the tick where the remaining seconds reach exactly zero; for example, 30 remaining
 * seconds matches tick 30 but not tick 31.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.functions.Predicate

class StartTimerTickPredicate(private val event: CustomerMiaToUnattendedEvent.StartTimer) : Predicate<Long> {
    override fun test(tick: Long): Boolean {
        return (event.timerRemainingInSecond - tick == 0L)
    }
}
