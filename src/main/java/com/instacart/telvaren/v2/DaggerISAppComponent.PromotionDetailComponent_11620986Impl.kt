package com.instacart.telvaren.v2

import com.instacart.shopper.promotion.details.GetPromotionDetailsImpl
import com.instacart.shopper.promotion.details.InputData
import com.instacart.shopper.promotion.details.PromotionDetailsVM
import com.instacart.shopper.promotions.common.data.`PromotionContentTransformer$Factory`

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.incentives.v1.IncentivesServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

  /**
   * Holds the inputs for one promotion detail screen. inputData is passed unchanged into
   * GetPromotionDetailsImpl.
   */
  class `DaggerISAppComponent$PromotionDetailComponent_11620986Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val inputData: InputData
  ) {
    @JvmField
    val promotionDetailsVMProvider: SwitchingProvider<PromotionDetailsVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField val promotionDetailComponent_11620986Impl:
          `DaggerISAppComponent$PromotionDetailComponent_11620986Impl`
    ) : Provider<T> {
      @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
      override fun `get`(): T {
            // A new IncentivesServiceApi client is created from the RPC client on every get(), so
            // view models never share one.
            val incentivesServiceApi: IncentivesServiceApi =
                promotionDetailComponent_11620986Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(IncentivesServiceApi::class.java, emptyMap())
            val coroutineDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val promotionContentTransformerFactory: `PromotionContentTransformer$Factory` =
                promotionDetailComponent_11620986Impl.iSAppComponentImpl.factoryProvider19.get() as `PromotionContentTransformer$Factory`
            val inputData: InputData = promotionDetailComponent_11620986Impl.inputData
            val getPromotionDetailsImpl: GetPromotionDetailsImpl =
                GetPromotionDetailsImpl(inputData, incentivesServiceApi, coroutineDispatcher,
                promotionContentTransformerFactory)
            // The view model gets the RxJava computation scheduler. checkNotNullFromProvides
            // throws if it is null.
            val scheduler: Scheduler = Schedulers.computation()
            Preconditions.checkNotNullFromProvides(scheduler)
            val promotionDetailsVM: PromotionDetailsVM = PromotionDetailsVM(getPromotionDetailsImpl,
                scheduler)
            // This unchecked cast only holds when T is PromotionDetailsVM.
            return promotionDetailsVM as T
            }
        }
    }
