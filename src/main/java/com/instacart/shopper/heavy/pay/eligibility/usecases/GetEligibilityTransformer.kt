/*
 * Turns a heavy-pay eligibility response into design-system row specs. Instances hold the
 * response, an event callback and an ids transformer, and are made through Factory; other classes
 * in this package reach the callback through the instance to send UI events. The companion
 * functions keep no state: toRow renders one content row, and toWarehouseOrderItems groups order
 * items under warehouse header rows. It takes any order-item predicate, such as the filters in
 * this package, to decide which items appear.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.heavy.pay.eligibility.models.Eligibility
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.heavy.pay.eligibility.ui.composables.WarehouseRowSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.image.NetworkImage
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse

class GetEligibilityTransformer(
    val response: GetTrustworthyHeavyPayResponse,
    val events: (HeavyPayEligibilityEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl,
) {

    /**
     * Creates a transformer from a response and an event callback; the ids transformer is left for
     * the implementation to supply.
     */
    fun interface Factory {
        fun create(
            response: GetTrustworthyHeavyPayResponse,
            events: (HeavyPayEligibilityEvent) -> Unit
        ): GetEligibilityTransformer
    }

    companion object {

        /**
         * Renders a content row with its leading text in the builder's default style and its
         * trailing text emphasized in grayscale 60, with no trailing option.
         */
        @JvmStatic
        fun toRow(row: GetTrustworthyHeavyPayResponse.ContentRow): DsRowSpec {
            val rowBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
            return rowBuilder.apply {
                leading(row.leading)
                trailing(
                    RowBuilder.Label(row.trailing.toTextSpec(), TextStyleSpec.BodyEmphasized, textColor = ColorSpec.SystemGrayscale60),
                    null
                )
            }.build("")
        }

        // Groups the matching order items by warehouse, dropping warehouses without any match
        @JvmStatic
        fun toWarehouseOrderItems(
            response: GetTrustworthyHeavyPayResponse,
            filter: (GetTrustworthyHeavyPayResponse.OrderItem) -> Boolean
        ): List<Eligibility.WarehouseOrderItems> {
            // The map keeps warehouse order from the response, and items keep their order_items
            // order. Each warehouse scans the whole item list, and equal warehouse entries
            // collapse into one key. For example, warehouses A and B with items a1, b1, a2 and a
            // filter passing only a1 give one group, A with a1.
            return response.warehouses.associateWith { warehouse ->
                response.order_items.filter { orderItem ->
                    orderItem.warehouse_id == warehouse.id && filter(orderItem)
                }
            }
                .filterValues { it.isNotEmpty() }
                .map { (warehouse, orderItems) ->
                    Eligibility.WarehouseOrderItems(
                        WarehouseRowSpec(
                            NetworkImage(warehouse.image_url, null, StorePlaceholderSpec()),
                            warehouse.name.toTextSpec(),
                        ),
                        orderItems.map { item ->
                            RowBuilder(
                                TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular
                            ).apply {
                                // Each item row shows the item name beside its network image,
                                // which falls back to an item placeholder.
                                leading(
                                    RowBuilder.Label(item.name.toTextSpec(), TextStyleSpec.BodyRegular),
                                    DsRowSpec.LeadingOption.Image(
                                        NetworkImage(item.image_url, null, ItemPlaceholderSpec()),
                                        null,
                                    ),
                                )
                            }.build("")
                        }
                    )
                }
        }
    }

}
