/*
 * Declares a nested Parent contract whose only method returns a
 * ReceiptCheckComponent_48bd8a8fFactory.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.telvaren.v2.DaggerISAppComponent.ReceiptCheckComponent_48bd8a8fFactory

interface ReceiptCheckComponent {
    interface Parent {
        fun receiptCheckComponent(): ReceiptCheckComponent_48bd8a8fFactory
    }
}
