package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.LfwApiRouletteImpl
import com.instacart.shopper.lfw.logger.LfwLoggerImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.map.filter.rule.api.MapStoreFilterRepositoryApi
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.instacart.shopper.store_busyness.OnRealTimeMessageReceived
import com.instacart.shopper.store_busyness.StoreBusynessVM
import com.instacart.shopper.store_busyness.TimeMarker
import com.instacart.shopper.store_busyness.analytics.StoreBusynessAnalytics
import com.instacart.shopper.store_busyness.data.StoreBusynessRealTimeMessagesImpl
import com.instacart.shopper.store_busyness.data.StoresRepoImpl
import com.instacart.shopper.store_busyness.data.StoresStorage

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.lfw.stores.v1.StoresServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

@Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
public class `DaggerISAppComponent$StoreBusynessComponent_f169cab7Impl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {
  @JvmField
  public val storeBusynessVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
      this)

  // A new analytics instance is created on every call.
  public fun storeBusynessAnalytics(): StoreBusynessAnalytics =
      StoreBusynessAnalytics(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)

  public class SwitchingProvider<T : Any>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val storeBusynessComponent_f169cab7Impl: `DaggerISAppComponent$StoreBusynessComponent_f169cab7Impl`,
  ) : Provider<T> {
    // Every call builds a new repo, a new real-time messages wrapper and a new view model. Only
    // provider-supplied objects may be shared.
    public override fun `get`(): T {
      val component = this.storeBusynessComponent_f169cab7Impl
      val componentAppComponent = component.iSAppComponentImpl
      val api: StoresServiceApi = componentAppComponent.providesShoppersRpcClientProvider.get()
          .create(StoresServiceApi::class.java, emptyMap())
      val storage: StoresStorage = componentAppComponent.storesInMemoryStorageProvider.get()
      val idsTransformer = IdsTransformerImpl()
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      // The IO scheduler is shared by the stores repo and the view model. The computation
      // scheduler goes only to real-time messages and the view model.
      val ioScheduler: Scheduler = Schedulers.io()
      Preconditions.checkNotNullFromProvides(ioScheduler)
      val storesRepoImpl = StoresRepoImpl(api, storage, idsTransformer, dispatcher, ioScheduler)
      // appComponent and componentAppComponent are the same object, because the provider is
      // created with the component's own iSAppComponentImpl.
      val appComponent = this.iSAppComponentImpl
      val locationClient = appComponent.locationClientImplProvider.get() as LocationClient
      val locationDependencyManager =
          appComponent.locationDependencyManagerImplProvider.get() as LocationDependencyManager
      // The view model receives its own analytics instance rather than a shared one.
      val analytics = component.storeBusynessAnalytics()
      // Each view model gets a new TimeMarker, so time markers are never shared between instances.
      val timeMarker = TimeMarker()
      val mapStoreFilterRepoApi: MapStoreFilterRepositoryApi =
          appComponent.mapStoreFilterRepositoryImplProvider.get()
      val computationScheduler: Scheduler = Schedulers.computation()
      Preconditions.checkNotNullFromProvides(computationScheduler)
      val lfwLogger: LfwLoggerImpl = appComponent.lfwLoggerImpl()
      val cableCarApi: CableCarApi = componentAppComponent.cableCarApiImplProvider.get()
      val routeMessage: OnRealTimeMessageReceived =
          componentAppComponent.storeBusynessRecommendationsTriggersProvider.get()
      // Incoming cable-car messages are handed to the routeMessage handler taken from the
      // recommendations-triggers provider.
      val realTimeMessagesImpl =
          StoreBusynessRealTimeMessagesImpl(cableCarApi, computationScheduler, routeMessage)
      // The LFW API wraps the engagement roulette, so the same roulette instance decides behaviour
      // for this view model.
      val roulette: EngagementRouletteImpl = appComponent.engagementRouletteImpl()
      val lfwApi = LfwApiRouletteImpl(roulette)
      // ioScheduler and computationScheduler are both typed Scheduler. Swapping them still
      // compiles but changes which pool the view model uses.
      return StoreBusynessVM(storesRepoImpl, locationClient, locationDependencyManager, analytics,
          timeMarker, mapStoreFilterRepoApi, ioScheduler, computationScheduler, lfwLogger,
          realTimeMessagesImpl, lfwApi) as T
    }
  }
}
