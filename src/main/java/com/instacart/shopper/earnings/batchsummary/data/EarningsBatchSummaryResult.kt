/*
 * Results consumed by the earnings batch summary's MVI flow; being sealed, a `when` over them can
 * cover every case without an else branch.
 */
package com.instacart.shopper.earnings.batchsummary.data

import com.instacart.shopper.mvi.MviResult

sealed class EarningsBatchSummaryResult : MviResult() {
    data class BatchSummaryLoadedResult(val batchSummary: EarningsBatchSummary) : EarningsBatchSummaryResult()
    data class DrivingRouteLoadedResult(val drivingRoute: DrivingRoute) : EarningsBatchSummaryResult()
    /**
     * Not a data class, so two instances are equal only when they are the same object, and
     * toString shows no fields.
     */
    class NoOpResult : EarningsBatchSummaryResult()
    data class EffectResult(val effect: EarningsBatchSummaryEffect) : EarningsBatchSummaryResult()
    data class ThanksForTipResult(val offset: Int) : EarningsBatchSummaryResult()
    /**
     * Equality is still generated from both fields, so the custom hash agrees with equals; because
     * key is Any, its own equals decides matches.
     */
    data class SetExpandableSectionResult(val key: Any, val isExpanded: Boolean) : EarningsBatchSummaryResult() {
        // Hashing and printing list isExpanded before key.
        override fun hashCode(): Int = isExpanded.hashCode() * 31 + key.hashCode()

        override fun toString(): String = "SetExpandableSectionResult(isExpanded=$isExpanded, key=$key)"
    }
    data class ToggleChangedOrdersListResult(val isExpanded: Boolean) : EarningsBatchSummaryResult()
    data class LoadMapMarkerImageResult(val resolvableMapMarker: ResolvableMapMarker) : EarningsBatchSummaryResult()
}
