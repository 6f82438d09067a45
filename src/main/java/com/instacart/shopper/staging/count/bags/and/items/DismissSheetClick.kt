/*
 * Click handler that emits the parameterless DismissSheet event on each invoke.
 */
package com.instacart.shopper.staging.count.bags.and.items

class DismissSheetClick(
  private val eventConsumer: (StagingCountBagsAndItemsEvent) -> Unit
) : () -> Unit {

  override fun invoke() {
    eventConsumer(StagingCountBagsAndItemsEvent.DismissSheet)
  }
}
