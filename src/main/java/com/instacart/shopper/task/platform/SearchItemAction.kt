/*
 * Runs one item search as a suspending function of a CoroutineScope, for use with rxSingle. Unlike
 * the save actions, it takes the batch id as an argument instead of reading it from impl.
 */
package com.instacart.shopper.task.platform

import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchIntent
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchRequest
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchResponse
import instacart.fulfillment.public_apis.picking.shared.v1.Locale

import kotlinx.coroutines.CoroutineScope

internal class SearchItemAction(
    private val impl: TaskPlatformActionsServiceImpl,
    private val batchId: Long,
    private val intent: ItemSearchIntent,
    private val rawCode: String,
    private val locale: Locale,
    private val code: String,
) : suspend (CoroutineScope) -> ItemSearchResponse {

    /**
     * rawCode and code are copied into separate request fields, raw_code and product_code, so the
     * caller decides whether they hold the same string.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ItemSearchResponse {
        val request = ItemSearchRequest(
            batch_id = batchId,
            intent = intent,
            raw_code = rawCode,
            locale = locale,
            product_code = code
        )
        return impl.itemsServiceApi.ItemSearch(request)
    }
}
