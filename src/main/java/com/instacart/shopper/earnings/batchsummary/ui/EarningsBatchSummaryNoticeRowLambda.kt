/*
 * Renders a notice component as a design-system row with its text and icon in the leading slot,
 * both tinted with the notice's color.
 */
package com.instacart.shopper.earnings.batchsummary.ui

import com.instacart.shopper.ids.compose.icon.customize
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary

/**
 * Unlike the CTA row, the builder gets two styles and the label comes from builder.label.
 * customize recolors notice.icon with notice.color, so the icon matches the text.
 */
internal val noticeLambda: @Composable (EarningsBatchSummary.Component.Notice) -> Unit =
    { notice: EarningsBatchSummary.Component.Notice ->
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        val label = builder.label(
            text = notice.text,
            color = notice.color,
        )
        builder.leading(
            label,
            DsRowSpec.LeadingOption.Icon(notice.icon.customize(color = notice.color), null),
        )
        DsRow(builder.build(""))
    }
