package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingAnalyticsHandler
import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingRoute
import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Every constructor value is nullable, but get() asserts each one with !!. A missing module,
 * deliveryId, orderItemId or reason therefore throws NullPointerException when the VM is
 * requested, not when this component is built.
 */
public class `DaggerISAppComponent$DeliveryScanItemMissingComponent_c4550a5aImpl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule?,
  @JvmField public val deliveryId: Long?,
  @JvmField public val orderItemId: Long?,
  @JvmField public val reason: DeliveryScanItemMissingRoute.Reason?,
) {

  @JvmField
  public val deliveryScanItemMissingVMProvider: SwitchingProvider<DeliveryScanItemMissingVM>

  init {
    // Passing this from init is fine here, because the constructor fields are already assigned and
    // the provider reads them only inside get().
    this.deliveryScanItemMissingVMProvider = SwitchingProvider<DeliveryScanItemMissingVM>(
      iSAppComponentImpl = iSAppComponentImpl, 
      deliveryScanItemMissingComponent_c4550a5aImpl = this)
  }

  /**
   * Nothing is cached. Each get() builds a new VM with its own transitioner and analytics handler.
   */
  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val deliveryScanItemMissingComponent_c4550a5aImpl:
        `DaggerISAppComponent$DeliveryScanItemMissingComponent_c4550a5aImpl`,
  ) : Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // batchId is checked first, so a null batchId fails with this message before any app-level
      // provider is touched.
      Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.batchId, "Cannot return null from a non-@Nullable @Provides method")
      // screen is wrapped in ISOptional without a null check, so only activity, batchId and config
      // must be non-null.
      return DeliveryScanItemMissingVM(
      deliveryId = deliveryScanItemMissingComponent_c4550a5aImpl.deliveryId!!, 
      orderItemId = deliveryScanItemMissingComponent_c4550a5aImpl.orderItemId!!, 
      reason = deliveryScanItemMissingComponent_c4550a5aImpl.reason!!, 
      transitioner = OmegaStateTransitioner(viewModelProvider = OmegaStateTransitionerViewModelProvider(activity = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.activity, "Cannot return null from a non-@Nullable @Provides method"), screen = ISOptional(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.screen), batchId = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.batchId, "Cannot return null from a non-@Nullable @Provides method"), config = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.config, "Cannot return null from a non-@Nullable @Provides method"), factory = deliveryScanItemMissingComponent_c4550a5aImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)), 
      api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, 
      currencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get(), 
      resources = iSAppComponentImpl.resources(), 
      analyticsHandler = DeliveryScanItemMissingAnalyticsHandler(deliveryId = deliveryScanItemMissingComponent_c4550a5aImpl.deliveryId!!, 
          api = deliveryScanItemMissingComponent_c4550a5aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, 
          batchId = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.batchId, "Cannot return null from a non-@Nullable @Provides method"))) as T
    }
  }
}
