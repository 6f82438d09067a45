/*
 * Builds the evidence type picker as an Epoxy list of Compose rows. While the state is loading it
 * shows only a full-screen spinner. Otherwise it draws one radio row per evidence type, with the
 * row whose id matches selectedTypeId checked. Checking a row sends EvidenceTypeSelectedEvent
 * through the relay; how the selection changes is left to whoever consumes that event and rebuilds
 * with a new state.
 */
package com.instacart.shopper.health_care_subsidy.evidenceList

import androidx.compose.runtime.remember

import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.jakewharton.rxrelay3.Relay

class HealthCareSubsidyEvidenceListController : Typed2EpoxyController<HealthCareSubsidyEvidenceListState, Relay<HealthCareSubsidyEvidenceListEvent>>() {
    override fun buildModels(
        state: HealthCareSubsidyEvidenceListState,
        relay: Relay<HealthCareSubsidyEvidenceListEvent>?
    ) {
        // The early return keeps the spinner as the only model, so the list rows are never mixed
        // with the loading view.
        if (state.isLoading) {
            ComposeEpoxyModel(Unit, true) {
                FullScreenLoading()
            }.id("evidence list loading").addTo(this)

            return
        }

        state.evidenceTypeList.forEachIndexed { index, evidenceType ->
            ComposeEpoxyModel(
                listOf(evidenceType, evidenceType.id == state.selectedTypeId),
                false
            ) {
                val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                val title = state.evidenceTypeList[index].title
                val selected = evidenceType.id == state.selectedTypeId
                // remember keeps the same callback across recompositions until the relay or the
                // evidence type changes.
                val onCheckedChange: (Boolean) -> Unit = remember(relay, evidenceType) {
                    { checked ->
                        if (checked) {
                            relay?.accept(HealthCareSubsidyEvidenceListEvent.EvidenceTypeSelectedEvent(evidenceType))
                        }
                    }
                }
                builder.leading(builder.label(title), DsRowSpec.LeadingOption.Radio(selected, onCheckedChange))
                DsRow(builder.build(""))
            }.id(evidenceType.id).addTo(this)
        }
    }
}
