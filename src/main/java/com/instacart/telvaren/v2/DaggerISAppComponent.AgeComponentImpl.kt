package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.delivering.util.DeliveryRouletteImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.agecheck.AgeCheckAnalytics
import com.instacart.shopper.delivery.agecheck.AgeCheckVM
import com.instacart.shopper.firstpartydelivery.ContactDispatchSheetDelegateFactoryImpl
import com.instacart.shopper.firstpartydelivery.FirstPartyDeliveryApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.pharma.rx.jobs.RxVerificationApiImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds one age check's inputs: the transitioner module and a nullable deliveryId.
 * ageCheckVMProvider builds a new AgeCheckVM on every get().
 */
class `DaggerISAppComponent$AgeComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
) {
  @JvmField
  val ageCheckVMProvider: SwitchingProvider<AgeCheckVM> = SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Builds AgeCheckVM from parent bindings plus this component's module and deliveryId. The
   * unchecked cast to T holds only when T is AgeCheckVM, as ageCheckVMProvider declares.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val ageComponentImpl: `DaggerISAppComponent$AgeComponentImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val iSAppComponentImpl = this.iSAppComponentImpl
      val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      val driverProvider = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider
      val ageComponentImpl = this.ageComponentImpl
      val batchId: BatchId = ageComponentImpl.omegaStateTransitionerModule.batchId
      // checkNotNull throws NullPointerException with this message when the module's batchId is
      // null, so get() fails before any object is built.
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      // deliveryId may be null at construction but is required here. A null value throws
      // NullPointerException on every get().
      val deliveryId: Long = ageComponentImpl.deliveryId!!
      val verificationApi: RxVerificationApiImpl = iSAppComponentImpl.rxVerificationApiImpl()
      val omegaStateTransitionerModule = ageComponentImpl.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      // Screen is not null-checked. It stays nullable and is passed wrapped in ISOptional.
      val optionalScreen = ISOptional(screen)
      // The same module batchId feeds the view model, the transitioner and, below, the analytics,
      // so all three carry one batch id.
      val transitionerBatchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      val parentComponentImpl = ageComponentImpl.iSAppComponentImpl
      val omegaStateHelperFactory = parentComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(
        activity,
        optionalScreen,
        transitionerBatchId,
        config,
        omegaStateHelperFactory,
      )
      // A new transitioner is built on each get(), tied to the module's activity and config.
      val transitioner = OmegaStateTransitioner(viewModelProvider)
      val deliveryRoulette: DeliveryRouletteImpl = iSAppComponentImpl.deliveryRouletteImpl()
      val ageUtil = AgeUtilImpl(deliveryRoulette)
      val analyticsBatchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(analyticsBatchId, "Cannot return null from a non-@Nullable @Provides method")
      val analyticsApi = parentComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val dataBuilderFactory = ISAnalyticsDataBuilderFactoryImpl()
      // Analytics events are tagged with the same batch and delivery ids passed to AgeCheckVM.
      val ageCheckAnalytics = AgeCheckAnalytics(analyticsBatchId, deliveryId, analyticsApi, dataBuilderFactory)
      iSAppComponentImpl.deliveryRouletteImpl()
      val firstPartyDelivery: FirstPartyDeliveryApi = iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get()
      val context: ContextThemeWrapper = iSAppComponentImpl.context()
      val sheetDelegateFactory = ContactDispatchSheetDelegateFactoryImpl(context)
      return AgeCheckVM(
        orderDeliveryApi,
        driverProvider,
        batchId,
        deliveryId,
        verificationApi,
        transitioner,
        ageUtil,
        ageCheckAnalytics,
        firstPartyDelivery,
        sheetDelegateFactory,
      ) as T
    }
  }
}
