/*
 * Shared styling values for the OCR camera screen: button colours for the dark and light variants,
 * and the blur radius and tint used behind overlays such as the toast.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale80

internal val BUTTON_DARK_COLOR_ENABLED = ColorSpec.BrandSecondaryDark
internal val BUTTON_DARK_COLOR_DISABLED = ColorSpec.SystemGrayscale20

internal val BUTTON_LIGHT_COLOR_ENABLED = ColorSpec.BrandSecondaryLight
internal val BUTTON_LIGHT_COLOR_DISABLED = ColorSpec.SystemGrayscale10

internal val CAMERA_OVERLAY_BLUR_RADIUS = 13.dp
/**
 * Takes the grayscale-80 colour and replaces its alpha with 0x99 (153 of 255, about 60% opaque),
 * so the camera feed shows through.
 */
internal val CAMERA_OVERLAY_COLOR = Color(ColorUtils.setAlphaComponent(SystemGrayscale80.toArgb(), 0x99))
