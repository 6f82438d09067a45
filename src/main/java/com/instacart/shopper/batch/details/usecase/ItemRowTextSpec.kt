/*
 * Renders item and unit counts as one localized string, choosing each plural form from its own
 * count. It offers no clickable ranges and no inline content.
 */
package com.instacart.shopper.batch.details.usecase

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.core.utils.android.R

data class ItemRowTextSpec(
    val itemCount: Int,
    val unitCount: Int
) : TextSpec {
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null
    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Composable
    override fun stringValue(): String {
        // Both counts select their plural form, but the item count is passed as a String and the
        // unit count as an Int. For example, 3 items and 1 unit pick the forms for 3 and for 1
        // before they are joined by the formatter.
        return stringResource(
            com.instacart.shopper.batch.details.impl.R.string.items_and_units_formatter,
            LocalResources.current.getQuantityString(
                R.plurals.is_num_items, itemCount, itemCount.toString()
            ),
            LocalResources.current.getQuantityString(
                R.plurals.is_num_units, unitCount, unitCount
            )
        )
    }
}
