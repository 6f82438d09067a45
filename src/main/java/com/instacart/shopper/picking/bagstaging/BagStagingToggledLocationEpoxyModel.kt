/*
 * Binds one bag-staging location row that shows a title row, an optional stepper, and a nested
 * list of entry items built from listOfEntries. Each bind call rebuilds every nested model from
 * the current entries and hands them to the inner list, while equality and hashing compare only
 * the three constructor values.
 */
package com.instacart.shopper.picking.bagstaging

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.molecules.Stepper
import com.instacart.design.row.Row
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.picking.bagstaging.impl.R
import com.instacart.shopper.picking.bagstaging.impl.databinding.BagStagingLocationRowToggledForInputBinding

class BagStagingToggledLocationEpoxyModel(
    val rowConfig: Row,
    val stepperConfig: Stepper?,
    val canShowStepper: Boolean
) : EpoxyBindingModel<BagStagingLocationRowToggledForInputBinding>(
    R.layout.bag_staging_location_row_toggled_for_input,
    BagStagingLocationRowToggledForInputBinding::bind
) {
    /**
     * Set after construction and left out of equals and hashCode, so two models that differ only
     * here compare equal.
     */
    var listOfEntries: List<BagLocationEntry> = emptyList()

    override fun bind(binding: BagStagingLocationRowToggledForInputBinding) = with(binding) {
        // The stepper is shown only when the flag is true and a configuration exists.
        val showStepper = canShowStepper && stepperConfig != null

        bagStagingLocationRowToggledStepper.isVisible = showStepper
        // A non-null configuration is applied even when canShowStepper hides the stepper.
        stepperConfig?.let {
            bagStagingLocationRowToggledStepper.setConfiguration(it)
        }
        bagStagingLocationRowToggledTitleRow.configuration = rowConfig

        val entriesVisibility = if (listOfEntries.isNotEmpty()) View.VISIBLE else View.GONE
        bagStagingLocationRowToggledEntryRv.visibility = entriesVisibility

        // On an empty list the inner list is hidden and setModels is skipped, so it keeps whatever
        // models it had before.
        if (listOfEntries.isNotEmpty()) {
            val epoxyModels = mutableListOf<EpoxyModel<*>>()
            listOfEntries.forEach { entry ->
                val editableCount = entry.editableCount
                val bagLocationType = entry.bagLocationType
                val label = entry.label

                // Each entry adds editableCount plus uneditableCount items; for example, counts 2
                // and 1 give ids ending editable--0, editable--1 and uneditable--0, and a count of
                // zero or less adds none.
                repeat(editableCount) {
                    // The id is built from type, label, flag and index, so two entries with the
                    // same type and label yield the same ids.
                    val id = "$bagLocationType--$label--editable--${it}"
                    // True here marks the item as editable; false marks it as uneditable.
                    val entrySpec = BagLocationEntrySpec(label.toTextSpec(), true)
                    val model = ComposeEpoxyModel(
                        spec = entrySpec,
                        isMatchParent = false
                    ) {
                        BagStagingToggledLocationEntry(it)
                    }
                    model.id(id)
                    epoxyModels.add(model)
                }

                val uneditableCount = entry.uneditableCount
                repeat(uneditableCount) {
                    val id = "$bagLocationType--$label--uneditable--${it}"
                    val entrySpec = BagLocationEntrySpec(label.toTextSpec(), false)
                    val model = ComposeEpoxyModel(
                        spec = entrySpec,
                        isMatchParent = false
                    ) {
                        BagStagingToggledLocationEntry(it)
                    }
                    model.id(id)
                    epoxyModels.add(model)
                }
            }
            bagStagingLocationRowToggledEntryRv.setItemSpacingDp(8)
            bagStagingLocationRowToggledEntryRv.setModels(epoxyModels)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagStagingToggledLocationEpoxyModel) return false

        if (rowConfig != other.rowConfig) return false
        if (stepperConfig != other.stepperConfig) return false
        if (canShowStepper != other.canShowStepper) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rowConfig.hashCode()
        // A null stepper configuration adds 0 to the hash.
        result = 31 * result + (stepperConfig?.hashCode() ?: 0)
        result = 31 * result + canShowStepper.hashCode()
        return result
    }

    override fun toString(): String =
        "BagStagingToggledLocationEpoxyModel(rowConfig=$rowConfig, stepperConfig=$stepperConfig, canShowStepper=$canShowStepper)"
}
