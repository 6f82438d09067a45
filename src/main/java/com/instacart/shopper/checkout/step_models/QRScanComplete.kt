package com.instacart.shopper.checkout.step_models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.checkout.CheckoutEvent
import com.instacart.shopper.checkout.impl.R

/**
 * Renders the QR scan section: a title, then a card with a scan button and the current status row.
 */
@Composable
fun QRScanComplete(spec: QRScanCompleteSpec) {
    Column(
        modifier = Modifier
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title key is the resolved string value, so titles with the same text share a key.
        SectionTitle(
            SectionTitleSpec(
                key = spec.sectionString.stringValue(),
                titleTextStyle = TextStyleSpec.Title,
                title = spec.sectionString,
            )
        )
        Card(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each tap sends a new QRScanStart to the consumer; spec.loading only drives the
                // button's loading state here.
                SecondaryButton(
                    text = ResourceText(R.string.is_scan),
                    onClick = { spec.consumer.accept(CheckoutEvent.QRScanStart()) },
                    modifier = Modifier.padding(top = 18.dp),
                    loading = spec.loading
                )

                SectionDivider(
                    Modifier.padding(top = 6.dp)
                )
                // Status row: label with an optional tinted status icon in front
                val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                val label = builder.label(ResourceText(spec.status.labelResId))
                // The icon takes the status's own color, and a null icon passes null so only the
                // label shows.
                builder.leading(
                    label,
                    spec.status.icon?.let { icon ->
                        DsRowSpec.LeadingOption.Icon(icon.customize(color = spec.status.color))
                    }
                )
                DsRow(builder.build(""))
            }
        }
    }
}
