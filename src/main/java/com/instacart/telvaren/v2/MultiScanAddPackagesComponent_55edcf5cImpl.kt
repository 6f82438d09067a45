package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.multi.scan.packages.MultiScanAddPackagesVM
import com.instacart.shopper.picking.multi.scan.packages.MultiScanQuantifyAnalyticsImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * The ids are nullable here, but batchId, deliveryId, orderItemId, replacementQuantity and via
 * must all be set before get(), since each is unwrapped with !!.
 */
public class `DaggerISAppComponent$MultiScanAddPackagesComponent_55edcf5cImpl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  public val batchId: Long?,
  public val deliveryId: Long?,
  public val orderItemId: Long?,
  public val replacementItem: ISItem,
  public val replacementQuantity: Double?,
  public val via: Int?,
) {
  public val multiScanAddPackagesVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this)

  public class SwitchingProvider<T : Any>(
    public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    public val multiScanAddPackagesComponent_55edcf5cImpl: `DaggerISAppComponent$MultiScanAddPackagesComponent_55edcf5cImpl`,
  ) : Provider<T> {
    // Arguments are evaluated in order, so the first null among batchId, orderItemId, deliveryId,
    // replacementQuantity and via throws. In the module, activity, batchId and config must be
    // non-null or checkNotNull throws with its message; screen may be null and is wrapped in
    // ISOptional. batchId is read again for the quantify analytics.
    public override fun `get`(): T  = MultiScanAddPackagesVM(
           multiScanAddPackagesComponent_55edcf5cImpl.batchId!!,
           multiScanAddPackagesComponent_55edcf5cImpl.orderItemId!!,
           multiScanAddPackagesComponent_55edcf5cImpl.deliveryId!!,
           multiScanAddPackagesComponent_55edcf5cImpl.replacementQuantity!!,
           multiScanAddPackagesComponent_55edcf5cImpl.replacementItem,
           multiScanAddPackagesComponent_55edcf5cImpl.via!!,
           iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
           iSAppComponentImpl.multiScanRepoImpl(),
           OmegaStateTransitioner(
               OmegaStateTransitionerViewModelProvider(
                   Preconditions.checkNotNull(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.activity,
                       "Cannot return null from a non-@Nullable @Provides method"),
                   ISOptional(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.screen),
                   Preconditions.checkNotNull(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.batchId,
                       "Cannot return null from a non-@Nullable @Provides method"),
                   Preconditions.checkNotNull(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.config,
                       "Cannot return null from a non-@Nullable @Provides method"),
                   multiScanAddPackagesComponent_55edcf5cImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
               )
           ),
           iSAppComponentImpl.systemMessageNotifier(),
           iSAppComponentImpl.itemValidatorImpl(),
           iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
           MultiScanQuantifyAnalyticsImpl(
               multiScanAddPackagesComponent_55edcf5cImpl.batchId!!,
               multiScanAddPackagesComponent_55edcf5cImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
           ),
           iSAppComponentImpl.validationRouletteImpl()
        ) as T
  }
}
