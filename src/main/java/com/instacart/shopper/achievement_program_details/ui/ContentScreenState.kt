/*
 * Appends an optional table section to an Epoxy grid. It adds a full-width divider, then a
 * full-width title, then each table row as a label cell followed by one cell per column. Every
 * model id starts with idPrefix, so several sections can share one controller without their ids
 * clashing.
 */
package com.instacart.shopper.achievement_program_details.ui

import com.airbnb.epoxy.EpoxyController
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse
import com.instacart.shopper.achievement_program_details.ui.views.EpoxyCellBinding
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel

fun EpoxyController.appendTableSection(
    idPrefix: String,
    section: AchievementProgramDetailsScreenResponse.TableSection?,
    spanCount: Int
) {
    // A null section returns here, so not even the divider or title is added.
    val section = section ?: return

    ComposeEpoxyModel(Unit, false) {
        SectionDivider()
    }.id("${idPrefix}_table_divider")
        .spanSizeOverride { _, _, _ -> spanCount }
        .also { add(it) }

    // The title spec's key and the model id share one string, so both stay unique per prefix.
    ComposeEpoxyModel(SectionTitleSpec(key = "${idPrefix}_table_title", TextStyleSpec.Title, ValueText(section.title)), false) {
        SectionTitle(spec = it)
    }.id("${idPrefix}_table_title")
        .spanSizeOverride { _, _, _ -> spanCount }
        .also { add(it) }

    // A null table still leaves the divider and title in place. Label cells span 3 and column
    // cells span 1, so a row fills the grid exactly when spanCount is 3 plus the column count; for
    // example, spanCount 5 fits two columns.
    section.table?.let { table ->
        table.rows.forEachIndexed { rowIndex, rowItem ->
            EpoxyCellBinding(
                rowItem.label,
                firstColumn = true
            ).id("${idPrefix}_${rowIndex}_cell_primary")
                .spanSizeOverride { _, _, _ -> 3 }
                .also { add(it) }

            // Row and column indexes both go into the id, so every cell gets its own id even when
            // text repeats.
            rowItem.columns.forEachIndexed { columnIndex, column ->
                EpoxyCellBinding(
                    column.text,
                    column.icon
                ).id("${idPrefix}_${rowIndex}_${columnIndex}_cell_secondary")
                    .spanSizeOverride { _, _, _ -> 1 }
                    .also { add(it) }
            }
        }
    }
}
