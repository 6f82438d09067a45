/*
 * Maps a RemoveAlert event to a new RemoveAlert result built with no arguments, since the event
 * carries no data.
 */
package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.functions.Function

internal object RemoveAlertMapper : Function<TopNavEvent.RemoveAlert, TopNavResult.RemoveAlert> {
    override fun apply(t: TopNavEvent.RemoveAlert): TopNavResult.RemoveAlert {
        return TopNavResult.RemoveAlert()
    }
}
