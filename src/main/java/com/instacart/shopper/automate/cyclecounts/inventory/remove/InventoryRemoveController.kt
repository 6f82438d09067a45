/*
 * Turns a RemovedInventoryModel into an Epoxy list. The list starts with a fixed info row, then
 * has a row per inventory entry with its reason, optional info and a checkbox. A quantity stepper
 * follows each checked entry. Nothing is changed here: every tap is pushed onto the event relay as
 * an event carrying the entry's list index. Whatever consumes the relay must read that index
 * against the same inventory order.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.molecules.Stepper
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsStepperEpoxyModel
import com.jakewharton.rxrelay3.PublishRelay

class InventoryRemoveController(
    private val eventRelay: PublishRelay<InventoryRemoveEvent>,
) : TypedEpoxyController<RemovedInventoryModel>() {
    override fun buildModels(data: RemovedInventoryModel) {
        val bodyEmphasizedTextStyle = TextStyleSpec.BodyEmphasized
        val bodyRegularTextStyle = TextStyleSpec.BodyRegular
        val infoSpec = RowBuilder(
            bodyEmphasizedTextStyle,
            bodyRegularTextStyle
        ).run {
            leading(label(ResourceText(R.string.inventory_remove_info), style = bodyRegularTextStyle))
            build("")
        }
        val infoModel = ComposeEpoxyModel(infoSpec, false) { spec -> DsRow(spec) }
        // Epoxy ids must be unique within one build. This fixed id cannot clash with the
        // index-based row and stepper ids.
        infoModel.id("row-info")
        add(infoModel)
        data.inventory.forEachIndexed { index: Int, model: RemovedInventory ->
            val rowStyleEmphasized = TextStyleSpec.BodyEmphasized
            val rowStyleRegular = TextStyleSpec.BodyRegular
            val rowSpec = RowBuilder(
                rowStyleEmphasized,
                rowStyleRegular,
                rowStyleRegular
            ).run {
                leading(
                    label(model.reason.toTextSpec()),
                    model
                        .info
                        ?.let { label(it.toTextSpec()) },
                    DsRowSpec.LeadingOption.Checkbox(model.checked, {
                        // Unchecking an entry always emits an event. Checking an unchecked entry
                        // emits one only when incrementEnabled is true; otherwise the tap is
                        // dropped.
                        if (data.incrementEnabled || model.checked) {
                            eventRelay.accept(InventoryRemoveEvent.ToggleInventory(index))
                        }
                    })
                )
                build("")
            }
            val rowModel = ComposeEpoxyModel(rowSpec, false) { spec -> DsRow(spec) }
            // Ids come from position, so the entry at index 2 gets row-2 and stepper-2. Inserting
            // or removing entries shifts the ids of every later entry.
            rowModel.id("row-${index}")
            add(rowModel)
            // Only checked entries get a stepper. Three entries with one checked give 1 info row +
            // 3 rows + 1 stepper = 5 models.
            if (model.checked) {
                val min = 0
                // Decrement is hidden at one unit or fewer, so the stepper cannot reach zero even
                // though minimumQuantity is 0. Increment is shown only when incrementEnabled is true.
                val stepper = Stepper(
                    quantity = model.units.toInt().toBigDecimal(),
                    minimumQuantity = min.toBigDecimal(),
                    decrementEnabled = model.units > 1,
                    incrementEnabled = data.incrementEnabled,
                    onAction = { action ->
                    eventRelay.accept(
                        when (action) {
                            Stepper.Action.Increment -> InventoryRemoveEvent.IncrementUnits(index)
                            Stepper.Action.Decrement -> InventoryRemoveEvent.DecrementUnits(index)
                        }
                    )
                })
                val stepperModel = DsStepperEpoxyModel(stepper)
                stepperModel.id("stepper-${index}")
                add(stepperModel)
            }
        }
    }
}
