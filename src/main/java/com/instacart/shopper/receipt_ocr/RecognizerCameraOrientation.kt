package com.instacart.shopper.receipt_ocr

/**
 * Camera preview orientation
 */
enum class RecognizerCameraOrientation {
  /**
   * Portrait orientation.
   */
  ORIENTATION_PORTRAIT,

  /**
   * Landscape orientation, rotated to the right.
   */
  ORIENTATION_LANDSCAPE_RIGHT,

  /**
   * Landscape orientation, rotated to the left.
   */
  ORIENTATION_LANDSCAPE_LEFT,

  /**
   * Portrait orientation where the phone is held upside down.
   */
  ORIENTATION_PORTRAIT_UPSIDE_DOWN,

  /** When you don't know exact orientation */
  ORIENTATION_UNKNOWN,
}
