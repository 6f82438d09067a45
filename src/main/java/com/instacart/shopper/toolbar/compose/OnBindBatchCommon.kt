package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.functions.Function

/**
 * The safety tools icon (when the toolkit can be shown) and the overflow menu with the batch
 * details and support entries.
 */
internal class OnBindBatchCommon(
    private val viewModel: TopNavComposeVMImpl,
) : Function<TopNavEvent.BindBatchCommon, TopNavResult> {
    override fun apply(t: TopNavEvent.BindBatchCommon): TopNavResult {
        return TopNavResult.NavResult(
            listOfNotNull(
                viewModel.safetyToolsIcon(t.batchSupportType),
                overFlowIcon(
                    viewModel = viewModel,
                    batchId = t.batchId,
                    batchSupportType = t.batchSupportType,
                    withSafetyToolkit = false,
                    withChat = false,
                    withBatchDetails = true,
                    withSupportOption = true,
                    menuLaunchSource = t.menuLaunchSource,
                    onClickCallBack = null,
                )
            ),
            isChatMenuEnabled = false,
        )
    }
}
