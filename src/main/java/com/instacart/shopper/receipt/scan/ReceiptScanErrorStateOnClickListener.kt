/*
 * Dialog click listener that pushes the same fixed event into the relay on every click, whichever
 * button the which argument identifies.
 */
package com.instacart.shopper.receipt.scan

import android.content.DialogInterface
import com.jakewharton.rxrelay3.Relay

class ReceiptScanErrorStateOnClickListener(
    private val relay: Relay<ReceiptScanEvent>,
    private val event: ReceiptScanEvent) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        relay.accept(event)
    }
}
