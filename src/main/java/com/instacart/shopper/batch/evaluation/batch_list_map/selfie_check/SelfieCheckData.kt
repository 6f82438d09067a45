/*
 * Pairs a raw selfie check status with whether to show it.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

data class SelfieCheckData(
    val shouldShowSelfieCheck: Boolean,
    val result: com.instacart.shopper.selfie_checks.api.SelfieCheckStatusResult
)
