/*
 * Renders a section header as a design-system row: the text is the leading label with an optional
 * customer badge beside it. Only when an info icon config is given does it add a trailing
 * information icon with a tooltip. The config's onClick is both the icon's click handler and the
 * tooltip's dismiss action.
 */
package com.instacart.shopper.shopping.list.epoxy

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

@Composable
fun HeaderSectionCompose(
    text: String,
    customerBadge: IdentifierIcons?,
    infoIconConfig: InfoIconConfig?,
    showTooltip: Boolean
) {
    val builder = RowBuilder(
        TextStyleSpec.Companion.BodyEmphasized,
        TextStyleSpec.Companion.BodyRegular,
        TextStyleSpec.Companion.BodyRegular
    )

    builder.leading(
        label = builder.label(text),
        option = customerBadge?.let { DsRowSpec.LeadingOption.Icon(customerBadge, null) }
    )

    // A null config leaves the row with no trailing slot, so showTooltip then has no effect.
    if (infoIconConfig != null) {
        builder.trailing(
            trailing = null,
            option = DsRowSpec.TrailingOption.Icon(
                icon = HeaderTrailingIcon(
                    markerClick = infoIconConfig.onClick,
                    showTooltip = showTooltip,
                ),
                onClick = infoIconConfig.onClick
            )
        )
    }

    DsRow(builder.build(""))
}
