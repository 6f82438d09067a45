/*
 * Maps a safety toolkit click event to its result, passing the batch support type through
 * unchanged.
 */
package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.functions.Function

internal object SafetyToolkitClickMapper : Function<TopNavEvent.SafetyToolkitClick, TopNavResult.SafetyToolkitClick> {
    override fun apply(t: TopNavEvent.SafetyToolkitClick): TopNavResult.SafetyToolkitClick {
        return TopNavResult.SafetyToolkitClick(t.batchSupportType)
    }
}
