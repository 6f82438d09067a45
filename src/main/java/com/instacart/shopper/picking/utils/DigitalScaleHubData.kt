/*
 * Parcelable holder of digital-scale settings for barcode validation and scan fallback, so they
 * can pass through a Bundle or Intent; the fallback sheet may be null.
 */
package com.instacart.shopper.picking.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalScaleHubData(
    val bypassCheckoutFallbackBehaviour: BypassCheckoutFallbackBehaviour,
    val pluDescriptor: String,
    val barcodeValidationTypes: ArrayList<BarcodeValidationType>,
    val scanFallbackDelayInSeconds: Long,
    val itemScanFallbackSheet: ItemScanFallbackSheet?
) : Parcelable
