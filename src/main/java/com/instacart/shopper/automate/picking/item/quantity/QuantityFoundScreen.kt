package com.instacart.shopper.automate.picking.item.quantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.core.utils.android.R as coreR
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

import java.math.BigDecimal

import kotlin.collections.listOf

/**
 * Stateless screen. Every user action becomes a QuantityFoundEvent, and the caller owns and
 * updates the state. Next is enabled only while foundQuantity is in 1..orderedQuantity. For
 * example, with 3 ordered, found 0 keeps it disabled and found 1 to 3 enables it. If
 * orderedQuantity is below 1, the range is empty and Next stays disabled.
 */
@Composable
fun QuantityFoundScreen(
    state: QuantityFoundState,
    eventConsumer: (QuantityFoundEvent) -> Unit
) {
    // The same pinned behavior goes to the nestedScroll modifier and the top bar, so both respond
    // to one scroll source.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopNavigationDefault(
                title = ResourceTextWithFormatArgs(
                    R.string.picking_customers_order,
                    listOf(state.customerName)
                ),
                navigationIcon = NavigationIconSpec.up(),
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            ButtonFooter(
                spec = ButtonSpec(
                    text = ResourceText(coreR.string.next),
                    onClick = { eventConsumer(QuantityFoundEvent.Next()) },
                    type = ButtonType.Primary,
                    enabled = state.foundQuantity in 1..state.orderedQuantity
                )
            )
        },
        edges = EdgeToEdgeSpec(),
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DsRow(
                    DsRowSpec(
                        "quantity-found",
                        DsRowSpec.Leading(
                            DsRowSpec.Label(
                                ResourceText(R.string.picking_quantity_found),
                                TextStyleSpec.Subtitle,
                                ColorSpec.SystemGrayscale80
                            )
                        ),
                        null
                    )
                )
                // The stepper holds no value of its own. Increment and decrement only send events,
                // and the number shown comes back through state.foundQuantity. Incrementing stops
                // once foundQuantity reaches orderedQuantity, so the stepper never goes above the
                // ordered amount.
                Stepper(
                    StepperSpec(
                        quantity = state.foundQuantity.toBigDecimal(),
                        incrementDecrementValue = BigDecimal.ONE,
                        quantityLabel = ResourceTextWithFormatArgs(
                            R.string.picking_units_picked,
                            listOf(state.foundQuantity, state.orderedQuantity)
                        ),
                        onAction = { action ->
                            when (action) {
                                StepperSpec.Action.Increment ->
                                    eventConsumer(QuantityFoundEvent.QuantityIncrement())
                                // Any other stepper action falls through to the empty branch and
                                // sends nothing.
                                StepperSpec.Action.Decrement ->
                                    eventConsumer(QuantityFoundEvent.QuantityDecrement())
                                else -> {}
                            }
                        },
                        incrementEnabled = state.foundQuantity < state.orderedQuantity
                    )
                )
            }
        }
    )
}

/**
 * Found 0 of 1 ordered is outside 1..1, so this preview shows Next disabled.
 */
@Preview
@Composable
internal fun NextDisabledPreview() {
    PreviewThemeShopper {
        QuantityFoundScreen(
            state = QuantityFoundState(
                customerName = "John",
                barcode = ScannedBarcode.UPC("123"),
                orderedQuantity = 1,
                foundQuantity = 0
            ),
            eventConsumer = {}
        )
    }
}
