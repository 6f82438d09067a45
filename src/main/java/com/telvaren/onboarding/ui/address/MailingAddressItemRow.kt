/*
 * Builds a design-system row for one IconItem: a RowBuilder is set up with text styles, then given
 * its leading labels and image, then built and handed to DsRow for display.
 */
package com.telvaren.onboarding.ui.address

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.telvaren.onboarding.model.IconItem

// Row showing the item's icon next to its title and text.
@Composable
internal fun MailingAddressItemRow(item: IconItem) {
    // Three text styles are set before any content: one emphasized, then two regular.
    val builder = RowBuilder(
        TextStyleSpec.BodyEmphasized,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular
    )
    builder.leading(
        RowBuilder.Label(item.title.toString()),
        RowBuilder.Label(item.text.toString()),
        DsRowSpec.LeadingOption.Image(OnboardingMailingAddressFragment.ItemImage(item.iconUrl), null)
    )
    DsRow(builder.build(""))
}
