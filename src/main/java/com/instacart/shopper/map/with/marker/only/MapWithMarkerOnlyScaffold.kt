/*
 * Shows a full-screen map with a single marker inside the shopper scaffold, which handles the
 * loading and error states. User actions are reported through eventConsumer rather than changing
 * state here. One saved camera state is shared by the map, an effect that recenters on the current
 * location, and an effect that watches for camera moves the user starts. Dragging the map sends
 * ShowMyLocationMenuIcon(true), and tapping the resulting location icon sends
 * CurrentLocationClicked and then hides the icon again. While the marker is null, no map content
 * is drawn.
 */
package com.instacart.shopper.map.with.marker.only

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.organisms.Alert
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.MenuIcon
import com.instacart.shopper.maps.utilities.compose.GoogleMapRow
import com.instacart.shopper.maps.utilities.compose.toPadding
import com.instacart.shopper.maps.utilities.models.ISMapCameraPosition
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.toGoogleLatLng
import com.instacart.shopper.maps.utilities.views.MapViewState
import com.instacart.shopper.toolbar.compose.TopNavViewState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

@Composable
fun MapWithMarkerOnlyScaffold(
    viewState: MapWithMarkerOnlyState,
    topNavViewState: TopNavViewState,
    eventConsumer: (MapWithMarkerOnlyEvent) -> Unit,
) {
    // The Saver lets the camera position survive configuration changes and state restoration, so
    // rotating the device does not reset the view.
    val cameraPositionState: CameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState()
    }
    ShopperScaffold(
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.toErrorSpec(
            onPrimaryAction = { eventConsumer(MapWithMarkerOnlyEvent.DismissError()) }
        ),
        edgeToEdgeSpec = EdgeToEdgeSpec(applyInsetPadding = false)
    ) {
        if (viewState.marker != null) {
            if (viewState.currentLocation != null && viewState.currentLocationKey != null) {
                // The effect is keyed on currentLocationKey, not the coordinates, so a new key
                // replays the animation even when the location is unchanged. Changing the key
                // cancels any animation still running from the previous key.
                LaunchedEffect(key1 = viewState.currentLocationKey) {
                    // move the camera
                    val cameraUpdate = CameraUpdateFactory.newLatLng(viewState.currentLocation.toGoogleLatLng())
                    // newLatLng only moves the target, keeping the current zoom, and the move
                    // takes 300 ms.
                    cameraPositionState.animate(update = cameraUpdate, durationMs = 300)
                }
            }

            // Keyed on Unit, so there is one collector for as long as this branch stays composed.
            // snapshotFlow emits only when the boolean changes, so each drag produces one event as
            // it starts. Moves whose reason is not GESTURE, such as the animate call above, never
            // pass the filter.
            LaunchedEffect(Unit) {
                snapshotFlow {
                    cameraPositionState.isMoving && cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
                }
                    .filter { it }
                    .onEach {
                        eventConsumer(MapWithMarkerOnlyEvent.ShowMyLocationMenuIcon(showMyLocationMenuIcon = true))
                    }
                    .collect()
            }

            // use boxScope align functions
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

                GoogleMapRow(
                    state = MapViewState(
                        markers = listOf(viewState.marker),
                        initialViewPort = ISMapViewInitViewport(
                            position = ISMapCameraPosition(
                                target = viewState.marker.position,
                                zoom = 14f
                            ),
                            mapPadding = WindowInsets.safeDrawing.asPaddingValues().toPadding()
                        ),
                        isMyLocationEnabled = viewState.hasLocationPermission,
                    ),
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState
                )
                MenuIcon(
                    slot = Icons.ArrowLeft,
                    onClick = {
                        eventConsumer(MapWithMarkerOnlyEvent.BackClicked())
                    },
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.TopStart)
                        .padding(Keyline)
                )
                // The icon appears only after a drag. Its click sends the recenter request first
                // and then hides the icon.
                if (viewState.showMyLocationMenuIcon) {
                    MenuIcon(
                        slot = Icons.Location,
                        onClick = {
                            eventConsumer(MapWithMarkerOnlyEvent.CurrentLocationClicked())
                            eventConsumer(
                                MapWithMarkerOnlyEvent.ShowMyLocationMenuIcon(showMyLocationMenuIcon = false)
                            )
                        },
                        modifier = Modifier
                            .statusBarsPadding()
                            .align(Alignment.TopEnd)
                            .padding(Keyline)
                    )
                }
            }
            // The alert sits inside the marker check, so it is shown only while a marker exists.
            topNavViewState.alertSpec?.let {
                Alert(spec = it)
            }
        }
    }
}
