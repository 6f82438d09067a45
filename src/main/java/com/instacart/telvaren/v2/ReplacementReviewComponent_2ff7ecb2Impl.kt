package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.data.orderitem.ReplacementValidationStatus
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.replacement.review.ReplacementReviewVM
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the inputs for one replacement review screen. Most nullable fields go to the view model
 * unchecked. deliveryId and orderItemId must be set before the view model is requested.
 */
class `DaggerISAppComponent$ReplacementReviewComponent_2ff7ecb2Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
  @JvmField val orderItemId: Long?,
  @JvmField val validationMessage: String?,
  @JvmField val validationStatus: ReplacementValidationStatus?,
  @JvmField val replacementItem: ISItem?,
  @JvmField val replacementFlow: ReplacementFlowType?,
) {
  /**
   * Not cached, so each get() builds a new ReplacementReviewVM and a new OmegaStateTransitioner.
   */
  @JvmField val replacementReviewVMProvider: SwitchingProvider<Any> =
      `DaggerISAppComponent$ReplacementReviewComponent_2ff7ecb2Impl`.SwitchingProvider<Any>(iSAppComponentImpl, this)

  /**
   * Builds a new transitioner on every call. A null activity, batchId or config in the module
   * throws NullPointerException with the provides message. A null screen is allowed and is wrapped
   * in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen),
        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
  }

  class SwitchingProvider<T : Any>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val replacementReviewComponent_2ff7ecb2Impl: `DaggerISAppComponent$ReplacementReviewComponent_2ff7ecb2Impl`,
  ) : Provider<T> {
    override fun `get`(): T {
      // batchId comes from the transitioner module, not from this component. The !! on deliveryId
      // and orderItemId throws here if either is null.
      return ReplacementReviewVM(Preconditions.checkNotNull(replacementReviewComponent_2ff7ecb2Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          replacementReviewComponent_2ff7ecb2Impl.replacementFlow,
          replacementReviewComponent_2ff7ecb2Impl.validationMessage,
          replacementReviewComponent_2ff7ecb2Impl.validationStatus,
          replacementReviewComponent_2ff7ecb2Impl.deliveryId!!,
          replacementReviewComponent_2ff7ecb2Impl.orderItemId!!,
          replacementReviewComponent_2ff7ecb2Impl.replacementItem,
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          replacementReviewComponent_2ff7ecb2Impl.omegaStateTransitioner(),
          iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()) as T
    }
  }
}
