/*
 * Defines a shared event handler that accepts any StagingCountBagsAndItemsEvent and ignores it.
 */
package com.instacart.shopper.staging.count.bags.and.items

internal object StagingCountBagsAndItemsEventNoOp : (StagingCountBagsAndItemsEvent) -> Unit {
    override fun invoke(event: StagingCountBagsAndItemsEvent) = Unit
}
