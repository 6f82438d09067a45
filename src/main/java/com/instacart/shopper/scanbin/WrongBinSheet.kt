/*
 * Renders the content of a wrong-bin sheet entirely from a WrongBinSheetSpec, with no state of its
 * own. The composable stacks a title, a subtitle row, a description, the assigned-bin badges (or a
 * bordered notice when there are none), then an available-bins heading followed by either badges
 * or a message, and finally a full-width primary button. Pressing the button calls the caller's
 * hideSheet first and then the spec's onScanBinClick, so callers supply both actions. Two previews
 * render the assigned and none-assigned cases.
 */
package com.instacart.shopper.scanbin

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec
import com.instacart.shopper.scanbin.impl.R

/**
 * The output depends only on spec, so changing what is shown means passing a new spec. hideSheet
 * is used nowhere except the button's click handler.
 */
@Composable
internal fun WrongBinSheetContent(spec: WrongBinSheetSpec, hideSheet: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = spec.title,
                modifier = Modifier.padding(top = 24.dp).padding(horizontal = Keyline),
                style = TextStyleSpec.Title
            )

            Divider(DividerSpec.SubSection(testTag = "wrong_bin_title_divider"))

            ContentRow(
                ContentRowSpec {
                    leading {
                        // A leading option is set only when the subtitle carries an identifier.
                        // When the identifier is null, the row shows just the rich label.
                        spec.subtitleSpec.identifier?.let {
                            option = icon(it) { }
                        }
                        label = richLabel {
                            text = spec.subtitleSpec.subtitle
                        }
                    }
                }
            )

            Text(
                text = spec.description,
                modifier = Modifier.padding(horizontal = Keyline),
                style = TextStyleSpec.BodyRegular
            )

            // An empty assignedBinBadges list swaps the badge section for the fixed notice below,
            // so an empty list never produces an empty badge area.
            if (spec.assignedBinBadges.isNotEmpty()) {
                ToteBadgesSection(
                    modifier = Modifier.padding(horizontal = Keyline),
                    badges = spec.assignedBinBadges,
                )
            } else {
                // Bordered notice shown when the order has no assigned bins
                val boxModifier = Modifier
                    .padding(horizontal = Keyline, vertical = 12.dp)
                    .border(1.dp, ColorSpec.SystemGrayscale30.value(), RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 3.dp)
                // Modifier order sets the layout. The first padding is a margin outside the
                // border. The border is drawn around what follows. The last padding insets the
                // text 8dp horizontally and 3dp vertically inside the 4dp-rounded outline. Moving
                // the border earlier or later in the chain would change where the outline sits.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = boxModifier
                ) {
                    // The notice comes from a string resource, not from the spec, so its wording
                    // is the same for every spec that has no assigned badges.
                    Text(
                        text = ResourceText(R.string.scan_bin_wrong_bin_no_bins),
                        style = TextStyleSpec.AccentEmphasized,
                        color = ColorSpec.SystemGrayscale60.value()
                    )
                }
            }

            Divider(DividerSpec.SubSection(testTag = "wrong_bin_available_divider"))

            val availableBinsSpec = spec.availableBinsSpec
            Text(
                text = availableBinsSpec.heading,
                modifier = Modifier.padding(horizontal = Keyline),
                style = TextStyleSpec.AccentRegular
            )

            // Two content cases are handled. Badges reuse the same section as the assigned bins. A
            // message is rendered as body text with an extra 8dp of vertical padding.
            when (val content = availableBinsSpec.content) {
                is WrongBinAvailableBinsContent.Badges -> {
                    ToteBadgesSection(
                        modifier = Modifier.padding(horizontal = Keyline),
                        badges = content.toteBadgeSpecs,
                    )
                }
                is WrongBinAvailableBinsContent.Message -> {
                    Text(
                        text = content.text,
                        modifier = Modifier.padding(horizontal = Keyline, vertical = 8.dp),
                        style = TextStyleSpec.BodyRegular
                    )
                }
            }

            // The click handler hides the sheet before running the scan action, so the dismissal
            // is requested first. The horizontal Keyline padding is applied before the 24dp top
            // and 16dp bottom padding, and fillMaxWidth spans the width left after the insets.
            Button(
                ButtonSpec(
                    text = spec.scanBinButtonLabel,
                    type = ButtonType.Primary,
                    onClick = {
                        hideSheet.invoke()
                        spec.onScanBinClick()
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Keyline)
                    .padding(top = 24.dp, bottom = 16.dp),
            )
        }
    }

@Preview
@Composable
private fun WrongBinSheetContentAssignedPreview() {
    // One identifier icon serves two purposes here. It is the subtitle's leading icon and also the
    // tint of the assigned tote badges, so the preview shows the two matching.
    val identifierIcon = identifierIconsId(2)
    // Assigned badges are labelled 1 and 2 and the available ones 3 through 8, so the two sections
    // never show the same number. Only the assigned badges are tinted.
    val assignedBadges = (1..2).map {
        ToteBadgeSpec(
            icon = Icons.Tote.customize(identifierIcon.color()),
            text = it.toString().toTextSpec()
        )
    }
    val availableBadges = (3..8).map {
        ToteBadgeSpec(
            icon = Icons.Tote,
            text = it.toString().toTextSpec()
        )
    }
    PreviewThemeShopper {
        // Both sheet actions are empty lambdas here, so the button does nothing in the preview.
        WrongBinSheetContent(
            WrongBinSheetSpec(
                title = ValueText("This bin is assigned to another customer"),
                subtitleSpec = WrongBinSubtitleSpec(
                    identifier = identifierIcon,
                    subtitle = ValueText("Assigned bins for Jordan P."),
                ),
                description = ValueText("Scan an assigned bin for this order, or an available one"),
                assignedBinBadges = assignedBadges,
                availableBinsSpec = WrongBinAvailableBinsSpec(
                    heading = ValueText("Available bins:"),
                    content = WrongBinAvailableBinsContent.Badges(availableBadges)
                ),
                scanBinButtonLabel = ValueText("Scan bin"),
                onScanBinClick = { },
            ),
            hideSheet = { },
        )
    }
}

@Preview
@Composable
private fun WrongBinSheetContentNoneAssignedPreview() {
    val identifierIcon = identifierIconsId(2)
    // Eight available badges are labelled 1 to 8. They pair with an empty assignedBinBadges list,
    // which makes the content render the bordered no-bins notice instead of an assigned-badge
    // section.
    val availableBadges = (1..8).map {
        ToteBadgeSpec(
            icon = Icons.Tote,
            text = it.toString().toTextSpec()
        )
    }
    PreviewThemeShopper {
        // This preview differs from the assigned one only in its subtitle, its description and the
        // empty assigned list. It isolates the branch at the assigned-badges check.
        WrongBinSheetContent(
            WrongBinSheetSpec(
                title = ValueText("This bin is assigned to another customer"),
                subtitleSpec = WrongBinSubtitleSpec(
                    identifier = identifierIcon,
                    subtitle = ValueText("No assigned bins for Jordan P."),
                ),
                description = ValueText("Scan an available bin to continue"),
                assignedBinBadges = emptyList(),
                availableBinsSpec = WrongBinAvailableBinsSpec(
                    heading = ValueText("Available bins:"),
                    content = WrongBinAvailableBinsContent.Badges(availableBadges)
                ),
                scanBinButtonLabel = ValueText("Scan bin"),
                onScanBinClick = { },
            ),
            hideSheet = { },
        )
    }
}
