/*
 * Gates screen updates until the batch holds the checkout processes that order scan instructions
 * need. Enhanced hubs check only the current instruction, while others check all deliveries.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.MetaBypassCheckout
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.Type
import io.reactivex.rxjava3.functions.Predicate

/**
 * Holds back screen updates while an order scan instruction still has no checkout process.
 */
internal class ScreenLoadFilter<T>(
  private val vm: BypassCheckoutVM
) : Predicate<Triple<ISBatch, MetaBypassCheckout, BypassCheckoutState>> {
  override fun test(t: Triple<ISBatch, MetaBypassCheckout, BypassCheckoutState>): Boolean {
    val (batch, checkout, state) = t
    if (checkout.hasBypassHubEnhancements == true) {
      // With no state data the first instruction is checked, and an index past the list end gives
      // null and lets the update through.
      val currentIndex = state.data?.currentBypassInstructionIndex ?: 0
      val instruction = checkout.instructionList?.getOrNull(currentIndex)
      return if (instruction?.type == Type.SCAN_ORDER) {
        with(vm) {
          val checkoutProcess = batch.checkoutProcess(instruction.orderDeliveryId)
          checkoutProcess != null
        }
      } else {
        true
      }
    } else {
      // Passes when the list is null or has no SCAN_ORDER instruction. Otherwise it passes only
      // when every order delivery has a checkout process, and an empty delivery list passes.
      return with(vm) {
        checkout.instructionList?.none { instruction -> instruction.type == Type.SCAN_ORDER }
          ?: true
      } || batch.orderDeliveries.all { delivery ->
        with(vm) { delivery.checkoutProcess != null }
      }
    }
  }
}
