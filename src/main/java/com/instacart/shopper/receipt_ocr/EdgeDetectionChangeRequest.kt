/*
 * Enumerates the framing adjustments that can be requested during receipt capture.
 */
package com.instacart.shopper.receipt_ocr

enum class EdgeDetectionChangeRequest {
    MAKE_SURE_RECEIPT_IS_IN_FRAME, MOVE_CLOSER, MOVE_FURTHER_AWAY
}
