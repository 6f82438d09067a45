package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.firstpartydelivery.ContactDispatchSheetDelegateFactoryImpl
import com.instacart.shopper.license.capture.scan.LicenseScanBarcodeHandler
import com.instacart.shopper.license.capture.scan.LicenseScanTransformer
import com.instacart.shopper.license.capture.scan.LicenseScanUseCaseImpl
import com.instacart.shopper.license.capture.scan.LicenseScanVM
import com.instacart.shopper.license.capture.scan.LicenseScanValidator
import com.instacart.shopper.license.capture.scan.worker.LicenseScanWorkerApiImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.orientation.OrientationCompletedApi
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId is nullable here, but get() applies !! to it. Building LicenseScanVM with a null
 * deliveryId throws NullPointerException.
 */
class `DaggerISAppComponent$LicenseScanComponent_1954052cImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
) {
  /**
   * Only one view model type is served, so the provider takes no id.
   */
  @JvmField val licenseScanVMProvider: SwitchingProvider<LicenseScanVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Each call builds a new transformer. The configuration value is cast to ShoppingConfiguration,
   * so any other type throws ClassCastException.
   */
  public fun licenseScanTransformer(): LicenseScanTransformer {
    val configuration = iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration
    // The result is not used.
    iSAppComponentImpl.resources()
    return LicenseScanTransformer(configuration, iSAppComponentImpl.deliveryRouletteImpl())
  }

  /**
   * Each call creates a new use case, worker API, transitioner and transformer. Only the app-level
   * providers can hand back shared instances.
   */
  public fun licenseScanUseCaseImpl(): LicenseScanUseCaseImpl = LicenseScanUseCaseImpl(iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
      iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
      iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
      LicenseScanWorkerApiImpl(iSAppComponentImpl.workManager(), iSAppComponentImpl.moshiSerializer()),
      iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
      ISAnalyticsDataBuilderFactoryImpl(),
      iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as OrientationCompletedApi,
      omegaStateTransitioner(), licenseScanTransformer())

  /**
   * The module's activity, batchId and config must be non-null, or checkNotNull throws
   * NullPointerException with the given message. The screen may be null because ISOptional wraps
   * it.
   */
  public fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
      Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional(omegaStateTransitionerModule.screen),
      Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
      Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
      iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  @Suppress("UNCHECKED_CAST")
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val licenseScanComponent_1954052cImpl: `DaggerISAppComponent$LicenseScanComponent_1954052cImpl`,
  ) : Provider<T> {
    // Arguments are evaluated left to right, so a null batchId fails before a null deliveryId is
    // reached. The view model and its barcode handler get separate use case, transitioner and
    // transformer instances, because each helper call constructs a new one.
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T = LicenseScanVM(Preconditions.checkNotNull(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
        licenseScanComponent_1954052cImpl.deliveryId!!,
        licenseScanComponent_1954052cImpl.licenseScanUseCaseImpl(),
        iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
        licenseScanComponent_1954052cImpl.licenseScanTransformer(),
        iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
        LicenseScanBarcodeHandler(Preconditions.checkNotNull(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
        licenseScanComponent_1954052cImpl.deliveryId!!,
        licenseScanComponent_1954052cImpl.licenseScanUseCaseImpl(),
        licenseScanComponent_1954052cImpl.omegaStateTransitioner(),
        LicenseScanValidator(AgeUtilImpl(licenseScanComponent_1954052cImpl.iSAppComponentImpl.deliveryRouletteImpl())),
        licenseScanComponent_1954052cImpl.licenseScanTransformer(), ISOptional(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.screen),
        licenseScanComponent_1954052cImpl.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
        licenseScanComponent_1954052cImpl.iSAppComponentImpl.deliveryRouletteImpl(),
        licenseScanComponent_1954052cImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), ISOptional(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.screen),
        iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
        licenseScanComponent_1954052cImpl.omegaStateTransitioner(),
        iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get(),
        ContactDispatchSheetDelegateFactoryImpl(iSAppComponentImpl.context())) as T
  }
}
