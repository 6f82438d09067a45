/*
 * Sealed load states for a barcode image; only Success carries a Bitmap.
 */
package com.instacart.shopper.scan.barcode

import android.graphics.Bitmap

sealed class State {
    data object Loading : State()
    data object Error : State()
    data class Success(val bitmap: Bitmap) : State()
}
