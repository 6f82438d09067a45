/*
 * Holds the flash button's visibility, flash state and click handler together.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

data class FlashButtonSpec(
    val isVisible: Boolean,
    val isFlashOn: Boolean,
    val flashOnClick: (() -> Unit),
)
