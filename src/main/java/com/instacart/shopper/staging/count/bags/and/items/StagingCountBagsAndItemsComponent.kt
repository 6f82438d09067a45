/*
 * A per-screen Dagger subcomponent for this single-order screen. Its factory binds the order
 * params, the host activity and the edit flag for injection. The activity gets the factory from
 * its parent component, calls create, then injects itself.
 */
package com.instacart.shopper.staging.count.bags.and.items

import android.app.Activity
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [StagingCountBagsAndItemsServiceModule::class])
interface StagingCountBagsAndItemsComponent {

  @Subcomponent.Factory
  interface Factory {
    fun create(
        module: StagingCountBagsAndItemsServiceModule,
        @BindsInstance params: BagStagingSingleOrderParams,
        @BindsInstance activity: Activity,
        @BindsInstance isEditStaging: Boolean
    ): StagingCountBagsAndItemsComponent
  }

  interface Parent {
    fun stagingCountBagsAndItemsComponentFactory(): Factory
  }

  fun inject(activity: StagingCountBagsAndItemsActivity)
}
