package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.feedback.intro.FeedbackIntroVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId is nullable here but must be non-null by the time the view model is requested.
 */
class `DaggerISAppComponent$FeedbackIntroComponent_db09a115Impl`(
  @JvmField
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField
  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField
  val deliveryId: Long?
) {
  @JvmField
  val feedbackIntroVMProvider: SwitchingProvider<FeedbackIntroVM> = SwitchingProvider(iSAppComponentImpl,
      this)

  class SwitchingProvider<T>(
    @JvmField
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField
    val feedbackIntroComponent_db09a115Impl: `DaggerISAppComponent$FeedbackIntroComponent_db09a115Impl`,
  ) : Provider<T> {
    override fun `get`(): T {
      // The module's batchId, activity and config must be non-null, or Preconditions.checkNotNull
      // throws with this message. batchId is read twice: once for the view model and once for the
      // transitioner provider.
      return FeedbackIntroVM(
          Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          feedbackIntroComponent_db09a115Impl.deliveryId!!,
          OmegaStateTransitioner(
          OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          ISOptional(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.screen),
          Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
          feedbackIntroComponent_db09a115Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
    }
  }
}
