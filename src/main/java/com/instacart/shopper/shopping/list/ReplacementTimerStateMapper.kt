/*
 * Drives the replacement timer for the shopping list. When the state enables it, it watches the
 * batch's stored timeout timestamp. For each new value it emits an update and a one-second ticker,
 * and a shown event if the education is unseen. The stream starts with footer loading set to true.
 * Any error is logged and becomes footer loading false, which also ends the stream.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.withLatestFrom

import java.util.Date
import java.util.concurrent.TimeUnit

internal class ReplacementTimerStateMapper(
    private val model: ShoppingListViewModel
) : Function<ShoppingListState, ObservableSource<ShoppingListResult>> {
    override fun apply(state: ShoppingListState): ObservableSource<ShoppingListResult> {
        // A disabled timer yields nothing, not even the footer loading flag.
        return if (!state.replacementTimer.isEnabled) {
            Observable.empty()
        } else {
            val replacementTimerRepoApi = model.replacementTimerRepoApi
            // distinctUntilChanged drops only repeats in a row.
            replacementTimerRepoApi.dao.observe(replacementTimerRepoApi.batchId.value)
                .distinctUntilChanged()
                .switchMap {
                    // An empty Optional gives a null timestamp, which the update carries as is.
                    val timeoutTimestamp = it.orElse(null)
                    val update = Observable.just(ShoppingListResult.UpdateReplacementTimer(timeoutTimestamp))

                    // switchMap disposes this ticker when a new timestamp arrives. Ticks come once
                    // a second on ioScheduler until ShoppingListViewModelReplacementTimerFilter ends them.
                    val timer = Observable.concat(
                        update,
                        Observable.interval(1, 1, TimeUnit.SECONDS, model.ioScheduler)
                            .withLatestFrom(model.viewState)
                            .takeUntil(ShoppingListViewModelReplacementTimerFilter(model))
                            .flatMap(ShoppingListViewModelReplacementTimerButtonMapper(model))
                    )

                    // For example, a timeout 90,500 ms from now gives 90 seconds. A null timestamp
                    // counts as 0, so the result is negative and nothing is tracked.
                    val remainingSeconds = ((timeoutTimestamp ?: 0L) - Date().time) / 1000
                    val track = if (remainingSeconds < 0) {
                        Observable.empty<ShoppingListResult>()
                    } else {
                        val education = "replacement_timer_why_i_have_to_wait_education"
                        // Education shows unless the batch's seen educations contain this key. A
                        // missing batch, settings or list counts as unseen.
                        val shouldShowEducation =
                            state.batch?.clientSettings?.seenEducations?.contains(education) != true

                        if (!shouldShowEducation) {
                            Observable.empty<ShoppingListResult>()
                        } else {
                            Observable.fromCallable(ShoppingListViewModelReplacementTimerShown(model, remainingSeconds))
                                .flatMap(TrackReplacementTimerShownMapper(model, state))
                        }
                    }
                    // The ticker and the tracking run together, and switchMap disposes both on the
                    // next distinct timestamp.
                    Observable.merge(timer, track)
                }
                .onErrorReturn {
                    val team = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
                    // The !! requires teamTimberLoggers to hold an entry for the team, or the
                    // error handler itself throws.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(it, "Error observing replacement timer")
                    ShoppingListResult.UpdateFooterLoading(false)
                }
                .let { chain ->
                    Observable.concatArray(
                        Observable.just(ShoppingListResult.UpdateFooterLoading(true)),
                        chain
                    )
                }
        }
    }
}
