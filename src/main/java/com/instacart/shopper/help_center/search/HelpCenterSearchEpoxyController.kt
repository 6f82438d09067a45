/*
 * Builds the help-center search list by turning each search result into one Epoxy model that wraps
 * Compose content. buildModels chooses the row by the result's kind: an empty-results message, an
 * article row with HTML-parsed title and summary and a trailing chevron, a suggested-term row with
 * a search icon, or a section title from a string resource. Taps go to the event consumer supplied
 * with the data. Each event carries the result's id or term text and its position in the list.
 */
package com.instacart.shopper.help_center.search

import android.content.res.Resources
import androidx.compose.ui.platform.ComposeView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

class HelpCenterSearchEpoxyController(
    private val resources: Resources
) : Typed2EpoxyController<List<SearchResult>, Consumer<ISHelpCenterSearchEvent>>() {
    /**
     * Runs on every new pair of inputs and creates a model for each result in order. Each click
     * lambda captures the consumer and index from the build that created it, so events go to
     * whichever consumer was passed with that data.
     */
    override fun buildModels(searchResults: List<SearchResult>, eventConsumer: Consumer<ISHelpCenterSearchEvent>) {
        searchResults.forEachIndexed { index, searchResult ->
            when (searchResult) {
                SearchResult.None -> {
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(Unit, false) { _ ->
                        DsRow(
                            RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular
                            ).apply {
                                leading(label(ResourceText(R.string.is_search_empty)))
                            }.build("")
                        )
                    }
                    // The id is the list position, so a row at index 2 gets id "2". New content at
                    // the same position keeps the same id, and reordering the results changes the
                    // ids.
                    model.id(index.toString())
                    add(model)
                }
                is SearchResult.Data -> {
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(
                        listOf(searchResult.title, searchResult.summary),
                        false
                    ) { _ ->
                        val spec = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            // Three leading entries fill the three text styles given to the
                            // builder: the title, the summary and the clickable option.
                            leading(
                                label(searchResult.title.parseAsHtmlRichText()),
                                label(searchResult.summary.parseAsHtmlRichText()),
                                DsRowSpec.LeadingOption.Clickable {
                                    // An article tap reports both the article id and the row's
                                    // index in the current list.
                                    eventConsumer.accept(ISHelpCenterSearchEvent.ClickArticleEvent(searchResult.id, index))
                                }
                            )
                            trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                        }.build("")
                        DsRow(spec)
                    }
                    model.id(index.toString())
                    add(model)
                }
                is SearchResult.Term -> {
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(searchResult.value, false) { _ ->
                        val spec = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(
                                label(searchResult.value),
                                DsRowSpec.LeadingOption.Icon(Icons.Search) {
                                    eventConsumer.accept(ISHelpCenterSearchEvent.ClickTermEvent(searchResult.value, index))
                                }
                            )
                        }.build("")
                        DsRow(spec)
                    }
                    model.id(index.toString())
                    add(model)
                }

                is SearchResult.Header -> {
                    // The spec's key is the same string that becomes the model id below, so the
                    // header at index 0 gets "section_header_0" for both.
                    val spec = SectionTitleSpec(
                        "section_header_$index",
                        TextStyleSpec.Title,
                        ResourceText(searchResult.titleRes),
                        null,
                        null
                    )
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(spec, false) { sectionTitleSpec ->
                        SectionTitle(sectionTitleSpec)
                    }
                    model.id("section_header_$index")
                    add(model)
                }
            }

        }
    }
}
