/*
 * Draws the block-customer screen from a BlockCustomerState and reports the shopper's choice back
 * through eventConsumer as BlockCustomerEvent.Block. State only flows in and events only flow out,
 * and the composable keeps no state of its own besides the scroll behavior. ShopperScaffold lays
 * out a pinned top bar, a footer with two choice buttons, a scrolling list of explanatory text and
 * an optional alert.
 */
package com.instacart.shopper.delivery.feedback.block

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.delivery.feedback.block.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun BlockCustomerScaffold(
    eventConsumer: (BlockCustomerEvent) -> Unit,
    viewState: BlockCustomerState
) {
    // One behavior instance is shared by the top bar's scrim and the scaffold's nestedScroll
    // modifier, so the bar reacts to the list's scrolling, while pinned keeps the bar in place.
    val navScrollBehavior = TopNavigationScrollBehavior.pinned()
    // isLoading defaults to true, so the loading spec is shown until the state supplies false.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                null,
                navigationIcon = backIcon(null),
                customScrim = navScrollBehavior
            )
        },
        modifier = Modifier.nestedScroll(navScrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        bottomBar = {
            Footer {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                ) {
                    // Don't block sends Block(false) and Block sends Block(true); what each choice
                    // does is left to eventConsumer.
                    SecondaryButton(
                        text = ResourceText(R.string.bc_dont_block),
                        onClick = { eventConsumer.invoke(BlockCustomerEvent.Block(false)) }
                    )
                    PrimaryButton(
                        text = ResourceText(R.string.bc_block),
                        onClick = { eventConsumer.invoke(BlockCustomerEvent.Block(true)) },
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Image, title, then four hints, in fixed order; only the first hint depends on
                // state.
                item { BlockCustomerImage() }
                item { BlockCustomerTitle() }
                item {
                    // The hint is formatted with the customer's readable name; while meta is null,
                    // an empty string is inserted instead.
                    Text(
                        text = ResourceTextWithFormatArgs(
                            R.string.bc_hint1,
                            listOf(viewState.meta?.readableCustomerName ?: "")
                        ),
                        modifier = Modifier.padding(horizontal = Keyline),
                        style = TextStyleSpec.BodyRegular
                    )
                }
                item { BlockCustomerHint2Row() }
                item { BlockCustomerHint3Row() }
                item { BlockCustomerHint4Row() }
            }
            if (viewState.alertSpec != null) {
                // Drawn only when alertSpec is set, after the list in the same content slot.
                Alert(viewState.alertSpec)
            }
        }
    )
}
