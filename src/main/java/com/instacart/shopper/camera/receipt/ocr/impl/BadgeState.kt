package com.instacart.shopper.camera.receipt.ocr.impl

/**
 * The badge shown on the receipt camera: id names the identifier icon drawn for it.
 */
data class BadgeState(val id: Int)
