/*
 * Renders the details screen for a located item: the view model's state stream feeds a scaffold
 * with a pinned top bar, a loading overlay and a footer button, and the body is a grid built from
 * that state. The location, or a placeholder if there is none, and the product, or a small spacer,
 * always fill the first rows. The quantity, expiration heading and date markers appear only when
 * both the location and the product are present. The view model lives in the activity's store, so
 * it is kept and cleared with the activity rather than with this object.
 */
package com.instacart.shopper.automate.locate.details

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.colors.SystemGrayscale60
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.automate.extensions.toFulfillmentItemSpec
import com.instacart.shopper.automate.locate.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.location.LocationCode
import com.instacart.shopper.ids.shopper.item.location.spec.LocationCodeSpec
import com.instacart.shopper.localization.getShortDateFormat
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import java.text.SimpleDateFormat

/**
 * Not a composable itself; it owns the view model and the date formatter and exposes Content for
 * hosting, acting as its own ViewModelStoreOwner by forwarding to the activity.
 */
class LocateDetailsScreen(
    private val activity: ComponentActivity,
    private val vmFactory: ISViewModelFactory<LocateDetailsVM>
) : ViewModelStoreOwner {
    /**
     * Forwarding to the activity's store means a view model created here is cleared only when the
     * activity's store is cleared.
     */
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    /**
     * The factory is passed as a lambda, so the delegate reads it only when it needs to build the
     * view model.
     */
    private val vm: LocateDetailsVM by ViewModelDelegate(LocateDetailsVM::class.java, { vmFactory }, false)

    /**
     * Created once per screen and reused for every expiration marker instead of being rebuilt on
     * each recomposition.
     */
    private val dateFormat: SimpleDateFormat = getShortDateFormat()

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        // Until the stream emits, the screen draws an empty default state; each later emission
        // updates the state and recomposes the screen.
        val state = vm.viewState.subscribeAsState(initial = LocateDetailsState())

        // The scroll behaviour's nestedScrollConnection is attached to the scaffold below, so the
        // top bar's scrim reacts when the grid scrolls.
        val scrollBehavior = TopNavigationScrollBehavior.pinned()
        // The back button does not navigate directly; it sends GoToDashboard to the view model.
        ShopperScaffold(
            modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                TopNavigationDefault(
                    navigationIcon = NavigationIconSpec.up(),
                    customScrim = scrollBehavior,
                    title = R.string.locate_details_title.toTextSpec()
                )
            },
            loadingSpec = state.value.loading.toLoadingSpec(),
            edgeToEdgeSpec = EdgeToEdgeSpec(),
            bottomBar = {
                ButtonFooter(spec = ButtonSpec(
                    text = R.string.locate_details_back.toTextSpec(),
                    onClick = {
                        vm.processInput(LocateDetailsEvent.GoToDashboard())
                    },
                    type = ButtonType.Secondary
                ))
            },
            content = { ScaffoldContent(state = state.value) }
        )
    }

    @Composable
    private fun ScaffoldContent(
        state: LocateDetailsState,
        modifier: Modifier = Modifier
    ) {
        // Adaptive(100.dp) fits as many columns of at least 100dp as the width allows. For
        // example, 360dp gives 3 columns of 120dp each. Every section row spans maxCurrentLineSpan
        // so it fills a whole line; only the expiration markers share lines.
        LazyVerticalGrid(
            modifier = modifier,
            columns = GridCells.Adaptive(100.dp),
            content = {
                state.location?.let { location ->
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        // The location's stored color value is wrapped in a Compose Color and used
                        // as a static color spec for the code badge.
                        LocationCode(
                            spec = LocationCodeSpec(
                                text = location.name.toTextSpec(),
                                color = ColorSpec.createStaticColor(
                                    Color(location.color)
                                )
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                } ?: run {
                    // With no location, a grey placeholder row takes the location's place, so the
                    // first row is always present.
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        NoLocation()
                    }
                }
                state.product?.let { product ->
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        FulfillmentItem(spec = product.toFulfillmentItemSpec())
                    }
                } ?: run {
                    // With no product, only a 2dp gap is shown.
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        Spacer(modifier = Modifier.height(2.dp))
                    }
                }
                if (state.location != null && state.product != null) {
                    // Adds an 8dp gap between the product and the quantity row.
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        val builder = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular
                        )
                        // The quantity is passed through toInt() as the single format argument of
                        // the quantity string.
                        builder.leading(
                            RowBuilder.Label(
                                text = ResourceTextWithFormatArgs(
                                    R.string.locate_details_quantity,
                                    listOf(state.quantity.toInt())
                                ),
                            )
                        )
                        DsRow(spec = builder.build(""))
                    }
                    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                        // An empty list switches the heading to the no-dates message, and the
                        // items call below then adds no markers.
                        val resId = if (state.expirationDates.isEmpty()) {
                            R.string.locate_no_expiration_dates
                        } else {
                            R.string.locate_details_expirations
                        }
                        val builder = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular
                        )
                        builder.leading(RowBuilder.Label(text = resId.toTextSpec()))
                        DsRow(spec = builder.build(""))
                    }
                    // Each date is its own grid cell, so the markers flow across the adaptive
                    // columns. At 360dp, for example, three markers sit on each line.
                    items(state.expirationDates) { expirationDate ->
                        val dateTextSpec = dateFormat.format(expirationDate).toTextSpec()
                        // wrapContentWidth keeps each marker at its text width inside its cell
                        // instead of stretching it to the full column.
                        Marker(
                            MarkerSpec.Default(text = dateTextSpec),
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .wrapContentWidth()
                        )
                    }
                }
            }
        )
    }

    @Composable
    private fun NoLocation() {
        // Modifier order matters here. The first padding is an outer margin outside the grey
        // rounded background, and the 30dp padding after the background is inner space around the
        // text.
        Text(
            text = R.string.locate_empty_location.toTextSpec(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline, vertical = 8.dp)
                .background(
                    color = SystemGrayscale20,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(30.dp),
            style = TextStyleSpec.Title.copy(ColorSpec.SystemGrayscale60),
            color = SystemGrayscale60,
            textAlign = TextAlign.Center
        )
    }
}
