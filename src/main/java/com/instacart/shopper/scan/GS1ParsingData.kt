package com.instacart.shopper.scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Encapsulates the data available after parsing a GS1 barcode.
 */
@Parcelize
data class GS1ParsingData(val weightInLb: String? = null,
                          val weightInKg: String? = null,
                          val quantity: Int? = null
) : Parcelable
