/*
 * Renders the barcode step of bypass checkout from a ScanCodeSpec: a card with a titled barcode
 * and a status row, plus action rows while the scan is still pending. Nothing here handles user
 * actions; each clickable element builds a BypassCheckoutEvent and hands it to the spec's
 * eventConsumer. The single flag isScanComplete drives the card's status text and icon and decides
 * whether the action rows are shown at all.
 */
package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.checkout.bypass.BypassCheckoutEvent
import com.instacart.shopper.checkout.bypass.impl.R
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.ids.compose.clickable.paddedClickable
import com.instacart.shopper.ids.shopper.order.CarouselButton
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec

/**
 * A single row whose label uses the success color; a tap on it reports that the shopper cannot
 * scan the code.
 */
@Composable
fun CannotScanCodeButton(
  eventConsumer: (BypassCheckoutEvent) -> Unit
) {
  DsRow(spec = RowBuilder(
    TextStyleSpec.BodyEmphasized,
    TextStyleSpec.BodyRegular,
  ).apply {
    label(text = ResourceText(R.string.bypass_checkout_scan_barcode_cannot_scan_code), color = ColorSpec.SystemSuccessRegular)
      .leading(DsRowSpec.LeadingOption.Clickable {
        eventConsumer(BypassCheckoutEvent.CannotScanCode())
      })
  }.build(""))
}

@Composable
fun ScanCode(spec: ScanCodeSpec) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The card gets only display data; every event goes through ScanCode's own children.
    ScanCodeCard(
      connectExternalId = spec.connectExternalId,
      isScanComplete = spec.isScanComplete,
      barcode = spec.barcode,
      encoding = spec.encoding,
      encodingHints = spec.encodingHints,
      modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp)
    )
    Spacer(modifier = Modifier.size(12.dp))
    // When isScanComplete is true, both action rows are dropped, so only the card and the 12.dp
    // spacer remain.
    if (!spec.isScanComplete) {
      CannotScanCodeButton(spec.eventConsumer)
      // A tap sends GoToDeliveryItemsScreen carrying spec.orderDeliveryId. Because paddedClickable
      // comes before padding in the modifier chain, the 12.dp horizontal padding lies inside the
      // tappable area.
      CarouselButton(
        modifier = Modifier
          .paddedClickable(
            onClick = { spec.eventConsumer(BypassCheckoutEvent.GoToDeliveryItemsScreen(spec.orderDeliveryId)) },
          )
          .padding(horizontal = 12.dp),
        orderItemImageBadgeSpecs = spec.orderItemImageBadgeSpecs
      )
    }
  }
}

@Composable
fun ScanCodeCard(
  connectExternalId: String,
  isScanComplete: Boolean,
  barcode: String,
  encoding: BarcodeEncoding,
  encodingHints: BarcodeEncodingHints?,
  modifier: Modifier
) {
  Card(modifier = modifier) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The title inserts connectExternalId into a formatted string resource. The gray background
      // is applied before padding, so the fill covers the padded area across the full width.
      Text(
        ResourceTextWithFormatArgs(R.string.bypass_checkout_scan_barcode_title, listOf(connectExternalId)),
        modifier = Modifier
          .background(ColorSpec.SystemGrayscale10.value(), RectangleShape)
          .fillMaxWidth()
          .padding(horizontal = Keyline, vertical = 12.dp),
        style = TextStyleSpec.BodyEmphasized,
        textAlign = TextAlign.Center
      )
      // The white background is set before the 72.dp horizontal padding, so the white spans the
      // card width while the barcode is drawn narrower. encodingHints is passed through unchanged,
      // including null.
      BarcodeImage(
        spec = BarcodeImageSpec(barcode, ResourceText(R.string.bypass_checkout_scan_barcode_card_content_description), encoding, encodingHints),
        modifier = Modifier
          .fillMaxWidth()
          .background(ColorSpec.SystemGrayscale00.value(), RectangleShape)
          .padding(horizontal = 72.dp),
      )
      SectionDivider(padding = PaddingValues(0.dp))
      // The status text reads as scan complete or awaiting scan, chosen by isScanComplete.
      val description = if (isScanComplete) ResourceText(R.string.bypass_checkout_scan_barcode_card_description_scan_complete) else
        ResourceText(R.string.bypass_checkout_scan_barcode_card_description_awaiting_scan)
      // The approved icon, tinted with the success color, appears only once the scan is complete;
      // otherwise the row gets a null leading option.
      val iconSpec = if (isScanComplete)
        DsRowSpec.LeadingOption.Icon(Icons.Approved.customize(ColorSpec.SystemSuccessRegular), null) else null
      DsRow(
          spec = RowBuilder(
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
          ).apply {
          // The label overrides the builder's regular style with the emphasized style.
          label(text = description, style = TextStyleSpec.BodyEmphasized)
            .leading(iconSpec)
        }.build("")
      , modifier = Modifier.background(ColorSpec.SystemGrayscale00.value(), RectangleShape))
    }
  }
}

@CombinedPreviews
@Composable
internal fun ScanCodePreview() {
  PreviewThemeShopper {
  }
}
