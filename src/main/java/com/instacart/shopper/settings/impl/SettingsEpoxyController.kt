/*
 * Turns a list of settings sections into Epoxy models backed by Compose views. For each section it
 * adds a title, then one model per row, then a divider unless it is the last section. Clickable
 * rows push their SettingsScreenEvent into the relay given at construction, so screen logic
 * listens to that relay rather than to the views. Each rebuild recreates every model from the
 * data, and Epoxy matches old and new models by the ids set here.
 */
package com.instacart.shopper.settings.impl

import androidx.compose.material.Divider
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.ResIcon
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.jakewharton.rxrelay3.Relay

internal class SettingsEpoxyController(
    private val events: Relay<SettingsScreenEvent>
) : TypedEpoxyController<List<SettingsSection>>() {

    override fun buildModels(data: List<SettingsSection>) {
        data.forEachIndexed { sectionIndex, section ->
            val titleSpec = SectionTitleSpec(
                key = "section-$section",
                titleTextStyle = TextStyleSpec.Title,
                title = ResourceText(section.labelResId)
            )
            val titleModel = ComposeEpoxyModel(titleSpec, false) { spec -> SectionTitle(spec) }
            // The id is built from the section's string form, the same as the spec key, so a
            // section keeps its model across rebuilds while that string stays the same.
            titleModel.id("section-$section")
            add(titleModel)

            section.rows.forEach { row ->
                when (row) {
                    is SettingsRow.Label -> {
                        val rowSpec = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            // Label rows have no click option and show the row's own label value
                            // in grayscale, unlike the other kinds, which read a string resource.
                            leading(label(row.label, color = ColorSpec.SystemGrayscale60))
                        }
                            .build(id = "")
                        val rowModel = ComposeEpoxyModel(rowSpec, false) { spec -> DsRow(spec) }
                        // Row model ids use the row's string form with a row- prefix, which keeps
                        // them apart from the section- and divider- ids in the same build.
                        rowModel.id("row-$row")
                        add(rowModel)
                    }
                    is SettingsRow.Row -> {
                        val rowSpec = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(label(text = ResourceText(resource = row.labelResId)))
                            // Only the chevron icon carries the click; tapping it sends row.event
                            // to the relay.
                            trailing(
                                trailing = null,
                                option = DsRowSpec.TrailingOption.Icon(icon = Icons.ChevronRight) { events.accept(row.event) }
                            )
                        }
                            .build(id = "")
                        val rowModel = ComposeEpoxyModel(rowSpec, false) { spec -> DsRow(spec) }
                        rowModel.id("row-$row")
                        add(rowModel)
                    }
                    is SettingsRow.WithLeftImage -> {
                        val rowSpec = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            // Here the click sits on the leading image icon built from
                            // leftImageResId, not on a trailing chevron.
                            leading(
                                label = label(text = ResourceText(resource = row.labelResId)),
                                option = DsRowSpec.LeadingOption.Icon(icon = ResIcon(row.leftImageResId, null, true)) { events.accept(row.event) }
                            )
                        }
                            .build(id = "")
                        val rowModel = ComposeEpoxyModel(rowSpec, false) { spec -> DsRow(spec) }
                        rowModel.id("row-$row")
                        add(rowModel)
                    }
                    is SettingsRow.Action -> {
                        val rowSpec = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            // Action rows make the leading label itself clickable and tint it with
                            // the brand colour so it reads as a button.
                            leading(
                                label = label(
                                    text = ResourceText(resource = row.labelResId),
                                    color = ColorSpec.BrandPrimaryRegular
                                ),
                                option = DsRowSpec.LeadingOption.Clickable {
                                    events.accept(row.event)
                                }
                            )
                        }
                            .build(id = "")
                        val rowModel = ComposeEpoxyModel(rowSpec, false) { spec -> DsRow(spec) }
                        rowModel.id("row-$row")
                        add(rowModel)
                    }
                }
            }

            // divider
            if (sectionIndex < data.size - 1) {
                val dividerModel = ComposeEpoxyModel(Unit, false) { Divider() }
                dividerModel.id("divider-$section")
                add(dividerModel)
            }
        }
    }
}
