/*
 * Holds a CanvasConfigurationBuilder given at construction and declares no other members.
 */
package com.instacart.shopper.lfw.shared.ui.bitmap

class LfwBitmapTransformerImpl(val canvasBuilder: CanvasConfigurationBuilder) {}
