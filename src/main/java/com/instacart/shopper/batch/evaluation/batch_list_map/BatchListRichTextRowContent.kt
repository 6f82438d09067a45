/*
 * Shows rich text as a single row: a RowBuilder is set up with one text style, the text becomes
 * its leading label, and the built spec is drawn as a DsRow.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder

@Composable
fun BatchListRichTextRowContent(spec: RichTextSpec) {
    val textStyle = TextStyleSpec.BodyRegular
    // All three style arguments get BodyRegular, so the row uses one text style throughout.
    val builder = RowBuilder(textStyle, textStyle, textStyle)
    builder.leading(builder.label(spec))
    DsRow(builder.build(""))
}
