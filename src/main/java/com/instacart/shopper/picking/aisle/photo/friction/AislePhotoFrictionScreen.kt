/*
 * Renders the aisle photo friction screen: a scaffold with a pinned top bar, a scrolling body of
 * title, description and illustration, and a footer with Skip and Take photo buttons. User taps
 * leave the screen only as AislePhotoFrictionEvent values passed to eventConsumer. The screen
 * keeps no state of its own; everything shown comes from AislePhotoFrictionState, and
 * state.isLoading both drives the scaffold's loading display and hides the footer.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.picking.aisle.photo.friction.impl.R
import com.instacart.shopper.picking.utils.R as UtilsR

/**
 * Stateless entry point. The caller owns AislePhotoFrictionState and must handle the skip and
 * take-photo events sent through eventConsumer.
 */
@Composable
internal fun AislePhotoFrictionScaffold(
    state: AislePhotoFrictionState,
    eventConsumer: (AislePhotoFrictionEvent) -> Unit
) {
    // The same scroll behaviour is passed to the top bar as its scrim and to the scaffold's
    // nestedScroll modifier. This ties the bar's appearance to scrolling in the body.
    val topAppBarScrollState = TopNavigationScrollBehavior.pinned()

    // The loading flag feeds two places: the scaffold's loading spec, and the footer's slide-up
    // animation. The animation hands its target value to FooterButton, so the footer follows the
    // same flag.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                navigationIcon = IconButtonSpec.close(),
                customScrim = topAppBarScrollState
            )
        },
        modifier = Modifier.nestedScroll(topAppBarScrollState),
        loadingSpec = state.isLoading.toLoadingSpec(),
        bottomBar = {
            SlideUpAnimatedContent(state.isLoading) { isLoading ->
                FooterButton(isLoading, eventConsumer)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            val content = remember(state) {
                // The list builder is rebuilt only when state differs from the previous state by
                // equality. An unchanged state reuses the same lambda, so LazyColumn is given an
                // identical content function.
                val builder: LazyListScope.() -> Unit = {
                    item {
                        Header()
                    }
                    item {
                        // The customer name is the single format argument of the description
                        // string. For example, the preview passes "Customer Name". A 4.dp top
                        // padding keeps it close to the title, because the title has no bottom
                        // padding.
                        Text(
                            text = ResourceTextWithFormatArgs(
                                R.string.aisle_photo_friction_description,
                                listOf(state.customerName)
                            ),
                            modifier = Modifier.padding(
                                start = Keyline,
                                top = 4.dp,
                                end = Keyline,
                                bottom = Keyline
                            ),
                            style = TextStyleSpec.BodyRegular,
                            color = ColorSpec.SystemGrayscale60.value()
                        )
                    }
                    item {
                        PhotoPrompt()
                    }
                }
                // The remember block returns the builder lambda itself, not its result. LazyColumn
                // runs it as its content.
                builder
            }
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = Modifier,
                content = content
            )
        }
    )
}

/**
 * The screen title, above the description.
 */
@Composable
private fun Header() {
    Text(
        text = ResourceText(R.string.aisle_photo_friction_title),
        modifier = Modifier.padding(start = Keyline, top = Keyline, end = Keyline),
        style = TextStyleSpec.Title,
    )
}

/**
 * The aisle photo illustration, centred under the description.
 */
@Composable
private fun PhotoPrompt() {
    Column(
        modifier = Modifier.padding(Keyline),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.aisle_photo_illustration),
            contentDescription = null,
        )
    }
}

@Composable
private fun FooterButton(
    isLoading: Boolean,
    eventConsumer: (AislePhotoFrictionEvent) -> Unit,
) {

    // No footer buttons are shown while loading
    if (isLoading) {
        // While loading, the footer composes nothing, so neither button can send an event until
        // loading ends.
        return
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each click handler is remembered against eventConsumer, so its lambda stays the same
            // until the consumer changes. Every click builds a new event instance.
            Button(
                spec = ButtonSpec(
                    text = ResourceText(UtilsR.string.button_skip),
                    onClick = remember(eventConsumer) {
                        { eventConsumer(AislePhotoFrictionEvent.SkipButtonClicked()) }
                    },
                    type = ButtonType.Secondary,
                )
            )
            // Take photo is the primary action and sits below Skip. The 12.dp vertical padding
            // spaces it from the Skip button and from the bottom edge.
            Button(
                spec = ButtonSpec(
                    text = ResourceText(R.string.take_photo),
                    onClick = remember(eventConsumer) {
                        { eventConsumer(AislePhotoFrictionEvent.TakePhotoButtonClicked()) }
                    },
                    type = ButtonType.Primary,
                ),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp)
            )
        }
    }
}

@Preview
@Composable
private fun ScreenPreview() = PreviewThemeShopper {
    // Only customerName is set. All other state fields keep their constructor defaults in the
    // preview.
    AislePhotoFrictionScaffold(state = AislePhotoFrictionState(customerName = "Customer Name"),
        eventConsumer = {})
}
