/*
 * Fetches the batch's eligibility screen from the service and maps it to an Eligibility, one
 * section at a time. A transformer built from the response and the event callback supplies the
 * response it holds and the rich-text conversion for the subheader and descriptions. Each optional
 * section becomes null when absent, except the item list, which can fall back to a label.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.heavy.pay.eligibility.models.Eligibility
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.heavy.pay.eligibility.toRichTextSpecOrNull

import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayRequest
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse

internal suspend fun GetEligibilityImpl.loadEligibility(events: Function1<HeavyPayEligibilityEvent, Unit>): Eligibility {
  // Any exception thrown by the service call is not caught here, so it ends the load and reaches
  // the caller.
  val response: GetTrustworthyHeavyPayResponse = this.trustWorthyHeavyPayService.GetTrustworthyHeavyPay(GetTrustworthyHeavyPayRequest(this.batchId))
  val transformer =
      this.transformerFactory.create(response, events)
  // The screen is read back through the transformer rather than from the local response. If the
  // screen is missing, this throws and the whole load fails.
  val eligibility: GetTrustworthyHeavyPayResponse.EligibilityScreen = transformer.response.eligibility!!
  val title: String = eligibility.title
  val subheader: CompositeTextSpec? = eligibility.subheader.toRichTextSpecOrNull(transformer.idsTransformer, transformer.events)
  val heavyPayState: Eligibility.HeavyPayState?
  val state: GetTrustworthyHeavyPayResponse.EligibilityScreen.HeavyPayState? = eligibility.heavy_pay_state
  if (state != null) {
    // When the state section is present, its content is required and throws if null. Its
    // description may still convert to null.
    heavyPayState = Eligibility.HeavyPayState(GetEligibilityTransformer.toRow(state.content!!), state.description.toRichTextSpecOrNull(transformer.idsTransformer, transformer.events))
  } else {
    heavyPayState = null
  }
  val batch: Eligibility.HeavyItemsInThisBatch?
  val items: GetTrustworthyHeavyPayResponse.EligibilityScreen.HeavyItemsInThisBatch? = eligibility.heavy_items_in_this_batch
  if (items != null) {
    // The header row carries only the section title as its leading text. Items are kept when their
    // id appears in order_item_ids, and the footer row exists only when the response has one.
    batch = Eligibility.HeavyItemsInThisBatch(RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, null, null).apply { leading(items.title) }.build(""), GetEligibilityTransformer.toWarehouseOrderItems(transformer.response, { it.id in items.order_item_ids }), items.footer?.let { GetEligibilityTransformer.toRow(it) })
  } else {
    batch = null
  }
  val row: Eligibility.CollapsibleOrderItemsRow?
  val rowResponse: GetTrustworthyHeavyPayResponse.EligibilityScreen.CollapsibleOrderItemsRow? = eligibility.collapsible_order_items_row
  if (rowResponse != null) {
    // The ids are converted to a set once, so each item's membership check below is a hash lookup.
    // Duplicate ids collapse.
    val orderItemIds = rowResponse.order_item_ids.toSet()
    val rowTitle = rowResponse.title
    row = Eligibility.CollapsibleOrderItemsRow(GetEligibilityTransformer.toWarehouseOrderItems(transformer.response, { it.id in orderItemIds }),
        CollapsibleOrderItemsRow(rowTitle, transformer),
        false)
  } else {
    // Without an explicit row, every order item is listed under the "show all" label
    val showAllItemsLabel = eligibility.show_all_items_label
    // If both the explicit row and show_all_items_label are missing, there is no item list at all.
    row = if (showAllItemsLabel != null) {
      Eligibility.CollapsibleOrderItemsRow(GetEligibilityTransformer.toWarehouseOrderItems(transformer.response, { true }),
          CollapsibleOrderItemsRow(showAllItemsLabel, transformer),
          false)
    } else {
      null
    }
  }
  // Any section that was absent in the response is passed as null.
  return Eligibility(title, subheader, heavyPayState, batch, row)
}
