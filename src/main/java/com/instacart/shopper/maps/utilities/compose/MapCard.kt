/*
 * Draws a Google map from a MapViewState, with markers, info windows, an optional polyline and
 * camera placement. GoogleMapCard wraps GoogleMapRow in a fixed-height card. GoogleMapRow builds
 * remembered map properties, UI settings and map options, each keyed on the state fields it reads,
 * and emits the markers and polyline inside the map content. A LaunchedEffect places the camera
 * only after the map has loaded and has a measured size. Clicking a marker whose info asks for a
 * reset starts a 3-second timer that bumps a counter, which re-runs that effect. toPadding
 * converts Compose padding into pixel padding for ISMapView.
 */
package com.instacart.shopper.maps.utilities.compose

import android.Manifest
import android.content.pm.PackageManager
import android.os.CountDownTimer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.foundation.Card
import com.instacart.shopper.log.Codeowner_sharedmaps_utilitiespublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.R
import com.instacart.shopper.maps.utilities.models.ISMapOptions
import com.instacart.shopper.maps.utilities.models.toGoogle
import com.instacart.shopper.maps.utilities.models.toGoogleLatLng
import com.instacart.shopper.maps.utilities.models.toGoogleLatLngBounds
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.MapViewState
import com.instacart.shopper.maps.utilities.views.createBitmapDescriptor

/**
 * Puts the map in a full-width card 200dp tall with Keyline horizontal and 6dp vertical padding;
 * the caller's modifier goes to the card, and the map row gets its default modifier and camera
 * state.
 */
@Composable
fun GoogleMapCard(
  state: MapViewState,
  modifier: Modifier = Modifier,
  options: ISMapOptions = ISMapOptions(),
  elevation: Int = 0,
  onMapClick: (LatLng) -> Unit = {}
) {
  Card(
    modifier = modifier
      .padding(horizontal = Keyline, vertical = 6.dp)
      .fillMaxWidth(1f)
      .height(200.dp),
    elevation = elevation.dp,
  ) {
    GoogleMapRow(
      state = state,
      options = options,
      onMapClick = onMapClick
    )
  }
}

