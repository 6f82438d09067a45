package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.toolbar.compose.TopNavViewState

// Sample content with two orders, used for previewing the scaffold
internal val callStoreScaffoldLambda1986970508: @Composable () -> Unit = {
    CallStoreScaffold(
        CallStoreState.UiState(
            CallStoreState.ContentState(
                ValueText("Notify the store"),
                ValueText("After you park in the designated pickup area, call the store and provide the order details so they can get the bags ready."),
                ButtonSpec(
                    text = "Store has been notified".toTextSpec(),
                    onClick = {},
                    loading = true,
                    type = ButtonType.Primary
                ),
                {},
                "Call store".toTextSpec(),
                "Order details".toTextSpec(),
                listOf(
                    CallStoreState.ContentState.OrderItemSpec("Alex M.".toTextSpec(), "ID: 902348902390".toTextSpec(), "1 bags • 3 items".toTextSpec(), IdentifierIcons.A),
                    CallStoreState.ContentState.OrderItemSpec("Sam K.".toTextSpec(), "ID: sd81-32jdoia-j81en-dwq21".toTextSpec(), "3 bags • 8 items".toTextSpec(), IdentifierIcons.B)
                ),
                true,
                null
            ),
            false,
            null
        ),
        TopNavViewState(),
    )
}
