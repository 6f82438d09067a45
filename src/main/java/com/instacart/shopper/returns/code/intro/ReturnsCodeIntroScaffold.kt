/*
 * Draws the returns-code intro screen from a ReturnsCodeIntroState and sends user taps back
 * through eventConsumer. The scaffold's nested-scroll modifier and the top bar share one
 * collapsing scroll behavior, so scrolling the list collapses the bar. Each order becomes one row
 * that shows its delivery time and has a chevron that emits OrderTapped. When errorSpec is set, an
 * alert is drawn after the list.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.internal.CollapsingScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.returns.code.impl.R

@Composable
internal fun ReturnsCodeIntroScaffold(
    state: ReturnsCodeIntroState,
    eventConsumer: (ReturnsCodeIntroEvent) -> Unit
) {
    val scrollBehavior: CollapsingScrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        topBar = {
            ShopperTopNavigationBase(
                title = if (state.isLoading) null else
                    ResourceTextWithFormatArgs(R.string.return_code_intro_title, listOf(state.warehouseName)),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close()
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn {
            for (order in state.orders) {
                // Rows are keyed by orderDeliveryId, so the ids in state.orders must be unique,
                // because LazyColumn rejects duplicate keys.
                item(key = order.orderDeliveryId) {
                    val rowSpec = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular
                    ).apply {
                        leading(order.deliveryTime)
                        trailing(
                            option = DsRowSpec.TrailingOption.Icon(
                                icon = Icons.ChevronRight,
                            ) {
                                // The chevron's click lambda captures this row's order and sends
                                // the whole order as the event payload.
                                eventConsumer(ReturnsCodeIntroEvent.OrderTapped(order))
                            }
                        )
                    }.build("")

                    DsRow(rowSpec)
                }
            }
        }

        // Nothing is drawn when errorSpec is null.
        state.errorSpec?.let { Alert(it) }
    }
}
