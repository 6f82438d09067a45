package com.instacart.shopper.picking.item.add

import com.instacart.shopper.last_mile_delivery.LastMileAnalyticsImpl

interface ItemAddComponent {
    interface Parent {
        /**
         * Returns LastMileAnalyticsImpl; that is all a Parent must expose.
         */
        fun itemAddComponent(): LastMileAnalyticsImpl
    }
}
