package com.instacart.shopper.picking

/**
 * Tracking state collected for a single order item while it is being picked.
 */
data class OrderItemTrackingData(
    val workUnitId: Long? = null,
    val isReplacementWarningShown: Boolean = false,
    val isRefundPreferenceShown: Boolean = false,
    val isPreferenceIgnored: Boolean = false,
    val isRecentlyFoundPromptShown: Boolean = false,
    val isBohPromptShown: Boolean = false,
    val isRecommendedReplacementShown: Boolean = false,
    val isCustomerBackupChoiceShown: Boolean = false,
    val customerBackUpChoiceProductIds: List<Long> = emptyList(),
    val recommendedReplacementProductIds: List<Long> = emptyList(),
    val isReplaceable: Boolean = true
)
