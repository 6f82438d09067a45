/*
 * Stores composable lambdas as top-level values, drawing a header row, a section divider, a
 * sub-section divider and a padded button. Callers pass or invoke each lambda with its argument
 * rather than calling a named composable function.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.partner.pick.breaks.impl.R

/**
 * Builds the row with the body-emphasized and body-regular text styles. It places the resource
 * header label, forced to regular weight, in the leading slot.
 */
val rowHeaderLambda: @Composable ((String) -> Unit) = @Composable { _: String ->
    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
    builder.leading(
        builder.label(ResourceText(R.string.is_partnerPickBreaks_header), fontWeight = FontWeight.Regular),
    )
    DsRow(builder.build(""))
}

val sectionDividerLambda: @Composable ((Unit) -> Unit) = @Composable {
    SectionDivider()
}

val subSectionDividerLambda: @Composable ((Unit) -> Unit) = @Composable {
    SubSectionDivider()
}

/**
 * Every button drawn through this lambda gets 6dp of padding above and below it.
 */
val buttonLambda: @Composable ((ButtonSpec) -> Unit) = @Composable { spec: ButtonSpec ->
    Button(spec = spec, modifier = Modifier.padding(vertical = 6.dp))
}
