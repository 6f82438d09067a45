/*
 * Builds the Epoxy list from a DemoViewState. While loading it shows a single full-screen loader;
 * otherwise it shows a section title for each warehouse, followed by one row for each of that
 * warehouse's demo deliveries. Clicking a row sends a DemoOrderSelectedEvent carrying the delivery
 * id to the callbacks consumer, which the activity supplies as its view model.
 */
package com.instacart.shopper.demo

import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.checkedValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

class DemoOrdersController : Typed2EpoxyController<DemoViewState, Consumer<DemoEvent>>() {

    override fun buildModels(data: DemoViewState, callbacks: Consumer<DemoEvent>) {
        // While loading, only the full-screen loader is shown and any orders already in the state are hidden.
        if (data.loading) {
            ComposeEpoxyModel(
                spec = Unit,
                isMatchParent = true,
                composeFunction = {
                    demoOrdersFullScreenLoading(it)
                }
            ).id("demo_orders_loading").addTo(this)
            return
        }

        for (warehouse in data.orders) {
            // Title ids use the form warehouse_<id> and row ids use <warehouseId>_<orderId>; these
            // must stay unique across the list for Epoxy's diffing.
            ComposeEpoxyModel(
                spec = SectionTitleSpec.A(
                    key = "warehouse_${warehouse.id}",
                    title = warehouse.name.checkedValueText()
                ),
                isMatchParent = false,
                composeFunction = {
                    demoOrdersSectionTitle(it)
                }
            ).id("warehouse_${warehouse.id}").addTo(this)

            for (demoOrder in warehouse.demoDeliveries) {
                // The delivery itself is the spec, so a row is rebound only when that delivery's
                // data changes.
                ComposeEpoxyModel(
                    spec = demoOrder,
                    isMatchParent = false,
                    composeFunction = {
                        val rowBuilder = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular,
                        )
                        rowBuilder.leading(
                            titleText = demoOrder.roleName.orEmpty(),
                            subTitleText = buildString {
                                append(demoOrder.comment.orEmpty())
                                // isNotBlank checks the builder, meaning the comment appended so
                                // far. For example, comment "Late" with summary "2 items" gives
                                // "Late - 2 items", while a null comment gives just "2 items".
                                if (isNotBlank() && demoOrder.summary.isNotBlank()) {
                                    append(" - ")
                                }
                                append(demoOrder.summary)
                            },
                            onClick = {
                                callbacks.accept(DemoEvent.DemoOrderSelectedEvent(
                                    id = demoOrder.id
                                ))
                            }
                        )
                        DsRow(rowBuilder.build(""))
                    }
                ).id("${warehouse.id}_${demoOrder.id}").addTo(this)
            }
        }
    }
}
