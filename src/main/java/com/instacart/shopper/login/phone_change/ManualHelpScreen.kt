/*
 * Renders the manual-help screen from a ManualHelpState: a top bar with the state's title and
 * close icon, then a column of two rows, the body text and an action label in the success color.
 * Tapping the action row passes the state's buttonClickedEvent to eventConsumer. The screen keeps
 * no state of its own beyond the scroll behavior, so what it shows changes only when a new state
 * is passed in.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
fun ManualHelpScreen(state: ManualHelpState, eventConsumer: (ManualHelpEvent) -> Unit) {
    // The same behavior object goes to the top bar and to the scaffold's nestedScroll modifier, so
    // the bar receives the content's scroll events and can collapse as the column scrolls.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = state.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = state.navigationIconSpec
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All three style slots of each RowBuilder get BodyRegular, but only the leading label
            // is filled in, so the other slots carry no content.
            val style = TextStyleSpec.BodyRegular
            DsRow(
                spec = RowBuilder(style, style, style).apply {
                    leading(label(state.body))
                }.build("")
            )
            // Only this row is clickable, and the modifier makes the whole row, not just the label
            // text, the tap target.
            DsRow(
                spec = RowBuilder(style, style, style).apply {
                    leading(label(state.buttonText, color = ColorSpec.SystemSuccessRegular))
                }.build(""),
                modifier = Modifier.clickable {
                    // The event comes from the state, so the screen itself never decides what the
                    // button does.
                    eventConsumer.invoke(state.buttonClickedEvent)
                }
            )
        }
    }
}
