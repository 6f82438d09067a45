/*
 * Turns each BypassCheckoutResult into an Observable of BypassCheckoutEffect values for the UI.
 * Most results map straight to a single effect, while SetLoading and some checkout-process and
 * instruction results emit nothing. Only checkout-process results read the view model: a rejection
 * builds its failure effect from the view state, and other statuses use the vm batch id.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus.CANCELED
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus.REJECTED
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.Type.SCAN_ORDER
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Maps results to effects which are notifications to be handled by the UI.
 */
internal class ResultsToEffectsMapper<T, R>(
  private val vm: BypassCheckoutVM
) : Function<BypassCheckoutResult, Observable<BypassCheckoutEffect>> {
  override fun apply(t: BypassCheckoutResult): Observable<BypassCheckoutEffect> {
    return when (t) {
      is BypassCheckoutResult.ScreenUpdate -> {
        Observable.just(BypassCheckoutEffect.ScreenLoad(metaBypassCheckout = t.data.metaBypassCheckout))
      }

      is BypassCheckoutResult.EffectResult -> {
        Observable.just(t.effect)
      }

      is BypassCheckoutResult.CheckoutProcess -> {
        // Rejection is checked before cancellation. A missing checkout process gives a null
        // status, which is neither rejected nor cancelled, so it falls through to the
        // action-required check.
        val isBypassReject = t.checkoutProcessResponse.delivery.checkoutProcess?.checkoutStatus == REJECTED
        with(vm) {
          if (isBypassReject) {
            // take(1) builds the failure effect from a single snapshot of the view state, so later
            // state emissions do not repeat it.
            viewState
              .take(1)
              .flatMap(BypassFailureDataMapper<Any, Any>())
              .flatMap(BypassFailureEffectFunction<Any, Any>(vm = vm))
          } else {
            val updatedCheckoutProcess = t.checkoutProcessResponse.delivery.checkoutProcess
            val updatedBatchId = batchId
            val shouldCancelBatch = updatedCheckoutProcess?.checkoutStatus == CANCELED
            if (shouldCancelBatch) {
              // Returns from apply directly, so a cancelled process never also yields
              // BypassActionRequired.
              return Observable.just(BypassCheckoutEffect.BatchCancelled(updatedBatchId.value))
            }

            if (shouldHandleActionRequired(
                t.checkoutProcessResponse,
                isEnabled = t.hasBypassHubEnhancements
              )
            ) {
              Observable.just(BypassCheckoutEffect.BypassActionRequired(batchId = updatedBatchId.value))
            } else {
              Observable.empty()
            }
          }
        }
      }

      is BypassCheckoutResult.NavigateToDeliveryItemsScreen -> {
        Observable.just(BypassCheckoutEffect.NavigateToDeliveryItemsScreen(route = t.route))
      }

      is BypassCheckoutResult.CannotScanCode -> {
        Observable.just(BypassCheckoutEffect.ShopperIndicatedBypassFailure(meta = t.meta))
      }

      is BypassCheckoutResult.ScanOrderInstructionComplete -> {
        // Turns the brightness boost off once the order scan instruction is done; it is switched
        // on when SCAN_ORDER becomes the next instruction.
        Observable.just(BypassCheckoutEffect.ToggleBrightness(enable = false))
      }

      is BypassCheckoutResult.SetSelectedInstruction -> {
        val bypassScanOrderInstructionNext = t.nextInstructionType == SCAN_ORDER
        if (bypassScanOrderInstructionNext) {
          Observable.just(BypassCheckoutEffect.ToggleBrightness(enable = true))
        } else {
          Observable.empty()
        }
      }

      is BypassCheckoutResult.SetLoading -> Observable.empty()
    }
  }
}
