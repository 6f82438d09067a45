package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationRepo
import com.instacart.shopper.picking.photo.PickingImageImpl
import com.instacart.shopper.picking.product.verification.intro.ProductVerificationIntroTransformer
import com.instacart.shopper.picking.product.verification.intro.ProductVerificationIntroVM

import dagger.internal.Preconditions
import dagger.internal.Provider

  /**
   * Holds the inputs for one product verification intro screen. orderDeliveryId and orderItemId
   * may be null here, but get() unwraps both with !!, so they must be set before the view model is
   * requested.
   */
  class `DaggerISAppComponent$ProductVerificationIntroComponent_3f49cd38Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val flowSource: FlowSource,
    @JvmField val flowType: FlowType,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val orderDeliveryId: Long?,
    @JvmField val orderItemId: Long?
  ) {
    /**
     * Created together with this component. Each get() builds a new ProductVerificationIntroVM, so
     * two calls give two separate view models.
     */
    @JvmField
    val productVerificationIntroVMProvider: SwitchingProvider<ProductVerificationIntroVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val productVerificationIntroComponent_3f49cd38Impl:
          `DaggerISAppComponent$ProductVerificationIntroComponent_3f49cd38Impl`
    ) : Provider<T> {
      @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
      override fun `get`(): T {
            // batchId is read from the module here and again below. Each read must be non-null, or
            // checkNotNull throws with the @Provides message.
            val batchId: BatchId = productVerificationIntroComponent_3f49cd38Impl.omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            // Throws NullPointerException if the component was built without an order delivery id
            // or an order item id.
            val orderDeliveryId: Long = productVerificationIntroComponent_3f49cd38Impl.orderDeliveryId!!
            val orderItemId: Long = productVerificationIntroComponent_3f49cd38Impl.orderItemId!!
            val omegaStateTransitionerModule: OmegaStateTransitionerModule =
                productVerificationIntroComponent_3f49cd38Impl.omegaStateTransitionerModule
            val activity: ComponentActivity = omegaStateTransitionerModule.activity
            Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
            val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
            // screen may be null. Wrapping it in ISOptional lets a missing screen through, while
            // activity, batch id and config are each checked for null.
            val `value`: ISOptional<OmegaState.Screen> = ISOptional(screen)
            val transitionerBatchId: BatchId = omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
            val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
            Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
            // The component's app component serves these bindings; the provider's own one serves the picking bindings below.
            val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl` =
                productVerificationIntroComponent_3f49cd38Impl.iSAppComponentImpl
            // The provider's value is cast to OmegaStateHelper.Factory, so any other runtime type
            // fails here with ClassCastException.
            val factory: OmegaStateHelper.Factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
            val viewModelProvider: OmegaStateTransitionerViewModelProvider =
                OmegaStateTransitionerViewModelProvider(activity, `value`, transitionerBatchId, config,
                    factory)
            val omegaStateTransitioner: OmegaStateTransitioner =
                OmegaStateTransitioner(viewModelProvider)
            val currencyUtil: CurrencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get()
            val productVerificationIntroTransformer: ProductVerificationIntroTransformer =
                ProductVerificationIntroTransformer(currencyUtil)
            val analyticsApi: AnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val checkoutIntroComponentFactory: `DaggerISAppComponent$CheckoutIntroComponent_7cd2f802Factory` =
                `DaggerISAppComponent$CheckoutIntroComponent_7cd2f802Factory`(analyticsApi)
            // The local iSAppComponentImpl above shadows the field. The explicit this. is what
            // makes this line and the next read the provider's own reference.
            val pickingImage: PickingImageImpl = this.iSAppComponentImpl.pickingImageImpl()
            val forceMarkNavigationRepo: ForceMarkNavigationRepo = this.iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get()
            val flowType: FlowType = productVerificationIntroComponent_3f49cd38Impl.flowType
            val flowSource: FlowSource = productVerificationIntroComponent_3f49cd38Impl.flowSource
            // Arguments are passed by position, so their order must match the constructor. batchId
            // is the value from the first read.
            val productVerificationIntroVM: ProductVerificationIntroVM = ProductVerificationIntroVM(batchId, orderDeliveryId, orderItemId, flowType, flowSource, omegaStateTransitioner, productVerificationIntroTransformer, checkoutIntroComponentFactory, pickingImage, forceMarkNavigationRepo)
            // This unchecked cast only holds when T is ProductVerificationIntroVM, as it is for
            // productVerificationIntroVMProvider.
            return productVerificationIntroVM as T
            }
        }
    }
