/*
 * Click handler that emits a decrement event carrying the count-modification params fixed at
 * construction.
 */
package com.instacart.shopper.staging.count.bags.and.items

class DecrementCountClick(
  private val eventConsumer: (StagingCountBagsAndItemsEvent) -> Unit,
  private val params: CountModificationParams,
) : () -> Unit {
  override fun invoke() {
    eventConsumer(StagingCountBagsAndItemsEvent.DecrementCount(params = params))
  }
}
