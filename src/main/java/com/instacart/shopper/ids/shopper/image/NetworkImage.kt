/*
 * Shows an image loaded from a nullable URL to fill its parent box, as a content slot. It resolves
 * which placeholder and error slots to use and hands them to rememberNetworkImagePainter, which
 * composes them. It then draws the returned painter with an optional color filter.
 */
package com.instacart.shopper.ids.shopper.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.transform.Transformation
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * errorSpec defaults to placeholderSpec, so failures fall back to the placeholder unless
 * overridden. placeholder and error are the same slots under the names most callers give them.
 */
data class NetworkImage(
  val url: String?,
  val contentDescription: TextSpec? = null,
  val placeholderSpec: ContentSlot? = null,
  val errorSpec: ContentSlot? = placeholderSpec,
  val contentScale: ContentScale = ContentScale.Fit,
  val alignment: Alignment = Alignment.Center,
  val transformations: List<Transformation> = emptyList(),
  val colorFilter: ColorFilter? = null,
  val placeholder: ContentSlot? = null,
  val error: ContentSlot? = null,
) : ContentSlot {

  @Composable
  override fun BoxScope.Content() {
    val contentDescription = contentDescription?.stringValue()

    // placeholderSpec wins over placeholder. The error slot falls through errorSpec, then error,
    // then placeholder. For example, if only placeholder is set, it shows both while loading and
    // on failure.
    val painter = rememberNetworkImagePainter(
      url,
      placeholderSpec ?: placeholder,
      errorSpec ?: error ?: placeholder,
      contentScale,
      transformations,
    )

    val modifier = Modifier.matchParentSize()

    // Image is called after the painter helper composes any slot, so the image sits above that
    // slot in the box.
    Image(
      painter,
      contentDescription,
      modifier,
      alignment,
      contentScale,
      colorFilter = colorFilter
    )
  }
}
