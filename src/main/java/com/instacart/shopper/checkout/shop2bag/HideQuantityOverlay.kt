/*
 * Zero-argument callback that sets the shared showOverlay state to false, so composables reading
 * it recompose.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.runtime.MutableState

internal class HideQuantityOverlay(val showOverlay: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    showOverlay.value = false
  }
}
