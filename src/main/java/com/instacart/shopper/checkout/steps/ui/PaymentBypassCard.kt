/*
 * Renders a barcode card from a PaymentBypassCardSpec. The spec's meta factory supplies the
 * encoding, value, hints and pixel size, which go into a BarcodeImageSpec together with the spec's
 * listener and are drawn by BarcodeImage. Inside the card, an optional display value sits above
 * the barcode and an optional status slot sits below it behind a divider. Below the card, an
 * optional clickable row appears only when its spec is present and marked visible. Each optional
 * part is driven by a nullable spec field, so a spec with only the factory set yields a bare
 * barcode card.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec

@Composable
fun PaymentBypassCard(
    spec: PaymentBypassCardSpec,
    modifier: Modifier = Modifier
) {
    // create() is called on every composition of this function and is not remembered, so the
    // metadata reflects whatever the factory returns at that composition.
    val meta = spec.barcodeMetaFactory.create()
    // Width and height come from the meta's pixel fields, and the encoding hints may be null when
    // the meta carries none.
    val barcodeSpec = BarcodeImageSpec(
        value = meta.encodedValue,
        contentDescription = null,
        encoding = meta.encoding,
        errorSpecEncodingHints = meta.encodingHints,
        height = meta.heightPixelInt,
        width = meta.widthPixelInt,
        barcodeListener = spec.barcodeListener
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyline padding insets the card on both sides while fillMaxWidth lets it span the rest,
        // and the 16dp bottom padding separates it from the optional row below.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline)
                .padding(bottom = 16.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Centred emphasized text is emitted only when a display value is given; otherwise
                // the barcode is the first child of the card.
                spec.barcodeDisplayValue?.let { displayValue ->
                    Text(
                        text = ValueText(displayValue),
                        style = TextStyleSpec.BodyEmphasized,
                        modifier = Modifier
                            .padding(horizontal = Keyline, vertical = 12.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
                // The explicit alignment centres the barcode even though the surrounding column
                // aligns its children to the start.
                BarcodeImage(
                    spec = barcodeSpec,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                PaymentBypassBarcodeStatus(
                    slot = spec.statusContent
                )
            }
        }
        // A non-null spec alone is not enough: isVisible must also be true for the row to show,
        // and tapping its leading label invokes onCantScan.
        spec.cantScanSpec?.let { cantScanSpec ->
            if (cantScanSpec.isVisible) {
                DsRow(
                    spec = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    ).apply {
                        val cantScanLabel = label(
                            text = cantScanSpec.text,
                            style = TextStyleSpec.BodyEmphasized,
                            color = ColorSpec.SystemSuccessRegular
                        )
                        leading(
                            label = cantScanLabel,
                            option = DsRowSpec.LeadingOption.Clickable(
                                onClick = cantScanSpec.onCantScan
                            )
                        )
                    }.build(
                        ""
                    ),
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.PaymentBypassBarcodeStatus(slot: PaymentBypassStatusSlot?) {
    // A null slot renders nothing, not even the divider, so the divider appears only when there is
    // status content beneath it.
    if (slot != null) {
        Divider(spec = DividerSpec.Section("payment_bypass_card_divider"))
        // The slot draws into this column scope, so its content stacks directly under the divider.
        slot.Content(this)
    }
}

@Preview
@Composable
private fun PreviewPaymentBypassCard() {
    PreviewThemeShopper {
    }
}
