package com.instacart.telvaren.v2

import androidx.camera.core.impl.utils.futures.FuturesAnalytics

import com.instabug.library.InstabugAnalytics
import com.instacart.shopper.batch.acceptance.analytics.BatchesEvaluationAnalyticsImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapVM
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListRouletteImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.analytics.BatchListSheetAnalyticsImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetVM
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.GetReturnsOrientationImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.orientations.BatchListOrientationHelperImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.orientations.HidingBatchesOrientationsImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.overlays.GetMapZoneDataImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchListRepoImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckVM
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchSheetDataBuilderImpl
import com.instacart.shopper.batch.evaluation.common.ChatCommunicationRepoImpl
import com.instacart.shopper.delivery.orientation.DeliveryOrientationPrefImpl
import com.instacart.shopper.empty_state_recommendations.impl.usecase.GetRecommendationsImpl
import com.instacart.shopper.guarantee.offer.BatchSeenSourceImpl
import com.instacart.shopper.guarantee.offer.GuaranteeBatchSeenRepositoryImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.progress.tracker.ProgressTrackerCurrencySymbolImpl
import com.instacart.shopper.progress.tracker.ProgressTrackerRepoImpl
import com.instacart.shopper.selfie_checks.api.SelfieCheckRepoImpl
import com.instacart.shopper.weather.ShopperWeatherApiImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.incentives.v1.MapOverlaysServiceApi
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferServiceApi
import instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the three view model providers for the batch list map screen; every dependency is read
 * from the app component passed in, so this holder keeps no state of its own beyond those
 * providers.
 */
