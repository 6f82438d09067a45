/*
 * Builds the runner order-retrieval screen in Compose from a `RunnerOrderRetrievalState` and a
 * `TopNavViewState`. `RunnerOrderRetrievalScaffold` hands loading, error, sheet, footer and title
 * data to `ShopperScaffold`, then lists one `OrderCard` per spec in a lazy column. Each card shows
 * its title, then either a completion check or its bag rows with location markers. It may also
 * show a timer based on the shared `startTimeMs` and an action row that calls the card's own click
 * handler. A single collapsing scroll behavior is shared by the top bar and the scaffold's
 * nested-scroll modifier, so list scrolling drives the collapse.
 */
package com.instacart.shopper.runner.order.retrieval

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.IconSize
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.defaultColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.overflow.OverFlowRow
import com.instacart.shopper.ids.shopper.timer.Timer
import com.instacart.shopper.ids.shopper.timer.rememberUpdatingTimerSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Draws the markers in an `OverFlowRow` and passes an options icon as its overflow content.
 */
@Composable
fun MarkersRow(
    items: List<MarkerSpec>
) {
    OverFlowRow(
        content = {
            items.forEach {
                // Each marker gets a small start and top gap and is clipped to 4dp rounded
                // corners.
                Marker(
                    markerSpec = it,
                    modifier = Modifier
                        .padding(start = 4.dp, top = 2.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
            }
        },
        overflowContent = {
            Icon(icon = Icons.Options, contentDescription = null)
        }
    )
}

@Composable
fun RunnerOrderRetrievalScaffold(
    viewState: RunnerOrderRetrievalState,
    topNavViewState: TopNavViewState,
    startTimeMs: Long
) {
    // The same behavior object goes to the top bar and, through its nested scroll connection, to
    // the scaffold modifier. That link is what lets scrolling the list collapse the top
    // navigation.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val nestedScrollModifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)

    // While `viewState.content` is null, there is no sheet delegate, footer or title, and the list
    // below is empty. Loading and error display depend only on `isLoading` and `errorContentSpec`.
    ShopperScaffold(
        modalSheetDelegate = viewState.content?.sheetDelegate,
        modifier = nestedScrollModifier,
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        bottomBar = {
            viewState.content?.footerButton?.let {
                ButtonFooter(it)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                viewState.content?.title,
                scrollBehavior,
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        }
    ) {
        LazyColumn(modifier = Modifier) {
            // A null content falls back to an empty list, so the column renders no cards.
            items(items = viewState.content?.orderCards ?: emptyList()) {
                // Every card receives the same `startTimeMs`, so all timers count from one shared
                // base.
                OrderCard(it, startTimeMs)
            }
        }

        // The alert is emitted after the list inside the scaffold body, and only when the top nav
        // state carries one.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}

@Composable
private fun OrderCard(
    spec: OrderCardSpec,
    startTimeMs: Long,
    modifier: Modifier = Modifier
) {
    // The timer spec can be null. The check further down then drops both the timer and its leading
    // spacer.
    val currentTimerSpec = rememberUpdatingTimerSpec(spec.timerData, startTimeMs)
    // The card itself is only clickable when it offers an action.
    Card(
        onClick = spec.onClick,
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 12.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        enabled = spec.actionTitle != null
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 gives this text column all leftover width, so the timer keeps its
                // natural width at the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A complete card shows a check icon before the title and, in the branch
                        // below, hides its bag rows.
                        if (spec.complete) {
                            IconBox(
                                icon = Icons.Approved,
                                modifier = Modifier
                                    .size(24.dp)
                                    .padding(2.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        Text(spec.title, style = TextStyleSpec.BodyEmphasized)
                    }
                    if (!spec.complete) {
                        spec.bagRows.forEach { row ->
                            BagRow(row)
                        }
                    }
                }

                if (currentTimerSpec != null) {
                    Spacer(Modifier.width(12.dp))
                    Timer(currentTimerSpec)
                }
            }

            // The action row calls the same `spec.onClick` as the card. So when an action title
            // exists, tapping the card or the row does the same thing.
            spec.actionTitle?.let {
                ActionRow(it, spec.onClick)
            }
        }
    }
}

/**
 * Declared on `ColumnScope`, so it can only be called from inside a `Column`, as `OrderCard` does.
 */
@Composable
private fun ColumnScope.BagRow(spec: BagRowSpec) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The description is drawn in grey, followed by a 4dp gap and the markers for this bag.
        Text(
            spec.description,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value()
        )
        Spacer(modifier = Modifier.width(4.dp))
        MarkersRow(items = spec.locationMarkers)
    }
}

@Composable
private fun ColumnScope.ActionRow(title: RichTextSpec, onClick: () -> Unit) {
    // A full-width, 1dp grey divider separates the action row from the card body.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(ColorSpec.SystemGrayscale20.value(), RectangleShape)
    )

    // `clickable` comes before `padding`, so the whole padded row is touchable. `Role.Button`
    // tells accessibility services it acts as a button.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clickable(
                interactionSource = null,
                indication = LocalIndication.current,
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // Weight 1 and a single line keep long titles from pushing the chevron off the right edge.
        Text(
            title,
            style = TextStyleSpec.BodyEmphasized,
            color = defaultColor(),
            modifier = Modifier.weight(1f),
            maxLines = 1
        )
        Spacer(Modifier.size(20.dp))
        Icon(
            Icons.ChevronRight,
            null,
            Modifier.size(IconSize),
            tint = ColorSpec.SystemGrayscale30.value()
        )
    }
}

/**
 * The preview applies the shopper preview theme around an empty body, so it renders no screen
 * content.
 */
@Composable
fun PreviewRunnerOrderRetrieval() {
    PreviewThemeShopper {
    }
}
