/*
 * Turns a screen State into an Epoxy list of rows. While loading, the list holds a single
 * full-width loader. Otherwise it holds a Lottie header, a row with the title and description, and
 * an optional contact-shopper link. Epoxy calls buildModels with the latest State and a Consumer
 * of Event, and the only event sent from here is ClickContactShopper when the link is tapped. The
 * split-order branch differs from the plain one only in its model id and an extra marker under the
 * row.
 */
package com.instacart.shopper.picking.bagscan.findbags

import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Loader
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.picking.bagscan.epoxy.HeaderLottieRowEpoxyModel
import com.instacart.shopper.picking.bagscan.impl.R
import io.reactivex.rxjava3.functions.Consumer

internal class FindBagsController : Typed2EpoxyController<State, Consumer<Event>>() {

    /**
     * Emits nothing unless showContactShopper is set, and buildModels calls it only in the
     * non-loading branch, so the link never shows beside the loader.
     */
    private fun addContactShopper(state: State, events: Consumer<Event>) {
        if (!state.showContactShopper) {
            return
        }
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        val label = builder.label(
            ResourceText(R.string.find_bags_contact_shopper),
            color = ColorSpec.BrandPrimaryRegular,
        )
        // The label is wrapped as a clickable leading option, and each tap builds a fresh
        // ClickContactShopper and hands it to the events consumer.
        builder.leading(
            label,
            DsRowSpec.LeadingOption.Clickable { events.accept(Event.ClickContactShopper()) },
        )
        // The fixed id "contact_shopper" lets Epoxy match this row to the one from the previous
        // build when diffing.
        ComposeEpoxyModel(spec = builder.build(""), isMatchParent = false) { spec -> DsRow(spec) }
            .id("contact_shopper")
            .addTo(this)
    }

    override fun buildModels(state: State, events: Consumer<Event>) {
        if (state.loading) {
            // While loading, this is the only model added, so the header, message and contact rows
            // are all skipped.
            ComposeEpoxyModel(spec = Unit, isMatchParent = true) {
                Loader(show = true)
            }.id("find_bags_loading").addTo(this)
        } else {
            HeaderLottieRowEpoxyModel(R.raw.bag_preparation)
                .id("find_bags_header")
                .addTo(this)

            // Both branches build the same title-and-description row from the string resource ids
            // in State, and only this one adds a marker.
            if (state.isSplitOrder) {
                val builder = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                )
                builder.leading(
                    builder.label(ResourceText(state.title)),
                    builder.label(ResourceText(state.description)),
                )
                val spec = builder.build("")
                // Split orders show an extra marker below the wait message
                val markers = listOf(MarkerSpec.Default(ResourceText(R.string.find_bags_split_order)))
                // The row spec and its marker list are passed together as a Pair so both live in
                // the one spec value the model holds, and the lambda destructures them back into
                // DsRow arguments.
                ComposeEpoxyModel(spec = spec to markers, isMatchParent = false) { (rowSpec, rowMarkers) ->
                    DsRow(rowSpec, markers = rowMarkers)
                }
                    .id("find_bags_wait_order_split_message_row")
                    .addTo(this)
            } else {
                val builder = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                )
                builder.leading(
                    builder.label(ResourceText(state.title)),
                    builder.label(ResourceText(state.description)),
                )
                // This id differs from the split branch's id, so flipping isSplitOrder replaces
                // the row model rather than updating it in place.
                ComposeEpoxyModel(spec = builder.build(""), isMatchParent = false) { spec -> DsRow(spec) }
                    .id("find_bags_wait_message_row")
                    .addTo(this)
            }
            addContactShopper(state, events)
        }
    }
}
