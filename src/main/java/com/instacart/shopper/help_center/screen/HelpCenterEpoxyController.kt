/*
 * Turns a list of help center sections into Epoxy models, one branch per section type. Headers,
 * links, the no-articles notice and dividers become Compose-backed rows, and categories become
 * tile views. Clicks on links and category tiles are sent as screen events to the consumer passed
 * in with the data. The controller keeps no state beyond the resources it uses for string lookup.
 * Each call to setData rebuilds the whole model list in section order.
 */
package com.instacart.shopper.help_center.screen

import android.content.res.Resources
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.organisms.tiles.Tile
import com.instacart.design.organisms.tiles.TileContainerView
import com.instacart.design.organisms.tiles.TileView
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.help_center.internal.buildMessage
import com.instacart.shopper.help_center.view.ISHelpCenterAdapterSection
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.epoxy.composableInterop
import com.instacart.shopper.ids.epoxy.models.DsTileContainerEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsTileEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

class HelpCenterEpoxyController(
    private val resources: Resources
) : Typed2EpoxyController<List<ISHelpCenterAdapterSection>, Consumer<ISHelpCenterScreenEvent>>() {

    /**
     * Model ids come from the section title where there is one and from the list position
     * otherwise. Title-keyed rows keep their identity when sections before them are added or
     * removed, while position-keyed rows do not.
     */
    override fun buildModels(
        data: List<ISHelpCenterAdapterSection>,
        eventConsumer: Consumer<ISHelpCenterScreenEvent>
    ) {
        // The index serves both as a fallback model id and as the position reported with link
        // clicks.
        data.forEachIndexed { index, item ->
            when (item) {
                is ISHelpCenterAdapterSection.Header -> {
                    // A string resource, when set, takes precedence over the plain title
                    val headerKey = if (item.titleRes != 0) {
                        resources.getString(item.titleRes)
                    } else {
                        item.title
                    }
                    // The spec takes the raw title as its first value and the resolved header key
                    // as the shown text. The model id below also uses the raw title, so it stays
                    // the same whether or not titleRes is set.
                    val spec = SectionTitleSpec.A(item.title, ValueText(headerKey))
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(spec, false) { titleSpec: SectionTitleSpec ->
                        SectionTitle(titleSpec)
                    }
                    model.id(item.title)
                    add(model)
                }

                is ISHelpCenterAdapterSection.Link -> {
                    // The model's value is the title string alone, and the lambda ignores it and
                    // reads item directly.
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(item.title, false) { _: String ->
                        val titleItem = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).run {
                            // remember keeps one click lambda and rebuilds it only when the
                            // consumer, item or index changes, so recomposition reuses the same
                            // handler.
                            val onClick = remember(eventConsumer, item, index) {
                                {
                                    // For a link that is the third section in the list, the event
                                    // carries its url and index 2.
                                    eventConsumer.accept(ISHelpCenterScreenEvent.ClickLink(item.url, index))
                                }
                            }
                            leading(label(item.title), DsRowSpec.LeadingOption.Clickable(onClick))
                            trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                            build("")
                        }
                        DsRow(titleItem)
                    }
                    model.id(item.title)
                    add(model)
                }

                is ISHelpCenterAdapterSection.NoArticles -> composableInterop(index.toString()) {
                    RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).run {
                        leading(label(ResourceText(R.string.is_help_center_no_articles)))
                        DsRow(build(""))
                    }
                }

                is ISHelpCenterAdapterSection.Categories -> {
                    // All categories in one section become a single tile container model, and each
                    // tile reports its own id and title when clicked.
                    val tiles = item.categories.map { category ->
                        Tile.C(IconResourceImpl(category.image()), category.title, {
                            eventConsumer.accept(ISHelpCenterScreenEvent.ClickCategory(category.id, category.title))
                        })
                    }
                    val model: EpoxyModel<TileContainerView> = DsTileContainerEpoxyModel(tiles)
                    // The list position is the id, and an empty categories list still adds a
                    // container with no tiles.
                    model.id(index)
                    add(model)
                }

                is ISHelpCenterAdapterSection.Category -> {
                    // A lone category becomes one tile that sends the same click event as a tile
                    // inside a container.
                    val tile = Tile.C(IconResourceImpl(item.image()), item.title, {
                        eventConsumer.accept(ISHelpCenterScreenEvent.ClickCategory(item.id, item.title))
                    })
                    val model: EpoxyModel<TileView> = DsTileEpoxyModel(tile)
                    model.id(item.title)
                    add(model)
                }

                is ISHelpCenterAdapterSection.Divider -> {
                    // Dividers carry no data, so Unit is the model's value and the position is its
                    // only id.
                    val model: EpoxyModel<ComposeView> = ComposeEpoxyModel(Unit, false) { _: Unit ->
                        SectionDivider()
                    }
                    model.id(index.toString())
                    add(model)
                }

                is ISHelpCenterAdapterSection.Message -> {
                    // The controller itself is passed so the helper adds its own models, and a
                    // null title is sent as an empty string.
                    buildMessage(this, item.status, item.title.orEmpty(), item.content)
                }
                // Only the category screen offers the emergency services row.
                is ISHelpCenterAdapterSection.ContactEmergencyServices -> Unit
            }
        }
    }
}
