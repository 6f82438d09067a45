/*
 * Renders a checkout results screen from a CheckoutSelfPaddingResultsState and a TopNavViewState
 * inside a ShopperScaffold. One pinned scroll behavior links the content's nested scrolling to the
 * top bar's scrim. The state's isLoading flag drives both the scaffold's loading display and the
 * footer button's loading indicator. The body is a lazy list of optional image, title and
 * description items followed by instruction rows. An alert from the top nav state is added after
 * the list when present.
 */
package com.instacart.shopper.checkout.self.padding.results

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState

import com.instacart.design.compose.organisms.navigation.nestedScroll

@Composable
internal fun CheckoutSelfPaddingResultsScaffold(
    state: CheckoutSelfPaddingResultsState,
    topNavViewState: TopNavViewState,
) {
    // The same behavior object is passed to the nestedScroll modifier and to the top bar's
    // customScrim, so the top bar responds to scrolling inside the scaffold content.
    val topBarScrollBehavior = TopNavigationScrollBehavior.pinned()
    val modifier = Modifier.nestedScroll(topBarScrollBehavior)

    // The loading and error specs come straight from the state, so the scaffold decides what to
    // show for those cases.
    ShopperScaffold(
        modifier = modifier,
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            TopNavigationDefault(
                title = ValueText(""),
                navigationIcon = NavigationIconSpec.close(),
                customScrim = topBarScrollBehavior
            )
        },
        bottomBar = {
            val button = state.button
            if (button != null) {
                // The footer is emitted only when the state has a button; with a null button the
                // bottom bar composes nothing.
                Footer {
                    // Copying the spec with loading = state.isLoading overrides whatever loading
                    // value the spec carried, so the button shows loading exactly while the screen
                    // is loading.
                    Button(
                        spec = button.copy(loading = state.isLoading),
                        modifier = Modifier.padding(vertical = 6.dp),
                    )
                }
            }
        },
    ) {
        // Items appear in a fixed order: image, title, description, then instructions. A null
        // image, title or description adds no item at all, leaving no empty slot.
        LazyColumn(
            modifier = Modifier.padding(vertical = 16.dp),
        ) {
            state.imageUrl?.let { imageUrl ->
                item {
                    val background = ColorSpec.Background
                    val placeHolder = StorePlaceholderSpec(backgroundColor = background)
                    // The box keeps a 16:9 shape at the available width inside the keyline
                    // padding; for example, 320dp of width gives 180dp of height. The same
                    // placeholder spec is shown while loading and on failure.
                    ContentBox(
                        modifier = Modifier
                            .padding(horizontal = Keyline)
                            .fillMaxWidth()
                            .aspectRatio(ratio = 16f / 9f),
                        content = NetworkImage(
                            imageUrl,
                            null,
                            errorSpec = placeHolder,
                            placeholderSpec = placeHolder,
                            contentScale = ContentScale.Inside
                        ),
                    )
                }
            }
            state.title?.let { checkoutTitle ->
                item {
                    // The title is capped at three lines and gets vertical padding that the
                    // description does not, which spaces it from its neighbours.
                    Text(
                        text = checkoutTitle,
                        maxLines = 3,
                        modifier = Modifier
                            .padding(horizontal = Keyline)
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                    )
                }
            }
            state.description?.let { description ->
                item {
                    Text(
                        text = description,
                        maxLines = 3,
                        modifier = Modifier
                            .padding(horizontal = Keyline)
                            .fillMaxWidth()
                    )
                }
            }
            // With a null key, instruction rows are identified by position, so reordering the list
            // recomposes rows by index rather than by identity.
            items(items = state.instructions,
                key = null,
                itemContent = { item ->
                    DsRow(spec = item)
                })
        }
        // The alert is composed after the list in the same content slot and only when the top nav
        // state carries an alert spec.
        topNavViewState.alertSpec?.let { alert ->
            Alert(spec = alert)
        }
    }
}

@Preview(device = Devices.NEXUS_5, backgroundColor = 0xff)
@Composable
private fun CheckoutSelfPaddingResultsScaffoldPreview() {
    PreviewThemeShopper {

    }
}
