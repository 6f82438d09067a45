/*
 * Builds the removed ratings screen in Compose from a RemovedRatingsState and a TopNavViewState.
 * RemovedRatingsScaffold places the top bar, the loading overlay and any alert in a
 * ShopperScaffold. When ratings are present, it passes them to RemovedRatingsContent, which fills
 * a single LazyColumn. TextRow is the one-label row behind every plain text line in that list, so
 * their look changes in one place.
 */
package com.instacart.shopper.metrics.removed.ratings

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.label.richLabel
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.metrics.customer_feedback_stats.divider
import com.instacart.shopper.metrics.removed.ratings.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * The removed ratings screen: the top bar with the help action, then either the "not available"
 * empty state or the description with its reasons, the removed ratings and the last update time.
 */
@Composable
fun RemovedRatingsScaffold(
    viewState: RemovedRatingsState,
    topNavViewState: TopNavViewState,
) {
    // The same behavior object goes to the top bar and, through nestedScroll, to the scaffold
    // modifier; both must share it so the list's scrolling reaches the bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    // The title uses the loaded title when there is one and falls back to
    // R.string.removed_ratings_title when removedRatings or its title is null. Loading and content
    // are independent: isLoading drives the overlay, while nothing is listed until removedRatings
    // is non-null, and an alert is drawn whenever alertSpec is set.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.removedRatings?.title?.toTextSpec() ?: ResourceText(R.string.removed_ratings_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        content = {
            viewState.removedRatings?.let { RemovedRatingsContent(it) }
            topNavViewState.alertSpec?.let { Alert(alertSpec = it) }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    )
}

/**
 * Lists either a lone empty state or, in order, the optional description block, one row per
 * removed rating and the last updated line.
 */
@Composable
private fun RemovedRatingsContent(removedRatings: RemovedRatings, modifier: Modifier = Modifier) {
    LazyColumn(modifier = modifier) {
        // When metrics are unavailable only the empty state is shown.
        removedRatings.metricsNotAvailable?.let {
            item {
                EmptyState(EmptyStateSpec(title = it.title, description = it.description))
            }
            // Leaving the builder here keeps the description, rating rows and last updated row out
            // of the list, even when they hold data.
            return@LazyColumn
        }

        // The whole block, its divider included, is skipped when description is null.
        removedRatings.description?.let { description ->
            item("description_title") { TextRow(description.title, TextStyleSpec.Subtitle) }
            item("description") { TextRow(description.description, TextStyleSpec.BodyRegular) }
            // Reason rows have no key, so they are keyed by position; a block with three reasons
            // adds title, description, three reason rows and a divider, six entries in all.
            items(description.reasons) { reason -> TextRow(reason, TextStyleSpec.BodyRegular) }
            // The divider comes from the customer feedback stats package and is only added after a
            // description block.
            divider("description", false)
        }

        // Rows follow the order of items. An empty list adds no rows, and the last updated line
        // still follows the description.
        items(removedRatings.items) { item ->
            ContentRow(ContentRowSpec {
                leading {
                    label = richLabel {
                        // The rating's title goes on the left in the emphasized style, and its
                        // reason goes on the right in the regular style.
                        text = item.title.toAttributedTextSpec(TextStyleSpec.BodyEmphasized)
                    }
                    // A name that Icons cannot resolve leaves the row without an icon.
                    option = Icons.fromName(item.iconName)?.let { icon(it) {} }
                }
                trailing {
                    label = richLabel {
                        text = item.reason.toAttributedTextSpec(TextStyleSpec.BodyRegular)
                    }
                }
            })
        }

        // The fixed key keeps this row's identity when the rows above it change in number.
        item("last_updated") {
            TextRow(removedRatings.lastUpdatedAt, TextStyleSpec.BodyRegular, ColorSpec.SystemGrayscale60)
        }
    }
}

/**
 * One leading label per row, used for the description title, its text, each reason and the last
 * updated time.
 */
@Composable
private fun TextRow(value: String, style: TextStyleSpec, color: ColorSpec? = null) {
    ContentRow(ContentRowSpec {
        leading {
            label = richLabel {
                // With no color, the overload that takes only a style is called, so the color
                // comes from that overload and not from this function.
                text = if (color == null) value.toAttributedTextSpec(style) else value.toAttributedTextSpec(style, color)
            }
        }
    })
}
