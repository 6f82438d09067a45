/*
 * Drives the screen where a shopper confirms which expiration dates apply to a cycle count
 * session. User events become results. Toggling and adding rows rebuild the list from one snapshot
 * of viewState. Submitting parses the checked rows, saves them through the session repo and only
 * then moves the flow to the next state. Independently of events, two repo loads build the initial
 * list and the unit count. UpdateItems and Load change state, while EffectResult is passed on as
 * an effect. Dates are held as strings in one shared pattern.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Maybes
import io.reactivex.rxjava3.kotlin.ofType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Named

class ExpiryConfirmationVM(
    @Named("cycle_count_session_id")
    private val cycleCountSessionId: Long,
    private val cycleCountSessionRepo: CycleCountSessionRepoImpl,
    private val omegaStateTransitioner: OmegaStateTransitioner
) : MviVM<MviEvent, ExpiryConfirmationResult, ExpiryConfirmationState, ExpiryConfirmationEffect>(ExpiryConfirmationState()) {

    /**
     * Loading formats dates with this object and submitting parses them back with it, so both
     * sides agree on the string form.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)

    override fun errorResult(error: Throwable): ExpiryConfirmationResult {
        return ExpiryConfirmationResult.EffectResult(ExpiryConfirmationEffect.Error(error))
    }

    override fun eventToResults(events: Observable<MviEvent>): Observable<out ExpiryConfirmationResult> {
        // Changes no state; it only emits an effect.
        val addExpirationResult = events.ofType<ExpiryConfirmationEvent.AddExpiration>().switchMap {
            Observable.just(ExpiryConfirmationResult.EffectResult(ExpiryConfirmationEffect.AddExpiration()))
        }
        val toggleCheckResult =
            events.ofType<ExpiryConfirmationEvent.ToggleChecked>().switchMap { event ->
                viewState.take(1).map {
                    val items = it.expirations.toMutableList().apply {
                        // An out-of-range position leaves the list as it was, but UpdateItems is
                        // still emitted.
                        val item = getOrNull(event.position)
                        if (item != null) {
                            set(event.position, item.copy(checked = !item.checked))
                        }
                    }
                    ExpiryConfirmationResult.UpdateItems(items)
                }

            }
        val submitExpirationResult =
            events.ofType<ExpiryConfirmationEvent.ExpirationSubmitted>().switchMap { event ->
                viewState.take(1).map {
                    val items = it.expirations.toMutableList().apply {
                        // No duplicate check: a date already in the list is added as a second,
                        // checked row.
                        add(Expiration(event.date, true))
                    }
                    ExpiryConfirmationResult.UpdateItems(items)
                }

            }

        val submitResult = events.ofType<ExpiryConfirmationEvent.Submit>().switchMap {
            viewState.take(1).map {
                // Unchecked rows and strings that fail to parse are dropped without an error, so
                // with nothing checked the repo receives an empty list.
                it.expirations.filter { it.checked }.mapNotNull {
                    val date: Date? = try {
                        dateFormat.parse(it.date)
                    } catch (e: ParseException) {
                        null
                    }
                    date
                }
            }
                .flatMapCompletable {
                    cycleCountSessionRepo.updateExpirationDates(cycleCountSessionId, it)
                }.andThen(Completable.defer {
                    omegaStateTransitioner.move(OmegaState.MoveType.NEXT)
                }).toObservable<ExpiryConfirmationResult>()
        }

        val loadExpirations = cycleCountSessionRepo.run {
            getExpirationDates(cycleCountSessionId)
        }

        val loadItems = cycleCountSessionRepo.run {
            getCycleCountItem(cycleCountSessionId)
        }

        // Both Maybes must emit: if either completes empty, no initial list is produced.
        val load = Maybes.zip(loadExpirations, loadItems).map {
            val (expirations, item) = it
            // The set drops repeated stored dates and removes the item's own dates, so each
            // appears only once. Stored {A, B, C} with item {B} gives B checked first, then A and
            // C unchecked in stored order.
            val items = expirations.toMutableSet().apply {
                removeAll(item.expirationDates)
            }

            val checked =
                item.expirationDates.map { Expiration(dateFormat.format(it), checked = true) }

            val unchecked = items.map { Expiration(dateFormat.format(it), checked = false) }

            ExpiryConfirmationResult.UpdateItems(checked + unchecked)
        }.toObservable()

        val qty = cycleCountSessionRepo.run {
            val expirations = getRemovedItems(cycleCountSessionId)
            // The remaining units are the session quantity minus the summed removed quantities.
            // For example, 10 minus (2.5 + 1.5) gives 6.0.
            Maybes.zip(expirations, getQuantity(cycleCountSessionId)).map { (removed, qty) ->
                val removedQty = removed.sumByDouble { it.quantity }
                ExpiryConfirmationResult.Load(qty - removedQty)
            }
        }.toObservable()

        return Observable.mergeArray<ExpiryConfirmationResult>(
            addExpirationResult,
            toggleCheckResult,
            submitExpirationResult,
            submitResult,
            load,
            qty
        )
    }

    override fun resultsToEffects(results: Observable<ExpiryConfirmationResult>): Observable<out ExpiryConfirmationEffect> {
        // concatMap keeps effects in the order their results arrived.
        return results.concatMap {
            when (it) {
                is ExpiryConfirmationResult.EffectResult -> {
                    Observable.just(it.effect)
                }
                else -> Observable.empty()
            }

        }
    }

    override fun updateStateWithResult(state: ExpiryConfirmationState, result: ExpiryConfirmationResult): ExpiryConfirmationState {

        return when (result) {
            is ExpiryConfirmationResult.UpdateItems -> state.copy(
                expirations = result.expirations
            )
            is ExpiryConfirmationResult.Load -> state.copy(
                units = result.units
            )
            else -> state
        }
    }
}
