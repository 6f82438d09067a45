package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.structured.StructuredEventFulfillmentReplacementTimerUnblocked
import com.instacart.shopper.shopping.list.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable

class ShoppingListViewModelReplacementTimerButtonMapper(
    private val model: ShoppingListViewModel
) : Function<Pair<Long?, ShoppingListState>, Observable<ShoppingListResult>> {
    /**
     * Always emits a refreshed bottom button, merged with any timer effects.
     */
    override fun apply(pair: Pair<Long?, ShoppingListState>): Observable<ShoppingListResult> {
        val (time, state) = pair

        val endTime = state.replacementTimer.endAt
        val shouldShow = state.replacementTimer.shouldShow

        // Whether the timer end time has been reached
        val isExpired = endTime?.let { model.trueTime.safeNow().time >= it } ?: false

        val timerEffect =
            // No timer effects for a zero value once the timer has expired
            if (time == 0L && isExpired) Observable.empty()
            else endTime?.let { endAt ->
                with(model) {
                    // Timer has expired and should be shown
                    if (shouldShow && isExpired) {
                        val now = trueTime.safeNow().time
                        // Full timer length: 3 minutes in milliseconds
                        val totalTimerDuration = 180_000L
                        // Seconds since the timer's start, taking the start as endAt minus the
                        // full length. For example, endAt 200,000 and now 230,000 give a start of
                        // 20,000 and (230,000 - 20,000) / 1000 = 210.
                        val waitingTimeLeft = maxOf(0, (now - (endAt - totalTimerDuration)) / 1000)

                        with(shoppingListAnalytics) {
                            analyticsApi.trackEvent(
                                StructuredEventFulfillmentReplacementTimerUnblocked(
                                    batchId = batchId.value,
                                    duration = waitingTimeLeft,
                                    waitedFullTime = now >= endAt
                                )
                            )
                        }
                    }

                    // When the timer is up, picking is done and not every pending item is done,
                    // this clears the timer end and shows a notification keyed by the batch id.
                    if (state.isPickingDone && !state.pickingItems.itemCount.isAllPendingDone && isExpired) {
                        Observable.just(
                            ShoppingListResult.UpdateReplacementTimer(replacementTimerEndAt = null),
                            ShoppingListResult.EffectResult(
                                effect = ShoppingListEffect.RenderNotification(
                                    notificationId = model.batchId.value.toInt(),
                                    titleResId = R.string.replacement_timer_up_notification_title,
                                    messageResId = R.string.replacement_timer_up_notification_message
                                )
                            )
                        )
                    } else Observable.empty()
                }
            } ?: Observable.empty()

        // The callable runs on each subscription, so the button is built from this state at that
        // moment.
        return Observable.merge(
            timerEffect,
            ObservableFromCallable(ShoppingListViewModelUpdateButtonCallable(model, state))
        )
    }
}
