package com.instacart.telvaren.v2

import com.instacart.shopper.promotions.GetPromotionsImpl
import com.instacart.shopper.promotions.PromotionsVM
import com.instacart.shopper.promotions.common.data.`PromotionContentTransformer$Factory`

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.incentives.v1.IncentivesServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

  /**
   * Unlike the promotion detail component, this one takes no input data. Every dependency comes
   * from the app component.
   */
  class `DaggerISAppComponent$PromotionsComponent_c0329014Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  ) {
    @JvmField
    val promotionsVMProvider: SwitchingProvider<PromotionsVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField val promotionsComponent_c0329014Impl: `DaggerISAppComponent$PromotionsComponent_c0329014Impl`
    ) : Provider<T> {
      @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
      override fun `get`(): T {
            // A new IncentivesServiceApi client is created on every get(), so view models never
            // share one.
            val incentivesServiceApi: IncentivesServiceApi =
                promotionsComponent_c0329014Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(IncentivesServiceApi::class.java, emptyMap())
            val coroutineDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val promotionContentTransformerFactory: `PromotionContentTransformer$Factory` =
                promotionsComponent_c0329014Impl.iSAppComponentImpl.factoryProvider19.get() as `PromotionContentTransformer$Factory`
            val getPromotionsImpl: GetPromotionsImpl = GetPromotionsImpl(incentivesServiceApi,
                coroutineDispatcher, promotionContentTransformerFactory)
            // The computation scheduler, null-checked the same way as in the promotion detail
            // screen.
            val scheduler: Scheduler = Schedulers.computation()
            Preconditions.checkNotNullFromProvides(scheduler)
            val promotionsVM: PromotionsVM = PromotionsVM(getPromotionsImpl, scheduler)
            // This unchecked cast only holds when T is PromotionsVM.
            return promotionsVM as T
            }
        }
    }
