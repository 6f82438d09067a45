/*
 * Builds and remembers a Coil request for nullable data and wraps it in an async painter. As a
 * side effect, it composes the placeholder or error slot into the enclosing box according to
 * painter state. It returns the painter for the caller to draw. Callers should draw it after this
 * call so the image stacks above the slot.
 */
@file:JvmName("NetworkImageKt")

package com.instacart.shopper.ids.shopper.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.Transformation
import com.instacart.design.compose.atoms.ContentSlot

@Composable
fun BoxScope.rememberNetworkImagePainter(
  data: String?,
  placeholderSpec: ContentSlot?,
  errorSpec: ContentSlot?,
  contentScale: ContentScale,
  transformations: List<Transformation> = emptyList()
): AsyncImagePainter {
  val context = LocalContext.current
  // Keys on context, data and transformations, so an equal URL or an equal list keeps the same
  // request across recompositions.
  val request = remember(context, data, transformations) {
    ImageRequest.Builder(context)
      .data(data)
      .transformations(transformations)
      .build()
  }
  val painter = rememberAsyncImagePainter(request, contentScale = contentScale)

  // Draw the placeholder while loading and the error slot on failure.
  if (placeholderSpec != null || errorSpec != null) {
    // Empty and Loading show placeholderSpec. Error shows errorSpec. Success composes nothing,
    // leaving only the caller's image.
    when (painter.state) {
      is AsyncImagePainter.State.Loading,
      AsyncImagePainter.State.Empty,
      -> placeholderSpec?.run { Content() }
      is AsyncImagePainter.State.Error -> errorSpec?.run { Content() }
      else -> Unit
    }
  }
  return painter
}
