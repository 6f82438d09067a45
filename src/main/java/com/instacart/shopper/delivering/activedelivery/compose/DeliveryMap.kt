/*
 * Draws the active delivery map card and, when an overlay state is given, a small clickable photo
 * near the map's bottom-end corner. Map taps become new DeliveryMapClick events for the caller's
 * consumer, while photo taps go straight to the overlay's own callback.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.shopper.delivering.activedelivery.Event
import com.instacart.shopper.delivering.activedelivery.MapOverlayState
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.maps.utilities.compose.GoogleMapCard
import com.instacart.shopper.maps.utilities.views.MapViewState

/**
 * Thumbnail size in dp; the width reuses the height, so the photo box is a 64 by 64 square.
 */
const val MAP_PHOTO_HEIGHT = 64f
const val MAP_PHOTO_WIDTH = MAP_PHOTO_HEIGHT
/**
 * Negative offsets move the photo 16dp left and 4dp up from its padded bottom-end position.
 */
const val MAP_PHOTO_OFFSET_X = -16f
const val MAP_PHOTO_OFFSET_Y = -4f

/**
 * The caller's modifier sizes the map card, not the outer Box, so the Box wraps the map and the
 * photo aligns to the map's bounds.
 */
@Composable
fun MapRow(
    mapState: MapViewState,
    eventConsumer: (Event) -> Unit,
    modifier: Modifier = Modifier,
    overlayState: MapOverlayState? = null
) = Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
    // Emitted first, so the photo card that follows in the same Box is drawn above it.
    GoogleMapCard(
        state = mapState,
        modifier = modifier,
        onMapClick = { eventConsumer(Event.DeliveryMapClick()) }
    )

    // Photo thumbnail overlaid on the bottom end corner of the map
    if (overlayState != null) {
        val shape = RoundedCornerShape(10.dp)
        // Clickable comes after offset, so the tap area moves with the shifted card.
        Card(
            modifier = Modifier
                .padding(Keyline)
                .align(Alignment.BottomEnd)
                .offset(MAP_PHOTO_OFFSET_X.dp, MAP_PHOTO_OFFSET_Y.dp)
                .clickable(onClick = overlayState.overlayOnClick),
            shape = shape,
            border = BorderStroke(2.dp, ColorSpec.SystemGrayscale20.value))
        {
            // Inside scaling only shrinks the image to fit the 64dp box and never enlarges it.
            ContentBox(
                contentSlot = NetworkImage(
                    url = overlayState.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                ),
                modifier = Modifier
                    .height(MAP_PHOTO_HEIGHT.dp)
                    .width(MAP_PHOTO_WIDTH.dp)
            )
        }
    }
}
