/*
 * Renders the reimbursement order list screen from a ReimbursementOrderState and sends user
 * actions back as ReimbursementOrderEvent values through an RxJava Consumer.
 * ReimbursementOrderScaffold branches on the screen state. Content becomes a lazy list with a
 * header, one row per order separated by dividers, and a footer, or a single empty-state item when
 * there are no orders. Every other state shows the centered loading indicator from
 * LoadingErrorScreenState, and the Error state also shows an alert whose dismissal reports the
 * error back. One collapsing scroll behavior is shared by the top bar and the scaffold's
 * nested-scroll modifier, so scrolling the list collapses the bar.
 */
package com.instacart.shopper.reimbursement.order.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.HorizontalDivider
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.internal.AlertBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.reimbursement.api.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

import io.reactivex.rxjava3.functions.Consumer

@Composable
fun ReimbursementOrderScaffold(
    state: ReimbursementOrderState,
    consumer: Consumer<ReimbursementOrderEvent>,
    topNavViewState: TopNavViewState,
) {
    val screenState = state.screenState
    // The top bar and the scaffold modifier below must both use this same instance. Without the
    // nestedScroll connection, scrolling the list would not drive the top bar's collapse.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            val title = if (screenState is ScreenState.Content) screenState.data.title else ""
            ShopperTopNavigationBase(
                title = ValueText(title),
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        when (screenState) {
            is ScreenState.Content -> {
                // The list-building lambda is remembered and keyed on screenState and consumer. It
                // is rebuilt only when the data or the event sink changes, not on every
                // recomposition of the scaffold.
                val listContent: LazyListScope.() -> Unit = remember(screenState, consumer) {
                    {
                        with(screenState.data) {
                            // An empty order list produces only the EmptyState item, with no
                            // header, dividers or footer.
                            if (orders.isEmpty()) {
                                item {
                                    EmptyState(
                                        spec = EmptyStateSpec(
                                            title = emptyState.title,
                                            description = emptyState.message,
                                        )
                                    )
                                }
                            } else {
                                // Each order maps to one row spec with emphasized leading text and
                                // a network logo. Its trailing label and chevron icon emit
                                // OrderRowClicked with that order's delivery id when clicked.
                                val rows = orders.map { order ->
                                    RowBuilder(
                                        TextStyleSpec.BodyEmphasized,
                                        TextStyleSpec.BodyRegular,
                                    ).apply {
                                        // The logo URL is passed both as the image source and as
                                        // the image's text value.
                                        leading(
                                            order.leadingText,
                                            DsRowSpec.LeadingOption.Image(
                                                NetworkImage(order.logoUrl, ValueText(order.logoUrl)),
                                                null,
                                            ),
                                        )
                                        trailing(
                                            trailing = RowBuilder.Label(label = order.trailingText),
                                            option = DsRowSpec.TrailingOption.Icon(
                                                Icons.ChevronRight,
                                                { consumer.accept(ReimbursementOrderEvent.OrderRowClicked(order.orderDeliveryId)) }
                                            )
                                        )
                                    }.build("")
                                }
                                // This index decides the divider style for each row. For example,
                                // with 3 rows last is 2: rows 0 and 1 get a divider inset by
                                // Keyline at the end, and row 2 gets a full-width divider before
                                // the footer.
                                val last = rows.lastIndex
                                // Header
                                item {
                                    // The header string comes from the content data and sits above
                                    // the first order row.
                                    SectionTitle(SectionTitleSpec.A("title", ValueText(header)))
                                }
                                rows.forEachIndexed { index, row ->
                                    item {
                                        DsRow(row)
                                    }
                                    // This check runs only in the non-empty branch, so last is at
                                    // least 0 and every row is followed by exactly one divider.
                                    if (index < last) {
                                        item { HorizontalDivider(insetEnd = Keyline) }
                                    } else if (index == last) {
                                        item { HorizontalDivider() }
                                    }
                                }
                                // The footer row is added after the final full-width divider, in
                                // regular text style with only leading text.
                                item {
                                    DsRow(
                                        RowBuilder(
                                            TextStyleSpec.BodyRegular,
                                            TextStyleSpec.BodyRegular,
                                        ).apply {
                                            leading(footer)
                                        }.build("")
                                    )
                                }
                            }
                        }
                    }
                }
                // The remembered lambda is passed directly as the LazyColumn content, so items are
                // built lazily as they scroll into view.
                LazyColumn(modifier = Modifier, content = listContent)
            }
            else -> {
                // Loading and Error both render the full-screen loading indicator. In the Error
                // state, the alert is composed on top of it.
                LoadingErrorScreenState()
                if (screenState is ScreenState.Error) {
                    // The dismiss lambda is remembered and keyed on consumer and screenState. It
                    // carries the specific error in DismissErrorDialog so the receiver can tell
                    // which error was dismissed.
                    val onDismiss = remember(consumer, screenState) {
                        {
                            consumer.accept(ReimbursementOrderEvent.DismissErrorDialog(screenState.error))
                        }
                    }
                    Alert(
                        spec = AlertBuilder().apply {
                            title = ResourceText(R.string.reimbursement_something_went_wrong)
                            // The OK button and an outside dismiss request share the same
                            // callback, so either path emits the same DismissErrorDialog event.
                            primaryAction(ResourceText(CoreR.string.okay), onDismiss)
                            onDismissRequest(onDismiss)
                            description = ResourceText(R.string.reimbursement_something_went_wrong_desc)
                        }.build()
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingErrorScreenState() {
    // The Box fills the available space and centers its child, placing the indicator in the middle
    // of the scaffold content area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Keyline padding on the start and end keeps the indicator clear of the screen edges.
        GenericLoading(modifier = Modifier.padding(start = Keyline, end = Keyline))
    }
}
