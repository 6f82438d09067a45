/*
 * Renders the returns-initiation instruction screen from a State and a TopNavViewState. The
 * scaffold takes its loading and error display from the view state. Once content exists, it shows
 * a footer button and a list with a header image, an optional headline title and the instruction
 * rows. An alert from the top navigation state is drawn in the body whether or not content is
 * present.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun ReturnsInitiationInstructionScaffold(
    viewState: State,
    topNavViewState: TopNavViewState,
) {
    // One behavior object serves as both the top bar's scrim and the scaffold's nested-scroll
    // connection, so the bar responds to the list's scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = null,
                navigationIcon = backIcon(null),
                customScrim = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        bottomBar = {
            viewState.content?.let {
                // The footer appears only when content is non-null, so there is no bottom button
                // while loading or on error.
                ButtonFooter(
                    buttonSpec = it.bottomButtonSpec
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // The body stays empty until content arrives, since loading and error are handled by the
        // scaffold specs.
        viewState.content?.let { content ->
            LazyColumn(Modifier) {
                item {
                    // The header image keeps a fixed 230dp height, including its 12dp vertical
                    // padding.
                    ContentBox(
                        contentSlot = content.headerImage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(230.dp)
                            .padding(horizontal = Keyline, vertical = 12.dp),
                    )
                }

                // A null title adds no list item, so the instructions follow the image directly.
                content.title?.let { title ->
                    item {
                        Text(
                            text = title,
                            style = TextStyleSpec.Headline,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Keyline),
                        )
                    }
                }

                // Adds one row per instruction spec in list order, and an empty list adds none.
                items(content.instructions) {
                    ContentRow(spec = it)
                }
            }
        }
        // The alert sits outside the content check, so it can appear during loading or error.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}
