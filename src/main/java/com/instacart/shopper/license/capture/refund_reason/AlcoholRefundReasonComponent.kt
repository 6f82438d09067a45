/*
 * Declares the hook a parent implements so the refund-reason worker can obtain its
 * OrderItemsRouletteImpl.
 */
package com.instacart.shopper.license.capture.refund_reason

import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl

interface AlcoholRefundReasonComponent {
    interface Parent {
        fun alcoholRefundReasonComponent(): OrderItemsRouletteImpl
    }
}
