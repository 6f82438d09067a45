package com.instacart.telvaren.v2

import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.shopping.sequential.batches.SequentialBatchesIntroTransformerImpl
import com.instacart.shopper.shopping.sequential.batches.SequentialBatchesIntroVM
import dagger.internal.Provider

/**
 * Needs only the app component, because this view model takes no per-screen inputs.
 */
class `DaggerISAppComponent$SequentialBatchesIntroComponent_9830ead9Impl$SwitchingProvider`<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override
        fun get(): T {
        return
            // Each call builds a fresh transformer. The repo cast fails if its provider is bound
            // to an incompatible type.
            SequentialBatchesIntroVM(
          SequentialBatchesIntroTransformerImpl(),
          iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
        ) as T
      
    }
}
