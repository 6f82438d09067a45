package com.instacart.shopper.picking.bagstaging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder

@Composable
fun LockerCode(
    subTitle: String,
    lockerCode: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row carries only the leading subtitle. The locker code itself is rendered below it
        // as a separate text.
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                leading(subTitle)
            }.build("")
        )
        // The code gets the full width and 16dp of vertical spacing in the Headline style, apart
        // from the BodyRegular row above.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = lockerCode,
            style = TextStyleSpec.Headline,
        )
    }
}

/**
 * A tinted, rounded card with an emphasized title over a regular subtitle. Extra modifiers from
 * the caller go on the outer edge of the card.
 */
@Composable
fun PreviouslyStagedBagsMessage(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Background comes before padding in the chain, so the tinted rounded shape also covers the
    // 8dp and Keyline insets. Swapping them would leave the padding outside the tint. The caller's
    // modifier is applied first, outside all of this.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ColorSpec.BrandHighlightLight.value(),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(horizontal = Keyline, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title and subtitle share BrandHighlightDark, which is drawn on the BrandHighlightLight
        // background. Change the text colour and the background together.
        Text(
            text = title.toTextSpec(),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.BrandHighlightDark.value()
        )
        Text(
            text = subtitle.toTextSpec(),
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.BrandHighlightDark.value()
        )
    }
}

/**
 * Every preview here renders at 1.5x font scale to check these layouts with enlarged text. They
 * all sit in the "temperature-bag" group.
 */
@Preview(name = "PicturedBagComment - label printing", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewLabelPrintingTip() {
    PreviewThemeShopper {
        Padding(paddingDp = 10.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                TemperatureLabelRow(
                    bagAttributes = PicturedBagAttributes(
                        Frozen,
                        PICKYAA_22
                    ),
                    requiresLabel = true
                )
                LabelPrintingTip()
            }
        }
    }
}

@Preview(name = "PicturedBagComment - locker code", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewLockerCode() {
    PreviewThemeShopper {
        Padding(paddingDp = 10.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                TemperatureLabelRow(
                    bagAttributes = PicturedBagAttributes(
                        Frozen,
                        PICKYAA_22
                    ),
                    requiresLabel = true
                )
                LockerCode(
                    subTitle = "Use locker: ",
                    lockerCode = "C10"
                )
            }
        }
    }
}

@Preview(name = "PicturedBagComment - previously staged bags", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewPreviouslyStagedBagsMessage() {
    PreviewThemeShopper {
        Padding(paddingDp = 10.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                TemperatureLabelRow(
                    bagAttributes = PicturedBagAttributes(
                        Frozen,
                        PICKYAA_22
                    ),
                    requiresLabel = true
                )
                PreviouslyStagedBagsMessage(
                    title = "Last order is already in the bags.",
                    subtitle = "Set this one aside."
                )
            }
        }
    }
}

@Preview(name = "PicturedBagComment - temperature label row", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewTemperatureLabelRow() {
    PreviewThemeShopper {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Covers the Frozen, Ambient and Cooled zones. Only the Ambient row shows
            // requiresLabel = false.
            TemperatureLabelRow(
                bagAttributes = PicturedBagAttributes(
                    temperatureZone = Frozen,
                    bagId = PICKYAA_22
                ),
                requiresLabel = true
            )
            TemperatureLabelRow(
                bagAttributes = PicturedBagAttributes(
                    temperatureZone = Ambient,
                    bagId = PICKYAA_22
                ),
                requiresLabel = false
            )
            TemperatureLabelRow(
                bagAttributes = PicturedBagAttributes(
                    temperatureZone = Cooled,
                    bagId = PICKYAA_22
                ),
                requiresLabel = true
            )
        }
    }
}
