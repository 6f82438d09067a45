package com.instacart.telvaren.v2

import android.content.res.Resources

import androidx.activity.ComponentActivity

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.item.add.GetItemAddValidationRulesUseCase
import com.instacart.shopper.picking.item.add.ItemAddComposeMigrationRouletteImpl
import com.instacart.shopper.picking.item.add.ItemAddFlowType
import com.instacart.shopper.picking.item.add.ItemAddTransformerImpl
import com.instacart.shopper.picking.item.add.ItemAddVM
import com.instacart.shopper.picking.item.add.analytics.ItemAddAnalyticsImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.validations.DeliveryValidatorImpl
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.scan.ISBarcode

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-screen scope for the item-add flow. The nullable constructor values are only checked when a
 * view model is requested, not when this object is built.
 */
@Suppress("UNCHECKED_CAST")
class `DaggerISAppComponent$ItemAddComponentImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
    @JvmField val orderItemId: Long?, 
    @JvmField val deliveryId: Long?, 
    @JvmField val name: kotlin.String?, 
    @JvmField val barcode: ISBarcode?, 
    @JvmField val via: Int?, 
    @JvmField val flowType: ItemAddFlowType?
) {
  /**
   * Built once per component. The provider only stores references, so passing `this` while it is
   * still being constructed is fine.
   */
  @JvmField
  val itemAddVMProvider: SwitchingProvider<ItemAddVM> = SwitchingProvider<ItemAddVM>(iSAppComponentImpl, this)
  class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
      @JvmField val itemAddComponentImpl: `DaggerISAppComponent$ItemAddComponentImpl`
  ) : Provider<T> {
    // Builds a new ItemAddVM and a fresh set of helpers on every call. Nothing here caches the
    // result. deliveryId, orderItemId, via and the module's batchId, activity and config must be
    // set, or this throws NullPointerException. name, flowType, barcode and screen may be null.
    public override fun `get`(): T {
      val defaultSupportedCostUnits = ItemAddVM.DEFAULT_SUPPORTED_COST_UNITS
      val resources: Resources = iSAppComponentImpl.resources()
      // Preconditions.checkNotNull throws NullPointerException with the given message. It fails
      // before any repository or analytics instance is fetched.
      val batchId: BatchId = Preconditions.checkNotNull(itemAddComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      // The `!!` reads fail here, at request time, if the component was created without these
      // values.
      val deliveryId: Long = itemAddComponentImpl.deliveryId!!
      val orderItemId: Long = itemAddComponentImpl.orderItemId!!
      val via: Int = itemAddComponentImpl.via!!
      val name = itemAddComponentImpl.name
      val flowType = itemAddComponentImpl.flowType
      // The casts narrow the app-wide provider types to the interfaces ItemAddVM expects.
      val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
      val driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
      val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val clientMonitoringApi: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
      val itemAddAnalytics = ItemAddAnalyticsImpl(analyticsApi, clientMonitoringApi)
      val itemValidator: ItemValidatorImpl = iSAppComponentImpl.itemValidatorImpl()
      val featureApi: ISFeatureApiImpl = iSAppComponentImpl.iSFeatureApiImpl()
      val deliveryValidator = DeliveryValidatorImpl(featureApi)
      val omegaStateTransitionerModule = itemAddComponentImpl.omegaStateTransitionerModule
      // The transitioner needs a live activity. Only the screen may be absent.
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      // ISOptional carries a null screen through to the view-model provider.
      val optionalScreen = ISOptional(screen)
      // Same module field as batchId above. ItemAddVM and the transitioner get the same BatchId.
      val transitionerBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      // This is the same app component that was passed to this provider at construction. The field
      // was just reached through the outer component instead.
      val componentAppImpl = itemAddComponentImpl.iSAppComponentImpl
      val omegaStateHelperFactory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
          optionalScreen, transitionerBatchId, config, omegaStateHelperFactory)
      val transitioner = OmegaStateTransitioner(viewModelProvider)
      val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
      val inStoreRoulette: InStoreRouletteImpl = iSAppComponentImpl.inStoreRouletteImpl()
      val orderItemPickAnalytics: OrderItemPickAnalytics = iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()
      val currencyUtil: CurrencyUtil = componentAppImpl.currencyUtilImplProvider.get()
      val itemAddTransformer = ItemAddTransformerImpl(currencyUtil)
      val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
      val composeMigrationRoulette = ItemAddComposeMigrationRouletteImpl(rouletteClient)
      val validationRulesUseCaseFactory = iSAppComponentImpl.factoryProvider20.get() as GetItemAddValidationRulesUseCase.Factory
      val orderItemsRoulette: OrderItemsRouletteImpl = iSAppComponentImpl.orderItemsRouletteImpl()
      val barcode = itemAddComponentImpl.barcode
      // Arguments are matched by position, so this order must follow the ItemAddVM constructor
      // exactly. The cast to T holds because this provider is only created typed as ItemAddVM.
      return ItemAddVM(resources, batchId, deliveryId, orderItemId, via, name, flowType, barcode, orderItemsRepoApi,
          driverRepoApi, itemAddAnalytics, itemValidator, deliveryValidator, transitioner, trueTime, inStoreRoulette,
          orderItemPickAnalytics, itemAddTransformer, composeMigrationRoulette, validationRulesUseCaseFactory,
          orderItemsRoulette) as T
    }
  }
}
