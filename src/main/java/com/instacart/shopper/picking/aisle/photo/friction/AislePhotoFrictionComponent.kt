/*
 * Dagger subcomponent for the aisle photo friction screen that exposes its view-model factory and
 * intent provider. A parent component hands out the Factory, whose create binds the activity, the
 * customer name and three Long ids. The ids all share the type Long, so @Named qualifiers tell
 * them apart.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.telvaren.mvi.ISViewModelFactory
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface AislePhotoFrictionComponent {
    val vmFactory: ISViewModelFactory<AislePhotoFrictionVM>

    val intentProvider: DefaultIntentProvider

    interface Parent {
        fun aislePhotoFrictionComponent(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: AislePhotoFrictionActivity,
            @BindsInstance customerNameArg: String,
            @BindsInstance @Named("batchId") batchIdArg: Long,
            @BindsInstance @Named("orderDeliveryId") orderDeliveryIdArg: Long,
            @BindsInstance @Named("orderItemId") orderItemIdArg: Long,
        ): AislePhotoFrictionComponent
    }
}
