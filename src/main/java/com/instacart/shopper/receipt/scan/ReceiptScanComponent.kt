/*
 * Lets a parent component expose the factory that builds the receipt scan subcomponent.
 */
package com.instacart.shopper.receipt.scan

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReceiptScanComponent {
    interface Parent {
        fun receiptScanComponent(): DaggerISAppComponent.ReceiptScanComponent_307d87a5Factory
    }
}
