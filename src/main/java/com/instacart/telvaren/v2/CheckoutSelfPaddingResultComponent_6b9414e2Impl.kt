package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.checkout.self.padding.common.CheckoutSelfPaddingRouterImpl
import com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingAnalyticsImpl
import com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingResultsActivity
import com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingResultsVM
import com.instacart.shopper.checkout.self.padding.results.GetCheckoutSelfPaddingResultsApiImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * batchId and orderDeliveryId are nullable here, yet the results view model needs both to be
 * present.
 */
class `DaggerISAppComponent$CheckoutSelfPaddingResultComponent_6b9414e2Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  activity: CheckoutSelfPaddingResultsActivity,
  @JvmField val batchId: Long?,
  @JvmField val orderDeliveryId: Long?
) {
  @JvmField val checkoutSelfPaddingResultsVMProvider:
      SwitchingProvider<CheckoutSelfPaddingResultsVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Each get() creates a new results view model along with its own API, router and analytics
   * instances.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val checkoutSelfPaddingResultComponent_6b9414e2Impl: `DaggerISAppComponent$CheckoutSelfPaddingResultComponent_6b9414e2Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = checkoutSelfPaddingResultComponent_6b9414e2Impl
      // A missing batch id throws NullPointerException when the view model is requested.
      val batchId: Long = component.batchId!!
      val orderDeliveryId: Long? = component.orderDeliveryId
      // A missing order delivery id throws NullPointerException here.
      val orderDeliveryIdValue: Long = orderDeliveryId!!
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val appComponent = component.iSAppComponentImpl
      // This screen reads from serviceApiProvider2, wrapped so the service API is resolved lazily
      // and only once.
      val getCheckoutSelfPaddingResultsApi: GetCheckoutSelfPaddingResultsApiImpl =
          GetCheckoutSelfPaddingResultsApiImpl(dispatcher,
          DoubleCheck.lazy(appComponent.serviceApiProvider2), IdsTransformerImpl())
      val orderDeliveryApi: OrderDeliveryApi =
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      // One io scheduler is shared by the router and the view model.
      val scheduler: Scheduler = Schedulers.io()
      Preconditions.checkNotNullFromProvides(scheduler)
      val router: CheckoutSelfPaddingRouterImpl = CheckoutSelfPaddingRouterImpl(orderDeliveryApi, scheduler)
      val analyticsApi: AnalyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      // orderDeliveryId is passed as nullable, but it has already been checked non-null by this
      // point.
      val analytics: CheckoutSelfPaddingAnalyticsImpl = CheckoutSelfPaddingAnalyticsImpl(
          analyticsApi, component.batchId!!, orderDeliveryId)
      Preconditions.checkNotNullFromProvides(scheduler)

      return CheckoutSelfPaddingResultsVM(batchId,
          orderDeliveryIdValue, getCheckoutSelfPaddingResultsApi, router, analytics, scheduler)
      as T
      }
    }
  }
