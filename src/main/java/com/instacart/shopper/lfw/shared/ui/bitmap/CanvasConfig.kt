/*
 * Integer width and height, nested in CanvasConfig, for a canvas size.
 */
package com.instacart.shopper.lfw.shared.ui.bitmap

class CanvasConfig {
  data class Size(val width: Int, val height: Int)
}
