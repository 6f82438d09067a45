/*
 * Renders the heavy-order preferences screen from a view state and reports switch changes through
 * an event callback, without holding any state of its own. HeavyOrderPreferencesScaffold hands one
 * scroll behavior object to both the scaffold modifier and the top bar, so the bar reacts to list
 * scrolling. When content is present, the private LazyListScope helpers add items in a fixed
 * order: headline, description, preference switch, divider, example section title, then a
 * horizontal strip of ProductCard items. The alert is drawn after the list and does not depend on
 * content being present.
 */
package com.instacart.shopper.preferences.heavy.order

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.preferences.heavy.order.impl.R

@Composable
internal fun HeavyOrderPreferencesScaffold(
    viewState: HeavyOrderPreferencesState,
    eventConsumer: (HeavyOrderPreferencesEvent) -> Unit,
) {
    // The same instance must reach both the nestedScroll modifier and customScrim; two separate
    // instances would leave the bar unaware of the list's scroll.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.loading.toLoadingSpec(),
        toastEffectSpec = viewState.toastEffect,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            TopNavigationDefault(
                navigationIcon = IconButtonSpec.up(),
                customScrim = scrollBehavior,
            )
        },
        content = {
            viewState.content?.let { content ->
                LazyColumn {
                    // If headline, text or subtext is null, that item is skipped rather than left
                    // blank, so the list may start directly with the preference row.
                    content.headline?.text?.let { title(it) }
                    content.headline?.subtext?.let { description(it) }
                    // Unlike the headline items, the preference row, divider, section title and
                    // product strip are added whenever content is non-null.
                    preference(content.heavyOrderPreference, eventConsumer)
                    divider("example_section_divider")
                    sectionTitle(content.exampleSectionTitle)
                    productCards(content.examples)
                }
            }
            viewState.alertSpec?.let { Alert(it) }
        },
    )
}

private fun LazyListScope.title(title: TextSpec) {
    item {
        // The row is built with two default styles; the label passes its own Title style.
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        builder.leading(builder.label(text = title, style = TextStyleSpec.Title))
        DsRow(builder.build(""))
    }
}

private fun LazyListScope.description(description: TextSpec) {
    item {
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        builder.leading(builder.label(text = description, style = TextStyleSpec.BodyRegular))
        DsRow(builder.build(""))
    }
}

private fun LazyListScope.preference(
    preference: HeavyOrderPreferencesServiceModel.Preference,
    eventConsumer: (HeavyOrderPreferencesEvent) -> Unit,
) {
    item {
        val infoText: HeavyOrderPreferencesServiceModel.Label?
        val infoColorSpec: ColorSpec
        // Checked shows the opted-in label with its subtext in SystemGrayscale80, and unchecked
        // shows the opted-out label with its subtext in the lighter SystemGrayscale60. Only the
        // subtext takes this color.
        if (preference.checked) {
            infoText = preference.optedInLabel
            infoColorSpec = ColorSpec.SystemGrayscale80
        }
        else {
            infoText = preference.optedOutLabel
            infoColorSpec = ColorSpec.SystemGrayscale60
        }

        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        // A null label turns both lines into empty text through orEmpty, so the row and its switch
        // still render.
        builder.leading(
            builder.label(text = infoText?.text.orEmpty()),
            builder.label(text = infoText?.subtext.orEmpty(), color = infoColorSpec),
            null,
        )
        // The switch position comes only from preference.checked and is never stored here. A tap
        // sends Toggle with the new value, and the switch moves only once a new state with the
        // updated checked flag is composed.
        builder.trailing(
            trailing = null,
            option = DsRowSpec.TrailingOption.Switch(
                preference.checked,
                onChecked = { eventConsumer(HeavyOrderPreferencesEvent.Toggle(it)) },
            )
        )
        DsRow(builder.build(""))
    }
}

/**
 * The key string is handed to DividerSpec.SubSection.
 */
private fun LazyListScope.divider(key: String) {
    item {
        Divider(DividerSpec.SubSection(key))
    }
}

private fun LazyListScope.sectionTitle(title: TextSpec) {
    item {
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        builder.leading(builder.label(text = title))
        DsRow(builder.build(""))
    }
}

/**
 * The whole LazyRow is one item of the outer list, so an empty product list still adds an item: a
 * row with no cards.
 */
private fun LazyListScope.productCards(products: List<HeavyOrderPreferencesServiceModel.ProductCard>) {
    item {
        LazyRow(
            contentPadding = PaddingValues(horizontal = Keyline),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // No item key is given, so cards are tracked by position within the row.
            items(products) { productCard ->
                ProductCard(productCard)
            }
        }
    }
}

@Composable
internal fun ProductCard(productCard: HeavyOrderPreferencesServiceModel.ProductCard) {
    // Padding comes after border in the chain, so the 16dp top inset falls inside the rounded
    // outline. No bottom or side padding is added here.
    Column(
        modifier = Modifier
            .border(width = 1.dp, color = ColorSpec.SystemGrayscale20.value(), shape = RoundedCornerShape(12.dp))
            .padding(top = 16.dp)
            .wrapContentSize(align = Alignment.CenterStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val label = productCard.label
        // The image is fixed at 48dp high with at least 48dp width, centered within the
        // start-aligned column. The same placeholder drawable is shown while loading and on
        // failure. The accessibility description is null when the card has no label.
        AsyncImage(
            model = productCard.imageUrl,
            contentDescription = label?.text?.stringValue(),
            modifier = Modifier
                .height(48.dp)
                .widthIn(min = 48.dp)
                .align(alignment = Alignment.CenterHorizontally),
            placeholder = painterResource(R.drawable.heavy_order_img_placeholder),
            error = painterResource(R.drawable.heavy_order_img_placeholder),
        )

        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        // Name and subtext share one emphasized style and differ only in gray level, 80 for the
        // text and 60 for the subtext. A missing label leaves both empty.
        builder.leading(
            builder.label(text = label?.text.orEmpty(), style = ShopperOnlyLabelEmphasized, color = ColorSpec.SystemGrayscale80),
            builder.label(text = label?.subtext.orEmpty(), style = ShopperOnlyLabelEmphasized, color = ColorSpec.SystemGrayscale60),
            null,
        )
        DsRow(builder.build(""))
    }
}
