/*
 * Renders a section subheader as a ContentRow with a divider and 12dp of bottom padding. The row's
 * leading slot holds the subheader's icon, if it has one, and a label showing the description
 * text.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.batch.evaluation.batch_list_map.state.SectionSubheader

@Composable
fun BatchListSectionSubheaderContent(subheader: SectionSubheader) {
    // The description is resolved once through value() before the row spec is built. Only its text
    // is used in the label below.
    val description = subheader.description.value()
    ContentRow(
        modifier = Modifier.padding(bottom = 12.dp),
        showDivider = true,
        spec = ContentRowSpec {
            leading {
                // The icon is optional; without one no leading option is shown.
                option = subheader.icon?.let {
                    // The empty block sets no options on the icon beyond passing it in.
                    icon(it) {}
                }

                label = label {
                    text = description.text
                }
            }
        }
    )
}
