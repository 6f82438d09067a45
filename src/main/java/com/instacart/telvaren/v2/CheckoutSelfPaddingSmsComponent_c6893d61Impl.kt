package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.CheckoutPaymentAttemptApiImpl
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingAnalyticsImpl
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsActivity
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsRouterImp
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsVM
import com.instacart.shopper.location.LocationUploadCallback
import com.instacart.shopper.omega.OmegaEngine
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * index is the only screen argument kept; it is nullable and handed to the view model unchanged.
 */
class `DaggerISAppComponent$CheckoutSelfPaddingSmsComponent_c6893d61Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  activity: CheckoutSelfPaddingSmsActivity,
  @JvmField val index: Int?
) {
  @JvmField val checkoutSelfPaddingSmsVMProvider: SwitchingProvider<CheckoutSelfPaddingSmsVM> =
      SwitchingProvider(this)

  /**
   * Each get() builds a new router and view model; batch, engine, Roulette and analytics APIs come
   * from the app component.
   */
  class SwitchingProvider<T>(
    @JvmField val checkoutSelfPaddingSmsComponent_c6893d61Impl: `DaggerISAppComponent$CheckoutSelfPaddingSmsComponent_c6893d61Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = checkoutSelfPaddingSmsComponent_c6893d61Impl
      val appComponent = component.iSAppComponentImpl
      val batchRepoApi: ISBatchRepoApi = appComponent.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val engine: OmegaEngine = appComponent.omegaEngineImplProvider.get()
      val client: RouletteClient = appComponent.rouletteClientImplProvider.get() as RouletteClient
      // The payment attempt API comes from a static helper on the app component rather than from a
      // provider field.
      val paymentAttemptApi: CheckoutPaymentAttemptApiImpl =
          `DaggerISAppComponent$ISAppComponentImpl`.checkoutPaymentAttemptApiImpl(appComponent)
      // A new LocationUploadCallback wraps the Roulette client for each router.
      val router: CheckoutSelfPaddingSmsRouterImp = CheckoutSelfPaddingSmsRouterImp(
          batchRepoApi,
          engine,
          LocationUploadCallback(client),
          paymentAttemptApi
          )
      val backgroundScheduler: Scheduler = Schedulers.io()
      Preconditions.checkNotNullFromProvides(backgroundScheduler)
      // A missing index is not rejected here; null reaches the view model as is.
      val index: Int? = component.index
      val analytics: CheckoutSelfPaddingAnalyticsImpl =
          CheckoutSelfPaddingAnalyticsImpl(component.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          )

      return CheckoutSelfPaddingSmsVM(router,
          backgroundScheduler, index, analytics) as T
      }
    }
  }
