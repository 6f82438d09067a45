/*
 * Runs the wait that comes before marking a re-attempt; the view state passed in is not read. If
 * no time remains, it emits the mark re-attempt sheet at once. Otherwise it ticks once a second
 * and passes each tick to TimerTickMapper for timer updates. It stops on the tick where
 * RemainingTimeReachedPredicate finds the remaining time used up.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.delivering.util.R
import com.instacart.shopper.delivering.util.createMarkActionSheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

class OnStartTimerThenMarkReAttemptEffectMapper(
    private val event: CustomerMiaToUnattendedEvent.StartTimerThenMarkReAttempt,
    private val vm: CustomerMiaToUnattendedVM
) : Function<ViewState, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(state: ViewState): ObservableSource<CustomerMiaToUnattendedResult> {
        return if (event.timerRemainingInSecond <= 0) {
            var error = false
            // The secondary button starts disabled, and all three sheet actions receive the same
            // error value, false.
            val delegate = createMarkActionSheet(
                title = R.string.mark_re_attempt_sheet_title,
                message = R.string.mark_re_attempt_sheet_description,
                secondaryAction = MarkReAttemptStatusSheetCloseAndDispatch(error, vm),
                primaryAction = MarkReAttemptStatusSheetConfirm(error, vm, event.option),
                dismissAction = MarkReAttemptStatusSheetClose(error, vm),
                isSecondaryEnabled = false
            )
            Observable.just(CustomerMiaToUnattendedResult.ShowSheet(delegate))
        } else {
            // takeUntil still emits the tick that matches, so TimerTickMapper sees the final tick
            // and shows the sheet. For example, with 5 seconds remaining, ticks 0 to 5 are mapped,
            // and tick 5 gives remaining 0.
            Observable.interval(1, 1, TimeUnit.SECONDS, vm.ioScheduler)
                .takeUntil(
                    RemainingTimeReachedPredicate(
                        event
                    )
                )
                .flatMap(TimerTickMapper(event, vm))
        }
    }
}
