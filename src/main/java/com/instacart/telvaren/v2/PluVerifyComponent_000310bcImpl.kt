package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.plu.verify.PluVerifyAnalyticsImpl
import com.instacart.shopper.picking.plu.verify.PluVerifyRepoImpl
import com.instacart.shopper.picking.plu.verify.PluVerifyVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationServiceApi

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the values fixed for one PLU verify screen (delivery, item, order item) next to the app
 * component, so every view model built here sees the same ones.
 */
class `DaggerISAppComponent$PluVerifyComponent_000310bcImpl`(
      val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
      
      val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
      
      val deliveryId: Long, 
      
      val item: ISItem, 
      
      val orderItemId: Long
    ) {
  /**
   * The provider is made once per component, but each get() builds a new PluVerifyVM; nothing here
   * keeps the result.
   */
  val pluVerifyVMProvider: SwitchingProvider<PluVerifyVM> =
      SwitchingProvider<PluVerifyVM>(this.iSAppComponentImpl, this)

  /** Builds a [PluVerifyVM] with all of its dependencies on each call. */
  class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
        val pluVerifyComponent_000310bcImpl: `DaggerISAppComponent$PluVerifyComponent_000310bcImpl`
      ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val component = pluVerifyComponent_000310bcImpl
      // checkNotNull throws a NullPointerException with this message when the module has no batch
      // id, so no view model is built with a null batch.
      val batchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val orderItemId = component.orderItemId
      val deliveryId = component.deliveryId
      val item = component.item
      val currencyUtil: CurrencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get()
      val module = component.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(module.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      // The screen may be null and is only wrapped, while activity, batch id and config fail fast
      // when missing.
      val optionalScreen = ISOptional(module.screen)
      val transitionerBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val appComponent = component.iSAppComponentImpl
      val helperFactory = appComponent.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen,
          transitionerBatchId, config, helperFactory)
      val transitioner: OmegaStateTransitioner = OmegaStateTransitioner(viewModelProvider)
      // The service is created with an empty options map.
      val pluValidationApi: PluValidationServiceApi = appComponent.providesShoppersRpcClientProvider.get()
          .create(PluValidationServiceApi::class.java, emptyMap())
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val repoImpl = PluVerifyRepoImpl(pluValidationApi, dispatcher)
      // module.batchId is read again for each use, and each read passes its own null check before
      // reaching the analytics object.
      val analyticsBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val analyticsImpl = PluVerifyAnalyticsImpl(analyticsBatchId, orderItemId, deliveryId, analyticsApi)
      val orderItemsRepo = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
      // This unchecked cast holds only when T is PluVerifyVM, as declared for pluVerifyVMProvider.
      return PluVerifyVM(batchId, orderItemId, deliveryId, item, currencyUtil, transitioner, repoImpl,
          analyticsImpl, orderItemsRepo) as T
    }
  }
}
