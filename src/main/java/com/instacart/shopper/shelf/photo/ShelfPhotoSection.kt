/*
 * Draws a shelf photo card: a column with optional title and subtitle above a cropped photo whose
 * box stays between 150 and 200 dp tall. ShelfPhotoSection reads a ShelfPhotoSectionSpec and
 * passes its fields to ShelfPhotoHeader and ShelfPhotoImage. ShelfPhotoImage works out the aspect
 * ratio and, when overlay text is given, places OverlayPill over the photo. One onOpenViewer
 * callback makes both the photo box and the pill clickable; when it is null, neither gets a click
 * handler.
 */
package com.instacart.shopper.shelf.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.images.BoundingBoxImageContent
import com.instacart.shopper.images.BoundingBoxNetworkImage

val ImageShape = RoundedCornerShape(8.dp)
/**
 * RoundedCornerShape clamps the radius to half the shorter side, so 100 dp gives fully round ends
 * for any pill under 200 dp tall.
 */
val PillShape = RoundedCornerShape(100.dp)
/**
 * These bounds are applied to the photo box through heightIn in ShelfPhotoImage.
 */
val MinImageHeight = 150.dp
val MaxImageHeight = 200.dp

@Composable
fun OverlayPill(
    text: RichTextSpec,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background and clickable so the translucent fill and the ripple follow the
    // pill shape; padding comes last, so the whole padded area takes taps.
    Box(
        modifier = modifier
            .clip(PillShape)
            .background(ColorSpec.SystemGrayscale90.value().copy(alpha = 0.6f))
            .then(
                if (onClick != null) Modifier.clickable(
                    onClick = onClick,
                    role = Role.Button,
                ) else Modifier
            )
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale00.value(),
            maxLines = 1,
        )
    }
}

/**
 * Each text is emitted only when non-null, and the parent Column's spacedBy gap falls only between
 * emitted children, so a missing title leaves no blank gap.
 */
@Composable
fun ShelfPhotoHeader(title: RichTextSpec?, subtitle: RichTextSpec?) {
    title?.let { Text(it, style = TextStyleSpec.BodyEmphasized) }
    subtitle?.let {
        Text(
            it,
            style = TextStyleSpec.AccentRegular,
            color = ColorSpec.SystemGrayscale60.value(),
        )
    }
}

@Composable
fun ShelfPhotoImage(
    image: BoundingBoxNetworkImage,
    overlayText: RichTextSpec?,
    onOpenViewer: (() -> Unit)?,
) {
    val d = image.imageDimensions
    val w = d.width
    val h = d.height
    // Never narrower than 16:9; falls back to 16:9 when dimensions are unknown
    val aspect = (if (w > 0 && h > 0) w.toFloat() / h else null)?.coerceAtLeast(16f / 9f) ?: (16f / 9f)

    // The box is centred, so a photo shorter than 150 dp shows the gray fill above and below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = MinImageHeight, max = MaxImageHeight)
            .background(ColorSpec.SystemGrayscale80.value(), shape = ImageShape)
            .clip(ImageShape)
            .then(if (onOpenViewer != null) Modifier.clickable(onClick = onOpenViewer) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Crop fills the aspect-sized area and cuts off whatever overflows.
        BoundingBoxImageContent(
            image = image,
            scale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = aspect),
        )

        // The pill gets the same callback as the box, and it is declared after the image, so it
        // draws on top.
        overlayText?.let {
            OverlayPill(
                text = it,
                onClick = onOpenViewer,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 12.dp),
            )
        }
    }
}

@Composable
fun ShelfPhotoSection(spec: ShelfPhotoSectionSpec, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Keyline, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ShelfPhotoHeader(title = spec.title, subtitle = spec.subtitle)
        ShelfPhotoImage(
            image = spec.image,
            overlayText = spec.overlayText,
            onOpenViewer = spec.onOpenViewer,
        )
    }
}
