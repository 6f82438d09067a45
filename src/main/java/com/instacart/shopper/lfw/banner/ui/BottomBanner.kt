/*
 * Renders a bottom banner as one horizontal row: a fixed-size network image from the spec's icon
 * URL, a keyline gap, then a design-system row with title and subtitle text. Nullable spec fields
 * switch the optional parts: a non-null onClick makes the leading block clickable, and a non-null
 * action adds a gray chevron.
 */
package com.instacart.shopper.lfw.banner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
internal fun BottomBannerInternal(
    spec: BottomBannerSpec,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image box is fixed at 50 by 70 dp whatever the image's own size, so the text starts
        // at the same offset in every banner.
        ContentBox(
            spec = NetworkImage(
                spec.iconUrl,
                null,
            ),
            modifier = Modifier.size(
                width = 50.dp,
                height = 70.dp
            )
        )
        Spacer(Modifier.width(Keyline))
        DsRow(
            with(
                RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                    remainingLabelStyle = TextStyleSpec.BodyRegular
                )
            ) {
                // A null title or subtitle becomes an empty label rather than dropping the slot.
                // The title uses the emphasized body style and the subtitle the regular one.
                leading(
                    label = label(spec.title.orEmpty()),
                    remaining = label(spec.subtitle.orEmpty()),
                    option = spec.onClick?.let(DsRowSpec.LeadingOption::Clickable)
                )
                // Only whether action is null matters here, because its text is never shown.
                if (spec.action != null) {
                    trailing(
                        trailingOption = DsRowSpec.TrailingOption.Icon(
                            Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30),
                            null
                        )
                    )
                }
                build("")
            }
        )
    }
}
