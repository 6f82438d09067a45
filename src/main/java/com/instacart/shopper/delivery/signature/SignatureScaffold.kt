package com.instacart.shopper.delivery.signature

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

/**
 * Horizontal insets of the signature pad and the bottom actions.
 */
internal val StartPadding = 16.dp
internal val EndPadding = 16.dp

/**
 * The signature screen: loading and errors from the state around the signature layout.
 */
@Composable
internal fun SignatureScaffold(
    state: ViewState,
    eventConsumer: (Event) -> Unit
) {
    ShopperScaffold(
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            SignatureScaffoldConstraintLayoutContent(state, eventConsumer)
        }
    }
}
