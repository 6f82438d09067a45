package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.shopper.compliance.common.ui.composable.CalloutBanner
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * Builds the screen from two inputs: UiState supplies the title, toolbar actions, body, loading
 * flag, toast and error specs, while TopNavViewState supplies only the optional alert.
 */
@Composable
fun ComplianceMaxDeliveryDistanceScaffold(
    viewState: UiState,
    topNavViewState: TopNavViewState,
) {
    // One pinned behavior object is passed both to the top bar and to the scaffold's nestedScroll
    // modifier, so list scrolling and the bar read the same scroll state.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.content?.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = viewState.content?.topBarActionsSpec?.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        toastEffectSpec = viewState.toastEffectSpec,
        errorContentSpec = viewState.errorContentSpec
    ) {
        // A null content renders no body, so a loading or error state can show on its own; loading
        // and the alert are emitted afterwards and do not depend on content.
        viewState.content?.let { Content(it) }
        if (viewState.isLoading) {
            // Full-screen overlay that swallows clicks while loading
            GenericLoading(
                modifier = Modifier.fillMaxSize().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
            )
        }
        // The alert is taken from the navigation state rather than UiState and is emitted last
        // among the scaffold's children.
        topNavViewState.alertSpec?.let { Alert(it) }
    }
}

@Composable
fun Content(content: UiState.Content, modifier: Modifier = Modifier) {
    // Each optional section below adds its lazy item only when its spec is non-null, so an empty
    // Content yields an empty list.
    LazyColumn(modifier = modifier) {
        content.description?.let {
            item { ContentRow(spec = it) }
        }

        content.banner?.let {
            item { CalloutBanner(it) }
        }

        // When a stepper is present its switch row is always shown, and the stepper item is added
        // only if stepperSpec is non-null.
        content.stepper?.let { stepper ->
            item { SelectionRow(stepper.switchSpec) }

            stepper.stepperSpec?.let { s ->
                item {
                    // The item stays in the list whenever stepperSpec exists; showStepper only
                    // fades the Stepper in or out, so toggling it does not add or remove a list
                    // item.
                    AnimatedVisibility(
                        visible = stepper.showStepper,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Stepper(spec = s)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ComplianceMaxDeliveryDistanceScaffoldPreview() {
    PreviewThemeShopper {
    }
}
