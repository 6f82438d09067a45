/*
 * Renders the screen shown after an order is canceled by feeding CancelOrderSuccessState and the
 * shared TopNavViewState into one ShopperScaffold. The screen state's isLoading and
 * errorContentSpec go straight to the scaffold's loading and error slots. Its optional content
 * supplies the footer button, title and confirmation message. The top nav state supplies the
 * toolbar actions and an optional alert. Every piece tied to content is skipped while content is
 * null, but the column still draws its spacers and the image.
 */
package com.instacart.shopper.picking.cancel.order.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.nestedScroll
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun CancelOrderSuccessScaffold(
    state: CancelOrderSuccessState,
    topNavViewState: TopNavViewState,
) {
    // A new pinned behavior is created on each composition and passed both to the scaffold's
    // nestedScroll modifier and to the top bar's customScrim, so the two work from the same
    // instance.
    val scrollBehavior: TopNavigationScrollBehavior =
        TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        topBar = {
            TopNavigationDefault(
                customScrim = scrollBehavior,
                title = null,
                navigationIcon = null,
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        bottomBar = {
            state.content?.let { content ->
                Footer {
                    // The Footer and this button are composed only once state.content is non-null;
                    // the button's appearance and behavior come entirely from content.buttonSpec.
                    Button(
                        spec = content.buttonSpec,
                        modifier = Modifier.padding(vertical = 6.dp),
                    )
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Keyline,
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The column's spacedBy(16.dp) gap also follows this spacer, so the image begins
                // 48 + 16 = 64dp below the top of the column.
                Spacer(modifier = Modifier.height(48.dp))
                Image(
                    painter = painterResource(id = com.instacart.shopper.picking.cancel.order.success.impl.R.drawable.ic_empty_cart),
                    contentDescription = "Canceled order",
                    modifier = Modifier
                        .size(120.dp)
                )
                // Because spacedBy adds 16dp on each side of this child, the gap from the image to
                // the first text is 16 + 8 + 16 = 40dp.
                Spacer(modifier = Modifier.height(8.dp))
                // Title and message are each skipped on their own when null; if the title is
                // missing, the message moves up into the same 40dp position.
                state.content?.title?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        style = TextStyleSpec.Title,
                        color = ColorSpec.SystemGrayscale80.value(),
                        textAlign = TextAlign.Center,
                    )
                }
                state.content?.confirmationMessage?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        style = TextStyleSpec.BodyRegular,
                        color = ColorSpec.SystemGrayscale60.value(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            topNavViewState.alertSpec?.let {
                // Drawn after the column in the same content slot, and only when topNavViewState
                // carries an alertSpec.
                Alert(
                    spec = it,
                )
            }
        },
    )
}
