/*
 * Maps each ID scan outcome to the Rise outcome with the same name, one to one.
 */
package com.instacart.shopper.analytics.rise.converters

import com.instacart.shopper.analytics.rise.generated.events.PropIdScanOutcome
import com.instacart.shopper.analytics.structured.StructuredEventScanId

/**
 * The when has no else branch, so a new ScanOutcome value fails to compile here until a matching
 * PropIdScanOutcome value is added.
 */
fun StructuredEventScanId.ScanOutcome.toRiseType(): PropIdScanOutcome {
    return when (this) {
        StructuredEventScanId.ScanOutcome.FAILED_PARSE -> PropIdScanOutcome.FAILED_PARSE
        StructuredEventScanId.ScanOutcome.EXPIRED_ID -> PropIdScanOutcome.EXPIRED_ID
        StructuredEventScanId.ScanOutcome.UNDERAGE -> PropIdScanOutcome.UNDERAGE
        StructuredEventScanId.ScanOutcome.SELF_SCAN -> PropIdScanOutcome.SELF_SCAN
        StructuredEventScanId.ScanOutcome.DUPLICATE_ID -> PropIdScanOutcome.DUPLICATE_ID
        StructuredEventScanId.ScanOutcome.PASSED -> PropIdScanOutcome.PASSED
    }
}
