package com.instacart.shopper.performance.legacy

import android.view.View
import com.instacart.shopper.ext.StringExt

// Posts a routing event when the card has a non-empty routing URL.
internal class ISPerfMetricsVHRowBtnClickListener(
        val viewHolder: ISPerfMetricsVHRowBtn,
        val card: ISPerfMetricsCard
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Unlike the other card listeners, an empty routing URL is also ignored.
        if (StringExt.isNotEmptyNorNull(card.routingUrl)) {
            val event = ISPerfMetricsRoutingEvent(card.routingUrl!!)
            viewHolder.eventReceiver.postEvent(event)
        }
    }
}
