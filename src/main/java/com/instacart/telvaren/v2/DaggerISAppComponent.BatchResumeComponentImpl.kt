package com.instacart.telvaren.v2

import android.content.res.Resources
import com.instacart.telvaren.v2.batch.postshopping.delivering.handoff.ISPSBatchResumeViewModel
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$BatchResumeComponentImpl`(
  impl: `DaggerISAppComponent$ISAppComponentImpl`,

  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,

  @JvmField val completedBatchId: BatchId,

  @JvmField val startTimeMillis: Long?,
) {
  /**
   * Each get() call builds a new view model from the values fixed when this component was created.
   */
  @JvmField val iSPSBatchResumeViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(impl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

    @JvmField val batchResumeComponentImpl: `DaggerISAppComponent$BatchResumeComponentImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val iSAppComponentImpl = this.iSAppComponentImpl
      val resources: Resources = iSAppComponentImpl.resources()
      val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val batchResumeComponentImpl = this.batchResumeComponentImpl
      val completedBatchId = batchResumeComponentImpl.completedBatchId
      // Throws NullPointerException with this message when the module has no batch id.
      val batchId: BatchId = Preconditions.checkNotNull(batchResumeComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      // startTimeMillis is declared nullable, but a null value throws NullPointerException here,
      // so callers must supply it.
      val longValue = batchResumeComponentImpl.startTimeMillis!!
      return ISPSBatchResumeViewModel(resources, api, completedBatchId, batchId, longValue) as T
    }
  }
}
