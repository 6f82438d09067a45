package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

/**
 * Chat is open unless the app is in demo mode or the batch does not allow it; a batch that could
 * not be loaded allows it.
 */
internal class IsChatEnabled(private val viewModel: TopNavComposeVMImpl) : Function<ISOptional<ISBatch>, Boolean> {
    override fun apply(batch: ISOptional<ISBatch>): Boolean {
        return !viewModel.demoModeApi.isDemoMode && (batch.value?.isChatAllowed ?: true)
    }
}
