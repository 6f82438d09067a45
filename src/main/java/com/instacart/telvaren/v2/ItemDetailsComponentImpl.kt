package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.picking.PickedPreferencesDaoImpl
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.InStoreAnalyticsFactoryImpl
import com.instacart.shopper.picking.flows.navigation.core.MultiScanEligibilityImpl
import com.instacart.shopper.picking.item.ActionsVisibility
import com.instacart.shopper.picking.item.LaunchSource
import com.instacart.shopper.picking.item.PickingTagData
import com.instacart.shopper.picking.item.details.BohAnalyticsImpl
import com.instacart.shopper.picking.item.details.DisplayItemTypeResolver
import com.instacart.shopper.picking.item.details.ItemDetailsAnalyticsImpl
import com.instacart.shopper.picking.item.details.ItemDetailsTransformer
import com.instacart.shopper.picking.item.details.ItemDetailsVM
import com.instacart.shopper.picking.item.details.rowbuilders.DefaultRegularItemRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.ItemDetailsUiDataHelperImpl
import com.instacart.shopper.picking.item.details.rowbuilders.OrderAheadItemBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.RandomItemRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.ReplacementRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.RxItemRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.UnlistedItemRowBuilder
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorkerApiImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.preference.picker.PickedPreferencesRepoImpl
import com.instacart.shopper.picking.preference.picker.PreferenceChatMessageUseCaseImpl
import com.instacart.shopper.picking.replacement.list.RatingProtectionAnalyticsImpl
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.EslFlashAnalyticsImpl
import com.instacart.shopper.picking.utils.EslFlashRepositoryImpl
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.SchedulerProviderImpl
import com.instacart.shopper.shelf.photo.ShelfPhotoAnalyticsImpl

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.metadata.KmEffect

/**
 * Holds the per-screen inputs for one item details screen and builds that screen's view models and
 * row builders from them and from the app-wide component. Every provider here is unscoped: each
 * get() builds a fresh object graph.
 */
