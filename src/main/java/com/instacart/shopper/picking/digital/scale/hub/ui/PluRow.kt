/*
 * Renders one rounded, tinted row that shows a PLU descriptor followed by its codes, or renders
 * nothing when there are no codes. The label text is built first and then placed in the leading
 * slot of a design-system row, which sits inside a start-aligned, horizontally padded Row.
 */
package com.instacart.shopper.picking.digital.scale.hub.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent

@Composable
fun PluRow(
    content: DigitalScaleHubContent.PluContent,
    modifier: Modifier = Modifier
) {
    // joinToString separates items with ", " by default, so a list holding 4011 and 4046 becomes
    // "4011, 4046"; an empty list yields null instead.
    val pluList = content.list.takeIf { it.isNotEmpty() }?.joinToString()
    // With no codes the composable emits nothing, so no empty tinted row is drawn.
    if (pluList != null) {
        val rowText = "${content.descriptor}: $pluList"

        Row(
            modifier = modifier.padding(horizontal = Keyline),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DsRow(
                spec = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                ).apply {
                    // Only the leading slot is filled, and it holds the whole "descriptor: codes"
                    // string.
                    leading(label(rowText.toTextSpec()))
                }.build(""),
                modifier = Modifier.background(ColorSpec.BrandSecondaryLight.value(), shape = RoundedCornerShape(12.dp))
            )
        }
    }
}
