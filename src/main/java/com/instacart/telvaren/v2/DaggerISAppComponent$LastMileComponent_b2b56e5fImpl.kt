package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.last_mile_delivery.LastMileAnalyticsImpl
import com.instacart.shopper.last_mile_delivery.LastMileDeliveryRepoApiImpl
import com.instacart.shopper.last_mile_delivery.LastMileEndpoint
import com.instacart.shopper.last_mile_delivery.store_arrival.LmdArrivalVM
import com.instacart.shopper.last_mile_delivery.store_arrival.LmdRouletteImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

import retrofit2.Retrofit

/**
 * Scope for the store-arrival screen. It provides only LmdArrivalVM, so its SwitchingProvider
 * carries no id.
 */
class `DaggerISAppComponent$LastMileComponent_b2b56e5fImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {

  @JvmField
  val lmdArrivalVMProvider =
    SwitchingProvider<LmdArrivalVM>(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val lastMileComponentImpl: `DaggerISAppComponent$LastMileComponent_b2b56e5fImpl`,
  ) : Provider<T> {

    // Every call builds a new LmdArrivalVM with its own repository, endpoint and transitioner.
    // Nothing is cached here.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // A null batchId fails here with NullPointerException, before any dependency is created.
      val batchId = lastMileComponentImpl.omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val componentAppImpl = lastMileComponentImpl.iSAppComponentImpl
      // Retrofit.create makes a new LastMileEndpoint proxy on each call, backed by the Retrofit
      // instance from the app component.
      val endpoint: LastMileEndpoint =
        (componentAppImpl.provideRetrofitProvider.get() as Retrofit).create(LastMileEndpoint::class.java)
      val lastMileDeliveryRepoApi = LastMileDeliveryRepoApiImpl(endpoint)

      // Same steps as ItemSearchComponentImpl.omegaStateTransitioner(), done inline. screen may be
      // null, but activity, batchId and config may not.
      val omegaStateTransitionerModule = lastMileComponentImpl.omegaStateTransitionerModule
      val activity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen = ISOptional(omegaStateTransitionerModule.screen)
      // Same field as batchId above, read and checked a second time.
      val transitionerBatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
      val config = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val transitioner = OmegaStateTransitioner(
        OmegaStateTransitionerViewModelProvider(activity, screen, transitionerBatchId, config, factory)
      )

      return LmdArrivalVM(
        batchId,
        batchRepoApi,
        lastMileDeliveryRepoApi,
        transitioner,
        LastMileAnalyticsImpl(componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
        LmdRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)
      ) as T
    }
  }
}
