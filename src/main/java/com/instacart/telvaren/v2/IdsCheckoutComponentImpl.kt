package com.instacart.telvaren.v2

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.checkout.CheckoutVM
import com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQREndpoint
import com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQRRepoImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

import retrofit2.Retrofit

/**
 * One IDS checkout's component; checkoutType and scanTitle go into CheckoutVM unchanged.
 */
public class `DaggerISAppComponent$IdsCheckoutComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
  @JvmField val checkoutType: String,
  @JvmField val scanTitle: String,
) {
  /**
   * One provider per component, yet every get() returns a new CheckoutVM.
   */
  @JvmField
  val checkoutVMProvider: SwitchingProvider<CheckoutVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * get() always builds CheckoutVM whatever T is; asking for another type fails with
   * ClassCastException where the value is used.
   */
  public class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val idsCheckoutComponentImpl: `DaggerISAppComponent$IdsCheckoutComponentImpl`,
  ) : Provider<T> {
    // Fails fast with NullPointerException when batchId, activity or config is null, or when
    // deliveryId is null; a null screen becomes an empty ISOptional. Each call creates a new
    // Retrofit endpoint and CheckoutPublixScanQRRepoImpl.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = CheckoutVM(
          Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          idsCheckoutComponentImpl.deliveryId!!,
          idsCheckoutComponentImpl.checkoutType,
          idsCheckoutComponentImpl.scanTitle,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
          iSAppComponentImpl.pushNotificationHelperImplProvider.get(),
          iSAppComponentImpl.checkoutAnalyticsImpl(),
          OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.activity,
                  "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(idsCheckoutComponentImpl.omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.batchId,
                  "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.config,
                  "Cannot return null from a non-@Nullable @Provides method"),
              idsCheckoutComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
          CheckoutPublixScanQRRepoImpl((iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)
              .create(CheckoutPublixScanQREndpoint::class.java)),
          iSAppComponentImpl.resources(),
          iSAppComponentImpl.checkoutStatusApiImpl(),
          iSAppComponentImpl.checkoutPaymentAttemptApiImpl(),
          iSAppComponentImpl.checkoutRouletteImpl(),
          iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
          IdsTransformerImpl(),
        ) as T
  }
}
