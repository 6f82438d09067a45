/*
 * Renders the runner order handoff screen in Compose as a scaffold with a collapsing top bar above
 * a lazy list of handoff cards. Data flows one way: RunnerOrderHandoffState feeds the loading,
 * error, sheet and card content, and TopNavViewState feeds the trailing actions and an optional
 * alert. Each card stacks a title block with an optional timer, its bag rows, optional parking,
 * vehicle details, circle buttons and a footer that is a button or a slider.
 */
package com.instacart.shopper.runner.order.handoff

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.CircleButtons
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.timer.Timer
import com.instacart.shopper.ids.shopper.timer.rememberUpdatingTimerSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun RunnerOrderHandoffScaffold(
    viewState: RunnerOrderHandoffState,
    topNavViewState: TopNavViewState,
) {
    // The same scrollBehavior goes to the nestedScroll modifier and to the top bar, so scrolling
    // the list is what collapses the bar; giving either side a different instance would unlink
    // them.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // When viewState.content is null there is no sheet delegate and the card list is empty. List
    // item keys are the hash codes of each card's orderDeliveryIds, so cards must differ there,
    // because lazy lists reject duplicate keys.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        modalSheetDelegate = viewState.content?.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                null,
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        content = {
            LazyColumn(
                content = {
                    @Suppress("NAME_SHADOWING")
                    val viewState = viewState
                    val cards = viewState.content?.handoffCards.orEmpty()
                    items(cards.size, { index -> cards[index].orderDeliveryIds.hashCode() }) { index ->
                        HandoffCard(
                            spec = cards[index],
                            startTimeMs = viewState.startTimeMs
                        )
                    }
                }
            )

            topNavViewState.alertSpec?.let {
                // Drawn only when topNavViewState has an alertSpec, and emitted in the same
                // content slot after the list.
                Alert(it)
            }
        }
    )
}

@Composable
private fun ColumnScope.CardFooterButton(spec: HandoffFooterSpec) {
    // Only the Button and Slider subtypes draw anything, each with 12dp vertical padding; any
    // other HandoffFooterSpec leaves the footer empty.
    when (spec) {
        is HandoffFooterSpec.Button -> {
            Button(
                spec = spec.buttonSpec,
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }

        is HandoffFooterSpec.Slider -> {
            Slider(
                spec = spec.sliderSpec,
                modifier = Modifier.padding(vertical = 12.dp)
            )
        }
        else -> {}
    }
}

@Composable
private fun HandoffCard(
    spec: HandoffCardSpec,
    startTimeMs: Long,
    modifier: Modifier = Modifier
) {
    // Every card gets the same screen-wide startTimeMs, so all timers share one reference point. A
    // null result means no timer is drawn in the header row.
    val timerSpec = rememberUpdatingTimerSpec(spec.timer, startTimeMs)

    Card(
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 8.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        content = {
            Column(
                modifier = Modifier.padding(top = 16.dp, bottom = 12.dp)
            ) {
                // The text column takes weight 1f, so it fills whatever width the 12dp spacer and
                // the timer leave. Long titles wrap instead of pushing the timer off the card.
                Row(
                    modifier = Modifier
                        .padding(start = Keyline, end = Keyline, bottom = 24.dp)
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            spec = spec.title,
                            textStyleSpec = TextStyleSpec.Title
                        )
                        // The subtitle is optional; without it the header holds only the title.
                        spec.subtitle?.let {
                            Text(
                                spec = it,
                                textStyleSpec = TextStyleSpec.BodyRegular
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(12.dp))

                    timerSpec?.let { Timer(timerSpec = it) }
                }

                // The body order is fixed: bag rows, then parking if present, then vehicle
                // details, secondary circle buttons and the footer.
                spec.bagRows.forEach {
                    ContentRow(spec = it)
                }

                spec.parking?.let {
                    ContentRow(spec = it)
                }

                VehicleDetails(spec.vehicle)

                // The secondary buttons are always passed to CircleButtons. Whether an empty set
                // draws anything is up to CircleButtons.
                CircleButtons(spec.secondaryButtons)
                CardFooterButton(spec = spec.footer)
            }
        }
    )
}

@Composable
private fun ColumnScope.VehicleDetails(spec: VehicleSpec) {
    // The details row is always drawn; only the image below it is optional.
    ContentRow(spec = spec.vehicleDetails)

    // Copied into a local so the null check below smart-casts, since a property read cannot be
    // smart-cast here.
    val vehicleImage = spec.vehicleImage
    if (vehicleImage != null) {
        // The 12dp value serves as both the vertical padding and the corner radius. clip comes
        // before background, so the grayscale fill behind the 140dp-tall image follows the rounded
        // corners.
        val imageSize = 12.dp
        ContentBox(
            contentSlot = vehicleImage,
            modifier = Modifier
                .padding(horizontal = Keyline, vertical = imageSize)
                .fillMaxWidth()
                .clip(RoundedCornerShape(imageSize))
                .height(140.dp)
                .background(ColorSpec.SystemGrayscale10.value)
        )
    }
}
