/*
 * Renders an expandable section's call-to-action as a design-system row whose leading label shows
 * the CTA text and runs the CTA's click handler when tapped.
 */
package com.instacart.shopper.earnings.batchsummary.ui

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary

/**
 * The builder is created with three regular body styles, but the label is given its own emphasized
 * style and success color. LeadingOption.Clickable ties cta.onClick to the leading slot, and the
 * built spec goes straight to DsRow.
 */
internal val ctaLambda: @Composable (EarningsBatchSummary.Component.ExpandableSection.Cta) -> Unit =
    { cta: EarningsBatchSummary.Component.ExpandableSection.Cta ->
        val builder = RowBuilder(
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
        )
        builder.leading(
            RowBuilder.Label(
                text = cta.text.toTextSpec(),
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemSuccessRegular,
            ),
            DsRowSpec.LeadingOption.Clickable(cta.onClick),
        )
        DsRow(builder.build(""))
    }
