package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.signature.CacheHelper
import com.instacart.shopper.delivery.signature.SignatureDataUseCase
import com.instacart.shopper.delivery.signature.SignatureViewModel
import com.instacart.shopper.file.utils.FileHelperImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId is nullable here but required by get(). A null value fails only when the view model
 * is requested, not when this component is created.
 */
class `DaggerISAppComponent$SignatureComponent_7398b362Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?
) {
  @JvmField
  val signatureViewModelProvider: SwitchingProvider<SignatureViewModel> = SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Single-purpose provider: every get() builds a new SignatureViewModel with its own transitioner
   * and use case.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val signatureComponent_7398b362Impl: `DaggerISAppComponent$SignatureComponent_7398b362Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      val fileHelper: FileHelperImpl = signatureComponent_7398b362Impl.iSAppComponentImpl.fileHelperImpl()
      val cacheHelper = CacheHelper(fileHelper)
      val deliveryId = signatureComponent_7398b362Impl.deliveryId
      // Throws NullPointerException if deliveryId is null. This happens before the module's
      // batchId, activity or config are checked.
      val orderDeliveryId: Long = deliveryId!!
      val omegaStateTransitionerModule = signatureComponent_7398b362Impl.omegaStateTransitionerModule
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val componentAppImpl = signatureComponent_7398b362Impl.iSAppComponentImpl
      val context: ContextThemeWrapper = componentAppImpl.context()
      val useCaseOrderDeliveryApi = componentAppImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      // Same transitioner construction as in the shopping list component: activity, batchId and
      // config must be non-null, and screen may be null.
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optionalScreen = ISOptional(screen)
      val transitionerBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val helperFactory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, transitionerBatchId, config, helperFactory)
      val transitioner = OmegaStateTransitioner(viewModelProvider)
      // deliveryId is smart-cast to non-null after the !! above, so the view model and the use
      // case get the same value.
      val useCaseDeliveryId: Long = deliveryId
      // A second ISOptional over the same screen: the use case and the transitioner's provider
      // each get their own wrapper.
      val useCaseScreen = ISOptional(screen)
      val signatureDataUseCase = SignatureDataUseCase(context, useCaseOrderDeliveryApi, transitioner, useCaseDeliveryId, useCaseScreen)
      return SignatureViewModel(orderDeliveryApi, cacheHelper, orderDeliveryId, batchId, analyticsApi, signatureDataUseCase) as T
    }
  }
}
