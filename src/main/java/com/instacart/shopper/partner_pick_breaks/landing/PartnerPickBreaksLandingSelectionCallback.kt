/*
 * Acts as a zero-argument function that passes its stored minutes to callback.
 */
package com.instacart.shopper.partner_pick_breaks.landing

internal class PartnerPickBreaksLandingSelectionCallback(
  private val callback: (Int) -> Unit,
  private val minutes: Int
): () -> Unit {
  override fun invoke() {
    callback(minutes)
  }
}
