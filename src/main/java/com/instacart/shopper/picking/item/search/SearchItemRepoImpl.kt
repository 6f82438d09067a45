/*
 * Builds one item search request for the items service from a search term, batch, delivery, order
 * item, intent and warehouse locale, logs it, and wraps the remote call in an RxJava Single that
 * runs on the IO dispatcher. The response's items are converted to ISItem. Its invalid statuses
 * become ValidationMessages, each marked blocking or warning and carrying its replacement flow.
 * The call is made only when the Single is subscribed.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.data.orderitem.ReplacementValidationStatus
import com.instacart.shopper.data.orderitem.ValidationMessage
import com.instacart.shopper.data.rpc.toISItem
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_searchimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import instacart.fulfillment.public_apis.picking.items.v1.InvalidReplacementFlow
import instacart.fulfillment.public_apis.picking.items.v1.InvalidStatus
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchIntent
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchRequest
import instacart.fulfillment.public_apis.picking.items.v1.ItemsServiceApi
import instacart.fulfillment.public_apis.picking.shared.v1.Locale

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class SearchItemRepoImpl(
  private val itemsServiceApi: ItemsServiceApi,
  private val ioCoroutineDispatcher: CoroutineDispatcher
) {
  fun fetchSearchItem(
    searchTerm: String?,
    batchId: Long,
    deliveryId: Long,
    isAlcoholAllowed: Boolean?,
    orderItem: ISOrderItem?,
    searchIntent: SearchIntent?,
    code: String?,
    expectedItemId: Long?,
    warehouseLocationLocale: String?,
  ): Single<SearchResponse> {
    val searchedItemId = orderItem?.orderItemId
    // A null intent is sent as the unknown intent.
    val intent = searchIntent?.toHydraRequest() ?: ItemSearchIntent.ITEM_SEARCH_INTENT_UNKNOWN
    // A numeric term is sent as the product code and any other as the search term, so at most one
    // of the two is set.
    val upc = searchTerm.takeIf { StringExt.isNumeric(searchTerm.orEmpty()) }
    // The order item's department goes out as the department whose results are boosted.
    val departmentId = orderItem?.item?.departmentId
    // A null term leaves both product_code and search_term null, whatever isNumeric returns for
    // the empty string.
    val keywords = searchTerm.takeIf { !StringExt.isNumeric(searchTerm.orEmpty()) }
    // Only these four lowercase strings are recognised; null, "en_AU" or any other value becomes
    // LOCALE_UNKNOWN.
    val hydraLocale = when (warehouseLocationLocale) {
      "en_au" -> Locale.LOCALE_EN_AU
      "en_ca" -> Locale.LOCALE_EN_CA
      "en_us" -> Locale.LOCALE_EN_US
      "fr_ca" -> Locale.LOCALE_FR_CA
      else -> Locale.LOCALE_UNKNOWN
    }

    // A null alcohol flag is sent as false.
    val request = ItemSearchRequest(
      alcoholic = isAlcoholAllowed ?: false,
      order_item_id = searchedItemId,
      order_delivery_id = deliveryId,
      batch_id = batchId,
      intent = intent,
      raw_code = code,
      boost_where_department_id = departmentId,
      search_term = keywords,
      locale = hydraLocale,
      original_item_id = expectedItemId,
      product_code = upc
    )

    // Use the owning team's logger when one is registered
    val team = Codeowner_sharedshopper_picking_item_searchimpl.CODEOWNER
    // The !! throws if a team is set but teamTimberLoggers has no logger for it.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // This runs when the method is called, so the request is logged even if the Single is never
    // subscribed.
    logger.tag("SearchItemRepoImpl").i(request.toString())

    return rxSingle(ioCoroutineDispatcher) {
      val response = itemsServiceApi.ItemSearch(request)
      SearchResponse(
        items = response.items.map { it.toISItem() },
        validationMessages = response.items_invalid_statuses.map {
          ValidationMessage(
            itemId = it.item_id,
            message = it.message,
            status = if (it.status == InvalidStatus.INVALID_STATUS_BLOCK) {
              ReplacementValidationStatus.BLOCKING
            } else {
              ReplacementValidationStatus.WARNING
            },
            replacementFlow = when (it.replacement_flow) {
              InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_UNKNOWN -> ReplacementFlowType.INVALID_REPLACEMENT_FLOW_UNKNOWN
              InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_DEFAULT -> ReplacementFlowType.INVALID_REPLACEMENT_FLOW_DEFAULT
              InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_REPLACE -> ReplacementFlowType.INVALID_REPLACEMENT_FLOW_REPLACE
              InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_REFUND -> ReplacementFlowType.INVALID_REPLACEMENT_FLOW_REFUND
              InvalidReplacementFlow.INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND -> ReplacementFlowType.INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND
            }
          )
        }
      )
    }
  }
}
