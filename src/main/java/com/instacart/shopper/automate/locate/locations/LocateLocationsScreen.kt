/*
 * Shows a Compose screen that lists stock locations as tappable cards and sends the shopper's
 * choices to a view model. The screen borrows the host activity's ViewModelStore, so the view
 * model lives as long as that activity's store. The composable subscribes to the view model's Rx
 * state stream, renders a scaffold with a pinned top bar, a loading overlay and a back button, and
 * draws one card per entry in the state's locations list. Each card can show a colored location
 * header, a product row, both, or neither. All user actions go back as LocateLocationsEvent values
 * through processInput.
 */
package com.instacart.shopper.automate.locate.locations

import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.icon.R as IconR
import com.instacart.shopper.automate.locate.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.localization.getShortDateFormat
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import java.text.SimpleDateFormat

/**
 * Binds a Compose UI to LocateLocationsVM for one activity; it must be created with the activity
 * whose ViewModelStore should own the view model.
 */
class LocateLocationsScreen(
    private val activity: ComponentActivity,
    private val vmFactory: ISViewModelFactory<LocateLocationsVM>
) : ViewModelStoreOwner {
    /**
     * Created once per screen and reused to format the first expiration date on every product row.
     */
    val dateFormat: SimpleDateFormat = getShortDateFormat()
    /**
     * Delegating to the activity's store means the view model survives as long as that store, not
     * as long as this object, and any other owner on the same activity with the same key can see
     * the same instance.
     */
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore
    /**
     * Resolved through ViewModelDelegate from this owner's store, with vmFactory building the
     * instance when the store has none.
     */
    private val vm: LocateLocationsVM by ViewModelDelegate(
        LocateLocationsVM::class.java,
        { vmFactory },
        false
    )

    /**
     * Entry point for the host; the caller's modifier is extended with nested scrolling and
     * applied to the scaffold.
     */
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        // Until the stream emits, a default LocateLocationsState is rendered, so the first frame
        // uses its defaults for isLoading and the lists.
        val viewState by vm.viewState.subscribeAsState(initial = LocateLocationsState())


        // A pinned behavior keeps the top bar fixed; its connection still receives the list's
        // scroll events so the bar's scrim can react to them.
        val scrollBehavior = TopNavigationScrollBehavior.pinned()
        // Wiring the connection on the scaffold's modifier lets scroll events from the LazyColumn
        // inside reach the top bar's scroll behavior.
        val nestedScrollModifierInternal = modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
        // Loading display follows viewState.isLoading, and the footer button always sends a fresh
        // GoToDashboard event, whatever the list holds.
        ShopperScaffold(
            topBar = {
                TopNavigationDefault(
                    title = ResourceText(R.string.locate_details_title),
                    navigationIcon = NavigationIconSpec.up(),
                    customScrim = scrollBehavior,
                )
            },
            modifier = nestedScrollModifierInternal,
            loadingSpec = viewState.isLoading.toLoadingSpec(),
            edgeToEdgeSpec = EdgeToEdgeSpec(),
            content = {
                ScaffoldContent(viewState)
            },
            bottomBar = {
                ButtonFooter(
                    spec = ButtonSpec(
                        text = ResourceText(R.string.locate_details_back),
                        onClick = { vm.processInput(LocateLocationsEvent.GoToDashboard()) },
                        type = ButtonType.Secondary,
                    )
                )
            }
        )
    }

    /**
     * Renders only state.locations; the other state fields shown here are per-item and come from
     * each location entry.
     */
    @Composable
    private fun ScaffoldContent(
        state: LocateLocationsState
    ) {

        // Items have no explicit keys, so Compose tracks them by position in the list.
        LazyColumn {
            // The card reports its position, not the location object, so the view model must look
            // up state.locations by the same index it published.
            itemsIndexed(state.locations) { index, locationState ->
                Card(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable(
                            role = Role.Button,
                            onClick = {
                                vm.processInput(LocateLocationsEvent.ItemLocationSelected(index))
                            },
                        ),
                    shape = RoundedCornerShape(12.dp),
                    border = BorderStroke(1.dp, SystemGrayscale20),
                    elevation = 0.dp
                ) {
                    // Each part is optional: a location header, a product row, both, or neither,
                    // in which case the card is an empty bordered box that can still be clicked.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header appears only when location is non-null; its background fill
                        // is taken directly from location.color.
                        locationState.location?.let { location ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        shape = RectangleShape,
                                        color = Color(location.color)
                                    )
                                    .padding(
                                        horizontal = Keyline,
                                        vertical = 8.dp
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // softWrap is off, so a long location name stays on one line
                                // instead of wrapping.
                                Text(
                                    text = location.name.toTextSpec(),
                                    style = TextStyleSpec.Headline,
                                    color = SystemGrayscale00,
                                    textAlign = TextAlign.Start,
                                    softWrap = false
                                )
                                // Wrapping its content keeps the count and chevron together at the
                                // end while SpaceBetween pushes the name to the start.
                                Row(
                                    modifier = Modifier.wrapContentWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The same integer picks the plural form and fills the format
                                    // argument; if quantity is fractional, toInt drops the
                                    // fraction, so 2.7 shows as 2.
                                    Text(
                                        text = PluralsText(
                                            R.plurals.locate_units,
                                            locationState.quantity.toInt(),
                                            listOf(locationState.quantity.toInt()),
                                            null
                                        ),
                                        style = TextStyleSpec.BodyEmphasized,
                                        color = SystemGrayscale00,
                                        textAlign = TextAlign.End,
                                        softWrap = false
                                    )
                                    // contentDescription is null because the chevron only
                                    // decorates a card that is already exposed as a button; the
                                    // tint matches the white text.
                                    Image(
                                        painter = painterResource(IconR.drawable.ds_chevron_right),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(SystemGrayscale00),
                                    )
                                }
                            }
                        }
                        // The product row is drawn only when product is non-null, independently of
                        // the location header above it.
                        locationState.product?.let { product ->
                            DsRow(
                                spec = RowBuilder(
                                    leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                                    TextStyleSpec.BodyRegular
                                ).apply {
                                    // Leading holds the product name, remaining holds the
                                    // expiration summary, and the product image is loaded from
                                    // imageUrl with a placeholder.
                                    leading(
                                        label = RowBuilder.Label(text = product.displayName.toTextSpec()),
                                        remaining = RowBuilder.Label(
                                            text = PluralsText(
                                                R.plurals.locate_locations_expirations,
                                                locationState.expirationDates.size,
                                                if (locationState.expirationDates.isEmpty()) {
                                                    // With no dates the plural count is 0, no format
                                                    // arguments are passed, and the zero text saying
                                                    // there are no expiration dates is also supplied.
                                                    emptyList()
                                                } else {
                                                    // The list's first date is formatted as-is, with no
                                                    // sorting here, followed by how many dates remain;
                                                    // for three dates that is the first date and 2, with
                                                    // the plural chosen by size 3.
                                                    listOf(
                                                        dateFormat.format(locationState.expirationDates.first()),
                                                        locationState.expirationDates.size - 1
                                                    )
                                                },
                                                zero = ResourceText(R.string.locate_no_expiration_dates)
                                            )
                                        ),
                                        option = DsRowSpec.LeadingOption.Image(
                                            NetworkImage(
                                                url = product.imageUrl,
                                                contentDescription = product.displayName.toTextSpec(),
                                                placeholderSpec = ItemPlaceholderSpec()
                                            ),
                                            null
                                        ),
                                    )
                                }.build(id = "")
                            )
                        }
                    }
                }
            }
        }
    }
}
