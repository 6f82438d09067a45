/*
 * Renders the sequential batches intro screen from a SequentialBatchesIntroState and a
 * TopNavViewState. It builds a scaffold with a pinned top bar, takes the loading and error specs
 * straight from the state, and shows a footer button and a scrolling list with the title and
 * numbered step rows. When content is null, the list and footer stay empty, so only the loading or
 * error presentation can appear. An alert from the top nav state is drawn after the list inside
 * the scaffold body.
 */
package com.instacart.shopper.shopping.sequential.batches

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun SequentialBatchesIntroScaffold(
    viewState: SequentialBatchesIntroState,
    topNavViewState: TopNavViewState,
) {
    // This one behavior instance goes both to the top bar as its scrim and to the scaffold's
    // nestedScroll modifier, so scrolling in the scaffold body is reported to the same object the
    // top bar reads.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = null,
                customScrim = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        bottomBar = {
            viewState.content?.buttonSpec?.let {
                // The footer appears only when content exists and has a button spec; otherwise the
                // bottom bar lambda emits nothing.
                ButtonFooter(buttonSpec = it)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        LazyColumn(Modifier) {
            // Nothing is added to the list while content is null, as during loading, after an
            // error, or for a Success that carried no content.
            viewState.content?.also { content ->
                // Static header shown above the title: the spot illustration item
                SequentialBatchesIntroScaffoldLambda()

                item {
                    Text(
                        content.title,
                        Modifier.padding(
                            horizontal = Keyline,
                            vertical = 16.dp,
                        ),
                        style = TextStyleSpec.Headline,
                    )
                }

                // Adds one row per step item, in list order; the transformer has already built
                // each row's label and numbered badge.
                items(content.stepItems) { item ->
                    ContentRow(spec = item)
                }
            }
        }

        // The alert depends only on the top nav state, so it can show whether or not content is
        // present.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}
