/*
 * Draws a network image and outlines regions of it with rounded overlay boxes.
 * BoundingBoxImageContent first derives an alignment: under Crop it computes a padded target
 * region around the boxes and passes it to TargetRegionAlignment, otherwise it centers. The same
 * alignment and ContentScale go to both the Image and BoundingBoxOverlays. The overlays map each
 * box from original-image coordinates into the container with those values, so the outlines sit
 * over the matching pixels.
 */
package com.instacart.shopper.images

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.shopper.ids.shopper.image.rememberNetworkImagePainter
import kotlin.math.max
import kotlin.math.min

/**
 * Box coordinates are in the pixel space described by imageDimensions, so the overlays match the
 * picture only if that size equals the loaded image's intrinsic size.
 */
data class BoundingBoxNetworkImage(
    val url: String?,
    val imageDimensions: ImageDimensions,
    val overlayBoundingBoxes: List<BoundingBox>,
    val contentDescription: String? = null,
    val previewImageRes: Int? = null,
)

/**
 * Loads and displays a [BoundingBoxNetworkImage] with the given [modifier].
 *
 * @param image the image to load
 * @param scale ContentScale used by the image.
 */
@Composable
fun BoundingBoxImageContent(
  image: BoundingBoxNetworkImage,
  scale: ContentScale,
  modifier: Modifier = Modifier,
) {
  val imageDims = image.imageDimensions
  // When cropping, keep the bounding boxes (padded by 20%) in view; if together they cover
  // more than 80% of the image, focus on the first box only.
  val alignment = if (scale == ContentScale.Crop && imageDims.width > 0 && imageDims.height > 0) {
    // Null when there are no boxes, and the fullImageRect step only builds the clamp bounds. With
    // a non-empty list, reduceOrNull always yields a union, so the chain then yields a region.
    val targetRegion = image.overlayBoundingBoxes
      .takeIf { it.isNotEmpty() }
      ?.let { Rect(0f, 0f, imageDims.width.toFloat(), imageDims.height.toFloat()) }
      ?.let { fullImageRect ->
        image.overlayBoundingBoxes.map { box ->
          Rect(
            left = box.left.toFloat(),
            top = box.top.toFloat(),
            right = (box.left + box.width).toFloat(),
            bottom = (box.top + box.height).toFloat(),
          )
        }.reduceOrNull { acc, rect ->
          Rect(
            left = min(acc.left, rect.left),
            top = min(acc.top, rect.top),
            right = max(acc.right, rect.right),
            bottom = max(acc.bottom, rect.bottom),
          )
        }?.let { union ->
          val unionArea = union.width * union.height
          val imageArea = fullImageRect.width * fullImageRect.height
          // Example: in a 1000x800 image, boxes at (0,0) and (900,700), each 100x100, give a
          // 1000x800 union covering 100% of the area, so only the first box is kept.
          val targetBox = if (unionArea > imageArea * 0.8f) {
            image.overlayBoundingBoxes.first().let { box ->
              Rect(
                left = box.left.toFloat(),
                top = box.top.toFloat(),
                right = (box.left + box.width).toFloat(),
                bottom = (box.top + box.height).toFloat(),
              )
            }
          } else {
            union
          }
          val boxWidth = targetBox.width
          val boxHeight = targetBox.height
          val paddingX = boxWidth * 0.2f
          val paddingY = boxHeight * 0.2f
          // Pads each side by 20% of the box size and clamps to the image. Example: a box at
          // (100,200) sized 300x100 in a 1000x800 image gets padding 60 and 20, giving the region
          // (40,180)-(460,320).
          Rect(
            left = max(targetBox.left - paddingX, fullImageRect.left),
            top = max(targetBox.top - paddingY, fullImageRect.top),
            right = min(targetBox.right + paddingX, fullImageRect.right),
            bottom = min(targetBox.bottom + paddingY, fullImageRect.bottom),
          )
        }
      }

    // A non-Crop scale, a zero dimension or an empty box list each fall back to center.
    if (targetRegion != null) {
      TargetRegionAlignment(targetRegion, imageDims)
    } else {
      Alignment.Center
    }
  } else {
    Alignment.Center
  }

  /**
   * Remembered so recompositions reuse one instance, which serves as both the loading placeholder
   * and the error image.
   */
  val placeholderSpec = remember { ItemPlaceholderSpec() }
  val overlayStrokeColor = Color(0xFF74EE15)
  /**
   * Same RGB as the stroke with alpha 0x40, so the image shows through the fill.
   */
  val overlayFillColor = Color(0x4074EE15)

  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    val painter = rememberNetworkImagePainter(
      data = image.url,
      placeholderSpec = placeholderSpec,
      errorSpec = placeholderSpec,
      contentScale = scale,
    )

    // Shares alignment and contentScale with the overlays, so changing either for only one of them
    // misaligns the boxes.
    Image(
      painter = painter,
      contentDescription = image.contentDescription,
      modifier = Modifier.matchParentSize(),
      alignment = alignment,
      contentScale = scale,
    )

    if (image.overlayBoundingBoxes.isNotEmpty()) {
      BoundingBoxOverlays(
        boundingBoxes = image.overlayBoundingBoxes,
        originalImageSize = Size(imageDims.width.toFloat(), imageDims.height.toFloat()),
        contentScale = scale,
        alignment = alignment,
        color = overlayStrokeColor,
        backgroundColor = overlayFillColor,
        strokeWidth = 3.dp,
        cornerRadius = 8.dp,
        modifier = Modifier
          .matchParentSize(),
      )
    }
  }
}

