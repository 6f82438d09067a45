package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.rise.LogSettingsRouletteImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.bag.staging.core.BagStagingMetricsAnalyticsImpl
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.bag.preparation.BagPreparationActivity
import com.instacart.shopper.picking.bag.preparation.BagPreparationNavigationData
import com.instacart.shopper.picking.bag.preparation.BagPreparationProtoImpl
import com.instacart.shopper.picking.bag.preparation.BagPreparationServiceModule
import com.instacart.shopper.picking.bag.preparation.BagPreparationTransformer
import com.instacart.shopper.picking.bag.preparation.BagPreparationVM
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRGeneratorFactoryImpl
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRRouletteImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsScreenDetailsServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * navigationData is fixed when this component is built, so every view model made from it sees the
 * same navigation data.
 */
public class `DaggerISAppComponent$BagPreparationComponent_a07be15aImpl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  module: BagPreparationServiceModule,
  @JvmField public val navigationData: BagPreparationNavigationData,
  activity: BagPreparationActivity,
) {
  /**
   * Passing this before construction finishes works because SwitchingProvider only stores the
   * reference, and the constructor properties it reads later are assigned before this initializer
   * runs.
   */
  @JvmField
  public val bagPreparationVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
      this)

  /**
   * T is only asserted by an unchecked cast in get(). A caller expecting anything other than
   * BagPreparationVM fails where it uses the result, not here.
   */
  public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField public val bagPreparationComponent_a07be15aImpl: `DaggerISAppComponent$BagPreparationComponent_a07be15aImpl`,
  ) : Provider<T> {
    // Builds a new view model with its full dependency graph on every call.
    override public fun `get`(): T {
      // When built by the field above, this and iSAppComponentImpl are the same instance, so
      // mixing the two below reaches the same providers.
      val iSAppComponentImpl1 = bagPreparationComponent_a07be15aImpl.iSAppComponentImpl
      // The same navigationData object goes to the view model, the proto and the transformer. The
      // proto, QR generator, transformer and analytics helpers are new objects on each call and
      // are not shared between view models.
      return BagPreparationVM(
        navigationData =  bagPreparationComponent_a07be15aImpl.navigationData,
        iSBatchRepoApi =  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
        orderDeliveryApi =  iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
        bagPreparationProto = BagPreparationProtoImpl(
          io = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), 
          detailsApi =  iSAppComponentImpl1.providesShoppersRpcClientProvider.get()
            .create(AssignLabelsScreenDetailsServiceApi::class.java, emptyMap()),
          navigationData =  bagPreparationComponent_a07be15aImpl.navigationData,
          idsTransformer = IdsTransformerImpl(),
          computation = Preconditions.checkNotNullFromProvides(Schedulers.computation())),
        iSDriverRepoApi =  iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
        labelQRGeneratorFactory = LabelQRGeneratorFactoryImpl(
          resources =  iSAppComponentImpl.resources(),
          labelQRRoulette = LabelQRRouletteImpl(roulette =  iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)),
        logSettingsRoulette = LogSettingsRouletteImpl(analyticsApi =  iSAppComponentImpl1.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
        bagPreparationTransformer = BagPreparationTransformer(
          navigationData =  bagPreparationComponent_a07be15aImpl.navigationData,
          bagStagingNavigator = BagStagingNavigatorImpl()),
        bagStagingMetricsAnalytics = BagStagingMetricsAnalyticsImpl(metricsApi =  iSAppComponentImpl.clientMonitoringApiProvider.get()),
        clientMonitoringRouletteImpl =  iSAppComponentImpl.clientMonitoringRouletteImpl()) as T
    }
  }
}
