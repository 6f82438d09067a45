/*
 * Draws the refund options screen from a RefundOptionsState. The top bar shows the content's title
 * and description under a close icon, the body lists a refund section and a replacement options
 * header, and the footer animates the content's footer button. The loading and error states and
 * the sheet delegates pass straight through to ShopperScaffold. One pinned scroll behavior is
 * shared by the top bar scrim and the scaffold's nested scroll, so scrolling the list drives how
 * the bar looks.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.rows.ActionRow
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimatedFooter
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun RefundOptionsScaffold(
    viewState: RefundOptionsState,
    topNavViewState: TopNavViewState,
    navigationViewState: NavigationViewState,
) {
    val content = viewState.content
    // The same instance must reach both customScrim and the nestedScroll modifier, or the scrim
    // would not follow the list's scroll.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                navigationIcon = NavigationIconSpec.close(),
                customScrim = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            ) {
                // Keyline padding with 8.dp spacing stacks the title above the description inside
                // the top bar.
                Column(
                    modifier = Modifier.padding(Keyline),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null content or a null title skips its Text, so the column can render
                    // empty while loading.
                    content?.title?.let { Text(text = it) }
                    content?.description?.let { Text(text = it) }
                }
            }
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modalSheetDelegate = navigationViewState.sheetDelegate,
        shopperBottomSheetDelegate = navigationViewState.bottomSheetDelegate,
        bottomBar = {
            AnimatedFooter(spec = content?.footerButton)
        },
    ) {
        // With no content the list is skipped, but the alert below can still show.
        if (content != null) {
            // Keyed on content, so the item builder is rebuilt only when content changes and never
            // lists stale sections.
            val items: LazyListScope.() -> Unit = remember(content) {
                lazyListScope@{
                    val refundSection = content.refundSection
                    // A refund section with a null title adds one item, the card alone; with a
                    // title it adds two.
                    if (refundSection != null) {
                        refundSection.title
                            ?.let {
                                item {
                                    Text(
                                        text = it,
                                        modifier = Modifier.padding(horizontal = Keyline)
                                    )
                                }
                            }

                        item {
                            ItemAlternativeCard(refundSection.item)
                        }
                    }

                    // The replacement section adds only its header row here, whether or not the
                    // refund section exists.
                    val replacementOptionsSection = content.replacementOptionsSection
                    if (replacementOptionsSection != null) {
                        item {
                            ActionRow(
                                replacementOptionsSection.sectionHeader,
                            )
                        }
                    }
                }
            }

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = items
            )
        }

        // Drawn after the list in the scaffold body, whether or not content is present.
        topNavViewState.alertSpec?.let { Alert(it) }
    }
}
