/*
 * Turns each countdown tick of the wait-then-re-attempt timer into results. Every tick emits a
 * TimerUpdate that holds the full duration, in both minutes and seconds, and the seconds left. The
 * tick that brings the remaining time to zero or below also emits the mark re-attempt sheet right
 * after that update.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.delivering.util.R
import com.instacart.shopper.delivering.util.createMarkActionSheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TimerTickMapper(
    private val event: CustomerMiaToUnattendedEvent.StartTimerThenMarkReAttempt,
    private val vm: CustomerMiaToUnattendedVM
) : Function<Long, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(tick: Long): ObservableSource<CustomerMiaToUnattendedResult> {
        val duration = event.timerDurationInSecond
        // With 30 seconds remaining, tick 0 reports 30 and tick 30 reports 0.
        val remaining = event.timerRemainingInSecond - tick
        // Integer division drops leftover seconds, so 90 seconds gives 1 minute.
        val minutes = duration / 60
        val timerUpdate = Observable.just<CustomerMiaToUnattendedResult>(
            CustomerMiaToUnattendedResult.TimerUpdate(
                isMarkReAttemptTimer = true,
                timerDurationInMinute = minutes,
                timerDurationInSecond = duration,
                timerRemainingInSecond = remaining
            )
        )

        return if (remaining <= 0) {
            // All three sheet actions receive false here, and the secondary button starts
            // disabled.
            var error = false
            val delegate = createMarkActionSheet(
                title = R.string.mark_re_attempt_sheet_title,
                message = R.string.mark_re_attempt_sheet_description,
                secondaryAction = MarkReAttemptStatusSheetCloseAndDispatch(error, vm),
                primaryAction = MarkReAttemptStatusSheetConfirm(error, vm, event.option),
                dismissAction = MarkReAttemptStatusSheetClose(error, vm),
                isSecondaryEnabled = false
            )

            val timerReset = Observable.just<CustomerMiaToUnattendedResult>(CustomerMiaToUnattendedResult.ShowSheet(delegate))
            // startWith puts the final timer update ahead of the sheet, so the displayed time
            // reaches zero before the sheet appears.
            timerReset.startWith(timerUpdate)
        } else {
            timerUpdate
        }
    }
}
