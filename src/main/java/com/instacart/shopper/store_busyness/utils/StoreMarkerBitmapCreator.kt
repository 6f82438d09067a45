/*
 * Builds map marker bitmaps by drawing an optional tag next to a base logo on an enlarged canvas,
 * then optionally centring the result on a translucent circle in the halo color. The tag is either
 * a tinted icon on a filled, outlined circle or a plain icon.
 * toBitmapDescriptorWithDemandIndicator chooses a branch by IconTag subtype. Each tag branch works
 * out the tag's bounds relative to the logo's top-left corner and has CanvasConfigurationBuilder
 * size the canvas and place the logo and tag. Every branch ends in addDemandToBitmap, which
 * returns its input unchanged when there is no halo.
 */
package com.instacart.shopper.store_busyness.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.IconTag
import com.instacart.shopper.lfw.shared.ui.bitmap.Boundaries
import com.instacart.shopper.lfw.shared.ui.bitmap.Boundary
import com.instacart.shopper.lfw.shared.ui.bitmap.CanvasConfigurationBuilder
import com.instacart.shopper.lfw.shared.ui.bitmap.LfwBitmapTransformerImpl
import com.instacart.shopper.store_busyness.R

/**
 * Returns a new square bitmap, the size of the demand indicator, with this bitmap centred on a
 * circle that fills it. newHeight replaces this bitmap's height only for vertical centring.
 */
internal fun Bitmap.addDemandToBitmap(
    view: View,
    halo: Color?,
    newHeight: Int?
): Bitmap {
    // With no halo there is no indicator, and the receiver itself is returned rather than a new
    // bitmap.
    if (halo == null) return this

    val demandMarkerSize = view.resources.getDimension(R.dimen.store_busyness_demand_indicator_size)

    // The halo color keeps its RGB channels but gets a fixed alpha of 179 out of 255, so the
    // circle is translucent.
    val color = ColorUtils.setAlphaComponent(halo.value(view), 179)
    val resultBitmap: Bitmap = Bitmap.createBitmap(
        demandMarkerSize.toInt(),
        demandMarkerSize.toInt(),
        Bitmap.Config.ARGB_8888
    )
    val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    val canvas: Canvas = Canvas(resultBitmap)
    // The radius is half the canvas width, and since the canvas is square the circle touches all
    // four edges.
    val radius: Float = canvas.width / 2.0f
    canvas.drawCircle(
        /* cx = */ radius,
        /* cy = */ radius,
        /* radius = */ radius,
        /* paint = */ paint
    )

    // Restores the default paint so the alpha and fill set above do not also apply to the image
    // drawn next.
    paint.reset()

    // Offsets turn negative when the image is larger than the indicator, and the overflow is
    // cropped. Example: an indicator of 100 px and an image of 60x80 give left 20 and top 10. With
    // newHeight 40, top becomes 30.
    val left = (canvas.width - width) / 2.0f
    val top = (canvas.height - (newHeight ?: height)) / 2.0f
    canvas.drawBitmap(this, left, top, paint)
    return resultBitmap
}

/**
 * Turns this bitmap into a marker descriptor by composing the tag for the icon's subtype and then
 * the demand circle for the halo.
 */
