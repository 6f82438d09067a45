/*
 * Renders the steps for resolving declined checkout items as entries in a lazy list. Each
 * DeclineStep becomes a numbered row, followed by an item card when it has one.
 * DeclineItemCardView picks how to draw a card by its subtype. StandardItemCard places an optional
 * warning message above a row that holds an item image and the item's text lines. ItemImage layers
 * a network image and a removal icon in one box. The private preview functions render sample rows
 * and cards under the shopper preview theme.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.LabelStyle
import com.instacart.design.compose.molecules.rows.specs.NumberRowSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.design.compose.molecules.rows.NumberRow
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCard
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.message.Message

/**
 * Adds one lazy item per step, so a step's numbered row and its card scroll together as one unit.
 * An empty list adds no items.
 */
internal fun LazyListScope.declineSteps(steps: List<DeclineStep>) {
    items(steps) { step ->
        NumberRow(step.numberRowSpec)
        // A step without a card shows only its numbered row.
        step.itemCard?.let {
            DeclineItemCardView(it)
        }
    }
}

@Composable
internal fun DeclineItemCardView(
    card: DeclineItemCard,
) {
    // Only the Standard and Barcode subtypes draw anything; any other card renders nothing here.
    when (card) {
        is DeclineItemCard.Standard -> StandardItemCard(card)
        is DeclineItemCard.Barcode -> PaymentBypassCard(card.cardSpec)
        else -> {}
    }
}

@Composable
internal fun StandardItemCard(card: DeclineItemCard.Standard) {
    Card(modifier = Modifier.padding(horizontal = Keyline).fillMaxWidth()) {
        // With a warning label, the top padding shrinks from 12dp to 4dp so the message sits near
        // the card's top edge. The bottom padding stays at 12dp either way.
        Column(
            modifier = if (card.warningLabel == null) {
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
            } else {
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 12.dp)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            card.warningLabel?.let {
                Message(it)
            }

            // The extra 4dp top padding only applies when a warning message sits above this row.
            // Without a warning, chaining the bare Modifier adds nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Keyline)
                    .then(
                        if (card.warningLabel == null) {
                            Modifier
                        } else {
                            Modifier.padding(top = 4.dp)
                        }
                    ),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // ItemImage returns without drawing when there is neither an image URL nor a
                // remove icon. In that case the text column is the row's only child.
                ItemImage(card.imageUrl, card.showRemoveIcon)

                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The category is drawn with the default text style, unlike the title and
                    // subtitle.
                    card.category?.let {
                        Text(it)
                    }
                    Text(card.title, style = TextStyleSpec.BodyRegular)
                    card.subtitle?.let { Text(it, style = TextStyleSpec.BodyRegular) }
                }
            }
        }
    }
}

@Composable
private fun RowScope.ItemImage(
    imageUrl: String?,
    showRemoveIcon: Boolean,
) {
    // Nothing to show without an image or a remove icon
    if (imageUrl == null && !showRemoveIcon) return
    // With only the remove icon, the box wraps the icon and centers it against the text column.
    // With an image, the box is fixed at 80dp and aligned to the row's top.
    val modifier = if (imageUrl == null) {
        Modifier
            .wrapContentSize()
            .align(Alignment.CenterVertically)
    } else {
        Modifier
            .size(80.dp)
            .align(Alignment.Top)
    }.wrapContentWidth()
    // When an image is present, the icon sits at the bottom center on top of the image. When it is
    // the only content, it is centered.
    Box(
        modifier = modifier,
        contentAlignment = if (imageUrl == null) Alignment.Center else Alignment.BottomCenter,
    ) {
        imageUrl?.let {
            // The placeholder is created once per composition. The image spec is rebuilt only when
            // imageUrl changes, so recomposing with the same URL reuses the same spec.
            val placeholder = remember { ItemPlaceholderSpec() }
            val image = remember(imageUrl) {
                NetworkImage(
                    imageUrl,
                    null,
                    placeholder,
                    placeholder,
                    ContentScale.Inside,
                )
            }
            // zIndex 0 here and zIndex 1 on the icon keep the icon drawn above the image when both
            // are shown.
            ContentBox(
                image,
                Modifier
                    .size(80.dp)
                    .zIndex(0f)
            )
        }

        // The clear icon is tinted with the detrimental system color to mark the item for removal.
        if (showRemoveIcon) {
            IconBox(
                Icons.Clear.customize(ColorSpec.SystemDetrimentalRegular),
                IconSize.Medium,
                Modifier.zIndex(1f)
            )
        }
    }
}

@Composable
private fun NumberRowPreview() {
    PreviewThemeShopper {
        // Previews step number 1. The label builder's build result is nullable, and the !! makes
        // the preview fail if it comes back null.
        NumberRow(
            spec = NumberRowSpec(
                1,
                RichTextSpecLabelBuilder().apply { text = "Walk into shop".trim().toTextSpec() }
                    .build(ColorSpec.SystemGrayscale80, LabelStyle)!!,
            ),
        )
    }
}

/**
 * Previews the base layout: an image, a category, and no warning, so the padding is 12dp top and
 * bottom.
 */
@Composable
private fun StandardItemCardPreview() {
    PreviewThemeShopper {
        StandardItemCard(
            DeclineItemCard.Standard(
                imageUrl = "https://google.com",
                title = "Test Item".toTextSpec(),
                subtitle = "Test subtitle, with more details".toTextSpec(),
                category = "Cubans, Mariachis and Toros/Mexican/Religious".toTextSpec(),
                warningLabel = null,
                showRemoveIcon = false,
            )
        )
    }
}

/**
 * Previews the warning branch, with 4dp top padding on the column and 4dp extra top padding on the
 * row.
 */
@Composable
private fun StandardItemCardPreviewWithRemoveWarning() {
    PreviewThemeShopper {
        StandardItemCard(
            DeclineItemCard.Standard(
                imageUrl = "https://google.com",
                title = "Test Item".toTextSpec(),
                warningLabel = MessageSpec("WARNING".toTextSpec(), MessageSpec.ColorStyle.Warning),
                subtitle = "Test subtitle, with more details".toTextSpec(),
                showRemoveIcon = false,
                category = null,
            )
        )
    }
}

/**
 * Previews the case with no image and a remove icon, where the icon is centered in a wrap-content
 * box.
 */
@Composable
private fun StandardItemCardPreviewWithoutImageWithRemoveIcon() {
    PreviewThemeShopper {
        StandardItemCard(
            DeclineItemCard.Standard(
                imageUrl = null,
                title = "Test Item".toTextSpec(),
                warningLabel = null,
                subtitle = "Test subtitle, with more details".toTextSpec(),
                showRemoveIcon = true,
                category = null,
            )
        )
    }
}

/**
 * Previews the same icon-only case with a category line added above the title.
 */
@Composable
private fun StandardItemCardPreviewWithoutImageWithRemoveIconAndCategory() {
    PreviewThemeShopper {
        StandardItemCard(
            DeclineItemCard.Standard(
                imageUrl = null,
                title = "Test Item".toTextSpec(),
                warningLabel = null,
                subtitle = "Test subtitle, with more details".toTextSpec(),
                showRemoveIcon = true,
                category = "Cubans, Mariachis and Toros/Mexican/Religious".toTextSpec(),
            )
        )
    }
}
