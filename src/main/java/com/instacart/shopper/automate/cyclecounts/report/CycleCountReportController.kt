/*
 * Turns a CycleCountReport into the Epoxy models for the report screen. An optional item header
 * comes first. Then the layout takes one of two forms: count rows (remaining, removed and one row
 * per removed item) when no cancellation details exist, or a single issue row when they do. Each
 * row is built with a RowBuilder, and the finished spec is wrapped in a ComposeEpoxyModel that
 * renders it with DsRow. The data comes through TypedEpoxyController.setData, which triggers
 * buildModels.
 */
package com.instacart.shopper.automate.cyclecounts.report

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel

/**
 * Resources is kept only to look up the localized label strings for the two count rows.
 */
class CycleCountReportController(private val resources: Resources) :
    TypedEpoxyController<CycleCountReport>() {

    override fun buildModels(data: CycleCountReport) {

        // The item header is added only when cycleCountItem is non-null. Its fixed id lets Epoxy
        // match it across rebuilds.
        data.cycleCountItem?.let {
            add(
                CycleCountItemEpoxyModel(it)
                    .id("item-view")
            )
        }

        // Any non-null cancellation replaces the whole counts section with one issue row, so
        // remaining, removed and per-item rows are not shown at all.
        when (val cancellationDetails = data.cancellationDetails) {
            null -> {
                val emphasized = TextStyleSpec.BodyEmphasized
                val regular = TextStyleSpec.BodyRegular

                val remainingBuilder = RowBuilder(emphasized, regular, regular)
                // The title label takes the builder's default style, while the instructions label
                // is set to regular explicitly.
                remainingBuilder.leading(
                    remainingBuilder.label(resources.getString(R.string.inventory_remaining)),
                    remainingBuilder.label(resources.getString(R.string.inventory_remaining_instructions), style = regular),
                    null
                )
                // The trailing value is the count converted to text, so 0 shows as "0" rather than
                // hiding the row.
                remainingBuilder.trailing(
                    remainingBuilder.label(data.remaining.toString(), style = emphasized)
                )
                add(
                    ComposeEpoxyModel(remainingBuilder.build(""), false) { spec: DsRowSpec -> DsRow(spec) }
                        .id("row-remaining")
                )

                // The divider has no varying content, so Unit is its model data. It sits between
                // the remaining and removed rows.
                add(
                    ComposeEpoxyModel(Unit, false) { _: Unit -> Divider() }
                        .id("divider")
                )

                val removedBuilder = RowBuilder(emphasized, regular, regular)
                removedBuilder.leading(
                    removedBuilder.label(resources.getString(R.string.inventory_removed)),
                    removedBuilder.label(resources.getString(R.string.inventory_removed_instructions), style = regular),
                    null
                )
                removedBuilder.trailing(
                    removedBuilder.label(data.removedCount.toString(), style = emphasized)
                )
                add(
                    ComposeEpoxyModel(removedBuilder.build(""), false) { spec: DsRowSpec -> DsRow(spec) }
                        .id("row-removed")
                )
                // Ids come from the list position, so the third removed item gets "row-2". An
                // empty list adds nothing after the removed-count row.
                data.removedInventory.forEachIndexed { index, removedInventoryItem ->
                    val itemBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                    itemBuilder.leading(
                        itemBuilder.label(removedInventoryItem.title, style = TextStyleSpec.BodyRegular)
                    )
                    itemBuilder.trailing(
                        itemBuilder.label(removedInventoryItem.quantity.toString(), style = TextStyleSpec.BodyRegular)
                    )
                    add(
                        ComposeEpoxyModel(itemBuilder.build(""), false) { spec: DsRowSpec -> DsRow(spec) }
                            .id("row-$index")
                    )
                }
            }
            else -> {
                val builder = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                // The title and message are shown exactly as supplied in the cancellation details,
                // with the Issue icon leading the row.
                builder.leading(
                    builder.label(cancellationDetails.title),
                    builder.label(cancellationDetails.message),
                    DsRowSpec.LeadingOption.Icon(Icons.Issue, null)
                )
                add(
                    ComposeEpoxyModel(builder.build(""), false) { spec: DsRowSpec -> DsRow(spec) }
                        .id("row-issue-info")
                )
            }
        }
    }

}
