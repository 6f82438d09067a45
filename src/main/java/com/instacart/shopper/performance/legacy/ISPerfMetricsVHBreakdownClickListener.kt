package com.instacart.shopper.performance.legacy

import android.view.View

// Posts a routing event for the card's routing URL, if it has one.
internal class ISPerfMetricsVHBreakdownClickListener(
        val card: ISPerfMetricsCard,
        val viewHolder: ISPerfMetricsVHBreakdown
) : View.OnClickListener {

    override fun onClick(view: View) {
        val routingUrl = card.routingUrl
        // A null URL does nothing, but an empty one is still posted.
        if (routingUrl != null) {
            viewHolder.eventReceiver.postEvent(ISPerfMetricsRoutingEvent(routingUrl))
        }
    }
}
