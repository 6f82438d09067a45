/*
 * Dagger subcomponent for the delivery batch details screen: a parent exposes its Factory, whose
 * create binds the four values for injection, and the result injects DeliveryBatchDetailsActivity.
 */
package com.instacart.shopper.batch.details.delivery

import android.app.Activity
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.navigation.helper.BatchSupportType
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface DeliveryBatchDetailsComponent {

    fun inject(activity: DeliveryBatchDetailsActivity)

    interface Parent {
        fun deliveryBatchDetailsComponent(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: Activity,
            @BindsInstance batchSupportType: BatchSupportType,
            @BindsInstance deliveryId: Long,
            @BindsInstance launchSource: BatchDetailsRoute.LaunchSource
        ): DeliveryBatchDetailsComponent
    }
}
