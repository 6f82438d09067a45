/*
 * Distinguishes a menu opened from HTS from any other launch source.
 */
package com.instacart.shopper.toolbar.compose

enum class MenuLaunchSource {
  HTS,
  OTHER,
}
