package com.instacart.shopper.performance.legacy

import android.view.View

// Posts a routing event for the card's routing URL, if it has one.
internal class ISPerfMetricsVHDefaultClickListener(
        val card: ISPerfMetricsCard,
        val viewHolder: ISPerfMetricsVHDefault
) : View.OnClickListener {

    override fun onClick(view: View) {
        val routingUrl = card.routingUrl
        if (routingUrl != null) {
            // A null URL does nothing, but an empty one is still posted.
            viewHolder.eventReceiver.postEvent(ISPerfMetricsRoutingEvent(routingUrl))
        }
    }
}
