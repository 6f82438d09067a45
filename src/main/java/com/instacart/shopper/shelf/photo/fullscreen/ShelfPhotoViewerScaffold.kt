/*
 * Renders the full-screen shelf photo viewer from a UiState. It shows a scaffold with loading,
 * error and light system-bar settings, plus a pinned top bar with the optional title. Once an
 * image is present, it adds a pinch-zoomable photo with its bounding-box overlays. The zoom state
 * is the only state held here.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.colors.SystemGrayscale99
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.images.BoundingBoxImageContent
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.zoomable

@Composable
internal fun ShelfPhotoViewerScaffold(
    state: ShelfPhotoViewerState.UiState,
) {
    // The pinned behavior keeps the top bar fixed, and its nested scroll connection is attached to
    // the scaffold so scrolls from the content reach it.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        backgroundColor = SystemGrayscale99,
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(
            statusBarForegroundColor = SystemBarForegroundColor.Light,
            navigationBarForegroundColor = SystemBarForegroundColor.Light,
            false,
        ),
        topBar = {
            TopNavigationDefault(
                title = {
                    state.title?.let {
                        // With a null title the slot stays empty.
                        Text(it)
                    }
                },
                {},
                scrollBehavior = scrollBehavior,
            )
        }
    ) {
        // A null image means no content, as in the default state before any ScreenLoad result
        // arrives; the zoom state allows zooming up to 10x.
        state.imageSlot?.let { imageSlot ->
            val zoomableState = rememberZoomableState(
                zoomSpec = ZoomSpec(
                    maxZoomFactor = 10.0f,
                ),
            )
            // The box and the image share one fill-size modifier so the image covers the whole
            // zoomable area; only the box is zoomable, so gestures transform it together with its
            // content.
            val containerModifier = Modifier.fillMaxSize()

            Box(
                modifier = containerModifier.zoomable(state = zoomableState),
                contentAlignment = Alignment.TopStart,
            ) {
                // ContentScale.Fit shows the whole photo uncropped, keeping its aspect ratio.
                BoundingBoxImageContent(
                    image = imageSlot,
                    scale = ContentScale.Fit,
                    modifier = containerModifier,
                )
            }
        }
    }
}
