/*
 * Row spec for an information note; it forwards the note text to InfoNoteLeading and fills only
 * the leading slot.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal class InfoNoteSpec(private val note: TextSpec) : ((ContentRowSpecBuilder) -> Unit) {
    override fun invoke(builder: ContentRowSpecBuilder) {
        with(builder) {
            leading(InfoNoteLeading(note))
        }
    }
}
