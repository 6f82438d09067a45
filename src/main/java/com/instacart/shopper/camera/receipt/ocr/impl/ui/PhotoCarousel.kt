/*
 * Renders a horizontally scrolling strip of 48dp photo thumbnails from a PhotoCarouselSpec. Each
 * thumbnail is drawn either from a Uri loaded asynchronously through Coil or from an in-memory
 * Bitmap. A tap on any thumbnail passes that PhotoItem to the spec's onImageClick. A preview
 * composable fills the strip with blank bitmaps to show the layout.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.ripple
import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem.Item.BitmapPhotoItem
import com.instacart.shopper.camera.receipt.ocr.impl.ui.PhotoItem.Item.UriPhotoItem

/**
 * Both kinds of image share one modifier chain (spacing, fixed size, item animation, grey rounded
 * background, clip, and click with an unbounded light-grey ripple), so they look and respond the
 * same.
 */
@Composable
fun PhotoCarousel(
    spec: PhotoCarouselSpec,
    modifier: Modifier = Modifier,
) {
    // The fixed height fits exactly: a 48dp thumbnail plus 10dp vertical padding on each side
    // gives 48 + 2 × 10 = 68dp.
    LazyRow(
        modifier = modifier
            .height(68.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Items are keyed by PhotoItem.key, so animateItem can animate insertions, removals and
        // reorders, and per-item remembered state follows its photo. Keys must be unique within
        // images, because a LazyRow throws on duplicate keys. The click lambda is remembered on
        // spec and item, so it is rebuilt only when either changes.
        items(
            spec.images,
            key = { it.key },
        ) { item: PhotoItem ->
            val itemModifier = Modifier
                .padding(horizontal = 4.dp)
                .size(48.dp)
                .animateItem()
                .background(ColorSpec.SystemGrayscale80.value(), RoundedCornerShape(2.dp))
                .clip(RoundedCornerShape(2.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.LightGray, bounded = false),
                    onClick = remember(spec, item) { { spec.onImageClick(item) } },
                )
            // The branch is chosen by the sealed Item subtype, so a new subtype of Item needs its
            // own branch here.
            when (item.item) {
                is UriPhotoItem -> {
                    // Coil loads the Uri asynchronously, so the box shows only its grey background
                    // until the image arrives. ContentScale.Fit scales the whole image into the
                    // 48dp square without cropping.
                    Image(
                        painter = rememberAsyncImagePainter(model = item.item.uri),
                        contentDescription = "",
                        modifier = itemModifier,
                        contentScale = ContentScale.Fit,
                    )
                }
                is BitmapPhotoItem -> {
                    // The Bitmap is already in memory and is only wrapped for Compose, so it
                    // appears at once with the same Fit scaling.
                    Image(
                        bitmap = item.item.bitmap.asImageBitmap(),
                        contentDescription = "",
                        modifier = itemModifier,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

/**
 * Eight blank 48×48 ARGB_8888 bitmaps with keys "1" to "8" match the thumbnail size, and clicks do
 * nothing.
 */
@Preview
@Composable
fun PhotoCarouselPreview() {
    PreviewThemeShopper {
        PhotoCarousel(
            spec = PhotoCarouselSpec(
                images = listOf(
                    PhotoItem("1", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                    PhotoItem("2", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                    PhotoItem("3", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                    PhotoItem("4", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                    PhotoItem("5", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                    PhotoItem("6", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                    PhotoItem("7", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                    PhotoItem("8", BitmapPhotoItem(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))),
                ),
                onImageClick = {}
            )
        )
    }
}
