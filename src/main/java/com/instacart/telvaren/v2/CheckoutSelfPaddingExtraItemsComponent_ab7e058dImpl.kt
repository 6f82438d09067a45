package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.checkout.self.padding.common.CheckoutSelfPaddingRouterImpl
import com.instacart.shopper.checkout.self.padding.extra.items.CheckoutSelfPaddingAnalyticsImpl
import com.instacart.shopper.checkout.self.padding.extra.items.CheckoutSelfPaddingExtraItemsActivity
import com.instacart.shopper.checkout.self.padding.extra.items.CheckoutSelfPaddingExtraItemsVM
import com.instacart.shopper.checkout.self.padding.extra.items.GetCheckoutSelfPaddingExtraItemsApiImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * batchId and orderDeliveryId are nullable here but must both be set before the view model is
 * requested.
 */
class `DaggerISAppComponent$CheckoutSelfPaddingExtraItemsComponent_ab7e058dImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  activity: CheckoutSelfPaddingExtraItemsActivity,
  @JvmField val batchId: Long?,
  @JvmField val orderDeliveryId: Long?
) {
  @JvmField val checkoutSelfPaddingExtraItemsVMProvider:
      SwitchingProvider<CheckoutSelfPaddingExtraItemsVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Each get() builds a fresh view model with its own API, router and analytics objects; only the
   * app-level APIs come from shared providers.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val checkoutSelfPaddingExtraItemsComponent_ab7e058dImpl: `DaggerISAppComponent$CheckoutSelfPaddingExtraItemsComponent_ab7e058dImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = checkoutSelfPaddingExtraItemsComponent_ab7e058dImpl
      // Throws NullPointerException if the screen was built without a batch id.
      val batchId: Long = component.batchId!!
      val orderDeliveryId: Long? = component.orderDeliveryId
      // Throws NullPointerException if there is no order delivery id.
      val orderDeliveryIdValue: Long = orderDeliveryId!!
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val appComponent = component.iSAppComponentImpl
      // DoubleCheck.lazy defers fetching the service API until first use, then reuses that one
      // instance.
      val getCheckoutSelfPaddingExtraItemsApi: GetCheckoutSelfPaddingExtraItemsApiImpl =
          GetCheckoutSelfPaddingExtraItemsApiImpl(dispatcher,
          DoubleCheck.lazy(appComponent.serviceApiProvider), IdsTransformerImpl())
      val orderDeliveryApi: OrderDeliveryApi =
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      // The same io scheduler instance goes to both the router and the view model.
      val scheduler: Scheduler = Schedulers.io()
      Preconditions.checkNotNullFromProvides(scheduler)
      val router: CheckoutSelfPaddingRouterImpl = CheckoutSelfPaddingRouterImpl(orderDeliveryApi, scheduler)
      val analyticsApi: AnalyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      // The order delivery id has already been checked non-null, so analytics never sees null
      // despite the nullable type.
      val analytics: CheckoutSelfPaddingAnalyticsImpl = CheckoutSelfPaddingAnalyticsImpl(
          analyticsApi, component.batchId!!, orderDeliveryId)
      Preconditions.checkNotNullFromProvides(scheduler)

      return CheckoutSelfPaddingExtraItemsVM(
          batchId, orderDeliveryIdValue, getCheckoutSelfPaddingExtraItemsApi, router, analytics,
          scheduler) as T
      }
    }
  }
