/*
 * Adds an informational checkout step to a lazy list as separate items, each composed lazily: a
 * fixed-height image, an optional header, and then, for each section, an optional title row
 * followed by one row per instruction. The order of the calls is the order shown on screen.
 */
package com.instacart.shopper.checkout.interventions.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * The height applies to the image inside its padding, so the item is 48dp taller than this value;
 * for example, 200dp gives a 248dp item.
 */
fun LazyListScope.infoStep(
    info: Info,
    height: Dp,
) {
    item {
        // The same placeholder is used while loading and on error.
        val placeholder = StorePlaceholderSpec(backgroundColor = ColorSpec.Background)
        ContentBox(
            NetworkImage(
                info.imageUrl,
                null,
                placeholder,
                placeholder,
                ContentScale.FillHeight,
            ),
            Modifier
                .padding(horizontal = Keyline, vertical = 24.dp)
                .fillMaxWidth()
                .height(height),
        )
    }
    // The header item is added when either text is present. A missing title or subtitle leaves
    // that label null.
    if (info.header.title != null || info.header.subtitle != null) {
        item {
            SectionTitle(
                spec = SectionTitleSpec {
                    label = info.header.title?.let { title -> richLabel { text = title } }
                    label2 = info.header.subtitle?.let { subtitle -> richLabel { text = subtitle } }
                }
            )
        }
    }
    // Sections keep their list order. A section with no title and no instructions adds no items.
    info.sections.forEach { section ->
        if (section.title != null) {
            item {
                ContentRow(
                    spec = ContentRowSpec {
                        leading {
                            label = richLabel { text = section.title }
                        }
                    }
                )
            }
        }
        items(section.instructions) { row ->
            ContentRow(
                spec = ContentRowSpec {
                    leading {
                        // Without an icon, the leading slot shows only the label.
                        option = row.icon?.let { image(it) {} }
                        label = richLabel { text = row.text }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
