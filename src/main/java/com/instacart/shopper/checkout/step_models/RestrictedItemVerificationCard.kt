/*
 * Renders a restricted-item verification card as a full-width column: a section title, then a card
 * holding an optional date-of-birth block, an optional label block and a carousel of image badges.
 * All content comes from a RestrictedItemsCardSpec, and the two private composables draw its
 * optional sub-specs. Blocks appear top to bottom in the order they are called.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge

@Composable
fun RestrictedItemVerificationCard(sectionString: TextSpec, spec: RestrictedItemsCardSpec) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        // The title's text comes from sectionString.stringValue(), and the same TextSpec is passed
        // again beside it.
        SectionTitle(spec = SectionTitleSpec(sectionString.stringValue(), TextStyleSpec.Title, sectionString, null, null))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Keyline, top = 8.dp, end = Keyline, bottom = 8.dp)
        ) {
            Column {
                // The date-of-birth block is drawn only when the spec has a dobCard; otherwise
                // nothing takes its place.
                spec.dobCard?.let { DateOfBirdSection(dobCard = it) }

                spec.labels?.let {
                    // The divider appears only when both blocks are present, so it always sits
                    // between them; labels alone get no divider above them.
                    if (spec.dobCard != null) {
                        SectionDivider()
                    }
                    Labels(labels = it)
                }

                Carousel(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Keyline, vertical = 12.dp)) {
                    // Both the key lambda and the item content index into the same carouselItems
                    // list, so an empty list draws an empty carousel.
                    items(
                        count = spec.carouselItems.size,
                        key = { index ->
                            val item = spec.carouselItems[index]
                            item.key
                        }
                    ) { index ->
                        val item = spec.carouselItems[index]
                        // An empty Modifier is passed, so each badge uses only its own sizing.
                        ImageBadge(item, Modifier)
                    }
                }
            }
        }
    }
}

@Composable
private fun DateOfBirdSection(dobCard: RestrictedItemsCardSpec.DateOfBirdCardSpec) {
    Column(modifier = Modifier){
        // Only the title gets the 12 dp top padding, so the subtitle sits directly beneath it.
        Text(
            dobCard.title, modifier = Modifier.padding(
                start = Keyline,
                end = Keyline,
                top = 12.dp
            ),
            style = TextStyleSpec.Title
        )
        Text(
            dobCard.subtitle,
            modifier = Modifier.padding(start = Keyline, end = Keyline),
            style = TextStyleSpec.BodyRegular
        )
    }
}

@Composable
private fun Labels(labels: RestrictedItemsCardSpec.Labels) {
    Column(modifier = Modifier){
        // As in the date-of-birth block, only the first line carries top padding, so the two lines
        // read as one group.
        Text(labels.label, modifier = Modifier.padding(start = Keyline, top = 12.dp, end = Keyline), style = TextStyleSpec.Subtitle)
        Text(labels.subLabel, modifier = Modifier.padding(start = Keyline, end = Keyline), style = TextStyleSpec.BodyRegular)
    }
}
