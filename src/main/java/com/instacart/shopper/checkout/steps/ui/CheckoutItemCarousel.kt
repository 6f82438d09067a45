/*
 * Draws a full-width column with a section header above a horizontal carousel of image badges, all
 * built from one CheckoutItemCarouselSpec. The header shows the spec's title and a trailing link
 * labelled with the action text. Tapping that link or anywhere on the carousel row calls the same
 * spec.onClick. A preview shows the component with no badges.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleLinkBuilder
import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleSpecBuilder
import com.instacart.design.compose.molecules.sections.specs.label.StringLabelBuilder
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge

@Composable
fun CheckoutItemCarousel(
    spec: CheckoutItemCarouselSpec,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
    ) {
        // The action text is turned into plain text from its TextSpec once, before the header is
        // built, because the link label builder takes a plain text value.
        val actionText = spec.actionText.value().text
        SectionTitle(
            spec = SectionTitleSpec {
                label = SectionTitleSpecBuilder.richLabel { text = spec.title }
                trailingOption = SectionTitleLinkBuilder().apply {
                    label = StringLabelBuilder().apply { text = actionText }
                    onClick = { spec.onClick() }
                }
            }
        )
        Carousel(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = spec.onClick)
                .padding(horizontal = Keyline, vertical = 12.dp),
        ) {
            // Each badge's key must be unique within carouselModels, since lazy lists reject
            // duplicate keys; stable keys keep item identity when the list changes.
            items(spec.carouselModels, key = { it.key }) {
                ImageBadge(spec = it, modifier = Modifier)
            }
        }
    }
}

@Preview
@Composable
private fun PreviewItemCarousel() {
    PreviewThemeShopper {
        // With an empty model list the preview shows the header and an empty carousel row.
        CheckoutItemCarousel(
            spec = CheckoutItemCarouselSpec(
                title = "Prepare your order".toTextSpec(),
                actionText = "Start when ready".toTextSpec(),
                carouselModels = emptyList(),
                onClick = {}
            )
        )
    }
}
