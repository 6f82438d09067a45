package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInConfig
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInVM

import dagger.internal.Provider

import java.util.LinkedHashMap

/**
 * batchId may be null. The app component is only used to build the provider, while config, extras
 * and batchTransition are handed to every VM built here.
 */
class PartnerPickSignInComponent_325ed1b0Impl(
  iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  val batchId: Long?,
  val config: PartnerPickSignInConfig,
  val extras: LinkedHashMap<String, Any?>,
  val batchTransition: Boolean
) {
  /**
   * Not cached: each get() builds a new PartnerPickSignInVM and resolves its app-level
   * dependencies again.
   */
  val partnerPickSignInVMProvider: SwitchingProvider<PartnerPickSignInVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T : Any>(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val partnerPickSignInComponent_325ed1b0Impl: PartnerPickSignInComponent_325ed1b0Impl
  ) : Provider<T> {
    // A null batchId reaches the VM unchanged. The batch repo and analytics casts throw
    // ClassCastException if the app bindings have other types.
    override fun `get`(): T = PartnerPickSignInVM(
        batchId = this.partnerPickSignInComponent_325ed1b0Impl.batchId,
        batchTransition = this.partnerPickSignInComponent_325ed1b0Impl.batchTransition,
        repo = this.iSAppComponentImpl.partnerPickSignInRepoImpl(),
        resources = this.iSAppComponentImpl.resources(),
        jobQueue = this.iSAppComponentImpl.jobQueueDelegateProvider.get(),
        wfStateController = this.iSAppComponentImpl.iSPSWorkflowStateActivityControllerFactory(),
        batchRepo = (this.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
            ISBatchRepoApi),
        omegaEngine = this.iSAppComponentImpl.omegaEngineImplProvider.get(),
        omegaTargetRouteResolver =
            this.iSAppComponentImpl.omegaTargetRouteResolverImpl(),
        analytics = (this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
        roulette = this.iSAppComponentImpl.partnerPickRouletteImpl(),
        extras = this.partnerPickSignInComponent_325ed1b0Impl.extras,
        config = this.partnerPickSignInComponent_325ed1b0Impl.config
        ) as T
  }
}
