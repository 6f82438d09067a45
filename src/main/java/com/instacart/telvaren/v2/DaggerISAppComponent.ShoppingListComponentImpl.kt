package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.commando.CommandoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.replacementtimer.ReplacementTimerDaoImpl
import com.instacart.shopper.dao.setting.BatchSettingsDaoImpl
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.internaltools.`DeveloperApi$Factory`
import com.instacart.shopper.jobs_processor.JobEvent
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.InStoreAnalyticsFactoryImpl
import com.instacart.shopper.picking.connect_orders.ConnectOrdersApiImpl
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityObserverImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemFlowEligibilityCheckerImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.p2l.PickToLightAnalyticsImpl
import com.instacart.shopper.picking.p2l.PickToLightRepository
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.training.PickingScreen
import com.instacart.shopper.picking.training.PickingTrainingViewModel
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.shopping.list.ReplacementTimerRepoApiImpl
import com.instacart.shopper.shopping.list.ShoppingListAnalyticsImpl
import com.instacart.shopper.shopping.list.ShoppingListDataApiImpl
import com.instacart.shopper.shopping.list.ShoppingListItemsApi
import com.instacart.shopper.shopping.list.ShoppingListRouletteImpl
import com.instacart.shopper.shopping.list.ShoppingListTransformer
import com.instacart.shopper.shopping.list.ShoppingListViewModel
import com.instacart.shopper.shopping.list.WarehouseLocationCheckApiImpl
import com.instacart.shopper.shopping.list.communicationlocale.CommunicationLocaleViewModel
import com.instacart.shopper.shopping.list.warehouselocationcheck.WarehouseLocationCheckViewModel
import com.instacart.shopper.workers.batch.BatchWorkerApiImpl
import com.telvaren.jobs.JobQueue
import com.jakewharton.rxrelay3.Relay

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the app component and the transitioner module that all six view-model providers below read
 * from. The screen argument is never stored.
 */
