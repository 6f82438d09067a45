/*
 * Renders a list of expirations as Compose rows inside an Epoxy list. Each build produces, in
 * order: an info row, a section title, one checkbox row per expiration, and a clickable add row.
 * The controller keeps no state of its own. Taps only push events into the shared relay, and the
 * screen changes only when new data is passed in and the models are rebuilt.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.jakewharton.rxrelay3.PublishRelay

class ExpiryConfirmationController(
    private val eventRelay: PublishRelay<ExpiryConfirmationEvent>,
) : TypedEpoxyController<List<Expiration>>() {

    /**
     * Fixed ids keep the header and add rows stable across rebuilds, so only the per-date rows
     * change.
     */
    override fun buildModels(data: List<Expiration>) {
        val infoSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            leading(
                label(
                    ResourceText(R.string.expiry_confirmation_info),
                    style = TextStyleSpec.BodyRegular
                )
            )
        }.build("")
        val infoModel = ComposeEpoxyModel(infoSpec, false) { spec -> DsRow(spec) }
        infoModel.id("row-info")
        add(infoModel)

        val sectionSpec = SectionTitleSpec.A(
            "section-confirm",
            ResourceText(R.string.expiry_confirmation_select_dates)
        )
        val sectionModel = ComposeEpoxyModel(sectionSpec, false) { spec -> SectionTitle(spec) }
        sectionModel.id("section-confirm")
        add(sectionModel)

        data.forEachIndexed { index, expired ->
            val rowId = "row-${index}"
            val rowSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                val rowLabel = label(expired.date.toTextSpec())
                leading(
                    rowLabel,
                    DsRowSpec.LeadingOption.Checkbox(expired.checked) {
                        // Sends the list index, so the consumer must read it against the same list
                        // it passed to this controller.
                        eventRelay.accept(ExpiryConfirmationEvent.ToggleChecked(index))
                    }
                )
            }.build("")
            val rowModel = ComposeEpoxyModel(rowSpec, false) { spec -> DsRow(spec) }
            rowModel.id(rowId)
            add(rowModel)
        }

        val addSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            val addLabel = label(
                ResourceText(R.string.expiry_add_prompt),
                color = ColorSpec.BrandPrimaryRegular
            )
            leading(
                addLabel,
                DsRowSpec.LeadingOption.Clickable {
                    // A fresh instance on each tap. It is not a data class, so two taps never
                    // compare equal.
                    eventRelay.accept(ExpiryConfirmationEvent.AddExpiration())
                }
            )
        }.build("")
        val addModel = ComposeEpoxyModel(addSpec, false) { spec -> DsRow(spec) }
        addModel.id("row-add-expiry")
        add(addModel)
    }
}
