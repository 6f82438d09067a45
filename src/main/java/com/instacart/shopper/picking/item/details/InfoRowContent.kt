/*
 * Draws one info row as a content row whose leading slot holds the row's text and icon.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.composite_text.spanned.SpannedRichText

/**
 * The row must be an InfoRow.IconRow, because both reads below cast to that subtype and any other
 * subtype makes the cast throw.
 */
internal class InfoRowContent(private val infoRow: InfoRow) : ColumnContent {

    @Composable
    override fun Item() {
        ContentRow(
            ContentRowSpec {
                leading {
                    label = richLabel {
                        // The row's text is wrapped in SpannedRichText before it is set as a rich
                        // label.
                        text = SpannedRichText((infoRow as InfoRow.IconRow).text)
                    }
                    option = icon((infoRow as InfoRow.IconRow).icon, { })
                }
            }
        )
    }
}
