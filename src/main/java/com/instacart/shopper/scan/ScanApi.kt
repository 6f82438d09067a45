/*
 * Exposes a relay of scanned barcodes that callers can subscribe to and push into.
 */
package com.instacart.shopper.scan

import com.jakewharton.rxrelay3.PublishRelay

interface ScanApi {
    fun observeScans(): PublishRelay<ISBarcode>
}