class BatchListMapComponent_cfb35dc7Impl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
) {
  /**
   * Id 0 selects BatchListMapVM in SwitchingProvider.get(); the id here and the branch there must
   * stay in step.
   */
  val batchListMapVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

  /**
   * Id 1 selects BatchListSheetVM.
   */
  val batchListSheetVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

  /**
   * Id 2 selects SelfieCheckVM; any id outside 0 to 2 makes get() throw AssertionError carrying
   * that id.
   */
  val selfieCheckVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this, 2)

  /**
   * Builds a new roulette on every call with nothing cached, so each caller holds its own
   * instance.
   */
  fun batchListRouletteImpl(): BatchListRouletteImpl = BatchListRouletteImpl(rouletteWrapper = iSAppComponentImpl.engagementRouletteImpl())

  /**
   * Both analytics objects take their analytics api from the same provider, and the chat analytics
   * also needs the location client.
   */
  fun batchListSheetAnalyticsImpl(): BatchListSheetAnalyticsImpl = BatchListSheetAnalyticsImpl(analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
      chatInteractionAnalytics = BatchesEvaluationAnalyticsImpl(analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
      locationClient = iSAppComponentImpl.locationClientImplProvider.get()))

  // Builds the view model chosen by id: 0 map, 1 batch list sheet, 2 selfie check.
  class SwitchingProvider<T : Any>(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val batchListMapComponent_cfb35dc7Impl: BatchListMapComponent_cfb35dc7Impl,
    val id: Int,
  ) : Provider<T> {
    // Every call builds a new view model with a new set of directly constructed helpers; only
    // values taken from the app component's providers can be shared between calls.
    override fun get(): T {
      // The value is built as Any and cast to T without a check; a provider typed to something
      // other than the built class fails only where the result is first used as that type.
      val x: Any = when (id) {
        0 -> {
          // The map view model takes two computation schedulers, one inside
          // ProgressTrackerRepoImpl and one of its own; checkNotNullFromProvides throws if either
          // scheduler lookup returns null.
          BatchListMapVM(instabug = InstabugAnalytics(analyticsApi =
              batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
              locationClient = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.locationClientImplProvider.get()
              ),
              batchAcceptanceAnalytics = iSAppComponentImpl.batchAcceptanceAnalyticsImpl(),
              metaRepo =
              BatchListOrientationHelperImpl(orientationCompletedApi =
              batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get(),
              safetyToolkitFeature = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.safetyToolkitFeatureImpl(),
              batchListRouletteImpl = batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
              ),
              batchListCommunicationRepo = ChatCommunicationRepoImpl(communicationRepo =
              batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.communicationRepoImplProvider.get(),
              iSDashboardRepoApi = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.iSDashboardRepoApiImpl()
              ),
              locationClient = iSAppComponentImpl.locationClientImplProvider.get(),
              locationDependencyManager = iSAppComponentImpl.locationDependencyManagerImplProvider.get(),
              pollingToggle = iSAppComponentImpl.togglableVirtualBatchesPollingPolicyImplProvider.get(),
              safetyToolkitFeature = iSAppComponentImpl.safetyToolkitFeatureImpl(),
              lfwGoOnlineRepo = iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get(),
              weatherApi = ShopperWeatherApiImpl(ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              weatherApi = iSAppComponentImpl.provideWeatherApiProvider.get()
              ),
              idsTransformer = IdsTransformerImpl(),
              storeFilterRepository = iSAppComponentImpl.mapStoreFilterRepositoryImplProvider.get(),
              progressTrackerRepo = ProgressTrackerRepoImpl(ioScheduler =
              Preconditions.checkNotNullFromProvides(Schedulers.io()),
              computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                  earningsEndpoint =
              iSAppComponentImpl.earningsEndpoint(), cableCarApi = iSAppComponentImpl.cableCarApiImplProvider.get(),
              returnsRepo = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get(),
              settings = iSAppComponentImpl.promoCompletionSettingsImplProvider.get(),
              currencySymbolProvider = ProgressTrackerCurrencySymbolImpl(currencyUtil =
              iSAppComponentImpl.currencyUtilImplProvider.get()
              )
              ),
              computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
              getMapZoneData = run {
                // The roulette built here is not used.
                batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
                // A new MapOverlaysServiceApi client is created from the RPC client on each get(),
                // together with its own IdsTransformerImpl and engagement roulette.
                GetMapZoneDataImpl(
                mapOverlaysService = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(MapOverlaysServiceApi::class.java,
                emptyMap()),
                locationManager = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.locationDependencyManagerImplProvider.get(),
                mapLayerInteractions = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.mapLayerInteractionsImplProvider.get(),
                cableCarApi = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.cableCarApiImplProvider.get(),
                trueTime = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.iSTrueTimeImpl(),
                scheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                appLifecycle = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.appLifecycleImplProvider.get(),
                transformHelper = IdsTransformerImpl(),
                zoneRoulette = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.engagementRouletteImpl(),
                rouletteApi = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.rouletteApiImplProvider.get())
              },
              mapLayerInteractions = iSAppComponentImpl.mapLayerInteractionsImplProvider.get()
              ) as T
        }

        // The sheet view model runs its work on the io scheduler, and three of its parts each
        // request a separate engagement roulette from the app component.
        1 -> {
          BatchListSheetVM(app =
              iSAppComponentImpl.resources(),
              repo =
              BatchListRepoImpl(batchApi =
              batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.virtualBatchRepoImplProvider.get()
              ),
              bannersRepo = iSAppComponentImpl.bannersRepoImplProvider.get(),
              lfwGoOnlineRepo = iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get(),
              notificationApi = NotificationApiImpl(context = iSAppComponentImpl.context()),
              locationDependencyManager = iSAppComponentImpl.locationDependencyManagerImplProvider.get(),
              analytics = batchListMapComponent_cfb35dc7Impl.batchListSheetAnalyticsImpl(),
              scheduler = Preconditions.checkNotNullFromProvides(Schedulers.io()),
              batchSheetDataBuilder = BatchSheetDataBuilderImpl(),
              hidingBatchesOrientation =
              HidingBatchesOrientationsImpl(orientationCompletedRepoApi =
              batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get()
              ),
              readyForDropRepo = GetRecommendationsImpl(scheduler =
              Preconditions.checkNotNullFromProvides(Schedulers.io()),
              recommendationComponentBuilder = RecommendationsComponent_398b615aFactory(iSAppComponentImpl =
              iSAppComponentImpl.iSAppComponentImpl
              ),
              recommendationsRoulette = iSAppComponentImpl.engagementRouletteImpl()
              ),
              deviceStatusManager = iSAppComponentImpl.deviceStatusObservableImplProvider.get(),
              guaranteeBatchSeenRepository =
              GuaranteeBatchSeenRepositoryImpl(batchSeenSource = BatchSeenSourceImpl(),
              positioningGuaranteeOfferServiceApi =
              iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(PositioningGuaranteeOfferServiceApi::class.java,
              emptyMap()),
              ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              batchSeenRoulette = iSAppComponentImpl.engagementRouletteImpl()
              ),
              mapLayerInteractions = run {
                // The roulette built here is not used.
                batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
                // Only this provider value becomes mapLayerInteractions; the roulette built just
                // above it is not passed anywhere.
                iSAppComponentImpl.mapLayerInteractionsImplProvider.get()
              },
              getReturnsOrientation =
              GetReturnsOrientationImpl(deliveryOrientationPref =
              DeliveryOrientationPrefImpl(prefs =
              batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()
              ),
              rouletteWrapper = batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
              )
              ) as T
        }

        // The selfie check repo gets a new SelfieCheckServiceApi client and the io dispatcher; its
        // analytics wrap the shared analytics api.
        2 -> {
          SelfieCheckVM(selfieCheckRepo =
              SelfieCheckRepoImpl(selfieCheckApi =
              iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(SelfieCheckServiceApi::class.java,
              emptyMap()),
              ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
              ),
              selfieCheckAnalytics =
              FuturesAnalytics(iSAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get())
              ) as T
        }

        else -> throw AssertionError(id)
      }
      // x already went through a cast to T in each branch; this second cast does not change the
      // value.
      return x as T
    }
  }
}