@Composable
fun GoogleMapRow(
  state: MapViewState,
  modifier: Modifier = Modifier,
  options: ISMapOptions = ISMapOptions(),
  cameraPositionState: CameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
    // The default camera state is saved with CameraPositionState.Saver, so a caller that passes
    // none keeps the camera across recreation.
    CameraPositionState()
  },
  onMapClick: (LatLng) -> Unit = {}
) {
  // In preview and inspection mode only MapPreview is drawn, and no permission check, map or
  // camera effect runs.
  if (LocalInspectionMode.current) {
    MapPreview(state)
    return
  }

  val context = LocalContext.current
  // Either coarse or fine location counts as granted; the check is repeated on every recomposition
  // rather than remembered.
  val hasLocationPermission = run {
    run {
      ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(
          context,
          Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
  }

  // This only logs; the my-location layer stays off through mapPropertiesState until permission is
  // present.
  if (state.isMyLocationEnabled && !hasLocationPermission) {
    val team: Team? = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w("Map myLocationEnabled is true but the location permission is missing")
  }

  // Remembered with no keys, so the style resource is read once; if it fails, null is kept and the
  // map uses its default style.
  val mapStyleOptions = remember {
    // Loading the map style can be error prone; when it fails no style is applied
    try {
      MapStyleOptions.loadRawResourceStyle(context, R.raw.gmaps_theme)
    } catch (t: Throwable) {
      val team: Team? = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(t, "Error calling MapStyleOptions.loadRawResourceStyle")
      null
    }
  }

  // Rebuilt when bounds, the my-location flag or the permission result change, so granting
  // permission later turns the my-location layer on.
  val mapPropertiesState = remember(
    state.initialViewPort.bounds,
    state.isMyLocationEnabled,
    hasLocationPermission,
  ) {
    mutableStateOf(
      MapProperties(
        isIndoorEnabled = false,
        isMyLocationEnabled = hasLocationPermission && state.isMyLocationEnabled,
        latLngBoundsForCameraTarget = state.initialViewPort.bounds?.toGoogleLatLngBounds(),
        mapStyleOptions = mapStyleOptions,
        mapType = MapType.NORMAL
      )
    )
  }

  // Only the two gesture flags are keys; every other setting here is fixed.
  val mapUiSettingsState = remember(state.isGesturesEnabled, state.isZoomGesturesEnabled) {
    mutableStateOf(
      MapUiSettings(
        compassEnabled = false,
        indoorLevelPickerEnabled = false,
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = state.isGesturesEnabled,
        scrollGesturesEnabled = state.isGesturesEnabled,
        scrollGesturesEnabledDuringRotateOrZoom = state.isGesturesEnabled,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = state.isZoomGesturesEnabled
      )
    )
  }

  // Passed through googleMapOptionsFactory, so these options are supplied when the map view is
  // created.
  val mapOptionsState = remember(options, state) {
    mutableStateOf(
      GoogleMapOptions()
        .compassEnabled(false)
        .mapToolbarEnabled(false)
        .rotateGesturesEnabled(state.isGesturesEnabled)
        .scrollGesturesEnabled(state.isGesturesEnabled)
        .tiltGesturesEnabled(false)
        .liteMode(options.liteMode)
    )
  }

  // Set by onMapLoaded; together with a non-empty mapDimension it gates camera moves, because a
  // bounds update needs the map's pixel size.
  val isMapLoaded = remember { mutableStateOf(false) }

  // Incremented only by the marker-click timer; it serves solely as a key to restart the camera
  // effect.
  val refreshPosition = remember { mutableIntStateOf(0) }

  // Pixel size of the map, refreshed on every layout pass.
  val mapDimension = remember { mutableStateOf(Size.Zero) }

  GoogleMap(
    modifier = modifier
      .fillMaxSize()
      .defaultMinSize(minWidth = 50.dp, minHeight = 30.dp)
      .onGloballyPositioned { mapDimension.value = it.size.toSize() },
    cameraPositionState = cameraPositionState,
    googleMapOptionsFactory = { mapOptionsState.value },
    properties = mapPropertiesState.value,
    uiSettings = mapUiSettingsState.value,
    onMapClick = onMapClick,
    onMapLoaded = { isMapLoaded.value = true },
    contentPadding = state.initialViewPort.mapPadding?.let {
      // mapPadding is given in pixels and converted to dp here; a null mapPadding gives zero
      // padding.
      with(LocalDensity.current) {
        PaddingValues(
          start = it.left.toDp(),
          top = it.top.toDp(),
          end = it.right.toDp(),
          bottom = it.bottom.toDp()
        )
      }
    } ?: PaddingValues(),
  ) {
    val view = LocalView.current

    state.markers.forEach { marker ->
      val markerDescriptor = marker.markerIcon?.let {
        BitmapDescriptorFactory.fromBitmap(it.provider())
      }

      // An explicit markerIcon bitmap takes precedence; otherwise the icon is drawn by
      // createBitmapDescriptor from the marker's resource, icon and badge.
      val markerIcon = remember(
        marker.iconResId,
        marker.icon,
        marker.iconBadge,
        markerDescriptor
      ) {
        mutableStateOf(
          markerDescriptor ?: createBitmapDescriptor(
            marker = marker,
            view = view
          )
        )
      }

      // Not remembered, so a new state is made on each recomposition and the pin follows
      // marker.position.
      val markerState = MarkerState(position = marker.position.toGoogleLatLng())
      // Title and snippet are both null unless shouldShowInfoWindow is set.
      val title = marker.getTitleInfo()?.takeIf { marker.shouldShowInfoWindow }
      val snippet: String? = if (marker.shouldShowInfoWindow) marker.snippet else null

      // Only the presence of anchor or infoWindowAnchor is read, not its value: the pin is centred
      // (0.5) or bottom-anchored (1). With an info window anchor on a 40px icon, the window is
      // attached 1.9 × 40 = 76px below the icon's top.
      val markerAnchorY = if (marker.anchor != null) 0.5f else 1f
      val infoAnchorY = if (marker.infoWindowAnchor != null) 1.9f else 0f

      MarkerInfoWindow(
        state = markerState,
        icon = markerIcon.value,
        anchor = Offset(0.5f, markerAnchorY),
        infoWindowAnchor = Offset(0.5f, infoAnchorY),
        snippet = snippet,
        tag = marker.tag,
        title = title,
        zIndex = marker.zIndex ?: 0f,
        onClick = remember(marker) {
          { _: Marker ->
            marker.composeInfo?.let {
              if (it.shouldResetMapPosition) {
                // onTick, every 100ms, does nothing; after 3000ms onFinish increments
                // refreshPosition, and the LaunchedEffect moves the camera back to
                // initialViewPort. Each click starts its own timer.
                object : CountDownTimer(3000, 100) { // reset the map position after 3 seconds
                  override fun onTick(millisUntilFinished: Long) {}
                  override fun onFinish() { refreshPosition.intValue++ }
                }.start()
              }
            }
            // Returning false keeps the map's default click handling, which centres the camera on
            // the marker and opens its info window; that is why a delayed reset is needed.
            false
          }
        },
        onInfoWindowClick = remember(marker) {
          { _: Marker -> }
        },
        content = {
          if (marker.shouldShowInfoWindow) {
            // Content is drawn only when the info window is enabled and composeInfo supplies
            // infoWindowContent.
            marker.composeInfo?.infoWindowContent?.invoke(marker)
          }
        }
      )
    }

    // With no polyline options, the content ends after the markers.
    val polylineOptions = state.isPolylineOptions ?: return@GoogleMap

    // The colour resource is resolved to an ARGB int and wrapped as a Compose Color; a null
    // routeStyle gives no pattern.
    Polyline(
      points = polylineOptions.latLngList.map { latLng -> latLng.toGoogleLatLng() },
      width = polylineOptions.width,
      color = androidx.compose.ui.graphics.Color(
        ContextCompat.getColor(
          LocalContext.current,
          polylineOptions.colorResId
        )
      ),
      pattern = polylineOptions.routeStyle?.toGoogle(),
    )
  }

  // The effect restarts when the viewport changes, when readiness flips, or when the refresh
  // counter changes; a restart cancels any animation that is still running.
  LaunchedEffect(
    key1 = state.initialViewPort,
    key2 = isMapLoaded.value && !mapDimension.value.isEmpty(),
    key3 = refreshPosition.intValue // To dynamically re-calculate map position
  ) {
    // Checked again inside because the first launch can happen while key2 is still false.
    if (isMapLoaded.value && !mapDimension.value.isEmpty()) {
      // A fixed position takes precedence over bounds; with neither set, the camera is left where
      // it is.
      val cameraPosition = state.initialViewPort.position
      if (cameraPosition != null) {
        cameraPositionState.move(
          CameraUpdateFactory.newLatLngZoom(
            cameraPosition.target.toGoogleLatLng(),
            cameraPosition.zoom,
          )
        )
      } else if (state.initialViewPort.bounds != null) {
        // The bounds are fitted into the measured map size, for example 1080×525px, with
        // cameraMovePadding pixels kept clear at the edges.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
          state.initialViewPort.bounds.toGoogleLatLngBounds(),
          mapDimension.value.width.toInt(),
          mapDimension.value.height.toInt(),
          state.initialViewPort.cameraMovePadding
        )

        if (state.initialViewPort.withCameraMoveAnimation) {
          // The animation lasts 1000ms.
          cameraPositionState.animate(cameraUpdate, 1000)
        } else {
          cameraPositionState.move(cameraUpdate)
        }
      }
    }
  }
}

/**
 * Start padding goes to left and end padding to right, each resolved for the current layout
 * direction, and every dp value is rounded to pixels; at density 2.625, 8.dp becomes 21px.
 */
@Composable
fun PaddingValues.toPadding() : ISMapView.Padding {
  return with(LocalDensity.current) {
    ISMapView.Padding(
      left = calculateStartPadding(LocalLayoutDirection.current).roundToPx(),
      top = calculateTopPadding().roundToPx(),
      right = calculateEndPadding(LocalLayoutDirection.current).roundToPx(),
      bottom = calculateBottomPadding().roundToPx()
    )
  }
}
