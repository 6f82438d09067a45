/*
 * Runs an inventory count screen in MVI style: UI events become results, each result is folded
 * into InventoryCountState, and EffectResult values are also passed on as one-off effects. When
 * the result stream is built, it loads the session's cycle count item and any stored quantity.
 * Typed units are checked, and Submit compares them with the item's expected quantity. A match
 * saves the count and moves to the next state; a mismatch emits ConfirmUnitsCount, and a later
 * UnitsConfirmed event saves the count. Errors from saving become Error effects.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.count

import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountEffect.ConfirmUnitsCount
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountEffect.Error
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountEffect.UpdateInputUnits
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountEvent.RecountInventory
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountEvent.Submit
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountEvent.UnitsChanged
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountEvent.UnitsConfirmed
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountResult.EffectResult
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountResult.Load
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountResult.Loading
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountResult.QuantityUpdateResult
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_cycle_countsimpl
import com.instacart.shopper.log.LogData
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Inject
import javax.inject.Named

/**
 * cycleCountSessionId is the key for every repository call this VM makes.
 */
class InventoryCountVM @Inject constructor(
  @Named("cycle_count_session_id") private val cycleCountSessionId: Long,
  private val cycleCountSessionRepo: CycleCountSessionRepoImpl,
  private val omegaStateTransitioner: OmegaStateTransitioner,
) : MviVM<InventoryCountEvent, InventoryCountResult, InventoryCountState, InventoryCountEffect>
    (InventoryCountState()) {

  /**
   * Because the error is wrapped as an EffectResult, it clears isLoading in the state and also
   * reaches the UI as an Error effect through resultsToEffects.
   */
  override fun errorResult(t: Throwable): InventoryCountResult = EffectResult(Error(t))

  /**
   * Six streams are merged. The last two do not depend on events and start the initial load as
   * soon as this is subscribed.
   */
  override fun eventToResults(events: Observable<InventoryCountEvent>): Observable<InventoryCountResult> =
      Observable.mergeArray(
          events.ofType<UnitsChanged>()
              .switchMap {
                // Only positive numbers count, so "2.5" gives 2.5 with submit enabled, while "0",
                // "-3" or "abc" give null with submit disabled.
                val quantity = it.units.toDoubleOrNull()?.takeIf { it > 0.0 }
                Observable.just(
                    QuantityUpdateResult(
                        quantity,
                        canSubmit = quantity != null
                    )
                )
              },
          events.ofType<Submit>()
              .withLatestFrom(viewState)
              .switchMap { (submit, state) ->
                val expected = state.cycleCountItem?.quantity ?: 0.0
                // expected falls back to 0.0 while the item has not loaded yet.
                val actual = submit.quantity
                // The check uses exact Double equality. With an expected 4.0, a count of 4.0 saves
                // right away, but 4.5 goes to the confirmation branch.
                if (expected == actual) {
                  // The repository save runs first, and the move to the next omega state is
                  // chained after it. A failure in either step is turned into an Error effect
                  // result instead of ending the stream.
                  val confirmUnits = cycleCountSessionRepo.updateQuantity(
                      sessionId = cycleCountSessionId,
                      quantity = actual
                  )
                      .andThen(CompletableSource {
                        omegaStateTransitioner.move(OmegaState.MoveType.NEXT)
                      })
                      .onErrorReturn { EffectResult(Error(it)) }
                      .toObservable()

                  // Loading is emitted before the save so isLoading is true while it runs.
                  // switchMap drops a save still in flight if another Submit arrives.
                  Observable.concatArray<InventoryCountResult>(Observable.just(Loading()), confirmUnits)
                } else {
                  // A mismatch is logged with both numbers before the user is asked to confirm.
                  logEvent(
                      "Inventory units counted different from system",
                      LogData(
                          "units",
                          arrayOf(LogValue(expected, "expected"), LogValue(actual, "counted"))
                      )
                  )
                  // Nothing is saved here. The save happens only on a later UnitsConfirmed event.
                  Observable.just(
                      EffectResult(
                          ConfirmUnitsCount(actual)
                      )
                  )
                }
              },
          events.ofType<UnitsConfirmed>()
              .switchMap {
                logEvent(
                    "New inventory units confirmed",
                    LogData("units", arrayOf(LogValue(it.quantity, "counted")))
                )
                // The confirmed quantity is saved without comparing it to the expected value. This
                // follows the same save, move and error path as a matching Submit.
                val confirmUnits = cycleCountSessionRepo.updateQuantity(
                    sessionId = cycleCountSessionId,
                    quantity = it.quantity
                )
                    .andThen(CompletableSource {
                      omegaStateTransitioner.move(OmegaState.MoveType.NEXT)
                    })
                    .onErrorReturn { EffectResult(Error(it)) }
                    .toObservable()

                Observable.concatArray<InventoryCountResult>(Observable.just(Loading()), confirmUnits)
              },
          events.ofType<RecountInventory>()
              .switchMap {
                logEvent(
                    "Recount inventory selected",
                    LogData("units", arrayOf(LogValue(it.quantity, "counted")))
                )
                // Recount yields no result, so state and effects are unchanged apart from the log
                // entry.
                Observable.empty<InventoryCountResult>()
              },
          Observable.concatArray<InventoryCountResult>(
              Observable.just(Loading()),
              cycleCountSessionRepo.getCycleCountItem(cycleCountSessionId)
                  .map {
                    // Load carries the item into state and clears isLoading.
                    Load(it)
                  }.toObservable()
          ),
          cycleCountSessionRepo.getQuantity(cycleCountSessionId)
              .flatMapObservable {
                val quantity = it
                val effect = EffectResult(UpdateInputUnits(quantity))
                // A stored quantity of zero means nothing was entered yet, so the input is left untouched
                if (quantity == 0.0) {
                  Observable.empty<EffectResult>()
                } else {
                  Observable.just(effect)
                }
              }
      )

  override fun resultsToEffects(results: Observable<InventoryCountResult>): Observable<InventoryCountEffect> =
      results.concatMap {
        // Only EffectResult produces an effect. Other results change state only, and concatMap
        // keeps effects in result order.
        if (it is EffectResult) {
          Observable.just(it.effect)
        } else {
          Observable.empty<InventoryCountEffect>()
        }
      }

  /**
   * The work is delegated to the private extension below.
   */
  override fun updateStateWithResult(state: InventoryCountState, result: InventoryCountResult): InventoryCountState = state.updateStateWithResult(result)

  /**
   * The JVM name is needed because this extension and the override above would otherwise compile
   * to the same JVM signature.
   */
  @JvmName("updateStateWithResultOf")
  private fun InventoryCountState.updateStateWithResult(result: InventoryCountResult): InventoryCountState =
      when (result) {
        is Loading -> copy(isLoading = true)
        is Load -> copy(
            isLoading = false,
            cycleCountItem = result.cycleCountItem
        )
        is EffectResult -> copy(isLoading = false)
        is QuantityUpdateResult -> copy(
            isLoading = false,
            quantity = result.quantity,
            submitEnabled = result.canSubmit
        )
      }

  // Logs through the code owner's team logger when one is registered, otherwise the default logger
  private fun logEvent(message: String, data: LogData) {
    val team: Team? = Codeowner_sharedshopper_automate_cycle_countsimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
    // Every entry carries the session id next to the event-specific data, under one fixed tag.
    logger.tag("automate_cycle_counts").i(message, LogValue("session_id", cycleCountSessionId), data)
  }
}
