package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.identification.IdentificationFormVM
import com.instacart.shopper.delivery.identification.IdentificationTransformer
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * One identification form's component: the module and deliveryId it was built with, plus shared
 * bindings read through iSAppComponentImpl.
 */
public class `DaggerISAppComponent$IdentificationFormComponent_03f7e429Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
) {
  /**
   * Built once per component, but get() builds a new IdentificationFormVM on every call; nothing
   * is cached.
   */
  @JvmField
  val identificationFormVMProvider: SwitchingProvider<IdentificationFormVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * get() always builds IdentificationFormVM whatever T is, so T must be that type or the
   * unchecked cast fails where the result is used.
   */
  public class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val identificationFormComponent: `DaggerISAppComponent$IdentificationFormComponent_03f7e429Impl`,
  ) : Provider<T> {
    // Throws NullPointerException if the module's batchId, activity or config is null, and
    // deliveryId!! throws if deliveryId is null. screen may be null because it is wrapped in
    // ISOptional. batchId and screen are each read twice, for the view model and for the
    // transitioner.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = IdentificationFormVM(
          Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          identificationFormComponent.deliveryId!!,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          IdentificationTransformer(identificationFormComponent.iSAppComponentImpl.resources()),
          OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.activity,
                  "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(identificationFormComponent.omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.batchId,
                  "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.config,
                  "Cannot return null from a non-@Nullable @Provides method"),
              identificationFormComponent.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
          ISOptional(identificationFormComponent.omegaStateTransitionerModule.screen),
          AgeUtilImpl(iSAppComponentImpl.deliveryRouletteImpl()),
        ) as T
  }
}
