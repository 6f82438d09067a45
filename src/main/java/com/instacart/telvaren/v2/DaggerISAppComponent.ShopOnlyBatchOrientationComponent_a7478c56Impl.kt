package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.shop.only.batch.orientation.ShopOnlyBatchOrientationVM

import dagger.internal.Provider

/**
 * Scope for one batch orientation screen; batchId is fixed when the scope is built and may be
 * null.
 */
class `DaggerISAppComponent$ShopOnlyBatchOrientationComponent_a7478c56Impl`(
      impl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val batchId: Long?
    ) {
      @JvmField
      val shopOnlyBatchOrientationVMProvider: SwitchingProvider<ShopOnlyBatchOrientationVM> =
          SwitchingProvider<ShopOnlyBatchOrientationVM>(impl, this)

      class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val shopOnlyBatchOrientationComponent_a7478c56Impl:
            `DaggerISAppComponent$ShopOnlyBatchOrientationComponent_a7478c56Impl`
      ) : Provider<T> {
        // Every get() builds a new ShopOnlyBatchOrientationVM with this scope's batchId, passing
        // null through unchanged; nothing is cached.
        override fun `get`(): T =
          ShopOnlyBatchOrientationVM(shopOnlyBatchOrientationComponent_a7478c56Impl.batchId,
              iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi) as T
      }
    }
