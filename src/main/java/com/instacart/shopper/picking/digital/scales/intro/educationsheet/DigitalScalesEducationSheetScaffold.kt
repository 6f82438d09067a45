/*
 * Draws the body of the digital scales education sheet from the loaded ViewStateData: a header
 * image, a title and a column of icon rows, followed by a secondary button footer. The PLU row
 * appears only when the item's pluArray check passes, so other items get two rows instead of
 * three. The footer button and the system back press both call the optional onDismissRequest, so
 * closing behaves the same on either path; with a null callback, neither does anything.
 */
package com.instacart.shopper.picking.digital.scales.intro.educationsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.picking.digital.scales.DigitalScalesResourceImage
import com.instacart.shopper.picking.digital.scales.intro.ViewStateData
import com.instacart.shopper.picking.digital.scales.intro.impl.R

/**
 * Takes the already loaded data rather than the whole screen state, so the caller must have
 * non-null data before showing it; it emits its column, footer and back handler into whatever
 * layout the caller provides.
 */
@Composable
internal fun DigitalScalesEducationSheetContent(
    data: ViewStateData,
    onDismissRequest: (() -> Unit)?
) {
    // Decides whether the PLU row below is drawn, computed on each composition from the order
    // item's item.
    val itemHasPlu = data.orderItem.item.pluArray.isNotEmptyNorNull()

    // The header image, title and rows stack vertically here, while the footer and back handler
    // sit after this Column, outside it; the header image has no content description, so
    // accessibility services skip it.
    Column {
        // Image
        Image(
            painter = painterResource(id = R.drawable.education_sheet_header_image),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .padding(Keyline)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
        )

        // Title
        SectionTitle(
            SectionTitleSpec(
                key = "section_title",
                titleTextStyle = TextStyleSpec.Title,
                title = ResourceText(R.string.education_sheet_title)
            )
        )

        //Rows
        if (itemHasPlu) {
            // Drawn only for items with PLU data, pairing the PLU label with the apple image.
            DsRow(
                spec = RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                ).apply {
                    leading(
                        label(stringResource(R.string.education_sheet_plu_row_label)),
                        DsRowSpec.LeadingOption.Image(
                            DigitalScalesResourceImage(R.drawable.education_sheet_apple_image),
                            null
                        ),
                    )
                }.build("")
            )
        }

        // Always drawn; its checkout icon comes from the shared digital scales package's R, not
        // the module R imported above.
        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label(stringResource(R.string.education_sheet_weight_row_label)),
                    DsRowSpec.LeadingOption.Image(
                        DigitalScalesResourceImage(
                            com.instacart.shopper.picking.digital.scales.R.drawable.digital_scales_education_icon_checkout
                        ),
                        null
                    ),
                )
            }.build("")
        )

        // Always drawn last in the column, pairing the scan label with the barcode image.
        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label(stringResource(R.string.education_sheet_scan_row_label)),
                    DsRowSpec.LeadingOption.Image(
                        DigitalScalesResourceImage(R.drawable.education_sheet_scan_barcode_image),
                        null
                    ),
                )
            }.build("")
        )
    }

    //Footer
    ButtonFooter(
        buttonSpec = ButtonSpec(
            text = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
            onClick = { onDismissRequest?.invoke() },
            type = ButtonType.Secondary
        ),
        modifier = Modifier.padding(top = Keyline)
    )

    // Back Handler
    BackHandler { onDismissRequest?.invoke() }
}
