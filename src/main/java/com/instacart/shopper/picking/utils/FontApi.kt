/*
 * Supplies a Font Awesome icon typeface and a DataBar barcode typeface, and looks up icon resource
 * ids by name.
 */
package com.instacart.shopper.picking.utils

import android.content.res.Resources
import android.graphics.Typeface

interface FontApi {
    val fontAwesomeTypeface: Typeface

    fun getFontAwesomeResourceId(resources: Resources, resourceName: String): Int

    val barcodeDataBarTypeface: Typeface
}
