/*
 * Shows a network image filling its box, loaded through a shared painter helper that carries the
 * placeholder, error and transformation settings. On Android 12 and newer, a half-transparent,
 * blurred, cropped copy of the same painter is drawn first as a backdrop. The sharp copy is fitted
 * and centred on top. Only after the painter reports success does it gain pinch zoom, and the zoom
 * state is then given the area the fitted image really occupies.
 */
package com.instacart.shopper.images

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.transform.Transformation
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.ids.shopper.image.rememberNetworkImagePainter
import com.instacart.shopper.images.fullscreen.ErrorPlaceholderSpec
import com.instacart.shopper.images.fullscreen.LoadingPlaceholderSpec
import kotlin.math.max
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.ZoomableContentLocation
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.zoomable

/**
 * A null placeholderSpec or errorSpec is passed on to the painter helper as is. maxZoomFactor is
 * clamped to at least 0.1 before use.
 */
data class ZoomableNetworkImage(
    val url: String,
    val contentDescription: String? = null,
    val placeholderSpec: LoadingPlaceholderSpec? = LoadingPlaceholderSpec,
    val errorSpec: ErrorPlaceholderSpec? = ErrorPlaceholderSpec,
    val transformations: List<Transformation> = emptyList(),
    val maxZoomFactor: Float = 10f,
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        val imagePainter = rememberNetworkImagePainter(
            data = url,
            placeholderSpec = placeholderSpec,
            errorSpec = errorSpec,
            transformations = transformations,
            contentScale = ContentScale.Fit
        )

        // Compose's blur modifier only takes effect on Android 12 (S) and newer, so on older
        // versions the backdrop is skipped rather than drawn as a sharp, faded copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier.matchParentSize()
                    .alpha(0.5f)
                    .blur(
                        radius = 30.dp,
                        edgeTreatment = BlurredEdgeTreatment.Rectangle
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }

        val contentModifier = Modifier.matchParentSize()
            .then(
                if (imagePainter.state is AsyncImagePainter.State.Success) {
                    val zoomableState =
                        rememberZoomableState(ZoomSpec(maxZoomFactor = max(0.1f, maxZoomFactor)))

                    val contentLocation = imagePainter.intrinsicSize
                        .let {
                            // An unspecified intrinsic size means the painter has no fixed size,
                            // so the whole layout box is treated as the content.
                            if (it == Size.Unspecified) {
                                ZoomableContentLocation.SameAsLayoutBounds
                            } else {
                                // A 4000×3000 image in a 1000×2000 box is scaled to 1000×750 and
                                // centred vertically, which matches the ContentScale.Fit drawing
                                // below.
                                ZoomableContentLocation.scaledInsideAndCenterAligned(it)
                            }
                        }
                    // Keyed on both values, so the location is set again when the loaded image's
                    // size changes.
                    LaunchedEffect(zoomableState, contentLocation) { zoomableState.setContentLocation(contentLocation) }
                    Modifier.zoomable(zoomableState)
                } else {
                    Modifier
                }
            )

        Image(
            painter = imagePainter,
            contentDescription = contentDescription,
            modifier = contentModifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}
