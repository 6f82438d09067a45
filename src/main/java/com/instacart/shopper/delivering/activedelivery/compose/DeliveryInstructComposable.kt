/*
 * Renders one delivery step as a column: a basic row that is always drawn, then, only when
 * expanded data exists, a fixed sequence of extra pieces (certified rows, hint row, tappable
 * address photo, secondary button, move-item carousel, primary button). Each extra piece is drawn
 * only when its spec field is non-null, or non-empty for move items. Their order on screen matches
 * the order of the checks. The address photo layers a fullscreen icon over a fixed-height image
 * inside a clickable card.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import coil.transform.RoundedCornersTransformation

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge

@Composable
fun AddressLocationImage(url: AddressPhotoUrl) {
    Box {
        // Padding comes before clickable, so the outer Keyline padding is not part of the tap
        // area; merged semantics expose the image and icon as one accessibility node.
        Card(
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .padding(Keyline)
                .clickable(onClick = url.onClick)
                .semantics(mergeDescendants = true) {},
        ) {
            // Fit scales the whole photo into a full-width, 360dp-tall area without cropping; a
            // corner radius of 0 leaves the bitmap's own corners square, while the card has a 12dp
            // shape.
            ContentBox(
                NetworkImage(
                    contentScale = ContentScale.Fit,
                    url = url.addressPhotoUrl,
                    placeholderSpec = ItemPlaceholderSpec(),
                    transformations = listOf(RoundedCornersTransformation(0f))
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(360.dp)
            )
            // The icon is decorative (null description); from the top-end corner it is moved 8dp
            // left and 8dp down so it sits inside the image.
            Icon(
                icon = Icons.Fullscreen,
                contentDescription = null,
                tint = ColorSpec.SystemGrayscale00.value(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-8).dp, y = 8.dp)
            )
        }
    }
}

@Composable
fun DeliveryStepRows(spec: DeliveryStepSpec) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DsRow(spec.basicData)
        // Without expanded data the step shows only its basic row.
        if (spec.expandedData != null)
            StepExpandedDetails(spec.expandedData)
    }
}

@Composable
fun StepExpandedDetails(spec: ExpandedStepSpec) {
    // Drawn without a null check; how null rows in the certified spec are handled is left to
    // CertifiedRows.
    CertifiedRows(spec.certifiedRowsSpec)
    if (spec.hintSpec != null)
        DsRow(spec.hintSpec)
    if (spec.addressPhotoUrl != null)
        AddressLocationImage(spec.addressPhotoUrl)
    if (spec.stepSecondaryBtn != null)
        // Both buttons get 12dp of top padding to separate them from the content above.
        SecondaryButton(
            text = spec.stepSecondaryBtn.text,
            onClick = spec.stepSecondaryBtn.onClick,
            modifier = Modifier.padding(top = 12.dp)
        )
    if (spec.moveItems.isNotEmpty())
        // Skipped for an empty list; items are looked up by index, so 3 move items give indices 0
        // to 2.
        Carousel {
            items(spec.moveItems.size) {
                ImageBadge(spec = spec.moveItems[it], modifier = Modifier)
            }
        }
    if (spec.stepPrimaryBtn != null)
        // The primary button is always last, below the carousel when one is shown.
        PrimaryButton(
            text = spec.stepPrimaryBtn.text,
            onClick = spec.stepPrimaryBtn.onClick,
            modifier = Modifier.padding(top = 12.dp)
        )
}
