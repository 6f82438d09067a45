/*
 * Pairs the note label with an information icon in a row's leading slot, passing the note straight
 * through to InfoNoteLabel on each invocation.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

internal class InfoNoteLeading(private val note: TextSpec) : ((ContentRowLeadingBuilder) -> Unit) {
    override fun invoke(builder: ContentRowLeadingBuilder) {
        with(builder) {
            label = richLabel(InfoNoteLabel(note))
            option = icon(Icons.Information) {}
        }
    }
}
