/*
 * Declares ten fixed colors, each a StaticColor wrapping an opaque ARGB Compose Color.
 * IdentifierIcons.color() hands out one per letter, so Batch1 through Batch10 line up with A
 * through K in enum order.
 */
package com.instacart.design.shopper.atoms.colors

import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.internal.StaticColor

/**
 * These are top-level vals, so each is created once and shared by every caller.
 */
val ShopperColorBatch1Spec: StaticColor = StaticColor(Color(0xFFC75300))
val ShopperColorBatch2Spec: StaticColor = StaticColor(Color(0xFF6A6AD7))
val ShopperColorBatch3Spec: StaticColor = StaticColor(Color(0xFF198672))
val ShopperColorBatch4Spec: StaticColor = StaticColor(Color(0xFF78523D))
val ShopperColorBatch5Spec: StaticColor = StaticColor(Color(0xFF5B8109))
val ShopperColorBatch6Spec: StaticColor = StaticColor(Color(0xFFA36B0A))
val ShopperColorBatch7Spec: StaticColor = StaticColor(Color(0xFFAE1D1C))
val ShopperColorBatch8Spec: StaticColor = StaticColor(Color(0xFF2479CD))
val ShopperColorBatch9Spec: StaticColor = StaticColor(Color(0xFF7635B9))
val ShopperColorBatch10Spec: StaticColor = StaticColor(Color(0xFF0F8837))
