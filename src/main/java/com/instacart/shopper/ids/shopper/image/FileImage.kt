/*
 * Loads a local file through Coil and draws it to fill its parent box, as a content slot. The
 * request is remembered so recomposition reuses it. Each recomposition, the painter's state picks
 * whether the placeholder or the error slot is composed. Those slots are composed before the
 * Image, so the image stacks above them in the box.
 */
package com.instacart.shopper.ids.shopper.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.Transformation
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec
import java.io.File

/**
 * errorSpec defaults to placeholderSpec, so a failed load shows the placeholder unless errorSpec
 * is passed explicitly, including as null.
 */
data class FileImage(
  val file: File,
  val contentDescription: TextSpec? = null,
  val placeholderSpec: ItemPlaceholderSpec?,
  val errorSpec: ItemPlaceholderSpec? = placeholderSpec,
  val contentScale: ContentScale = ContentScale.Fit,
  val alignment: Alignment = Alignment.Center,
  val transformations: List<Transformation> = emptyList()
) : ContentSlot {

  @Composable
  override fun BoxScope.Content() {
    val contentDescription = contentDescription?.stringValue()

    val context = LocalContext.current
    // The request is rebuilt only when context, file or transformations change. List keys compare
    // by content, so a new but equal transformations list keeps the old request.
    val request = remember(context, file, transformations) {
      ImageRequest.Builder(context)
        .data(file)
        .transformations(transformations)
        .build()
    }
    val painter = rememberAsyncImagePainter(request, contentScale = contentScale)

    // Draw the placeholder while loading and the error slot on failure, behind the image.
    if (placeholderSpec != null || errorSpec != null) {
      // Empty is grouped with Loading, so the placeholder shows before the request starts. Success
      // falls to else and composes no slot.
      when (painter.state) {
        is AsyncImagePainter.State.Loading,
        AsyncImagePainter.State.Empty,
        -> placeholderSpec?.run { Content() }
        is AsyncImagePainter.State.Error -> errorSpec?.run { Content() }
        else -> Unit
      }
    }
    // matchParentSize sizes the image to the box without changing how the box measures itself.
    Image(
      painter,
      contentDescription,
      Modifier.matchParentSize(),
      alignment,
      contentScale
    )
  }
}