class `DaggerISAppComponent$ShoppingListComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  screen: PickingScreen?
) {
  /**
   * Each provider's id picks a branch in SwitchingProvider.get. The ids 0 to 5 must stay distinct
   * and must match the view-model type of the branch they select.
   */
  @JvmField
  val shoppingListViewModelProvider: SwitchingProvider<ShoppingListViewModel> = SwitchingProvider(iSAppComponentImpl, this, 0)

  @JvmField
  val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider(iSAppComponentImpl, this, 1)

  @JvmField
  val pickingTrainingViewModelProvider: SwitchingProvider<PickingTrainingViewModel> = SwitchingProvider(iSAppComponentImpl, this, 2)

  @JvmField
  val warehouseLocationCheckViewModelProvider: SwitchingProvider<WarehouseLocationCheckViewModel> = SwitchingProvider(iSAppComponentImpl, this, 3)

  @JvmField
  val communicationLocaleViewModelProvider: SwitchingProvider<CommunicationLocaleViewModel> = SwitchingProvider(iSAppComponentImpl, this, 4)

  @JvmField
  val networkConnectivityBannerVMProvider: SwitchingProvider<NetworkConnectivityBannerVM> = SwitchingProvider(iSAppComponentImpl, this, 5)

  /**
   * Builds a new transitioner on every call, so each caller gets its own view-model provider.
   * Throws NullPointerException with the given message if the module's activity, batchId or config
   * is null. A null screen is allowed and is wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optionalScreen = ISOptional(screen)
    val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
    val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId, config, helperFactory)
    return OmegaStateTransitioner(viewModelProvider)
  }

  /**
   * One class serves all six view models. get() switches on id and returns a new instance each
   * time, cast unchecked to T. The cast is only correct if id matches the T the provider was
   * declared with.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val shoppingListComponentImpl: `DaggerISAppComponent$ShoppingListComponentImpl`,
    @JvmField val id: Int
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // An id outside 0..5 throws AssertionError carrying the id.
      return when (id) {
        0 -> {
          // A null batchId on the module fails here, before any other dependency is fetched.
          val batchId: BatchId = Preconditions.checkNotNull(shoppingListComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
          val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val communicationRepo: CommunicationRepo = iSAppComponentImpl.communicationRepoImplProvider.get()
          val orderItemRepo = iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo
          val dataAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val shoppingListDataApi = ShoppingListDataApiImpl(orderItemRepo, dataAnalyticsApi)
          // trueTime here and transformerTrueTime below come from two separate iSTrueTimeImpl()
          // calls.
          val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
          val batchWorkerApi = BatchWorkerApiImpl(iSAppComponentImpl.workManager())
          val commandoApi = iSAppComponentImpl.commandoApiImplProvider.get() as CommandoApi
          val developerApiFactory = iSAppComponentImpl.factoryImplProvider5.get() as `DeveloperApi$Factory`
          val driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
          val batchSettingsDao: BatchSettingsDaoImpl = iSAppComponentImpl.batchSettingsDaoImpl()
          val connectOrdersApi = ConnectOrdersApiImpl(batchSettingsDao)
          val itemsApiFactory = iSAppComponentImpl.factoryImplProvider6.get() as ShoppingListItemsApi.Factory
          val jobEventRelay: Relay<JobEvent> = iSAppComponentImpl.providesTapeJobEventRelayProvider.get()
          // transitioner and timerTransitioner below come from separate omegaStateTransitioner()
          // calls. They are distinct objects built from the same module values.
          val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
          val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
          val pushNotificationHelper: PushNotificationHelper = iSAppComponentImpl.pushNotificationHelperImplProvider.get()
          val omegaStateTransitionerModule = shoppingListComponentImpl.omegaStateTransitionerModule
          // analyticsBatchId and timerBatchId read the same module field as batchId. They hold the
          // same value, and the first check has already rejected null.
          val analyticsBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
          val componentAppImpl = shoppingListComponentImpl.iSAppComponentImpl
          val shoppingListAnalyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val shoppingListAnalytics = ShoppingListAnalyticsImpl(shoppingListAnalyticsApi, analyticsBatchId)
          val pushNotificationHelper2: PushNotificationHelper = iSAppComponentImpl.pushNotificationHelperImplProvider.get()
          val pickingOrderItemRepo = iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo
          val jobQueue: JobQueue = iSAppComponentImpl.jobQueueDelegateProvider.get()
          val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
          val shoppingListRoulette = ShoppingListRouletteImpl(rouletteClient)
          val timerBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
          val timerTransitioner = shoppingListComponentImpl.omegaStateTransitioner()
          val db: ISSqlDelightDb = componentAppImpl.providesISSqlDelightDbProvider.get()
          // The same io scheduler goes to both the replacement-timer DAO and the view model.
          val scheduler: Scheduler = Schedulers.io()
          // Throws if the scheduler is null, so the DAO never receives a null.
          Preconditions.checkNotNullFromProvides(scheduler)
          val replacementTimerDao = ReplacementTimerDaoImpl(db, scheduler)
          val ioDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val replacementTimerServiceApi: GetReplacementTimerServiceApi = componentAppImpl.providesShoppersRpcClientProvider.get()
              .create(GetReplacementTimerServiceApi::class.java, emptyMap())
          val replacementTimerRepoApi = ReplacementTimerRepoApiImpl(timerBatchId, timerTransitioner, replacementTimerDao,
              ioDispatcher, replacementTimerServiceApi)
          val preferenceStore: PreferenceStore = iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()
          val translationRepo: TranslationRepoImpl = iSAppComponentImpl.translationRepoImpl()
          val transformerTrueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
          val shoppingListTransformer = ShoppingListTransformer(transformerTrueTime)
          val itemFlowEligibilityChecker = ItemFlowEligibilityCheckerImpl()
          val inStoreAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val inStoreAnalyticsFactory = InStoreAnalyticsFactoryImpl(inStoreAnalyticsApi)
          Preconditions.checkNotNullFromProvides(scheduler)
          val orderItemsRoulette: OrderItemsRouletteImpl = iSAppComponentImpl.orderItemsRouletteImpl()
          // Arguments are positional and must follow the ShoppingListViewModel constructor order.
          // pushNotificationHelper and pushNotificationHelper2 share a type, so swapping them
          // would still compile.
          ShoppingListViewModel(batchId, batchRepoApi, analyticsApi, communicationRepo, shoppingListDataApi, trueTime,
              batchWorkerApi, commandoApi, developerApiFactory, driverRepoApi, connectOrdersApi, itemsApiFactory,
              jobEventRelay, transitioner, orientationCompletedRepoApi, pushNotificationHelper, shoppingListAnalytics,
              pushNotificationHelper2, pickingOrderItemRepo, jobQueue, shoppingListRoulette, replacementTimerRepoApi,
              preferenceStore, translationRepo, shoppingListTransformer, itemFlowEligibilityChecker,
              inStoreAnalyticsFactory, scheduler, orderItemsRoulette) as T
        }
        // Needs no batchId directly. omegaStateTransitioner() still requires the module's
        // activity, batchId and config to be non-null.
        1 -> {
          val pickToLightRepository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
          val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
          val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
          val pickToLightAnalytics: PickToLightAnalyticsImpl = iSAppComponentImpl.pickToLightAnalyticsImpl()
          val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
          val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
          PickToLightVM(pickToLightRepository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics,
              orderItemsRepoApi, trueTime) as T
        }
        // Same requirement as branch 1: the transitioner call fails if the module's activity,
        // batchId or config is null.
        2 -> {
          val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
          val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
          PickingTrainingViewModel(batchRepoApi, transitioner, orientationCompletedRepoApi) as T
        }
        // Built only from app-level providers, so it does not depend on the module's fields. A new
        // ShoppingListRouletteImpl is made here rather than shared with branch 0.
        3 -> {
          val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          val locationApiInterface: LocationApiInterface = iSAppComponentImpl.modernLocationApiInterfaceProvider.get()
          val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
          val shoppingListRoulette = ShoppingListRouletteImpl(rouletteClient)
          val warehouseLocationCheckApi = WarehouseLocationCheckApiImpl(batchRepoApi, locationApiInterface, shoppingListRoulette)
          WarehouseLocationCheckViewModel(warehouseLocationCheckApi) as T
        }
        // Also independent of the module, so it builds even when activity, batchId or config is
        // null.
        4 -> {
          val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          val preferenceStore: PreferenceStore = iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()
          val inStoreRoulette: InStoreRouletteImpl = iSAppComponentImpl.inStoreRouletteImpl()
          CommunicationLocaleViewModel(batchRepoApi, preferenceStore, inStoreRoulette) as T
        }
        // batchId is checked before the transitioner is built, so a null batchId fails here first.
        5 -> {
          val batchId: BatchId = Preconditions.checkNotNull(shoppingListComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
          val connectivityObserver: ConnectivityObserverImpl = iSAppComponentImpl.connectivityObserverImpl()
          val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
          val clipboardAnalyticsApi = shoppingListComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val copyToClipboard = CopyToClipboardImpl(clipboardAnalyticsApi)
          val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          NetworkConnectivityBannerVM(batchId, connectivityObserver, analyticsApi, transitioner, copyToClipboard,
              batchRepoApi) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
