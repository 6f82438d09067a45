/*
 * Lays out the QR scan step in Compose and reports taps by pushing new CheckoutEvent objects into
 * the caller's RxJava Consumer. The composable keeps no state, so the caller decides what each tap
 * does. The section title's text is also the SectionTitle key. The only input that changes the
 * layout is the flag that drops the scan button.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.checkout.CheckoutEvent
import com.instacart.shopper.checkout.impl.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * The QR scan step before any code is scanned: a title, then a card with the instructions, the
 * scan button (QRScanStart) and a help button (QRScanHelp). The scan button is left out while
 * doneButtonHidden is set.
 */
@Composable
fun QRScan(onClick: Consumer<CheckoutEvent>, sectionTitle: TextSpec, doneButtonHidden: Boolean) {
    // Content stacks from the top and aligns to the start edge, with 12dp below the whole step.
    Column(modifier = Modifier.padding(bottom = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The key comes from stringValue(), so two titles with the same text get the same key.
        SectionTitle(
            SectionTitleSpec(
                key = sectionTitle.stringValue(),
                titleTextStyle = TextStyleSpec.Title,
                title = sectionTitle,
            )
        )

        // The card's own 20dp bottom padding adds to the outer column's 12dp, leaving 32dp between
        // the card and the end of the step.
        Card(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp)
        ) {
            Column(modifier = Modifier.padding(bottom = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(ResourceText(R.string.is_checkout_qrScan_instructions),
                     modifier = Modifier.padding(16.dp),
                     style = TextStyleSpec.BodyRegular)

                // With doneButtonHidden true, only the instructions and the help button remain, so
                // the shopper can still ask for help but cannot start a scan here.
                if (!doneButtonHidden) {
                    // Each tap builds a new QRScanStart, so the consumer never receives the same
                    // event instance twice.
                    PrimaryButton(
                        ResourceText(R.string.scan_qr_code),
                        onClick = { onClick.accept(CheckoutEvent.QRScanStart()) },
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }

                // The help button ignores the flag and is shown in both layouts.
                SecondaryButton(
                    ResourceText(R.string.is_cant_find_code),
                    onClick = { onClick.accept(CheckoutEvent.QRScanHelp()) },
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
