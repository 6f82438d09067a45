/*
 * Epoxy controller that turns a State into a list of Compose-backed rows. buildModels picks one of
 * three layouts: a full-screen loader, a not-found layout when there is no incorrect item, or a
 * mismatch layout that compares the requested item with the one found. Each helper adds one model
 * with an id, which Epoxy uses to diff rebuilds.
 */
package com.instacart.shopper.picking.item.forcemark

import android.content.Context
import android.content.res.Resources

import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.picking.item.view.epoxy.ItemCardModelEpoxyModel

import io.reactivex.rxjava3.functions.Consumer

class IncorrectItemController(
    val resources: Resources,
    val context: Context,
) : Typed2EpoxyController<State, Consumer<Event>>() {

    /**
     * Loading is checked first, so a State that is loading and also has an incorrectItem shows
     * only the loader.
     */
    override fun buildModels(data: State, vm: Consumer<Event>?) {
        if (data.loading) {
            val model = ComposeEpoxyModel(Unit, true) { FullScreenLoading() }
            model.id("incorrect_item_loading")
            add(model)
        } else if (data.incorrectItem == null) {
            setupBarcodeNotFound(data)
        } else {
            setupBarcodeMismatch(data)
        }
    }

    /**
     * Adds, in order, the requested-item title, its brand row, the original item card, the
     * can't-find row, a divider, then the found-item title, its brand row and the incorrect item
     * card; null specs or items are skipped.
     */
    private fun setupBarcodeMismatch(data: State) {
        buildSection(data.uiState.itemRequestedSection)
        buildBrandRow(data.uiState.originalItemBrandName)
        data.originalItem?.let { buildItemCard(it) }
        buildCantFindItem(data)
        // The divider id is a constant, which works because each build adds at most one divider.
        val divider = ComposeEpoxyModel(Unit, false) { SectionDivider() }
        divider.id("incorrect_item_divider")
        add(divider)
        buildSection(data.uiState.youFoundSection)
        buildBrandRow(data.uiState.incorrectItemBrandName)
        data.incorrectItem?.let { buildItemCard(it) }
    }

    /**
     * If the subtitle, original item and force-mark button are all null, no models are added.
     */
    private fun setupBarcodeNotFound(data: State) {
        data.uiState.subtitle?.let { buildSubtitleRow(it) }
        data.originalItem?.let { buildItemCard(it) }
        buildCantFindItem(data)
    }

    private fun buildBrandRow(spec: DsRowSpec?) {
        if (spec != null) {
            val model = ComposeEpoxyModel(spec, false) { data ->
                DsRow(data)
            }
            // Prefixing the spec id keeps the two brand rows apart when their spec ids differ.
            model.id("brand_row_${spec.id}")
            add(model)
        }
    }

    private fun buildItemCard(item: ISItem) {
        val model = ItemCardModelEpoxyModel(item = item)
        model.id("selected_item_card_${item.id}")
        add(model)
    }

    private fun buildCantFindItem(item: State) {
        val options = item.uiState.forceMarkButton

        if (options != null) {
            val model = ComposeEpoxyModel(options, false) { DsRow(options) }
            model.id("cant_find_item_row")
            add(model)
        }
    }

    private fun buildSubtitleRow(dsRowSpec: DsRowSpec) {
        val model = ComposeEpoxyModel(dsRowSpec, false) { x -> DsRow(x) }
        model.id("subtitle_row_${dsRowSpec.id}")
        add(model)
    }

    private fun buildSection(spec: SectionTitleSpec?) {
        if (spec != null) {
            val model = ComposeEpoxyModel(spec, false) { data ->
                SectionTitle(data)
            }
            // The section key is used as the model id directly, with no prefix.
            model.id(spec.key)
            add(model)
        }
    }
}
