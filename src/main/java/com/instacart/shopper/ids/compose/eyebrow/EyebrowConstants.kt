/*
 * Top-level dp sizes and one corner shape, shared as package constants.
 */
package com.instacart.shopper.ids.compose.eyebrow

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Only the two top corners round, by 12dp; the bottom corners stay square.
 */
val CardDecorationShape = RoundedCornerShape(12.dp, 12.dp,0.dp, 0.dp)

val EyebrowHorizontalPadding = 16.dp

val EyebrowContentMargin = 32.dp

val LeadingImageSize = 32.dp

val EyebrowLargeVerticalPadding = 18.dp

val EyebrowSmallVerticalPadding = 12.dp

val LeadingImageSpace = 14.dp

val TrailingCloseIconSize = 16.dp
