package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.checkout.shop2bag.QRUtilImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagAnalyticsImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagDigitalScaleApiImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagPersistentPageRouletteImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagRouletteApiImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId may be null here, but get() applies !! to it. A null fails with NullPointerException
 * only when the view model is requested.
 */
class `DaggerISAppComponent$Shop2BagComponentImpl`(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long?,
  ) {

  @JvmField
  val shop2BagVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(iSAppComponentImpl, this)
  
  /**
   * Every get() builds a new Shop2BagVM and new helper objects. Only values from the app
   * component's providers may be shared between calls.
   */
  class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val shop2BagComponentImpl: `DaggerISAppComponent$Shop2BagComponentImpl`,
    ) : Provider<T> {

    // batchId, activity and config from the module must be non-null, or checkNotNull throws with
    // the given message. batchId is checked separately for each consumer. screen is not checked
    // and is passed wrapped in ISOptional. Two distinct Shop2BagDigitalScaleApiImpl objects are
    // built, one inside QRUtilImpl and one passed directly. Both wrap the roulette client from the
    // same provider.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = Shop2BagVM(
        Preconditions.checkNotNull(
            shop2BagComponentImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
        shop2BagComponentImpl.deliveryId!!,
        iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
        OmegaStateTransitioner(
          OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull(
            shop2BagComponentImpl.omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(shop2BagComponentImpl.omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull(
            shop2BagComponentImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
            shop2BagComponentImpl.omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method"),
            shop2BagComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory,
          ),
        ),
        QRUtilImpl(
          Shop2BagDigitalScaleApiImpl(
            DigitalScaleApiImpl(),
            Shop2BagRouletteApiImpl(
            iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
               ),
          ),
        ),
        iSAppComponentImpl.currencyUtilImplProvider.get(),
        iSAppComponentImpl.resources(),
        Shop2BagAnalyticsImpl(
          shop2BagComponentImpl.deliveryId!!,
          shop2BagComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          Preconditions.checkNotNull(
            shop2BagComponentImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
        ),
        Shop2BagDigitalScaleApiImpl(
          DigitalScaleApiImpl(),
          Shop2BagRouletteApiImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
        ),
        iSAppComponentImpl.checkoutStatusApiImpl(),
        Shop2BagPersistentPageRouletteImpl(
            shop2BagComponentImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
        IdsTransformerImpl(),
      ) as T
  }
}