@Composable
fun BoundingBoxOverlays(
  boundingBoxes: List<BoundingBox>,
  originalImageSize: Size,
  contentScale: ContentScale,
  alignment: Alignment,
  color: Color,
  backgroundColor: Color,
  strokeWidth: Dp,
  cornerRadius: Dp,
  modifier: Modifier = Modifier,
) {
  val density = LocalDensity.current
  val strokeWidthPx = with(density) { strokeWidth.toPx() }
  val cornerRadiusPx = with(density) { cornerRadius.toPx() }
  val layoutDirection = LocalLayoutDirection.current

  // Every captured value is a key, so the draw lambda is rebuilt when any input changes and Canvas
  // otherwise keeps the same instance.
  val drawOverlayBlock = remember(
    originalImageSize,
    contentScale,
    alignment,
    layoutDirection,
    boundingBoxes,
    backgroundColor,
    cornerRadiusPx,
    color,
    strokeWidthPx,
  ) {
    // Zero dimensions mean an unknown size, so drawing is skipped rather than computing scale
    // factors from a zero source size.
    val block: DrawScope.() -> Unit = {
      if (originalImageSize.width > 0 && originalImageSize.height > 0) {
        val containerSize = this.size

        val scaleFactors = contentScale.computeScaleFactor(originalImageSize, containerSize)

        val scaledSize = IntSize(
          (originalImageSize.width * scaleFactors.scaleX).toInt(),
          (originalImageSize.height * scaleFactors.scaleY).toInt(),
        )

        val boundingSize = IntSize(
          width = containerSize.width.toInt(),
          height = containerSize.height.toInt(),
        )
        // Repeats the placement Image performs: scale the original size, then align it in the
        // container. Example: 1000x800 under Crop in 500x500 gives factor 0.625, scaled size
        // 625x500 and a centered x offset of about -62, so a box at left 300 draws near x 125.5.
        val offset = alignment.align(
          size = scaledSize,
          space = boundingSize,
          layoutDirection = layoutDirection,
        )

        boundingBoxes.forEach { box ->
          val boxLeft = box.left * scaleFactors.scaleX + offset.x
          val boxTop = box.top * scaleFactors.scaleY + offset.y
          val boxWidth = box.width * scaleFactors.scaleX
          val boxHeight = box.height * scaleFactors.scaleY

          drawRoundRect(
            color = backgroundColor,
            topLeft = Offset(boxLeft, boxTop),
            size = Size(boxWidth, boxHeight),
            cornerRadius = CornerRadius(cornerRadiusPx),
          )

          // The stroke is drawn after the fill so the outline stays on top.
          drawRoundRect(
            color = color,
            topLeft = Offset(boxLeft, boxTop),
            size = Size(boxWidth, boxHeight),
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = Stroke(width = strokeWidthPx),
          )
        }
      }
    }
    block
  }

  Canvas(
    modifier = modifier,
    onDraw = drawOverlayBlock,
  )
}
