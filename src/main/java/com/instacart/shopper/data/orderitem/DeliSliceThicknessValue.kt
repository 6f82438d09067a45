/*
 * The possible deli slice thicknesses, with UNKNOWN listed first.
 */
package com.instacart.shopper.data.orderitem

enum class DeliSliceThicknessValue {
    UNKNOWN,
    VERY_THIN,
    THIN,
    MEDIUM,
}
