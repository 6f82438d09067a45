package com.instacart.design.compose.atoms.images

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Retailer avatar boxes: ExtraSmall is square, the others are 4:3, and the two smallest use the
 * smaller corner radius.
 */
enum class RetailerAvatarSize(val width: Dp, val height: Dp, val shape: RoundedCornerShape) {
    ExtraSmall(24.dp, 24.dp, RetailerShapeSmall),
    Small(32.dp, 24.dp, RetailerShapeSmall),
    Medium(48.dp, 36.dp, RetailerShape),
    Large(64.dp, 48.dp, RetailerShape),
}
