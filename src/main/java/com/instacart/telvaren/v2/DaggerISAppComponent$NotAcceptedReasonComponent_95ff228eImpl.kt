package com.instacart.telvaren.v2

import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.not_accepted_reason.NotAcceptedReasonTransformer
import com.instacart.shopper.returns.not_accepted_reason.NotAcceptedReasonVM
import dagger.internal.Provider

/**
 * Component for one batch. The batchId fixed at construction goes into every NotAcceptedReasonVM
 * this component builds.
 */
public class `DaggerISAppComponent$NotAcceptedReasonComponent_95ff228eImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val batchId: BatchId
) {
  public val notAcceptedReasonVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
      this)

  public class SwitchingProvider<T> constructor(
    public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    public val notAcceptedReasonComponent_95ff228eImpl: `DaggerISAppComponent$NotAcceptedReasonComponent_95ff228eImpl`
  ) : Provider<T> {
    override fun get(): T {
      // Each call builds a new view model and transformer. Only the returns repository comes from
      // the shared app-level provider.
      return NotAcceptedReasonVM(notAcceptedReasonComponent_95ff228eImpl.batchId,
      NotAcceptedReasonTransformer(), iSAppComponentImpl.returnsRepoImplProvider.get()) as T
    }
  }
}
