/*
 * Loads a remote image through Coil as a circular, ringed, shadowed bitmap and uses it as a map
 * marker icon. loadCircleMarker builds an ISMarker at the receiver position, then calls
 * loadMapMarkerDrawable, which enqueues the request and reports the outcome through callbacks.
 * Both outcomes hand back the same marker with its icon set, and the returned Disposable lets the
 * caller cancel a pending load.
 */
package com.instacart.shopper.maps.utilities.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.instacart.design.R
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.icon.IconResource
import com.instacart.shopper.core.utils.android.SurroundCircleTransformation
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.data.Badge
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.ISMarkerTag
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.MarkerAnchor
import com.instacart.shopper.maps.utilities.models.mapMarkerBitmap

fun LatLng.loadCircleMarker(
  view: View,
  data: String,
  title: String,
  snippet: String,
  anchor: MarkerAnchor,
  placeholderIcon: IconResource,
  placeholderTint: SemanticColor,
  @DimenRes coilDimen: Int,
  id: ISMarkerTag,
  shouldShowInfoWindowOnLoad: Boolean,
  onSuccess: (ISMarker) -> Unit,
  onError: (ISMarker) -> Unit
): Disposable {
  val context = view.context
  // The marker is filled in before the load starts, so each callback only has to set its icon.
  val circle = ISMarker().apply {
    position = this@loadCircleMarker
    this@apply.title = title
    this@apply.snippet = snippet
    this@apply.anchor = anchor
    tag = id
    this@apply.shouldShowInfoWindowOnLoad = shouldShowInfoWindowOnLoad
  }

  // The dimension lookup is forced non-null, so a missing size throws here before any request is
  // made.
  return context.loadMapMarkerDrawable(
    data = data,
    size = ISContextExt.getDimensionPixelSize(coilDimen, context)!!,
    onSuccessCallback = {
      circle.icon = it.toBitmap()
      onSuccess.invoke(circle)
    },
    onErrorCallback = {
      // Fall back to a placeholder badge when the image can't be loaded
      circle.icon = Badge.DrawableBadge(
        icon = placeholderIcon,
        tint = placeholderTint
      ).mapMarkerBitmap(view)
      onError.invoke(circle)
    }
  )
}

fun Context.loadMapMarkerDrawable(
  data: String,
  size: Int,
  onSuccessCallback: (Drawable) -> Unit,
  onErrorCallback: (Drawable?) -> Unit
): Disposable {
  val loader = Coil.imageLoader(this)
  // Transformations run in order: circle crop, then a ring whose width comes from ds_space_4pt,
  // then a shadow given its own offset, size and colour values.
  val request = ImageRequest.Builder(this)
    .data(data)
    .size(size)
    .allowHardware(false)
    .transformations(
      CircleCropTransformation(),
      SurroundCircleTransformation(
        resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
      ),
      ShadowTransformation(0f, 2f, 8, 0x29000000)
    )
    .target(
      onSuccess = {
        onSuccessCallback.invoke(it)
      },
      onError = {
        onErrorCallback.invoke(it)
      }
    )
    .build()
  // Returns at once, and the callbacks fire later when the load finishes.
  return loader.enqueue(request)
}
