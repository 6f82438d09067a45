/*
 * A sealed hierarchy of step descriptions, each carrying a StepState that StepRowContainer reads
 * through the base property. There are two variants: an arrival step with an optional navigation
 * icon, and a nearby step with store groups plus expand state and callback.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec

/**
 * Each subclass overrides state with its own constructor property, so the base getter returns the
 * subclass value.
 */
sealed class StepSpec(
  open val state: StepState,
) {
  data class StepArriveToSpec(
    val text: TextState,
    override val state: StepState,
    val navigateSpec: CircleIconSpec?,
  ) : StepSpec(state)

  data class StepNearbySpec(
    val text: TextState,
    override val state: StepState,
    val nearbySpec: NearbyStoresSpec,
  ) : StepSpec(state) {
    data class NearbyStoresSpec(
      val stores: List<NearbyStoresGroup>,
      val minVisible: Int,
      val isExpanded: Boolean,
      val onExpandClick: (() -> Unit)?,
    ) {
      data class NearbyStoresGroup(
        val logoUrl: String,
        val size: Int,
      )
    }
  }
}
