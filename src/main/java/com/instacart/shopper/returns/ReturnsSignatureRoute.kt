/*
 * Navigation target for the returns signature screen, passing batchId as the decimal batch_id
 * query value.
 */
package com.instacart.shopper.returns

import com.instacart.shopper.navigation.Route

data class ReturnsSignatureRoute(
    val batchId: Long
) : Route(path = "returns", subPath = "return_signature", queryParams = listOf("batch_id" to batchId.toString()))
