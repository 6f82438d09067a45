/*
 * Draws a pickup barcode image inside a lazy list item, at a fixed height of 60 dp and the full
 * available width. The class holds the model, but the drawn value and its encoding come from the
 * separate constructor arguments. This means the caller decides what is drawn and how it is
 * encoded.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec

/**
 * Draws encodedValue as a barcode image in the given encoding, with no content description or
 * encoding hints.
 */
internal class PickupRxBarcodeImage(
    private val model: ShoppingListItemModel.PickupRxBarcode,
    private val encodedValue: String,
    private val encoding: BarcodeEncoding,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        BarcodeImage(
            spec = BarcodeImageSpec(
                value = encodedValue,
                contentDescription = null,
                encoding = encoding,
                errorSpecEncodingHints = null,
            ),
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
        )
    }
}
