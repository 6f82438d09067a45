/*
 * Builds a Jetpack Compose education screen about digital scales and reports the user's choices
 * only through the eventConsumer callback. The scaffold shows a close icon with an empty title, a
 * footer button that sends Continue, and a scrollable column of content. The column holds the
 * title section, three instruction rows and, only for the MANUAL_ENTRY view type, a clickable row
 * that sends EnterWeightManually. The only state kept is the remembered scroll position and the
 * remembered click lambdas.
 */
package com.instacart.shopper.picking.digital.scales

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.picking.digital.scales.impl.R

/**
 * The type argument only decides whether the manual entry row is shown; every other part of the
 * screen is the same for all view types. The eventConsumer callback receives Continue from the
 * footer button and EnterWeightManually from the manual entry row.
 */
@Composable
internal fun DigitalScalesEducationScaffold(
    type: DigitalScalesEducationViewType,
    eventConsumer: (DigitalScalesEvent) -> Unit
) {
    // The click lambdas are remembered with eventConsumer as the key, so they are rebuilt only
    // when the callback changes. This keeps onClick stable across recompositions. The scaffold's
    // paddingValues are applied before verticalScroll, so the padding stays outside the scrolling
    // area and content is not drawn under the header or the footer.
    ShopperScaffold(
        topNavigationHeader = TopNavigationHeader.SmallSpec(
            title = ValueText(""),
            startIcon = NavigationIconSpec.close()
        ),
        bottomBar = {
            ButtonFooter(
                ButtonSpec(
                    text = ResourceText(R.string.digitalScales_got_it_button_text),
                    onClick = remember(eventConsumer) {{ eventConsumer(DigitalScalesEvent.Continue()) }},
                    type = ButtonType.Primary
                )
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Calls run in display order from top to bottom: title block, instruction rows,
                // then the optional manual entry row.
                BuildTitleSection()

                BuildInstructions()

                // For example, with MANUAL_ENTRY the column ends with the red-toned manual entry
                // row; any other type ends after the third instruction row.
                when (type) {
                    DigitalScalesEducationViewType.MANUAL_ENTRY -> {
                        BuildManualEntryButton(eventConsumer)
                    }

                    else -> {
                        // Other view types are not handled
                    }
                }
            }
        }
    )
}

/**
 * Three rows are built the same way, each with its own builder: a bold label, regular detail text
 * placed in the remaining slot, and a leading image from a drawable. The rows appear in this
 * order: look up item, split large quantities, scan barcode.
 */
@Composable
private fun BuildInstructions() {
    val lookUpItemRow = RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular,
        remainingLabelStyle = TextStyleSpec.BodyRegular
    )
    lookUpItemRow.leading(
        label = stringResource(R.string.digitalScales_look_up_item),
        remaining = stringResource(R.string.digitalScales_look_up_item_details),
        leadingOption = DsRowSpec.LeadingOption.Image(
            image = DigitalScalesResourceImage(R.drawable.look_up_item)
        )
    )
    DsRow(lookUpItemRow.build(""))

    val splitLargeQuantitiesRow = RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular,
        remainingLabelStyle = TextStyleSpec.BodyRegular
    )
    splitLargeQuantitiesRow.leading(
        label = stringResource(R.string.digitalScales_split_large_quantities),
        remaining = stringResource(R.string.digitalScales_split_large_quantities_details),
        leadingOption = DsRowSpec.LeadingOption.Image(
            image = DigitalScalesResourceImage(R.drawable.split_large_quantities)
        )
    )
    DsRow(splitLargeQuantitiesRow.build(""))

    val scanBarcodeRow = RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular,
        remainingLabelStyle = TextStyleSpec.BodyRegular
    )
    scanBarcodeRow.leading(
        label = stringResource(R.string.digitalScales_scan_barcode),
        remaining = stringResource(R.string.digitalScales_scan_barcode_details),
        leadingOption = DsRowSpec.LeadingOption.Image(
            image = DigitalScalesResourceImage(R.drawable.scan_barcode)
        )
    )
    DsRow(scanBarcodeRow.build(""))
}

/**
 * Unlike the instruction rows, this row has no detail text or image. Its label uses the
 * detrimental system color and semi-bold weight. Its leading option is Clickable, so tapping the
 * row sends EnterWeightManually through the remembered lambda.
 */
@Composable
private fun BuildManualEntryButton(eventConsumer: (DigitalScalesEvent) -> Unit) {
    val manualEntryRow = RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular
    )
    manualEntryRow.leading(
        label = RowBuilder.Label(
            label = ResourceText(R.string.digitalScales_manual_entry_button_text),
            textColor = ColorSpec.SystemDetrimentalRegular,
            fontWeight = FontWeight.SemiBold
        ),
        option = DsRowSpec.LeadingOption.Clickable(
            onClick = remember(eventConsumer) {{ eventConsumer(DigitalScalesEvent.EnterWeightManually()) }}
        )
    )
    DsRow(manualEntryRow.build(""))
}

@Composable
private fun BuildTitleSection() {
    // The two section titles use different keys, so each has its own identifier.
    SectionTitle(
        SectionTitleSpec(
            key = "digital_scales_education_title",
            titleTextStyle = TextStyleSpec.Title,
            title = ResourceText(R.string.digitalScales_title)
        )
    )

    // A null contentDescription marks the image as decorative for accessibility services.
    // FillWidth scales the image to the full width and keeps its aspect ratio, so its height
    // follows the screen width.
    Image(
        painter = painterResource(R.drawable.digital_scales_education_image),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )

    SectionTitle(
        SectionTitleSpec.ofSubtitle(
            key = "digital_scales_education_subtitle",
            subtitle = ResourceText(R.string.digitalScales_subtitle),
        )
    )
}
