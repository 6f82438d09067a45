/*
 * Two composables render chat notices: AlertView lays an optional icon and gray body text in a
 * full-width row, and LocalBanner builds a design-system row whose text is led by an information
 * icon. AlertView reads only the spec's icon and text, and whether the icon is present decides
 * both if it is drawn and how many text lines are allowed. The preview renders AlertView with the
 * sort icon and a long message that runs past the five-line limit.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

@Composable
fun AlertView(spec: AlertViewSpec) {
    // The side padding is 40.dp each and the bottom padding works out to 12.dp (14 - 2).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 40.dp, top = 15.dp, end = 40.dp, bottom = 14.dp - 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null icon the row holds only the text, which then starts right at the start
        // padding.
        if (spec.icon != null) {
            // The icon keeps 10.dp (9 + 1) of end padding before the text and has a null content
            // description, so it is treated as decorative.
            Icon(
                spec.icon,
                modifier = Modifier
                    .then(
                        // The sort icon is turned sideways and mirrored
                        if (spec.icon == Icons.Sort) {
                            // The sort icon is turned 90 degrees and flipped on the x axis. Other
                            // icons get the plain Modifier, so only the padding applies.
                            Modifier.rotate(90f).scale(-1f, 1f)
                        } else {
                            Modifier
                        }
                    )
                    .padding(end = 9.dp + 1.dp),
                contentDescription = null
            )
        }
        // weight(1f) gives the text the width left over after the icon.
        Text(
            spec.text,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value(),
            maxLines = if (spec.icon != null) 5 else 3
        )
    }
}

@Composable
fun LocalBanner(spec: LocalBannerSpec) {
    DsRow(
        RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
        ).apply {
            // spec.text is the only spec field used. It becomes the row label, led by the
            // Information icon with a null second argument.
            leading(label(spec.text), DsRowSpec.LeadingOption.Icon(Icons.Information, null))
        }.build("")
    )
}

@Preview(showBackground = true)
@Composable
private fun AlertViewPrev() {
    PreviewThemeShopper {
        AlertView(
            AlertViewSpec(
                icon = Icons.Sort,
                text = TextSpec.fromString(
                    "Two items were removed from your order because not enough were available. Since this was the only shopper in the area, we could not find replacements and your order total was updated. No one has been charged for these items and at this time all receipts will still be shared with the customer. A reminder that fluctuations in item availability is not eligible for tracking or tipping impact.",
                )
            )
        )
    }
}
