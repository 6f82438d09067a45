/*
 * Builds the signature capture screen in Compose. State flows down from a ViewState and user
 * actions flow up as Event objects passed to eventConsumer. SignatureScaffold wraps everything in
 * ShopperScaffold, which gets its loading and error content from the state. Inside it, a
 * ConstraintLayout hosts the content function. That function positions a label, an optional
 * signature pad, a close icon and the bottom save and clear actions relative to the parent and to
 * each other.
 */
package com.instacart.shopper.delivery.signature

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.delivery.signature.compose.BottomView
import com.instacart.shopper.delivery.signature.compose.SignatureOverlay
import com.instacart.shopper.ids.compose.orEmpty
import androidx.constraintlayout.compose.ConstraintLayout
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

/**
 * Content of the signature screen's ConstraintLayout: label, signature pad, close icon and bottom actions.
 */
@Composable
internal fun ConstraintLayoutScope.SignatureScaffoldConstraintLayoutContent(
    state: ViewState,
    eventConsumer: (Event) -> Unit
) {
    // closeRef is used by the label and the bottom actions before the icon is declared. This works
    // because ConstraintLayout resolves all constraints together, not in declaration order.
    val (closeRef, topAreaRef, bottomAreaRef, signatureAreaRef) = createRefs()

    Text(
        text = state.labelSpec.orEmpty(),
        style = TextStyleSpec.BodyRegular,
        color = ColorSpec.SystemGrayscale80.value(),
        textAlign = TextAlign.Start,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .constrainAs(topAreaRef) {
                start.linkTo(parent.start)
                // Ending at the close icon's start means that with fillToConstraints the label's
                // width is the gap between the parent start and the icon. Long text wraps there
                // instead of running under the icon.
                end.linkTo(closeRef.start)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
    )

    // With a null signatureSpec no pad is drawn and signatureAreaRef stays unconstrained.
    state.signatureSpec?.let { signatureSpec ->
        SignatureOverlay(
            spec = signatureSpec,
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(signatureAreaRef) {
                    // The pad is linked to all four parent edges, so it spans the whole layout.
                    // The icon and the bottom actions come after it and are drawn over it.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = StartPadding, end = EndPadding)
        )
    }

    Icon(
        icon = Icons.Close,
        contentDescription = null,
        modifier = Modifier
            .padding(top = 16.dp, end = EndPadding)
            .constrainAs(closeRef) {
                // The icon's padding sits before constrainAs, so the constrained box includes it
                // and its end meets the parent end.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            .clickable(onClick = { eventConsumer(Event.CloseClicked()) })
    )

    BottomView(
        isSaveEnabled = state.isSaveEnabled,
        saveClick = { eventConsumer(Event.SaveClicked()) },
        clearClick = { eventConsumer(Event.ClearClick()) },
        modifier = Modifier
            .padding(start = StartPadding, end = EndPadding, bottom = 16.dp)
            .constrainAs(bottomAreaRef) {
                start.linkTo(parent.start)
                // Because the close box ends at the parent end, this lines the actions up with the
                // parent's right edge.
                end.linkTo(closeRef.end)
                bottom.linkTo(parent.bottom)
            }
    )
}

/**
 * Horizontal insets of the signature pad and the bottom actions.
 */
internal val StartPadding = 16.dp
/**
 * The pad, the icon and the bottom actions share this value, so their right edges align.
 */
internal val EndPadding = 16.dp

/**
 * The signature screen: loading and errors from the state around the signature layout.
 */
@Composable
internal fun SignatureScaffold(
    state: ViewState,
    eventConsumer: (Event) -> Unit
) {
    // The isLoading flag is converted to a loading spec, and the error spec is passed through
    // unchanged.
    ShopperScaffold(
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // This provides the ConstraintLayoutScope that the content extension function requires.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            SignatureScaffoldConstraintLayoutContent(state, eventConsumer)
        }
    }
}
