/*
 * Builds the list of detail rows for an item. It adds the middle rows from itemRowBuilder, then
 * SKU and product-code rows, then an optional shelf visualization link. itemRowBuilder must be
 * assigned before buildDetailRows runs, or the first access throws
 * UninitializedPropertyAccessException.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpec
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.picking.item.details.DetailsRow
import com.instacart.shopper.picking.item.details.ItemDetailsData
import com.instacart.shopper.picking.item.details.ItemDetailsEvent
import com.instacart.shopper.picking.item.details.impl.R
import dagger.Lazy

class ItemDetailsUiDataHelperImpl(
    val replacementRowBuilder: Lazy<ReplacementRowBuilder>,
    val randomItemRowBuilder: Lazy<RandomItemRowBuilder>,
    val rxItemRowBuilder: Lazy<RxItemRowBuilder>,
    val unlistedItemRowBuilder: Lazy<UnlistedItemRowBuilder>,
    val orderAheadItemBuilder: Lazy<OrderAheadItemBuilder>,
    val regularItemRowBuilder: Lazy<DefaultRegularItemRowBuilder>
) {
  lateinit var itemRowBuilder: ItemRowBuilder

  fun buildDetailRows(data: ItemDetailsData, onHardcodedClickEvent: (ItemDetailsEvent) -> Unit): ArrayList<DetailsRow> {
    val rows = ArrayList<DetailsRow>()
    rows.addAll(itemRowBuilder.buildMiddleDetailsRows(data))

    rows.addAll(
        buildList {
          data.displayItem.sku?.let { sku ->
            add(DetailsRow.ContentRow(ContentRowSpec(SkuRowBlock(sku))))
          }

          // Merging into a set means a code found in both lists shows only once. A null
          // productCodes list adds nothing.
          val productCodes: MutableSet<String> = data.displayItem.sortedPriceLookupCodes.toMutableSet()
          productCodes.addAll(data.displayItem.productCodes?.sorted() ?: emptyList())

          if (productCodes.isNotEmpty()) {
            // The merged set keeps insertion order (lookup codes first), so it is sorted again for
            // display. For example, lookup code "9" and product code "1" show as 1, 9.
            add(DetailsRow.ContentRow(ContentRowSpec(ProductCodesRowBlock(productCodes.sorted().toSet()))))
            // Codes beyond the first three are reachable through a separate "view all" button
            if (productCodes.size > 3) {
              // The event gets the unsorted insertion order. With four codes there is a row plus
              // this button; with three there is the row only.
              add(DetailsRow.Button(itemRowBuilder.res.getString(R.string.view_all_codes), ItemDetailsEvent.ViewAllCode(productCodes.toList())))
            }
          }
        }
    )

    data.orderItem.shelfVisualization?.let { shelfVisualization ->
      shelfVisualization.takeIf { it.webviewUrl.isNotBlankNorNull() }?.let {
        rows.add(DetailsRow.Divider())
        rows.add(
            DetailsRow.NavigationRow(
                // The click goes to the caller's callback.
                NavigationRowSpec(ShelfVisualizationRowBlock(onHardcodedClickEvent))
            )
        )
      }
    }
    return rows
  }
}
