/*
 * Shows a screen inside ShopperScaffold with a top navigation bar, an optional footer of buttons
 * and a scrolling list built from the state's content. BarcodeNotFoundScaffold takes loading,
 * error and content from BarcodeNotFoundState, and takes toolbar actions and an optional alert
 * from TopNavViewState. FooterButtons stacks the footer's ButtonSpecs vertically. When content is
 * null, no list, footer or alert is drawn, and only the scaffold's loading or error handling
 * applies.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun BarcodeNotFoundScaffold(
    state: BarcodeNotFoundState,
    topNavViewState: TopNavViewState
) {
    // The same behavior object goes to the top bar's customScrim and to the scaffold's
    // nestedScroll modifier, so scrolling in the content reaches the top bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = null,
                customScrim = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            if (state.content?.footerButtons?.isNotEmpty() == true) {
                // Reached only when content and footerButtons are both non-null and the list has
                // at least one entry, so an empty list leaves the bottom bar blank.
                FooterButtons(footerButtons = state.content.footerButtons)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            state.content?.let { content ->
                val scrollableContent = remember<LazyListScope.() -> Unit>(state) {
                    {
                        // The list builder is remembered with state as its key, so it is rebuilt
                        // only when a new state object arrives. Each null field just drops its
                        // row, so content with a null title, subTitle and itemSpec gives an empty
                        // list.
                        if (content.title != null) {
                            item {
                                Text(
                                    text = content.title,
                                    modifier = Modifier.padding(horizontal = Keyline),
                                    style = TextStyleSpec.Headline
                                )
                            }
                        }
                        if (content.subTitle != null) {
                            item {
                                // The 12 dp top padding separates the subtitle from the title row
                                // above it.
                                Text(
                                    text = content.subTitle,
                                    modifier = Modifier.padding(start = Keyline, top = 12.dp, end = Keyline),
                                    style = TextStyleSpec.BodyRegular
                                )
                            }
                        }
                        if (content.itemSpec != null){
                            item {
                                // The card carries its own 16 dp top gap and no horizontal keyline
                                // padding, unlike the two text rows.
                                ItemAlternativeCard(
                                    spec = content.itemSpec,
                                    modifier = Modifier.padding(top = 16.dp)
                                )
                            }
                        }
                    }
                }
                LazyColumn(
                    modifier = Modifier,
                    content = scrollableContent
                )
                // The alert is drawn after the list within the same content block, so it shows
                // only when content is present and alertSpec is non-null.
                topNavViewState.alertSpec?.also {
                    Alert(it)
                }
            }
        }
    )
}

/**
 * Puts the buttons inside a Footer in a full-width, keyline-padded column, start-aligned with 12
 * dp between them.
 */
@Composable
private fun FooterButtons(
    footerButtons: List<ButtonSpec>
) {
    Footer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Keyline),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Buttons appear top to bottom in list order, one for each ButtonSpec, duplicates
            // included.
            footerButtons.forEach {
                Button(spec = it)
            }
        }
    }
}
