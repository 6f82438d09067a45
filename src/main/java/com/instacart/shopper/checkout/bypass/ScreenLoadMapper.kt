/*
 * Builds one ScreenUpdate result from a batch, checkout metadata and the current state. It finds
 * the last completed instruction, moves the current index just past it without ever moving
 * backward, and records the types before that index as completed steps. The view model then
 * generates instruction specs from this data, and an analytics event is tracked on the first load
 * that yields specs.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.telvaren.v2.model.ScanStatus.AUDIT_SUCCEEDED
import com.instacart.telvaren.v2.model.ScanStatus.SCANNED
import com.instacart.telvaren.v2.model.ScanStatus.SKIPPED
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.CheckoutInstructionStatus.COMPLETED
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.MetaBypassCheckout
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.Type
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.Type.BAGGING
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.Type.FIND_AREA
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.Type.SCAN
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.Type.SCAN_ORDER
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.math.max

/**
 * Works out which instructions are already completed, generates the instruction specs to display in the UI,
 * tracks the first load of the hub that has instructions and emits a screen update result.
 */
internal class ScreenLoadMapper<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Triple<ISBatch, MetaBypassCheckout, BypassCheckoutState>, Observable<BypassCheckoutResult>> {

  override fun apply(t: Triple<ISBatch, MetaBypassCheckout, BypassCheckoutState>): Observable<BypassCheckoutResult> {
    val (batch, checkout, state) = t
    // Defaults to the first instruction when the state has no data yet.
    val currentIndex = state.data?.currentBypassInstructionIndex ?: 0

    // findLast picks the last completed instruction even if earlier ones are incomplete: for
    // [FIND_AREA incomplete, SCAN complete, BAGGING incomplete] it finds index 1, giving 2, and
    // with none complete -1 + 1 gives 0.
    val finalIndex = (
      (checkout.instructionList ?: emptyList())
        .withIndex().findLast { indexedValue ->
          val instruction = indexedValue.value
          val isComplete = when (instruction.type) {
            FIND_AREA -> checkout.findAreaInstructionStatus == COMPLETED
            BAGGING -> checkout.baggingInstructionStatus == COMPLETED
            SCAN -> checkout.scanInstructionStatus == COMPLETED
            /**
             * Informational and exit instructions never count as completed.
             */
            Type.INFORMATIONAL, Type.EXIT -> false
            SCAN_ORDER -> {
              val checkoutProcess = vm.run { batch.checkoutProcess(instruction.orderDeliveryId) }
              val trackingCard = checkoutProcess?.trackingCard

              /**
               * With bypass hub enhancements an order scan only counts as completed once its tracking card exists
               * and is no longer pending.
               */
              val delayTrackingCardConfirmation = if (checkout.hasBypassHubEnhancements == true && checkoutProcess != null) {
                checkoutProcess.trackingCardPending
              } else {
                false
              }
              val trackingCardScanned = trackingCard?.confirmationRequired != true ||
                (trackingCard.scanStatus == SCANNED || trackingCard.scanStatus == AUDIT_SUCCEEDED || trackingCard.scanStatus == SKIPPED)
              // Without enhancements, a missing checkout process leaves trackingCard null, which
              // counts as scanned, so the step is complete unless it is the current instruction;
              // the current instruction is never counted complete here.
              !(checkout.hasBypassHubEnhancements == true && trackingCard == null) &&
                indexedValue.index != currentIndex &&
                trackingCardScanned && !delayTrackingCardConfirmation
            }
          }
          isComplete
        }?.index ?: -1
      ) + 1 // first instruction after the last completed one

    // Keeps the index from going backward: currentIndex 3 and finalIndex 2 give 3.
    val updatedIndex = max(finalIndex, currentIndex)
    // Instruction types before the index form a set, so repeated types, such as two SCAN_ORDER
    // steps, collapse into one entry.
    val completed = checkout.instructionList
      ?.subList(0, updatedIndex)
      ?.map { instruction ->
        instruction.type
      }?.toSet() ?: emptySet()

    // Countdown completion indices are carried over from the previous state unchanged.
    val data = BypassCheckoutData(
      metaBypassCheckout = checkout,
      batch = batch,
      currentBypassInstructionIndex = updatedIndex,
      completedSteps = completed,
      countdownCompletedIndices = state.data?.countdownCompletedIndices ?: emptySet()
    )

    val instructions = vm.run { generateInstructionsList(data) }
    // Tracks hub_loaded only when the state had no specs yet and this load produced some, so later
    // updates with specs already in state do not repeat it.
    if (state.instructionSpecs.isEmpty() && instructions.isNotEmpty()) {
      vm.analytics.track(
        AnalyticsEvent(
          "batch.checkout_bypass.hub_loaded",
          null,
          mapOf(
            "batch_id" to batch.id,
            "bypass_checkout_instructions" to (checkout.instructionList?.map { it.type } ?: emptyList()),
            "warehouse_id" to checkout.warehouseId,
            "warehouse_location_id" to checkout.warehouseLocationId
          ),
          6
        )
      )
    }

    return Observable.just(BypassCheckoutResult.ScreenUpdate(data = data, instructionSpecs = instructions))
  }
}
