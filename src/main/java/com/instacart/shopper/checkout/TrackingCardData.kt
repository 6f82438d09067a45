/*
 * Holds the state of a run of tracking cards, with a secondary constructor that starts on the
 * first card and derives the skipped and scanned flags from the cards themselves.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus

data class TrackingCardData(
    val cards: List<ISTrackingCard>,
    val visibleCardIndex: Int,
    val confirmedCardPositionSet: Set<Int>,
    val hasAnySkipped: Boolean,
    val hasScanned: Boolean,
    val needsBarcodeCoachMark: Boolean,
    val hasScreenRecordingBlocked: Boolean,
    val checkoutType: String?,
    val scanTitle: String?,
    val forceBypassFallback: Boolean
) {
    /**
     * Always starts with visibleCardIndex 0; the generated copy() goes through the primary
     * constructor, so changing cards by copy leaves both flags as they were.
     */
    constructor(
        cards: List<ISTrackingCard>,
        confirmedCardPositionSet: Set<Int> = emptySet(),
        needsBarcodeCoachMark: Boolean = false,
        hasScreenRecordingBlocked: Boolean,
        checkoutType: String?,
        scanTitle: String? = null,
        forceBypassFallback: Boolean
    ) : this(
        cards = cards,
        visibleCardIndex = 0,
        confirmedCardPositionSet = confirmedCardPositionSet,
        hasAnySkipped = cards.any { it.confirmationRequired == true && it.scanStatus == ScanStatus.SKIPPED },
        hasScanned = cards.any { it.confirmationRequired == true && it.scanStatus == ScanStatus.SCANNED },
        needsBarcodeCoachMark = needsBarcodeCoachMark,
        hasScreenRecordingBlocked = hasScreenRecordingBlocked,
        checkoutType = checkoutType,
        scanTitle = scanTitle,
        forceBypassFallback = forceBypassFallback
    )
}
