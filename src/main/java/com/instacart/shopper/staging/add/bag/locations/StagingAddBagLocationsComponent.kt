package com.instacart.shopper.staging.add.bag.locations

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

/**
 * One graph per activity instance, built in inject with the delivery, batch and hot-items flag
 * that the screen was started with.
 */
@Subcomponent
interface StagingAddBagLocationsComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance @Named("order_delivery_id") deliveryId: Long,
            @BindsInstance @Named("batch_id") batchId: Long,
            @BindsInstance @Named("separate_hot_items") separateHotItems: Boolean,
            @BindsInstance activity: StagingAddBagLocationsActivity,
        ): StagingAddBagLocationsComponent
    }

    fun inject(activity: StagingAddBagLocationsActivity)
}
