/*
 * Renders the returns get-help screen from one UIState: a pinned top bar with an up icon, a
 * scrolling body with an optional image above centred title and body text, and a footer holding
 * whichever action controls the state supplies. Each nullable field removes its piece of UI when
 * null, so the caller shapes the layout by which fields it fills. The scaffold and the top bar
 * share one scroll behavior, so list scrolling reaches the top bar through nested scroll.
 */
package com.instacart.shopper.returns.get_help

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

/**
 * Keeps no state of its own except the list scroll position; everything shown comes from uiState.
 */
@Composable
internal fun ReturnsGetHelpScaffold(
    uiState: UIState
) {
    // This one behavior object goes both to the scaffold's nested-scroll modifier and to the top
    // bar, which links the two.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior),
        topBar = {
            ShopperTopNavigationBase(
                null,
                scrollBehavior,
                navigationIcon = NavigationIconSpec.up()
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            Footer {
                // Controls appear top to bottom as secondary button, primary button, then slider,
                // 12dp apart; spacedBy only spaces children that are emitted, so a missing control
                // leaves no gap.
                Column(
                    modifier =
                        Modifier
                            .padding(
                                vertical = 12.dp
                            ),
                    verticalArrangement =
                        Arrangement.spacedBy(
                            12.dp
                        ),
                    horizontalAlignment =
                    Alignment.Start
                ) {
                    uiState.secondaryButton
                        ?.let {
                            Button(
                                it
                            )
                        }

                    uiState.primaryButton
                        ?.let {
                            Button(
                                spec = it
                            )
                        }

                    uiState.slider
                        ?.let {
                            Slider(
                                spec = it
                            )
                        }
                }
            }
        }
    ) {
        // Remembered so the scroll position survives recomposition; it is handed only to the
        // LazyColumn below.
        val listState =
            rememberLazyListState()

        // Keyed on uiState, so the item lambda is rebuilt only when the state changes by equals;
        // an equal state reuses the old lambda.
        val itemsContent: LazyListScope.() -> Unit =
            remember(uiState) {
                {
                    // Width 0.6 of the list, then aspectRatio 1, gives a square: a 400dp-wide list
                    // yields a 240dp box. The Keyline padding comes after sizing, so it insets the
                    // content inside that square rather than enlarging it. The list's horizontal
                    // centring puts the square in the middle.
                    uiState.image
                        ?.let { image ->
                            item {
                                ContentBox(
                                    contentSlot = image,
                                    modifier = Modifier
                                        .fillMaxWidth(0.6f)
                                        .aspectRatio(1f)
                                        .padding(Keyline)
                                )
                            }
                        }

                    // Always emitted; if title and body are both null it is an empty padded
                    // column.
                    item {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(Keyline),
                            verticalArrangement =
                                Arrangement.spacedBy(
                                    8.dp
                                ),
                            horizontalAlignment =
                                Alignment.Start
                        ) {
                            // softWrap false keeps the title on one line, so a long title does not
                            // wrap.
                            uiState.title
                                ?.let {
                                    Text(
                                        text = it,
                                        modifier = Modifier.fillMaxWidth(1f),
                                        style = TextStyleSpec
                                            .Title,
                                        color = ColorSpec
                                            .SystemGrayscale80
                                            .value(),
                                        textAlign = TextAlign.Center,
                                        softWrap = false
                                    )
                                }

                            // Unlike the title, the body wraps across lines.
                            uiState.body
                                ?.let {
                                    Text(
                                        text = it,
                                        modifier = Modifier.fillMaxWidth(1f),
                                        style = TextStyleSpec
                                            .BodyRegular,
                                        color = ColorSpec
                                            .SystemGrayscale80
                                            .value(),
                                        textAlign = TextAlign.Center,
                                        softWrap = true
                                    )
                                }
                        }
                    }
                }
            }

        // Centring only shows on the narrower image item; the text item fills the width and
        // centres its text through TextAlign instead.
        LazyColumn(
            state = listState,
            horizontalAlignment =
                Alignment
                    .CenterHorizontally,
            content = itemsContent
        )
    }
}
