/*
 * Builds the product verification screen on a ShopperScaffold with a pinned top bar, passing the
 * loading flag, error content and sheet delegate from UiState straight into the scaffold. The body
 * is a lazy column of four items, each built from a stored content lambda, with an alert drawn
 * over it when the top nav state carries one. AnimatedSubtitle keeps a boolean that flips once
 * after a delay, and AnimatedContent slides between the two subtitle states when it changes.
 * SubTitle draws a text spec in gray body style with keyline padding.
 */
package com.instacart.shopper.picking.product.verification

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.design.compose.organisms.navigation.nestedScroll
import kotlinx.coroutines.delay

@Composable
fun ProductVerificationScaffold(
    state: ProductVerificationState.UiState,
    topNavViewState: TopNavViewState,
) {
    // The same pinned behavior instance feeds both nestedScroll on the scaffold and the bar's
    // customScrim, so both respond to the same scroll.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        topBar = {
            TopNavigationDefault(
                title = null,
                navigationIcon = backIcon(null),
                customScrim = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        modalSheetDelegate = state.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // Items are shown top to bottom in this order: title, subtitle, animation, bottom spacer.
        LazyColumn(Modifier) {
            item(content = ProductVerificationScaffoldTitleLambda)
            item(content = ProductVerificationScaffoldAnimatedSubtitleLambda)
            item(content = ProductVerificationScaffoldAnimationLambda)
            item(content = ProductVerificationScaffoldSpacerLambda)
        }

        // Placed after the list in the scaffold content; a null alertSpec draws nothing.
        topNavViewState.alertSpec?.let { Alert(it) }
    }
}

@Composable
fun AnimatedSubtitle() {
    // Starts true, so the first text shows first. Plain remember state is lost when the lazy item
    // scrolls out, which resets it and restarts the delay.
    var visible by remember { mutableStateOf(true) }
    // The content lambda is handed the current boolean target state each time it changes.
    AnimatedContent(
        visible,
        label = "animated_section",
        transitionSpec = {
            slideInVertically(animationSpec = tween(500)) {
                // The offset lambdas get the content height, so new content enters from below
                // while old content leaves upward, both over 500 ms.
                it
            } togetherWith slideOutVertically(tween(500)) {
                -it
            }
        },
        content = ProductVerificationScaffoldSubtitleContentLambda
    )

    // Swap the subtitle once after three seconds.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the effect starts once per entry into composition; 1000L * 3 gives
        // 3000 ms.
        delay(1000L * 3)
        // Flipping the flag changes AnimatedContent's target and triggers the slide; nothing flips
        // it back afterwards.
        visible = !visible
    }
}

@Composable
fun SubTitle(spec: TextSpec) {
    // Padding is Keyline at start and end, 4 dp above and 8 dp below, with the gray color resolved
    // during composition.
    Text(
        text = spec,
        style = TextStyleSpec.BodyRegular,
        color = ColorSpec.SystemGrayscale60.value(),
        modifier = Modifier.padding(start = Keyline, top = 4.dp, end = Keyline, bottom = 8.dp)
    )
}
