/*
 * Renders a shopper's warehouse club membership as a bordered card. The public composable stacks a
 * gray timestamp strip, then a row with the warehouse logo and a membership ID label, then either
 * a generated barcode or the plain card number. The barcode's pixel size is worked out from the
 * device's display width while composing. TimeStamp is a private helper that only this card calls.
 */
package com.instacart.shopper.club.membership.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.club.membership.impl.R
import com.instacart.shopper.club.membership.models.BarcodeSpec
import com.instacart.shopper.club.membership.models.ClubMembership
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec

/**
 * The timestamp is passed in apart from the card. The caller's modifier comes first, and the
 * card's own keyline and 12dp padding are added after it.
 */
@Composable
fun ClubMembershipCard(
    card: ClubMembership.Card,
    timestamp: ClubMembership.Timestamp,
    modifier: Modifier = Modifier
) {
    Card(
        border = BorderStroke(1.dp, ColorSpec.SystemGrayscale20.value()),
        modifier = modifier.padding(horizontal = Keyline, vertical = 12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TimeStamp(timestamp.shortDateAndTime)

            val style = TextStyleSpec.BodyRegular
            // The same body style is passed for all three style arguments of the builder.
            val builder = RowBuilder(style, style, style)
            val labelColor = ColorSpec.SystemGrayscale80
            // The logo is loaded from the card's URL, cropped to a circle, and shows a store
            // placeholder until it loads.
            builder.leading(
                builder.label(ResourceText(R.string.membership_id), color = labelColor),
                DsRowSpec.LeadingOption.Image(
                    NetworkImage(
                        url = card.warehouseLogoUrl,
                        placeholderSpec = StorePlaceholderSpec(),
                        transformations = listOf(CircleCropTransformation())
                    ),
                    null
                )
            )
            DsRow(builder.build("warehouse_logo"))

            val barcodeSpec = card.barcodeSpec
            // A barcode is drawn only when the card carries a barcode spec. Otherwise the card
            // number is shown as centered headline text.
            if (barcodeSpec != null) {
                val encoding = barcodeSpec.encoding
                // Square (2D) codes take two thirds of the screen width, linear ones most of it
                val isLinear = encoding != BarcodeEncoding.AZTEC.key && encoding != BarcodeEncoding.QR_CODE.key
                // The width is multiplied before the integer division, so precision is kept until
                // the end. On a 1080-pixel-wide screen a linear code gets 1080 * 7 / 8 = 945 px,
                // and an Aztec or QR code gets 720 px.
                val width = if (isLinear) {
                    LocalResources.current.displayMetrics.widthPixels * 7 / 8
                } else {
                    LocalResources.current.displayMetrics.widthPixels * 2 / 3
                }
                // Linear codes have a fixed 58dp height, converted to pixels and truncated, which
                // is 174 px at density 3. Square codes reuse the width, so they come out as 720 x
                // 720.
                val height = if (isLinear) {
                    with(LocalDensity.current) { 58.dp.toPx() }.toInt()
                } else {
                    width
                }
                // Width and height are raw pixel ints, not dp. The error spec is built from the
                // same encoding and encoded value as the image.
                BarcodeImage(
                    spec = BarcodeImageSpec(
                        value = barcodeSpec.encodedValue,
                        encoding = encoding,
                        encodingHints = null,
                        contentDescription = null,
                        height = height,
                        width = width,
                        errorSpec = BarcodeSpec.PlainBarcodeValueSpec(encoding, barcodeSpec.encodedValue)
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            } else {
                Text(
                    text = card.number,
                    style = TextStyleSpec.Headline,
                    color = labelColor.value(),
                    modifier = Modifier.padding(horizontal = Keyline),
                    textAlign = TextAlign.Center
                )
                // The 24dp spacer is added only in the text case.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Draws a full-width, 40dp-high strip with a light gray background. The text's own Center
 * alignment overrides the Box's TopStart, so the timestamp sits in the middle of the strip.
 */
@Composable
private fun TimeStamp(
    timeText: RichTextSpec,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .fillMaxWidth()
            .background(ColorSpec.SystemGrayscale10.value(), RectangleShape)
            .height(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = timeText,
            style = TextStyleSpec.BodyEmphasized,
            modifier = Modifier.align(Alignment.Center),
            color = ColorSpec.SystemGrayscale80.value()
        )
    }
}
