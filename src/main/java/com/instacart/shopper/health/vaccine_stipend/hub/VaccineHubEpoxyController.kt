/*
 * Builds the Epoxy models for the hub screen from a VaccineHubState. It shows a spinner while
 * loading, then a title, an image and a body row once status data exists, and an error item
 * otherwise. The error item's retry click sends a LoadScreen event into the events consumer, which
 * feeds the view model and comes back here as a new state.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import android.content.res.Resources
import android.widget.ImageView
import androidx.compose.material.CircularProgressIndicator
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ErrorEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ImageEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

internal class VaccineHubEpoxyController(
    private val resources: Resources,
    private val events: Consumer<VaccineHubEvent>
) : TypedEpoxyController<VaccineHubState>() {

    /**
     * Branch order sets priority: loading first, then data, then error, so only one of the three
     * layouts is ever built.
     */
    override fun buildModels(data: VaccineHubState) {
        // A reload after success keeps statusData in state, but this check comes first, so only
        // the spinner shows until the reload finishes.
        if (data.isLoading) {
            val model = ComposeEpoxyModel(Unit, true) { CircularProgressIndicator() }
            // Fixed ids keep each model stable across rebuilds so Epoxy can diff it rather than
            // recreate it.
            model.id("vaccine-hub-loading")
            add(model)
        } else if (data.statusData != null) {
            val status = data.statusData
            val titleModel = ComposeEpoxyModel(
                SectionTitleSpec(
                    "vaccine-hub-title",
                    TextStyleSpec.Title,
                    ValueText(status.title),
                    null,
                    null
                ),
                false
            ) { SectionTitle(it) }
            titleModel.id("vaccine-hub-title")
            add(titleModel)

            val imageModel = ImageEpoxyModel(
                // The image model keeps its own fixed horizontal margins.
                imageUrl = status.image,
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            )
            imageModel.id("vaccine-hub-image")
            add(imageModel)

            val rowSpec = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular
            ).apply {
                // The body text is parsed as HTML rich text and placed as the row's leading label.
                leading(
                    label(status.body.parseAsHtmlRichText(), fontWeight = FontWeight.Regular)
                )
            }.build("")
            val contentModel = ComposeEpoxyModel(rowSpec, false) { DsRow(it) }
            contentModel.id("vaccine-hub-content")
            add(contentModel)
        } else {
            // Also reached in the initial state, where nothing has loaded and the error passed
            // here is null.
            val model = ErrorEpoxyModel(data.error)
            model.id("vaccine-hub-error")
            // Retry sends a fresh LoadScreen, and the view model's switchMap discards any load
            // still in flight.
            model.retryClicks = { events.accept(VaccineHubEvent.LoadScreen()) }
            add(model)
        }
    }
}
