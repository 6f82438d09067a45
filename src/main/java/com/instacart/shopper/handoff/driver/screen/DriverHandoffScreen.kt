/*
 * Lays out the driver handoff screen from a DriverHandoffState: a top bar with an optional timer
 * and toolbar actions, a footer slider that completes the handoff, an optional confirmation sheet
 * and the content list. All user actions leave through eventConsumer. One pinned scroll behavior
 * is shared by the top bar and the scaffold's nested scroll modifier.
 */
package com.instacart.shopper.handoff.driver.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.NavigationActions
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.handoff.driver.DriverHandoffEvent
import com.instacart.shopper.handoff.driver.DriverHandoffState
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.timer.Timer
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun DriverHandoffScaffold(
    state: DriverHandoffState,
    topNavViewState: TopNavViewState,
    eventConsumer: (DriverHandoffEvent) -> Unit
) {
    // The same behavior instance goes to the top bar and, through its nestedScrollConnection, to
    // the scaffold modifier, so both use one scroll state.
    val topNavBehavior = TopNavigationScrollBehavior.pinned()

    // Null-driven slots: a null timerSpec shows no timer icon, and a null confirmationSheet passes
    // no modal sheet delegate.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                navigationIcon = {
                    state.timerSpec?.let { Timer(timerSpec = it) }
                },
                title = { },
                scrollBehavior = topNavBehavior,
                titleHorizontalAlignment = Alignment.CenterHorizontally,
                actions = {
                    topNavViewState.clickableIconSpec.toActions().ifEmpty { null }?.let {
                        // Reached only for a non-empty action list, because ifEmpty maps an empty
                        // list to null and the let is then skipped.
                        NavigationActions(it)
                    }
                }
            )
        },
        bottomBar = {
            Footer {
                // Keyed on eventConsumer, so the callback keeps its identity across recompositions
                // until the consumer changes. Each completed slide still sends a fresh
                // CompleteHandoffEvent instance.
                val onSlide = remember(eventConsumer) {
                    { eventConsumer(DriverHandoffEvent.CompleteHandoffEvent()) }
                }

                // The slider's label comes from the handoff_complete_handoff string resource.
                Slider(
                    spec = SliderSpec(
                        text = ResourceText(R.string.handoff_complete_handoff),
                        onSlideCompleted = onSlide
                    ),
                    modifier = Modifier.padding(vertical = 12.dp)
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = Modifier
            .nestedScroll(topNavBehavior.nestedScrollConnection),
        modalSheetDelegate = state.confirmationSheet?.toSheetDelegate(),
        content = {
            DriverHandoffContentList(
                list = state.content,
                eventConsumer = eventConsumer
            )
        }
    )
}
