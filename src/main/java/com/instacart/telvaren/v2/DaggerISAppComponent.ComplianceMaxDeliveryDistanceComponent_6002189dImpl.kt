package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceActivity
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceAnalyticsImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceProtoImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceServiceModule
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceTransformerImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceVM
import com.instacart.shopper.compliance.max.delivery.distance.StepperStateRepo
import com.instacart.shopper.compliance.max.delivery.distance.StepperStateRepoImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import instacart.fulfillment.public_apis.compliance.v1.ComplianceMaxDeliveryDistancePreferenceServiceApi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The module and activity are accepted but not stored. Only the app component is kept.
 */
class `DaggerISAppComponent$ComplianceMaxDeliveryDistanceComponent_6002189dImpl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  module: ComplianceMaxDeliveryDistanceServiceModule,
  activity: ComplianceMaxDeliveryDistanceActivity
) {
  /**
   * DoubleCheck creates the repo once, thread-safely, per component. Every view model built here
   * therefore shares the same stepper state.
   */
  val stepperStateRepoImplProvider: Provider<StepperStateRepoImpl> =
      DoubleCheck.provider(SwitchingProvider<StepperStateRepoImpl>(this, 1))

  /**
   * This provider is unscoped, so each get() builds a new view model with a new transformer, proto
   * repo and analytics wrapper.
   */
  val complianceMaxDeliveryDistanceVMProvider: SwitchingProvider<Any> = SwitchingProvider(this,
      0)

  class SwitchingProvider<T : Any>(
    val complianceMaxDeliveryDistanceComponent_6002189dImpl: `DaggerISAppComponent$ComplianceMaxDeliveryDistanceComponent_6002189dImpl`,
    val id: Int
  ) : Provider<T> {
    // id 0 builds the view model, id 1 the stepper state repo
    public override fun `get`(): T = when (id) {
      0 -> {
        val complianceMaxDeliveryDistanceComponent_6002189dImpl = this.complianceMaxDeliveryDistanceComponent_6002189dImpl
        val idsTransformer = IdsTransformerImpl()
        val iSAppComponentImpl = complianceMaxDeliveryDistanceComponent_6002189dImpl.iSAppComponentImpl
        // This is a second, separate IdsTransformerImpl for the common UI transformer. The two
        // instances are not shared.
        val commonIdsTransformer = IdsTransformerImpl()
        val commonUiTransformer = ComplianceCommonUiTransformerImpl(commonIdsTransformer)
        val transformer = ComplianceMaxDeliveryDistanceTransformerImpl(idsTransformer,
            commonUiTransformer)
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val preferenceServiceApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
            .create(ComplianceMaxDeliveryDistancePreferenceServiceApi::class.java, emptyMap())
        // The same computation scheduler goes to both the proto repo and the view model.
        val scheduler: Scheduler = Schedulers.COMPUTATION
        Preconditions.checkNotNullFromProvides(scheduler)
        val protoRepo = ComplianceMaxDeliveryDistanceProtoImpl(dispatcher, preferenceServiceApi,
            scheduler)
        // The repo is read through the DoubleCheck provider, not by calling id 1, so the shared
        // instance is returned.
        val stepperStateRepo: StepperStateRepo = complianceMaxDeliveryDistanceComponent_6002189dImpl.stepperStateRepoImplProvider.get()
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val analytics = ComplianceMaxDeliveryDistanceAnalyticsImpl(analyticsApi)
        ComplianceMaxDeliveryDistanceVM(transformer, protoRepo, scheduler, stepperStateRepo, analytics) as T
      }
      // Only the DoubleCheck provider uses id 1, so this runs at most once per component.
      1 -> (StepperStateRepoImpl() as T)
      else -> throw AssertionError(id)
    }
  }
}
