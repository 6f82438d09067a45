/*
 * Drives the item location verification screen. Repository streams for the session's item and
 * validation state become results, and a leave-auditing event cancels the count and yields a
 * go-home result. updateStateWithResult folds each result into state. resultsToEffects forwards
 * only the navigation result as a one-off effect.
 */
package com.instacart.shopper.automate.cyclecounts.itemlocationverification

import com.instacart.design.atoms.Text
import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.data.wms.cycle_count.AuditReason
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.transitioner.BatchId

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Named

class ItemLocationVerificationVM(
    @Named("cycle_count_session_id") private val cycleCountSessionId: Long,
    private val batchId: BatchId,
    private val cycleCountSessionRepo: CycleCountSessionRepoImpl,
) : MviVM<MviEvent, ItemLocationVerificationResult, ItemLocationVerificationState, ItemLocationVerificationEffect>(
    ItemLocationVerificationState()
) {

  override fun eventToResults(events: Observable<MviEvent>): Observable<out ItemLocationVerificationResult> {
    // The three sources are merged, so item and validation updates keep arriving while a cancel
    // runs. Each leave event emits Loading(true) first, then the home effect once the cancel
    // completes, or Loading(false) if it fails. switchMap drops an earlier cancel when the event
    // repeats.
    return Observable.mergeArray(
        cycleCountSessionRepo.observeCycleCountItem(cycleCountSessionId)
            .map { ItemLocationVerificationResult.UpdateItem(it) },
        cycleCountSessionRepo.observeItemLocationValidationState(cycleCountSessionId)
            .map { ItemLocationVerificationResult.ValidationState(it) },
        events.ofType(ItemLocationVerificationEvent.LeaveAuditing::class.java)
            .switchMap {
              // Cancel the count, then send the shopper home.
              cycleCountSessionRepo.cancelCycleCount(batchId.value, cycleCountSessionId)
                  .andThen(Single.just<ItemLocationVerificationResult>(ItemLocationVerificationResult.EffectResult(ItemLocationVerificationEffect.GoTo(Route.Home()))))
                  .toObservable()
                  .onErrorReturnItem(ItemLocationVerificationResult.Loading(false))
                  .startWithItem(ItemLocationVerificationResult.Loading())
            },
    )
  }

  override fun updateStateWithResult(
      oldState: ItemLocationVerificationState,
      result: ItemLocationVerificationResult,
  ): ItemLocationVerificationState {
    return when (result) {
      is ItemLocationVerificationResult.UpdateItem -> {
        // The label is rebuilt on every item update, so it follows the latest audit reason.
        oldState.copy(
            cycleCountItem = result.cycleCountItem,
            auditReason = when (result.cycleCountItem.auditReason) {
              AuditReason.NOT_FOUND -> Text.fromResource(R.string.audit_reason_not_found)
              AuditReason.PRODUCE -> Text.fromResource(R.string.audit_reason_produce)
              AuditReason.EXPIRATION -> Text.fromResource(R.string.audit_reason_expiration)
              // Manual and unknown reasons show empty text instead of a label.
              AuditReason.MANUAL,
              AuditReason.UNKNOWN -> Text.value("")
            },
        )
      }
      is ItemLocationVerificationResult.ValidationState -> {
        oldState.copy(validationState = result.validationState)
      }
      is ItemLocationVerificationResult.Loading -> {
        oldState.copy(isLoading = result.isLoading)
      }
      is ItemLocationVerificationResult.EffectResult -> {
        // Only ends loading here, like the failure path's Loading(false); resultsToEffects emits
        // the effect itself.
        oldState.copy(isLoading = false)
      }
    }
  }

  override fun resultsToEffects(results: Observable<ItemLocationVerificationResult>): Observable<ItemLocationVerificationEffect> {
    // concatMap keeps effects in result order, and state-only results map to nothing. Because the
    // when is exhaustive over the sealed class, any new result type must be handled here.
    return results.concatMap {
      when (it) {
        is ItemLocationVerificationResult.UpdateItem,
        is ItemLocationVerificationResult.ValidationState,
        is ItemLocationVerificationResult.Loading -> Observable.empty()
        is ItemLocationVerificationResult.EffectResult -> Observable.just(it.effect)
      }
    }
  }
}
