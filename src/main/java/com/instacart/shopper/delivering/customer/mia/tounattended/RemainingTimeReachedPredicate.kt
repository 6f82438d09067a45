/*
 * Ends the re-attempt countdown on the tick where remaining seconds minus the tick equals zero;
 * for example, tick 5 ends a 5-second wait.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.functions.Predicate

class RemainingTimeReachedPredicate(
    private val event: CustomerMiaToUnattendedEvent.StartTimerThenMarkReAttempt
) : Predicate<Long> {
    override fun test(tick: Long): Boolean = event.timerRemainingInSecond - tick == 0L
}
