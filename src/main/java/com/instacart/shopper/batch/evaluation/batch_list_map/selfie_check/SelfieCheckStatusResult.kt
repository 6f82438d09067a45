/*
 * Result carrying the selfie check data from one status fetch.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

data class SelfieCheckStatusResult(
    val selfieCheckData: SelfieCheckData
) : SelfieCheckResult()
