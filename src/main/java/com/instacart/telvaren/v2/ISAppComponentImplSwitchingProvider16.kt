package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.internaltools.`DeveloperApi$Factory`
import com.instacart.shopper.internaltools.DeveloperApiImpl
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$DeveloperApiFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : `DeveloperApi$Factory` {
  /**
   * transitioner is the only argument from the caller and goes last. Developer flags and both
   * repos are fetched from the app component on each create.
   */
  override fun create(transitioner: OmegaStateTransitioner): DeveloperApiImpl =
      DeveloperApiImpl(switchingProvider.iSAppComponentImpl.developerFlagsImplProvider.get(),
      switchingProvider.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
      switchingProvider.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, transitioner)
}
