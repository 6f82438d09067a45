/*
 * Dagger subcomponent for one organize-items screen. The parent exposes its factory, and create
 * binds the order params and the activity instance into the graph next to the service module. The
 * activity reads the view model provider, the top nav factory, the intent provider and the trace
 * composition from it during inject.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Provider

@Subcomponent(
    modules = [
        StagingOrganizeItemsServiceModule::class,
    ],
)
interface StagingOrganizeItemsComponent {

    interface Parent {
        fun stagingOrganizeItemsComponentFactory(): StagingOrganizeItemsComponent.Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            module: StagingOrganizeItemsServiceModule,
            @BindsInstance args: BagStagingSingleOrderParams,
            @BindsInstance activity: StagingOrganizeItemsActivity,
        ): StagingOrganizeItemsComponent
    }

    val stagingOrganizeItemsVMProvider: Provider<StagingOrganizeItemsVM>

    val topNavFactory: TopNavComposeVM.Factory

    fun intentProvider(): DefaultIntentProvider

    fun rouletteGateScreenTraceComposition(): RouletteGateScreenTraceComposition
}
