/*
 * Maps each countdown tick to a timer update for the UI. At or past zero, it also navigates to the
 * unattended photo route. The tick is the number of seconds elapsed since the timer started, and
 * it is subtracted from the remaining seconds in the StartTimer event.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.delivering.unattended.UnattendedRoute
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class StartTimerTickFunction(
    private val event: CustomerMiaToUnattendedEvent.StartTimer,
    private val unattendedPhotoRoute: UnattendedRoute
) : Function<Long, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(tick: Long): ObservableSource<CustomerMiaToUnattendedResult> {
        val totalDurationInSeconds = event.timerDurationInSecond
        // For example, 90 remaining seconds at tick 30 gives 60 seconds left.
        val remainingInSeconds = event.timerRemainingInSecond - tick
        // Whole minutes use integer division, so a 150-second timer shows 2.
        val res: Observable<CustomerMiaToUnattendedResult> = Observable.just<CustomerMiaToUnattendedResult>(CustomerMiaToUnattendedResult.TimerUpdate(
            timerDurationInMinute = event.timerDurationInSecond / 60,
            timerDurationInSecond = totalDurationInSeconds,
            timerRemainingInSecond = remainingInSeconds
        ))
        // The check is at or below zero, so any tick that reaches or passes zero emits the
        // navigation effect.
        return if (remainingInSeconds <= 0) {
            val effect = CustomerMiaToUnattendedResult.Effect(
                CustomerMiaToUnattendedEffect.UnattendedPhoto(
                    unattendedPhotoRoute
                )
            )
            // The final timer update is emitted before the navigation effect.
            Observable.just<CustomerMiaToUnattendedResult>(effect).startWith(res)
        } else {
            res
        }
    }
}
