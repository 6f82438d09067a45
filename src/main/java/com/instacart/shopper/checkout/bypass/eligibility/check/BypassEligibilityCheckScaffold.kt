/*
 * Draws the eligibility check screen from a BypassEligibilityCheckState and the top nav state.
 * ShopperScaffold gets a top bar with an empty title, a loading spec built from isLoading, and an
 * error spec only when throwable is non-null. The error's primary action sends DismissError
 * through eventConsumer. The body always holds a full-size spinner with optional text, followed by
 * an Alert whenever topNavViewState carries one.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.design.compose.organisms.navigation.nestedScroll

@Composable
fun BypassEligibilityCheckScaffold(
    state: BypassEligibilityCheckState,
    topNavViewState: TopNavViewState,
    eventConsumer: (BypassEligibilityCheckEvent) -> Unit
) {
    // The same behavior object feeds both the top bar's scrim and the nestedScroll modifier, which
    // keeps the bar tied to scrolling of this content.
    val behavior = TopNavigationScrollBehavior.pinned()
    // The DismissError callback is remembered with eventConsumer as its key, so a new lambda is
    // created only when the consumer changes.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                navigationIcon = backIcon(null),
                title = ValueText(""),
                customScrim = behavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(behavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.throwable?.toErrorSpec(
            onPrimaryAction = remember(eventConsumer) { {eventConsumer(BypassEligibilityCheckEvent.DismissError())}}
        ),
        edgeToEdgeSpec = null
    ){
        // This is drawn whatever the values of isLoading or throwable are; ShopperScaffold decides
        // how its loading and error specs combine with it.
        Loading(
            modifier = Modifier.fillMaxSize(),
            loadingText = state.loadingText
        )

        // The alert is added only when the top nav state holds an alert spec.
        topNavViewState.alertSpec?.let {
            Alert(
                spec = it,
            )
        }
    }
}

/**
 * Centers a spinner and optional text in a box; the test tag lets UI tests find this content.
 */
@Composable
private fun Loading(
    modifier: Modifier = Modifier,
    loadingText: String?
){
    Box(
        modifier = modifier.testTag("loading-tag"),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GenericLoading()
            // With null text, only the spinner shows.
            if (loadingText != null) {
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = loadingText
                )
            }
        }
    }
}