internal fun Bitmap.toBitmapDescriptorWithDemandIndicator(
    view: View,
    halo: Color?,
    icon: IconTag?,
    transformer: LfwBitmapTransformerImpl,
): BitmapDescriptor {
    // Each branch yields the final bitmap. A null icon or any other IconTag type falls to else and
    // gets only the demand circle.
    val transformedIcon: Bitmap = when (icon) {
        is IconTag.TintedWithBackground -> {
            val iconResource = icon.icon
            val tagSizeDpLink = com.instacart.shopper.lfw.shared.ui.R.dimen.tag_size
            val tagCircleSizeDpLink = com.instacart.shopper.lfw.shared.ui.R.dimen.tag_circle_size
            val outlinedCircleColorLink: Color = SemanticColor.SYSTEM_GRAYSCALE_00
            val tagOffsetUp = R.dimen.tag_offset_up
            val tagOffsetRight = R.dimen.tag_offset_right
            val tagOffsetNone = com.instacart.shopper.lfw.shared.ui.R.dimen.tag_offset_none

            val tagSize = view.resources.getDimension(tagSizeDpLink).toInt()
            val canvasPadding =
                view.resources.getDimension(com.instacart.shopper.lfw.shared.ui.impl.R.dimen.canvas_padding)
                    .toInt()

            val canvasConfigurationBuilder = transformer.canvasBuilder
            // Half the tag circle size in pixels, truncated to an int, is used as the half-extent
            // of the tag bounds. For example, 25.6 px becomes 12.
            val tagCircleSizeHalf = (canvasConfigurationBuilder.toPixels(tagCircleSizeDpLink) / 2).toInt()

            val tagCircleOffsetUp: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetUp)
            val tagCircleOffsetDown: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetNone)
            val tagCircleOffsetLeft: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetNone)
            // The horizontal shift of the tag centre from the logo centre is the right offset
            // minus the left offset.
            val baseOffsetX: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetRight) - tagCircleOffsetLeft

            // Centre of the tag circle relative to the top left corner of the marker itself
            val tagCircleCenterX = width / 2f + baseOffsetX
            // Down minus up, so a larger up offset lifts the tag above the logo centre. Example: a
            // 100x80 logo shifted 30 px right and 20 px up puts the tag centre at (80, 20).
            val tagCircleCenterY = height / 2f + (tagCircleOffsetDown - tagCircleOffsetUp)

            // These are the tag's bounds in the logo's own coordinates. They can extend past the
            // logo's edges and are passed, with the padding, to the canvas helpers below.
            val tagCircleCenterBasedOnZeroBoundaries = Boundaries(
                Boundary.Vertical(
                    tagCircleCenterY - tagCircleSizeHalf,
                    tagCircleCenterY + tagCircleSizeHalf
                ),
                Boundary.Horizontal(
                    tagCircleCenterX - tagCircleSizeHalf,
                    tagCircleCenterX + tagCircleSizeHalf
                )
            )

            // Canvas size is formed by image size + edge size from tag + padding of the canvas
            val canvasSize = CanvasConfigurationBuilder.getCanvasSize(
                this,
                tagCircleCenterBasedOnZeroBoundaries,
                canvasPadding
            )

            // Insert coordinates based on canvas
            val baseImageCanvasBoundaries = CanvasConfigurationBuilder.getIconCanvasBoundaries(
                this,
                tagCircleCenterBasedOnZeroBoundaries,
                canvasPadding
            )

            val tagCircleCenterOnCanvasBoundaries: Boundaries = CanvasConfigurationBuilder.getTagInCanvasBoundaries(
                tagCircleCenterBasedOnZeroBoundaries,
                canvasPadding
            )

            val mainMarkerHorizontalPadding = baseImageCanvasBoundaries.horizontal
            val mainMarkerVerticalPadding = baseImageCanvasBoundaries.vertical

            // The circle centre on the canvas is the left and upper edge of the placed tag bounds
            // plus the half-size.
            val centerX = tagCircleCenterOnCanvasBoundaries.horizontal.left + tagCircleSizeHalf.toFloat()
            val centerY = tagCircleCenterOnCanvasBoundaries.vertical.upper + tagCircleSizeHalf.toFloat()

            val resultBitmap: Bitmap =
                Bitmap.createBitmap(canvasSize.width, canvasSize.height, Bitmap.Config.ARGB_8888)
            Canvas(resultBitmap)
                .apply {
                    // The drawn radius is half the tag circle dimension, truncated to whole pixels
                    // before halving.
                    val centerRadius = view.resources.getDimension(tagCircleSizeDpLink).toInt() / 2f

                    // Drawing order matters: the logo comes first, then the filled circle, the
                    // outline and the icon, and each is painted over the ones before it.
                    drawBitmap(
                        this@toBitmapDescriptorWithDemandIndicator,
                        mainMarkerHorizontalPadding.left,
                        mainMarkerVerticalPadding.upper,
                        null
                    )

                    val backgroundPaint = Paint().apply {
                        isAntiAlias = true
                        style = Paint.Style.FILL
                        color = icon.backgroundColor.value(view)
                    }
                    drawCircle(
                        /* cx = */ centerX,
                        /* cy = */ centerY,
                        /* radius = */ centerRadius,
                        /* paint = */ backgroundPaint
                    )

                    // Outline around the tag circle
                    val paint = Paint().apply {
                        color = outlinedCircleColorLink.value(view)
                        style = Paint.Style.STROKE
                        strokeWidth = 2f
                        isAntiAlias = true
                    }
                    drawCircle(
                        /* cx = */ centerX,
                        /* cy = */ centerY,
                        /* radius = */ centerRadius,
                        /* paint = */ paint
                    )

                    // The icon is rasterised at tag_size square and centred on the circle. tagSize
                    // / 2 uses integer division.
                    val iconBitmap = iconResource.toDrawable(view.context, null).toBitmap(
                        tagSize,
                        tagSize
                    )
                    drawBitmap(iconBitmap, centerX - tagSize / 2, centerY - tagSize / 2, null)
                }
            // newHeight is null, so the composed bitmap is centred on the demand circle by its own
            // full height.
            resultBitmap.addDemandToBitmap(view, halo, null)
        }

        is IconTag.Basic -> {
            // In the plain-icon branch there is no circle. The icon keeps its intrinsic size and
            // is shifted vertically by tag_offset_down.
            val iconResource = icon.iconResource
            val tagOffsetDown = R.dimen.tag_offset_down
            val tagOffsetNone = com.instacart.shopper.lfw.shared.ui.R.dimen.tag_offset_none

            val drawable = iconResource.toDrawable(view.context, null)
            // Integer halves lose a pixel on odd sizes, for example 25 becomes 12, and the same
            // halves are used for the bounds and the draw position.
            val iconWidthHalf = drawable.intrinsicWidth / 2
            val iconHeightHalf = drawable.intrinsicHeight / 2

            val canvasPadding =
                view.resources.getDimension(com.instacart.shopper.lfw.shared.ui.impl.R.dimen.canvas_padding)
                    .toInt()

            val canvasConfigurationBuilder = transformer.canvasBuilder
            val tagCircleOffsetUpBasic: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetNone)
            val tagCircleOffsetDownBasic: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetDown)
            val tagCircleOffsetLeftBasic: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetNone)
            // Both terms read tag_offset_none, so the horizontal shift cancels to zero and the
            // icon stays centred horizontally on the logo.
            val baseOffsetXBasic: Float =
                canvasConfigurationBuilder.toPixels(tagOffsetNone) - tagCircleOffsetLeftBasic

            // Centre of the icon relative to the top left corner of the marker itself
            val tagCenterX = width / 2f + baseOffsetXBasic
            // A positive tag_offset_down moves the icon below the logo centre.
            val tagCenterY = height / 2f + (tagCircleOffsetDownBasic - tagCircleOffsetUpBasic)

            val tagCircleCenterBasedOnZeroBoundaries = Boundaries(
                Boundary.Vertical(
                    tagCenterY - iconHeightHalf,
                    tagCenterY + iconHeightHalf
                ),
                Boundary.Horizontal(
                    tagCenterX - iconWidthHalf,
                    tagCenterX + iconWidthHalf
                )
            )

            // Canvas size is formed by image size + edge size from tag + padding of the canvas
            val canvasSize = CanvasConfigurationBuilder.getCanvasSize(
                this,
                tagCircleCenterBasedOnZeroBoundaries,
                canvasPadding
            )

            // Insert coordinates based on canvas
            val baseImageCanvasBoundaries = CanvasConfigurationBuilder.getIconCanvasBoundaries(
                this,
                tagCircleCenterBasedOnZeroBoundaries,
                canvasPadding
            )

            val tagCircleCenterOnCanvasBoundaries: Boundaries = CanvasConfigurationBuilder.getTagInCanvasBoundaries(
                tagCircleCenterBasedOnZeroBoundaries,
                canvasPadding
            )

            val mainMarkerHorizontalPadding = baseImageCanvasBoundaries.horizontal
            val mainMarkerVerticalPadding = baseImageCanvasBoundaries.vertical

            // The icon's top-left on the canvas plus its halves gives its centre. Subtracting the
            // same integer halves below lands back exactly on the bounds' top-left.
            val tagCircleXCenterNew = tagCircleCenterOnCanvasBoundaries.horizontal.left + iconWidthHalf
            val tagCircleYCenterNew = tagCircleCenterOnCanvasBoundaries.vertical.upper + iconHeightHalf

            val resultBitmap: Bitmap =
                Bitmap.createBitmap(canvasSize.width, canvasSize.height, Bitmap.Config.ARGB_8888)
            Canvas(resultBitmap).apply {
                drawBitmap(
                    this@toBitmapDescriptorWithDemandIndicator,
                    mainMarkerHorizontalPadding.left,
                    mainMarkerVerticalPadding.upper,
                    null
                )

                val iconWidth = drawable.intrinsicWidth
                val iconHeight = drawable.intrinsicHeight
                // The drawable is loaded again and rasterised at its intrinsic size, matching the
                // size used for the bounds.
                val iconBitmap = iconResource.toDrawable(view.context, null)
                    .toBitmap(iconWidth, iconHeight)

                val dx = tagCircleXCenterNew - iconWidth / 2
                val dy = tagCircleYCenterNew - iconHeight / 2
                drawBitmap(iconBitmap, dx, dy, null)
            }

            // The demand indicator is centred on the original marker height
            resultBitmap.addDemandToBitmap(view, halo, height)
        }

        else -> {
            // With no composed tag, the receiver goes straight to the demand circle, or is
            // returned as is when halo is null.
            addDemandToBitmap(view, halo, null)
        }
    }

    // The final bitmap is wrapped so the map can use it as a marker icon.
    return BitmapDescriptorFactory.fromBitmap(transformedIcon)
}
