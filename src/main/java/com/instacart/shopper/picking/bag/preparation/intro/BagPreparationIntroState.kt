/*
 * Holds the bag preparation intro screen state: loading and error flags, the batch, driver and
 * deliveries to prepare, feature flags, and a nested UiState of view specs. Equality is overridden
 * so that two distinct instances never compare equal.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec

/**
 * Starts in loading with nothing loaded, the instructions expanded and the next button hidden.
 */
data class BagPreparationIntroState(
  val isLoading: Boolean = true,
  val throwable: Throwable? = null,
  val instructionsExpanded: Boolean = true,
  val batch: ISBatch? = null,
  val driver: ISDriver? = null,
  val deliveriesForPreparation: List<ISOrderDelivery> = emptyList(),
  val deliveriesCompleted: Set<Long> = emptySet(),
  val hideReportPrinterIssue: Boolean = false,
  val shouldSeparateHotItems: Boolean = false,
  val isLeaveBagsDropZone: Boolean = false,
  val warehouseId: Long? = -1,
  val warehouseLocationId: Long? = -1,
  val stagingImprovementsPhaseBEnabled: Boolean = false,
  val nextButtonVisible: Boolean = false,
  val uiState: UiState = UiState()
) {

  data class UiState(
    val title: ValueText = ValueText(""),
    val subtitleRowSpec: DsRowSpec? = null,
    val cardSpecs: List<CurrentOrderCardSpec> = emptyList(),
    val buttonSpec: ButtonSpec? = null
  )

  // Requires matching completed count and expansion flag, then falls back to identity
  override fun equals(other: Any?): Boolean {
    if (other is BagPreparationIntroState) {
      // super here is Any, so the last check is reference identity: an unchanged copy() is still
      // unequal, and the size and flag checks only return false sooner.
      return deliveriesCompleted.size == other.deliveriesCompleted.size &&
          instructionsExpanded == other.instructionsExpanded &&
          super.equals(other)
    } else {
      return false
    }
  }
}
