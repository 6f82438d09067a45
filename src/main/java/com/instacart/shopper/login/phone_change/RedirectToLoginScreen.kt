/*
 * Renders the phone-change screen that sends the shopper back to login, built entirely from a
 * RedirectToLoginState and holding no logic of its own. A collapsing top bar shows the state's
 * title and navigation icon, the body shows the banner text above the network image, and the
 * footer holds one primary button. Its only output is the button tap, which passes the state's
 * LoginClicked event to eventConsumer, so the flow's owner decides what follows.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
fun RedirectToLoginScreen(state: RedirectToLoginState, eventConsumer: (RedirectToLoginEvent) -> Unit) {
    val edgeToEdgeSpec = EdgeToEdgeSpec()
    // The same scroll behavior goes to the scaffold's nested-scroll modifier and to the top bar,
    // so scrolling the body collapses the bar; separate instances would leave them unlinked.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        edgeToEdgeSpec = edgeToEdgeSpec,
        topBar = {
            ShopperTopNavigationBase(
                title = state.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = state.navigationIconSpec
            )
        },
        bottomBar = {
            ButtonFooter(
                modifier = Modifier.padding(bottom = 16.dp),
                buttonSpec = ButtonSpec(
                    text = state.bodyButtonText,
                    onClick = {
                        eventConsumer(state.buttonEvent)
                    },
                    type = ButtonType.Primary
                )
            )
        }
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxSize()) {
            val style = TextStyleSpec.BodyRegular
            // All three row text styles are BodyRegular, and only a leading label holding the
            // banner is set.
            val builder = RowBuilder(style, style, style)
            builder.leading(builder.label(state.banner))
            DsRow(spec = builder.build(""))

            // The weighted spacer takes whatever height the unweighted children leave, separating
            // the banner row from the image.
            Spacer(modifier = Modifier.weight(1f))

            ContentBox(contentSlot = state.image, modifier = Modifier.fillMaxSize().align(Alignment.CenterHorizontally).padding(horizontal = 32.dp))
        }
    }
}
