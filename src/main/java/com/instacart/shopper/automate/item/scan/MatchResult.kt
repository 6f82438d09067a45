package com.instacart.shopper.automate.item.scan

import com.instacart.shopper.data.orderitem.ISOrderItem

/**
 * Outcome of searching every batch item for one scanned barcode.
 */
sealed class MatchResult {
    data class Match(val orderItem: ISOrderItem) : MatchResult()
    class NoMatch : MatchResult()
    class AlreadyScanned : MatchResult()
}
