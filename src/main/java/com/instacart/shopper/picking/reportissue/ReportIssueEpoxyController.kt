/*
 * Turns report-issue items into Epoxy row models in list order, handing each row the shared relay
 * so checks and typing come back as events.
 */
package com.instacart.shopper.picking.reportissue

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay3.Relay

class ReportIssueEpoxyController constructor(
    private val events: Relay<ReportIssueEvent>
) : TypedEpoxyController<List<ReportIssueItem>>() {

    override fun buildModels(data: List<ReportIssueItem>) {
        data.forEach { vm ->
            when (vm) {
                is ReportIssueItem.Radio -> {
                    // Radio rows are keyed by reason name, so each reason keeps its row across
                    // rebuilds.
                    ReportIssueRadioEpoxyModel(vm).also { row ->
                        row.id(vm.reason.name)
                        row.events = events
                        add(row)
                    }
                }
                is ReportIssueItem.Description -> {
                    // Keyed by class name, giving the description one fixed id across rebuilds.
                    ReportIssueDescriptionEpoxyModel(vm).also { desc ->
                        desc.id(vm.javaClass.name)
                        desc.events = events
                        add(desc)
                    }
                }
            }
        }
    }
}
