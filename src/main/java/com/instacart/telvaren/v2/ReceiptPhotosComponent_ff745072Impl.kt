package com.instacart.telvaren.v2

import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.CacheHelper
import com.instacart.shopper.returns.receipt_photos.ReceiptPhotosTransformer
import com.instacart.shopper.returns.receipt_photos.ReceiptPhotosVM
import dagger.internal.Provider

/**
 * One instance per batch: batchId is fixed here and passed to every ReceiptPhotosVM this component
 * builds.
 */
class `DaggerISAppComponent$ReceiptPhotosComponent_ff745072Impl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val batchId: BatchId,
) {

    @JvmField
    val receiptPhotosVMProvider: SwitchingProvider<ReceiptPhotosVM> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T> constructor(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val receiptPhotosComponent_ff745072Impl: `DaggerISAppComponent$ReceiptPhotosComponent_ff745072Impl`,
        ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Every call builds a new view model and a new ReceiptPhotosTransformer. Only the
            // CacheHelper comes from the app component's provider.
            return ReceiptPhotosVM(iSAppComponentImpl.context(), receiptPhotosComponent_ff745072Impl.batchId, iSAppComponentImpl.cacheHelperProvider.get() as CacheHelper, ReceiptPhotosTransformer()) as T
        }

    }
}
