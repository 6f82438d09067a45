/*
 * Renders a metrics summary detail screen from a SummaryDetailState. It uses a scaffold with a top
 * bar, loading and error specs, and a lazy list whose rows are chosen by the kind of each
 * SummaryContentSpec. Earnings and total-order entries become single content rows. Feedback,
 * order-details and footer entries go to private composables that stack a divider and their parts
 * in a column. The scaffold's nested scroll connection links list scrolling to the top bar's
 * scroll behavior.
 */
package com.instacart.shopper.metrics.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.metrics.composable.Badge
import com.instacart.shopper.metrics.composable.CompletedOrder

@Composable
internal fun SummaryDetailScaffold(
    state: SummaryDetailState
) {
    // The same behavior object goes both to the scaffold's nestedScroll modifier and to the top
    // bar, so the bar reacts to the list's scrolling; giving each its own instance would
    // disconnect them.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ShopperTopNavigationBase(
                title = state.title.toTextSpec(),
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = state.topBarActionsSpec?.toActions()
            )
        },
        loadingSpec = state.loading,
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn {
            // Entries are drawn in the order of state.content, and earnings and total-orders
            // entries share the same single-row rendering.
            items(state.content) { content ->
                when (content) {
                    is SummaryContentSpec.EarningsSpec -> {
                        ContentRow(contentRowSpec = content.contentRowSpec)
                    }

                    is SummaryContentSpec.TotalOrdersSpec -> {
                        ContentRow(contentRowSpec = content.contentRowSpec)
                    }

                    is SummaryContentSpec.FeedbackSpec -> {
                        Feedback(content)
                    }

                    is SummaryContentSpec.OrderDetailsSpec -> {
                        OrderDetails(content)
                    }

                    is SummaryContentSpec.FooterSpec -> {
                        Footer(content)
                    }
                }
            }
        }
    }
}

@Composable
private fun Feedback(
    spec: SummaryContentSpec.FeedbackSpec,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()
        // The title is optional, while the comments always render in list order, so an empty
        // comments list leaves only the divider, the spacer and the badges row.
        spec.title?.let {
            ContentRow(contentRowSpec = it)
        }
        spec.comments.forEach {
            ContentRow(contentRowSpec = it)
        }
        // Adds an 8dp gap between the last comment row and the badges.
        Spacer(modifier = Modifier
            .fillMaxWidth(1f)
            .height(8.dp))
        // Badges scroll sideways in their own lazy row, and the Keyline content padding insets the
        // first and last badge without clipping the others while they scroll.
        LazyRow(contentPadding = PaddingValues(horizontal = Keyline)) {
            items(spec.badges) {
                Badge(spec = it)
            }
        }
    }
}

@Composable
private fun Footer(
    spec: SummaryContentSpec.FooterSpec,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unlike OrderDetails, the footer always draws a divider above its text.
        SectionDivider()
        // The text fills the full width so that the centre alignment centres it on the screen,
        // with Keyline side padding and 12dp above and below.
        Text(
            text = spec.text,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = Keyline, vertical = 12.dp),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun OrderDetails(
    spec: SummaryContentSpec.OrderDetailsSpec,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider depends on the spec, whereas Feedback and Footer always draw one.
        if (spec.showDivider) {
            SectionDivider()
        }
        spec.title?.let {
            ContentRow(contentRowSpec = it)
        }
        // The inner column insets the orders by Keyline and spaces consecutive orders 16dp apart,
        // with no extra space before the first order or after the last.
        Column(
            modifier = Modifier.padding(horizontal = Keyline),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            spec.completedOrders.forEach {
                CompletedOrder(spec = it)
            }
        }
    }
}
