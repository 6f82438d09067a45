/*
 * Given the optional batch, decides whether to fetch shopper order items before loading goes on.
 * The fetch happens only when the feature toggle is on, the legacy bulk fetch is not disabled, a
 * batch is present and at least one delivery has no order items. Otherwise it returns
 * Single.just(Unit).
 */
package com.instacart.shopper.handoff.customer

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

data class LoadDbResultsSingleMapper(private val vm: ISPSHandoffListVm) : Function<ISOptional<ISBatch>, SingleSource<*>>  {
    override fun apply(t: ISOptional<ISBatch>): SingleSource<*> {
        val batch = t.value

        // Forced legacy load of shopper order items when any delivery has none yet.
        if ((vm.orderItemsRoulette.client as RouletteClient).evaluate(FeatureToggle("mp_shopper_ept_force_load_shopper_items_legacy")) && !vm.orderItemsRoulette.disableLegacyBulkSOIFetch() && batch != null && batch.orderDeliveries.any { it.orderItems.isEmpty() }) {
            return vm.orderItemsRepo.getShopperOrderItemsSavingLocally(vm.batchId.value)
        }

        return Single.just(Unit)
    }
}
