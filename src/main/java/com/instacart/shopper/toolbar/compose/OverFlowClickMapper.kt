/*
 * Copies every field of an overflow click event into an overflow click result in the same order,
 * including the optional click callback. The values chosen at the icon therefore reach the result
 * unchanged.
 */
package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.functions.Function

internal object OverFlowClickMapper : Function<TopNavEvent.OverFlowClick, TopNavResult.OverFlowClick> {
    override fun apply(t: TopNavEvent.OverFlowClick): TopNavResult.OverFlowClick {
        return TopNavResult.OverFlowClick(
            t.batchId,
            t.batchSupportType,
            t.withSafetyToolkit,
            t.withChat,
            t.withBatchDetails,
            t.withSupportOption,
            t.menuLaunchSource,
            t.onClickCallBack
        )
    }
}
