/*
 * Pairs the batch with its receipt-check metadata; this is what a successful screen load carries.
 */
package com.instacart.shopper.receipt.scan

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck

data class ReceiptScanData constructor(
    val batch: ISBatch,
    val meta: OmegaStateReceiptCheck.MetaReceiptCheck
)