class `DaggerISAppComponent$ItemDetailsComponentImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  omegaStateTransitionerModule: OmegaStateTransitionerModule,
  originalItemId: Long,
  replacementItemId: Long?,
  deliveryId: Long,
  displayItem: ISItem,
  actionsVisibility: ActionsVisibility,
  launchSource: LaunchSource,
  pickingTagData: PickingTagData?,
  replacementQuantity: Double?,
  itemPickingType: ItemPickingType,
) {

  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`

  val omegaStateTransitionerModule: OmegaStateTransitionerModule

  val originalItemId: Long

  val replacementItemId: Long?

  val deliveryId: Long

  val displayItem: ISItem

  val actionsVisibility: ActionsVisibility

  val launchSource: LaunchSource

  val pickingTagData: PickingTagData?

  val replacementQuantity: Double?

  val itemPickingType: ItemPickingType

  /**
   * The init block runs before the provider properties below are initialised, so every field is
   * already set when the providers capture this component.
   */
  init {
    this.iSAppComponentImpl = iSAppComponentImpl
    this.omegaStateTransitionerModule = omegaStateTransitionerModule
    this.originalItemId = originalItemId
    this.replacementItemId = replacementItemId
    this.deliveryId = deliveryId
    this.displayItem = displayItem
    this.actionsVisibility = actionsVisibility
    this.launchSource = launchSource
    this.pickingTagData = pickingTagData
    this.replacementQuantity = replacementQuantity
    this.itemPickingType = itemPickingType
  }

  /**
   * Each provider's number selects its branch in SwitchingProvider.get(). A number with no
   * matching branch throws AssertionError on the first get(), not at construction.
   */
  val replacementRowBuilderProvider: SwitchingProvider<ReplacementRowBuilder> =
    SwitchingProvider(iSAppComponentImpl, this, 1)

  val randomItemRowBuilderProvider: SwitchingProvider<RandomItemRowBuilder> =
    SwitchingProvider(iSAppComponentImpl, this, 2)

  val rxItemRowBuilderProvider: SwitchingProvider<RxItemRowBuilder> =
    SwitchingProvider(iSAppComponentImpl, this, 3)

  val unlistedItemRowBuilderProvider: SwitchingProvider<UnlistedItemRowBuilder> =
    SwitchingProvider(iSAppComponentImpl, this, 4)

  val orderAheadItemBuilderProvider: SwitchingProvider<OrderAheadItemBuilder> =
    SwitchingProvider(iSAppComponentImpl, this, 5)

  val defaultRegularItemRowBuilderProvider: SwitchingProvider<DefaultRegularItemRowBuilder> =
    SwitchingProvider(iSAppComponentImpl, this, 6)

  /**
   * Declared after the row builder providers, but it only reads them inside get(). Their
   * initialisation order does not matter as long as get() is never called during construction.
   */
  val itemDetailsVMProvider: SwitchingProvider<ItemDetailsVM> =
    SwitchingProvider(iSAppComponentImpl, this, 0)

  val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
    SwitchingProvider(iSAppComponentImpl, this, 7)

  /**
   * Builds a new transitioner on every call and never caches it. The item details and
   * pick-to-light view models each get their own instance.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    // A null activity, batchId or config on the module throws NullPointerException with this
    // message here. No default is substituted.
    val activity: ComponentActivity = Preconditions.checkNotNull(
      omegaStateTransitionerModule.activity,
      "Cannot return null from a non-@Nullable @Provides method",
    )
    val screen = omegaStateTransitionerModule.screen
    // Only screen may be null. It is wrapped rather than checked.
    val optional = ISOptional(screen)
    val batchId: BatchId = Preconditions.checkNotNull(
      omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method",
    )
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
      omegaStateTransitionerModule.config,
      "Cannot return null from a non-@Nullable @Provides method",
    )
    // Unchecked cast. If the app component binds a different type under this provider, it fails
    // here with ClassCastException.
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  /**
   * A single provider class shared by all bindings of this component, dispatching on id. T is not
   * checked against id, so a provider declared with the wrong type parameter fails only at the
   * caller's use site.
   */
  class SwitchingProvider<T>(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    itemDetailsComponentImpl: `DaggerISAppComponent$ItemDetailsComponentImpl`,
    id: Int,
  ) : Provider<T> {

    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`

    val itemDetailsComponentImpl: `DaggerISAppComponent$ItemDetailsComponentImpl`

    val id: Int

    init {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.itemDetailsComponentImpl = itemDetailsComponentImpl
      this.id = id
    }

    /**
     * The `as T` casts below are unchecked. Correctness rests on each id being paired with the
     * matching type where the providers are declared.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      when (id) {
        0 -> {
          // Obtained once so that the preferences DAO and the view model's final argument receive
          // the same scheduler.
          val scheduler: Scheduler = Schedulers.io()
          // batchId is null-checked here and again for the analytics and transformer arguments. A
          // null batchId stops the view model from being built at all, with NullPointerException.
          return ItemDetailsVM(Preconditions.checkNotNull(itemDetailsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), itemDetailsComponentImpl.deliveryId, itemDetailsComponentImpl.originalItemId, itemDetailsComponentImpl.replacementItemId, itemDetailsComponentImpl.actionsVisibility, itemDetailsComponentImpl.launchSource, itemDetailsComponentImpl.displayItem,
            itemDetailsComponentImpl.replacementQuantity, itemDetailsComponentImpl.itemPickingType, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi, iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, ItemDetailsUiDataHelperImpl(DoubleCheck.lazy(itemDetailsComponentImpl.replacementRowBuilderProvider),
              DoubleCheck.lazy(itemDetailsComponentImpl.randomItemRowBuilderProvider),
              DoubleCheck.lazy(itemDetailsComponentImpl.rxItemRowBuilderProvider),
              DoubleCheck.lazy(itemDetailsComponentImpl.unlistedItemRowBuilderProvider),
              DoubleCheck.lazy(itemDetailsComponentImpl.orderAheadItemBuilderProvider),
              DoubleCheck.lazy(itemDetailsComponentImpl.defaultRegularItemRowBuilderProvider)), DigitalScaleApiImpl(), EslFlashRepositoryImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(ShopperEslFlashServiceApi::class.java, emptyMap()),
              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), SchedulerProviderImpl()), EslFlashAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            ItemDetailsAnalyticsImpl(Preconditions.checkNotNull(itemDetailsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              itemDetailsComponentImpl.deliveryId,
              itemDetailsComponentImpl.originalItemId,
              itemDetailsComponentImpl.replacementItemId,
              itemDetailsComponentImpl.displayItem,
              itemDetailsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            iSAppComponentImpl.itemDetailRouletteImpl(),
            BohAnalyticsImpl(itemDetailsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, itemDetailsComponentImpl.iSAppComponentImpl.iSTrueTimeImpl()),
            iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo,
            KmEffect(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
            RatingProtectionAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            iSAppComponentImpl.pickingUtilRouterImpl(),
            itemDetailsComponentImpl.omegaStateTransitioner(),
            iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get(),
            iSAppComponentImpl.translationRepoImpl(),
            ItemDetailsTransformer(Preconditions.checkNotNull(itemDetailsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              itemDetailsComponentImpl.deliveryId,
              itemDetailsComponentImpl.originalItemId,
              itemDetailsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              IdsTransformerImpl(),
              itemDetailsComponentImpl.pickingTagData,
              itemDetailsComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(),
              itemDetailsComponentImpl.iSAppComponentImpl.itemDetailRouletteImpl()),
            DisplayItemTypeResolver(itemDetailsComponentImpl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
              itemDetailsComponentImpl.iSAppComponentImpl.itemDetailRouletteImpl()),
            iSAppComponentImpl.preferencePhotoUseCaseImplProvider.get(),
            PreferenceChatMessageUseCaseImpl(iSAppComponentImpl.fileHelperImpl(),
              iSAppComponentImpl.communicationRepoImplProvider.get(),
              PickedPreferencesRepoImpl(PickedPreferencesDaoImpl(iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
                Preconditions.checkNotNullFromProvides(scheduler))),
              SendPickingImageWorkerApiImpl(iSAppComponentImpl.workManager()),
              iSAppComponentImpl.clientMonitoringApiProvider.get()),
            iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl(),
            ShelfPhotoAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            MultiScanEligibilityImpl(),
            InStoreAnalyticsFactoryImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            Preconditions.checkNotNullFromProvides(scheduler)) as T
        }

        // Ids 1 to 6 take the same dependency list in the same order. A constructor change to one
        // row builder needs the matching branch updated separately.
        1 -> {
          return ReplacementRowBuilder(iSAppComponentImpl.resources(),
            iSAppComponentImpl.rouletteApiImplProvider.get(),
            iSAppComponentImpl.currencyUtilImplProvider.get(),
            HtmlParserImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            DigitalScaleApiImpl(),
            IdsTransformerImpl(),
            iSAppComponentImpl.itemDetailRouletteImpl()) as T
        }

        2 -> {
          return RandomItemRowBuilder(iSAppComponentImpl.resources(),
            iSAppComponentImpl.rouletteApiImplProvider.get(),
            iSAppComponentImpl.currencyUtilImplProvider.get(),
            HtmlParserImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            DigitalScaleApiImpl(),
            IdsTransformerImpl(),
            iSAppComponentImpl.itemDetailRouletteImpl()) as T
        }

        3 -> {
          return RxItemRowBuilder(iSAppComponentImpl.resources(),
            iSAppComponentImpl.rouletteApiImplProvider.get(),
            iSAppComponentImpl.currencyUtilImplProvider.get(),
            HtmlParserImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            DigitalScaleApiImpl(),
            IdsTransformerImpl(),
            iSAppComponentImpl.itemDetailRouletteImpl()) as T
        }

        4 -> {
          return UnlistedItemRowBuilder(iSAppComponentImpl.resources(),
            iSAppComponentImpl.rouletteApiImplProvider.get(),
            iSAppComponentImpl.currencyUtilImplProvider.get(),
            HtmlParserImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            DigitalScaleApiImpl(),
            IdsTransformerImpl(),
            iSAppComponentImpl.itemDetailRouletteImpl()) as T
        }

        5 -> {
          return OrderAheadItemBuilder(iSAppComponentImpl.resources(),
            iSAppComponentImpl.rouletteApiImplProvider.get(),
            iSAppComponentImpl.currencyUtilImplProvider.get(),
            HtmlParserImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            DigitalScaleApiImpl(),
            IdsTransformerImpl(),
            iSAppComponentImpl.itemDetailRouletteImpl()) as T
        }

        6 -> {
          return DefaultRegularItemRowBuilder(iSAppComponentImpl.resources(),
            iSAppComponentImpl.rouletteApiImplProvider.get(),
            iSAppComponentImpl.currencyUtilImplProvider.get(),
            HtmlParserImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            DigitalScaleApiImpl(),
            IdsTransformerImpl(),
            iSAppComponentImpl.itemDetailRouletteImpl()) as T
        }

        // Builds its own transitioner through omegaStateTransitioner(), so it does not share state
        // with the item details view model. It fails the same way if the module's activity,
        // batchId or config is null.
        7 -> {
          return PickToLightVM(iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
            itemDetailsComponentImpl.omegaStateTransitioner(),
            iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
            iSAppComponentImpl.pickToLightAnalyticsImpl(),
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            iSAppComponentImpl.iSTrueTimeImpl()) as T
        }

        else -> throw AssertionError(id)
      }
    }
  }
}
