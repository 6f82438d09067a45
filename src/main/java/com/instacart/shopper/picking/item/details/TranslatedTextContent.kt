/*
 * Draws a prebuilt translated-text spec as one column entry, passing it on unchanged.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.runtime.Composable

import com.instacart.shopper.delivery.translation.TranslatedText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec

internal class TranslatedTextContent(private val translationSpec: TranslatedTextSpec) : ColumnContent {

    @Composable
    override fun Item() {
        TranslatedText(spec = translationSpec)
    }
}
