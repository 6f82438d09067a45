/*
 * Draws a failed-payment status from a PaymentBypassFailedStatusSpec as up to three stacked
 * sections in the column. The leading row is drawn on every call and shows the title in
 * detrimental color, plus the optional subtitle and an optional icon tinted to match. If
 * resolutionStrategy is set, a divider and a clickable content row with its text follow. If
 * footerTitle is set, another divider and a full-width action row bound to spec.onClick follow.
 * The two trailing sections are checked separately, so either, both or neither may appear.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.icon.customize

data class PaymentBypassFailedStatus(
    val spec: PaymentBypassFailedStatusSpec
) : PaymentBypassStatusSlot {

    @Composable
    override fun Content(scope: ColumnScope) {
        // The first style slot is BodyEmphasized, so the title label needs no style override here.
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        builder.leading(
            builder.label(
                text = spec.title,
                color = ColorSpec.SystemDetrimentalDark
            ),
            spec.subtitle?.let { subtitle ->
                builder.label(text = subtitle)
            },
            spec.icon?.let { icon ->
                DsRowSpec.LeadingOption.Icon(icon.customize(color = ColorSpec.SystemDetrimentalRegular), null)
            }
        )
        DsRow(builder.build(""))

        // A null resolutionStrategy skips both the divider and the row, and the divider is drawn
        // with zero padding.
        spec.resolutionStrategy?.also { resolutionLabel ->
            SectionDivider(padding = PaddingValues(0.dp))
            ContentRow(spec = ContentRowSpec {
                leading {
                    label = richLabel {
                        text = resolutionLabel.text
                    }
                    // This uses the strategy's own callback, which is separate from the
                    // spec.onClick used by the footer.
                    onClick = onClick(resolutionLabel.onClick)
                }
            })
        }

        // The footer depends only on footerTitle being non-null, so spec.onClick may still be null
        // and is passed to the action as it is.
        spec.footerTitle?.also { footerTitle ->
            SectionDivider(padding = PaddingValues(0.dp))
            // This builder takes ActionLabelStyle as a fourth style argument, which the leading
            // row builder above does not pass.
            val footerBuilder = RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                ActionLabelStyle
            )
            footerBuilder.action(
                footerBuilder.label(
                    text = footerTitle,
                    style = TextStyleSpec.BodyEmphasized
                ),
                spec.onClick,
                null
            )
            // fillMaxWidth stretches the footer row across the column's width.
            DsRow(
                footerBuilder.build(""),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
