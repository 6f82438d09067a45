/*
 * Builds a click callback for the overflow icon that packs the batch id, support type, four flags,
 * launch source and an optional callback into an OverFlowClick event. OverFlowClickMapper copies
 * the same values into the result.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.navigation.helper.BatchSupportType

internal class OverFlowIconAction(
    private val viewModel: TopNavComposeVMImpl,
    private val batchId: Long,
    private val batchSupportType: BatchSupportType,
    private val withSafetyToolkit: Boolean,
    private val withChat: Boolean,
    private val withBatchDetails: Boolean,
    private val withSupportOption: Boolean,
    private val menuLaunchSource: MenuLaunchSource,
    private val onClickCallBack: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // The four Boolean arguments are passed by position, so swapping two of them would still
        // compile; their order must match the event's constructor.
        viewModel.processInput (
            TopNavEvent.OverFlowClick(
                batchId,
                batchSupportType,
                withSafetyToolkit,
                withChat,
                withBatchDetails,
                withSupportOption,
                menuLaunchSource,
                onClickCallBack
            )
        )
    }
}
