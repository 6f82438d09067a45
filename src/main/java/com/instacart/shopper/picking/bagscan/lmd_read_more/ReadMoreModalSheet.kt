/*
 * Shows a batch's additional instructions in a bottom sheet, one block per entry in list order.
 * The content draws a small top navigation bar whose close icon calls the host-supplied hideSheet,
 * and a lazy list inside the padding that bar hands to its content lambda.
 */
package com.instacart.shopper.picking.bagscan.lmd_read_more

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigation
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.shopper.data.batch.ISAdditionalInstructions
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.picking.bagscan.impl.R

class ReadMoreModalSheet(
    private val instructions: List<ISAdditionalInstructions>
) : SheetDelegate {

    /**
     * The dismiss callback is an empty lambda, so a dismiss request from the host runs no code in
     * this class.
     */
    override val onDismissRequest: () -> Unit = {}

    @Composable
    override fun ColumnScope.SheetContent(
        hideSheet: () -> Unit
    ) {
        TopNavigation(
            header = TopNavigationHeader.SmallSpec(
                title = ResourceText(R.string.find_bags_additional_instruction),
                startIcon = NavigationIconSpec.close(
                    NavigationIconSpec.ClickOption.OnClick(hideSheet)
                )
            ),
            modifier = Modifier
        ) {
            LazyColumn(
                modifier = Modifier.padding(it)
            ) {
                // Each instruction gets a title, a description row and a divider.
                for ((i, instruction) in instructions.withIndex()) {
                    item {
                        SectionTitle(spec = SectionTitleSpec.A(
                            key = "instruction-section-$i",
                            title = instruction.title?.toTextSpec() ?: ValueText(""),
                        ))
                    }

                    item {
                        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        builder.leading(
                            builder.label(
                                text = (instruction.description ?: "").toTextSpec(),
                                fontWeight = FontWeight.Regular
                            )
                        )
                        DsRow(
                            spec = builder.build("")
                        )
                    }

                    item {
                        // The divider follows every block, including the last one.
                        SubSectionDivider()
                    }
                }
            }
        }
    }
}
