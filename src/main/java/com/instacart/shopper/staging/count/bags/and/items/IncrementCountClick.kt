/*
 * Click handler that emits an increment event carrying the count-modification params captured at
 * construction.
 */
package com.instacart.shopper.staging.count.bags.and.items

class IncrementCountClick(
  private val eventConsumer: (StagingCountBagsAndItemsEvent) -> Unit,
  private val params: CountModificationParams,
) : () -> Unit {
  override fun invoke() {
    eventConsumer(StagingCountBagsAndItemsEvent.IncrementCount(params = params))
  }
}
