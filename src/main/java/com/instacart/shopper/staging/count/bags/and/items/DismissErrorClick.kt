/*
 * Click handler that emits the data-free DismissError event to the event consumer.
 */
package com.instacart.shopper.staging.count.bags.and.items

class DismissErrorClick(private val eventConsumer: (StagingCountBagsAndItemsEvent) -> Unit) : () -> Unit {

  override fun invoke() {
    eventConsumer(StagingCountBagsAndItemsEvent.DismissError)
  }
}
