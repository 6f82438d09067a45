/*
 * Defines a shared do-nothing action that can be passed wherever a no-argument callback is
 * required.
 */
package com.instacart.shopper.staging.count.bags.and.items

internal object StagingCountBagsAndItemsDefaultScreenDetailsAction : () -> Unit {
    override fun invoke() = Unit
}
