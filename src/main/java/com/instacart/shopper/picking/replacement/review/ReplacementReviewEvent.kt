/*
 * Lists the actions the replacement review screen reports: screen load, continue, scan a different
 * item, can't find a replacement, and refund.
 */
package com.instacart.shopper.picking.replacement.review

import com.instacart.shopper.mvi.MviEvent

sealed class ReplacementReviewEvent: MviEvent() {

    class ScreenLoad : ReplacementReviewEvent()

    class ContinueClick : ReplacementReviewEvent()

    class ScanDifferentItemClick : ReplacementReviewEvent()

    class CantFindReplacementClick : ReplacementReviewEvent()

    class RefundItemClick : ReplacementReviewEvent()
}
