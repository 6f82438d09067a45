/*
 * Builds threshold text whose unit word follows the plural rules for the value. It does this while
 * composing, from the current context's resources, and adds no inline content and no click
 * handling.
 */
package com.instacart.shopper.picking.item.quantify

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Because this is a data class, two specs with the same resource ids and value are equal.
 */
internal data class ThresholdPluralUnitTextSpec(
    @StringRes private val resource: Int,
    @PluralsRes private val pluralResource: Int,
    private val value: Int
) : TextSpec {
    @Composable
    override fun stringValue(): String {
        // The plural unit is resolved for the value and passed to the threshold text as a format argument
        val unit = LocalContext.current.resources.getQuantityString(pluralResource, value)
        // The value fills the first format argument and the resolved unit fills the second, so a
        // value of 3 gets the unit form for 3.
        return stringResource(resource, value, unit)
    }

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    /**
     * Returning null means clicks on the text are not handled.
     */
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null
}
