/*
 * Shows a full-screen error message with a retry button inside the shopper scaffold. Pressing
 * retry sends a PhoneChangeFlowEvent.Load to the supplied consumer, and the close icon in the top
 * bar triggers back-press handling. The scaffold's nested scroll modifier and the top bar share
 * one collapsing scroll behavior, so scrolling the content can drive the bar.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.login.phone.number.change.impl.R

@Composable
internal fun ErrorScreen(eventConsumer: (PhoneChangeFlowEvent) -> Unit) {
    // The same instance must reach both the scaffold modifier and the top bar; if each had its
    // own, scroll events from the content would not affect the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.phone_change_error_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(
                    onClick = NavigationIconSpec.ClickOption.InvokeOnBackPressed
                )
            )
        }
    ) {

        // The column fills the whole content area and centers its children vertically. Horizontal
        // alignment is Start, so each child calls align(CenterHorizontally) to be centered.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.error_text).toTextSpec(),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Each click builds a new Load event. The screen keeps no state of its own, so
            // recovering from the error depends on how the consumer handles Load.
            PrimaryButton(
                text = stringResource(R.string.retry).toTextSpec(),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .width(164.dp)
                    .align(Alignment.CenterHorizontally),
                onClick = {
                    eventConsumer(PhoneChangeFlowEvent.Load())
                },
            )
        }
    }
}
