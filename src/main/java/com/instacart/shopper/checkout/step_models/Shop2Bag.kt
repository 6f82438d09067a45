/*
 * Renders a checkout section with a title, an instruction card and a button that starts bag
 * scanning. The caller supplies the section heading and an event consumer. The button's only
 * effect is to push a new Shop2BagStart event into that consumer, so any navigation or state
 * change happens wherever the consumer forwards it.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.checkout.CheckoutEvent
import com.instacart.shopper.checkout.impl.R
import io.reactivex.rxjava3.functions.Consumer

@Composable
fun Shop2Bag(consumer: Consumer<CheckoutEvent>, sectionString: TextSpec) {
    Column(modifier = Modifier.padding(bottom = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The heading goes to SectionTitleSpec twice, once as its stringValue() and once as the
        // TextSpec itself; the last two arguments are left null.
        SectionTitle(
            SectionTitleSpec(
                sectionString.stringValue(),
                TextStyleSpec.Title,
                sectionString,
                null,
                null,
            ),
        )

        // The card is inset 16dp on each side, with 20dp below to set it apart from what follows.
        Card(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp)
        ) {
            Column(modifier = Modifier.padding(bottom = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(ResourceText(R.string.is_checkout_shop2bag_instructions),
                     modifier = Modifier.padding(16.dp),
                     style = TextStyleSpec.BodyRegular)

                // Each tap builds a fresh Shop2BagStart and hands it to consumer.accept inside the
                // click handler, so repeated taps emit repeated events.
                PrimaryButton(
                    ResourceText(R.string.scan_codes),
                    onClick = { consumer.accept(CheckoutEvent.Shop2BagStart()) },
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
