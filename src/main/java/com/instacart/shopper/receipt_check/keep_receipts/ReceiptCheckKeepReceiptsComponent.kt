/*
 * Dagger contract: a parent component exposes the factory that builds the keep-receipts
 * subcomponent.
 */
package com.instacart.shopper.receipt_check.keep_receipts

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReceiptCheckKeepReceiptsComponent {
    interface Parent {
        fun receiptCheckKeepReceipts(): DaggerISAppComponent.ReceiptCheckKeepReceiptsComponent_269a0675Factory
    }

}
