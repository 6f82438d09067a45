package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.rpc.ProtoImageHelperImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.flows.navigation.core.MultiScanFlowRepoImpl
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationRepo
import com.instacart.shopper.picking.item.scan.ItemScanRouletteImpl
import com.instacart.shopper.picking.photo.PickingImageImpl
import com.instacart.shopper.picking.product.verification.MatchSameItemUseCase
import com.instacart.shopper.picking.product.verification.ProductVerificationProtoImpl
import com.instacart.shopper.picking.product.verification.ProductVerificationServiceModule
import com.instacart.shopper.picking.product.verification.ProductVerificationTransformer
import com.instacart.shopper.picking.product.verification.ProductVerificationVM
import com.instacart.shopper.picking.product.verification.interactions.ProductVerificationInteraction

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.picking.item_image_match.v1.ItemImageMatchServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * productVerificationServiceModule is taken but not kept. flowSource may be null and is passed on
 * unchanged to MatchSameItemUseCase.
 */
class `DaggerISAppComponent$ProductVerificationComponent_3946a89dImpl`(
      val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
      
      productVerificationServiceModule: ProductVerificationServiceModule, 
      
      val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
      
      val orderDeliveryId: Long, 
      
      val orderItemId: Long, 
      
      val flowType: FlowType, 
      
      val flowSource: FlowSource?
    ) {
  val productVerificationVMProvider: SwitchingProvider<ProductVerificationVM> =
      SwitchingProvider<ProductVerificationVM>(this.iSAppComponentImpl, this)

  /**
   * Each call builds a new transitioner. It throws a NullPointerException when the module's
   * activity, batch id or config is null, while a null screen is allowed and wrapped.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val module = omegaStateTransitionerModule
    val activity: ComponentActivity = Preconditions.checkNotNull(module.activity,
        "Cannot return null from a non-@Nullable @Provides method")
    val optionalScreen = ISOptional(module.screen)
    val batchId: BatchId = Preconditions.checkNotNull(module.batchId,
        "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config,
        "Cannot return null from a non-@Nullable @Provides method")
    val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId,
        config, helperFactory)
    return OmegaStateTransitioner(viewModelProvider)
  }

  /** Builds a [ProductVerificationVM] with all of its dependencies on each call. */
  class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
        val productVerificationComponent_3946a89dImpl: `DaggerISAppComponent$ProductVerificationComponent_3946a89dImpl`
      ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val component = productVerificationComponent_3946a89dImpl
      val batchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val orderDeliveryId = component.orderDeliveryId
      val orderItemId = component.orderItemId
      // This transitioner and protoTransitioner below come from separate omegaStateTransitioner()
      // calls, so the view model and the proto object each get their own instance.
      val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
      val module = component.omegaStateTransitionerModule
      val protoBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val scheduler: Scheduler = Schedulers.io()
      // Throws if Schedulers.io() returned null. The scheduler itself is used unchanged.
      Preconditions.checkNotNullFromProvides(scheduler)
      val appComponent = component.iSAppComponentImpl
      val imageMatchApi: ItemImageMatchServiceApi = appComponent.providesShoppersRpcClientProvider.get()
          .create(ItemImageMatchServiceApi::class.java, emptyMap())
      val contextWrapper: ContextThemeWrapper = appComponent.context()
      val imageHelper = ProtoImageHelperImpl(contextWrapper)
      // A second, separate transitioner, used only by the proto object.
      val protoTransitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
      val interaction: ProductVerificationInteraction =
          appComponent.productVerificationInteractionImplProvider.get()
      val protoAnalyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val trueTime: ISTrueTimeImpl = appComponent.iSTrueTimeImpl()
      val pickingImage: PickingImageImpl = appComponent.pickingImageImpl()
      val protoForceMarkRepo: ForceMarkNavigationRepo = appComponent.forceMarkNavigationRepoImplProvider.get()
      val productVerificationProto = ProductVerificationProtoImpl(protoBatchId, orderDeliveryId, orderItemId,
          dispatcher, scheduler, imageMatchApi, imageHelper, protoTransitioner, interaction, protoAnalyticsApi,
          trueTime, pickingImage, protoForceMarkRepo)
      val transformer = ProductVerificationTransformer()
      // The analytics API and force-mark repo are fetched again from the same providers used for
      // the proto object. Whether both sides share one instance depends on how those providers
      // scope their results.
      val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val forceMarkRepo: ForceMarkNavigationRepo = iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get()
      val useCaseBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val multiScanFlowRepo: MultiScanFlowRepoImpl =
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mmultiScanFlowRepoImpl`(appComponent)
      val rouletteClient = appComponent.rouletteClientImplProvider.get() as RouletteClient
      val itemScanRoulette = ItemScanRouletteImpl(rouletteClient)
      // flowType and flowSource reach only this use case, not the view model directly. The batch
      // id comes from its own null-checked read of the module.
      val matchSameItemUseCase = MatchSameItemUseCase(useCaseBatchId, orderDeliveryId, orderItemId,
          component.flowType, component.flowSource, multiScanFlowRepo, itemScanRoulette)
      // This unchecked cast holds only when T is ProductVerificationVM, as declared for
      // productVerificationVMProvider.
      return ProductVerificationVM(batchId, orderDeliveryId, orderItemId, transitioner,
          productVerificationProto, transformer, analyticsApi, forceMarkRepo, matchSameItemUseCase) as T
    }
  }
}
