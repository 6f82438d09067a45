/*
 * Shows a list of past shifts in Compose inside a shopper scaffold with a collapsing top bar and a
 * close icon. The state decides what the body shows. While loading, the body is blank and the
 * scaffold's loading spec covers the screen. An empty list gets an empty state. Otherwise a lazy
 * list shows one row per shift, each followed by a divider. One scroll behavior is shared by the
 * scaffold's nested-scroll modifier and the top bar, so scrolling the list collapses the bar.
 */
package com.instacart.shopper.schedule.pastshifts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.schedule.impl.R

@Composable
internal fun PastShiftsScaffold(state: PastShiftsState) {
    // The same instance must reach both the modifier and the top bar; separate instances would
    // leave the bar unaware of list scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Loading is checked first so that an empty list that has not loaded yet does not
            // flash the empty state.
            when {
                state.isLoading -> {
                    // Do nothing, since the full screen progress will already be displayed
                }

                state.pastShifts.isEmpty() -> {
                    EmptyStateScreen()
                }

                else -> {
                    PastShiftsScreen(state.pastShifts)
                }
            }

        }
    }
    val topBar: @Composable () -> Unit = {
        ShopperTopNavigationBase(
            title = ResourceText(R.string.is_past_shifts_title),
            scrollBehavior = scrollBehavior,
            navigationIcon = IconButtonSpec.close()
        )
    }

    // The loading spec comes straight from isLoading, which pairs with the blank body in the
    // loading branch.
    ShopperScaffold(
        topBar = topBar,
        modifier = modifier,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        loadingSpec = state.isLoading.toLoadingSpec(),
        content = content
    )

}

@Composable
private fun EmptyStateScreen() {
    EmptyState(
        spec = EmptyStateSpec(
            title = ResourceText(
                resource = R.string.is_past_shifts_empty_state_title
            ),
        )
    )
}

@Composable
private fun PastShiftDivider(key: String) {
    Divider(
        spec = DividerSpec.SubSection(
            key = key
        ),
        modifier = Modifier.semantics { testTag = "PastShiftDivider${key}" }
    )
}

@Composable
private fun PastShiftRow(shift: PastShift, index: Int) {
    // The date is emphasized as the leading label; the address and time range use the regular body
    // style.
    DsRow(
        spec = RowBuilder(
            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
            remainingLabelStyle = TextStyleSpec.BodyRegular,
            trailingLabelStyle = TextStyleSpec.BodyRegular
        ).apply {
            leading(
                label(shift.date),
                label(shift.address),
                null
            )
            // The time range sits on the trailing side, opposite the date and address.
            trailing(shift.timeRange)
        }.build(""),
        modifier = Modifier.semantics { testTag = "PastShiftRow${index}" }
    )
}

@Composable
private fun PastShiftsScreen(list: List<PastShift>) {
    // Each item emits its row and then a divider, so a divider also follows the last row.
    LazyColumn(content = {
        itemsIndexed(
            items = list,
            itemContent = { index, shift ->
                PastShiftRow(shift, index)
                PastShiftDivider(index.toString())
            }
        )
    })
}
