/*
 * Draws a collapsing top navigation bar whose title switches between a large headline row under
 * the bar and a small title inside the bar as the content scrolls. The first overload turns
 * navigation icon and trailing action specs into button specs, then hands off to the second
 * overload, which does the layout. The second overload derives visibility states from the scroll
 * behavior's collapsed fraction. The small title shows once the bar is at least 90% collapsed, and
 * the headline row animates between the title and an invisible placeholder. When pinned content is
 * given, it takes the bar's title slot and the small title never appears.
 */
package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.icons.spec.toIconButtonSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.DefaultTitle
import com.instacart.design.compose.organisms.navigation.components.NavigationActions
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionSpec
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.design.compose.organisms.navigation.spec.asNavAction
import com.instacart.shopper.ids.compose.orEmpty

@Composable
fun ShopperTopNavigationBase(
    title: TextSpec?,
    scrollBehavior: TopNavigationScrollBehavior,
    modifier: Modifier = Modifier,
    navigationIcon: NavigationIconSpec = NavigationIconSpec.up(),
    pinnedContent: @Composable (() -> Unit)? = null,
    actions: TrailingActionsSpec? = null
) {
    val nav = navigationIcon.toIconButtonSpec()
    // Null actions stay null rather than becoming an empty list. Each TrailingActionsSpec variant
    // is mapped to one or more NavigationActionSpec entries.
    val acts = actions?.let { spec ->
        buildList {
            when (spec) {
                is TrailingActionsSpec.Cart -> add(NavigationActionSpec.Cart(cartButton = spec.cartButton))
                is TrailingActionsSpec.LinkButton -> add(NavigationActionSpec.LinkButton(label = spec.label, onClick = spec.onClick))
                is TrailingActionsSpec.Icons -> {
                    // Null icon slots are dropped, so this adds zero, one or two actions. For
                    // example, icon1 set with icon2 null adds a single action.
                    addAll(
                        listOf(spec.icon1, spec.icon2).filterNotNull()
                            .map { it.toIconButtonSpec().asNavAction() }
                    )
                }
            }
        }
    }
    // Because nav and acts are already converted types, this call resolves to the IconButtonSpec
    // overload rather than recursing.
    ShopperTopNavigationBase(
        title = title,
        scrollBehavior = scrollBehavior,
        modifier = modifier,
        navigationIcon = nav,
        pinnedContent = pinnedContent,
        actions = acts
    )
}

@Composable
fun ShopperTopNavigationBase(
    title: TextSpec?,
    scrollBehavior: TopNavigationScrollBehavior,
    modifier: Modifier = Modifier,
    navigationIcon: IconButtonSpec = IconButtonSpec.up(),
    pinnedContent: @Composable (() -> Unit)? = null,
    actions: List<NavigationActionSpec>? = null
) {
    // Presence is recorded before orEmpty, so a missing title still hides both title rows while
    // titleText stays non-null for the composables below.
    val titleExists = (title != null)
    val titleText = title.orEmpty()

    // derivedStateOf only signals readers when the boolean flips, not on every scroll frame. A
    // collapsed fraction of 0.89 gives false and 0.9 gives true. The state is rebuilt whenever
    // titleText changes.
    val isStaticTitleVisible = remember(titleText) { derivedStateOf { scrollBehavior.state.collapsedFraction >= 0.9f } }
    // This state also reads whether pinned content is null, so that check is part of the key.
    // Otherwise a stale value would be kept after pinned content is added or removed.
    val isTopTitleVisible = remember(titleText, pinnedContent == null) { derivedStateOf { isStaticTitleVisible.value && titleExists && pinnedContent == null } }
    // The headline row is visible exactly when the small title is not and a title exists, so both
    // never show at once.
    val isBottomTitleVisible = remember(titleText) { derivedStateOf { !isStaticTitleVisible.value && titleExists } }
    // The state is remembered without a key, so it takes its initial value once. Later changes
    // arrive through targetState in customRow.
    val crossFadeState = remember { MutableTransitionState(isBottomTitleVisible.value) }

    TopNavigationDefault(
        title = {
            if (pinnedContent == null) {
                // The small title fades in while sliding up from half its height below, and exits
                // the same way downward.
                AnimatedVisibility(
                    visible = isTopTitleVisible.value,
                    enter = EnterFromBottomTransition,
                    exit = ExitToBottomTransition
                ) { DefaultTitle(titleText) }
            } else {
                pinnedContent.invoke()
            }
        },
        navigationIcon = { IconButton(spec = navigationIcon, config = IconButtonConfig.IconOnly) },
        scrollBehavior = scrollBehavior,
        modifier = modifier,
        titleHorizontalAlignment = if (pinnedContent == null) Alignment.Start else Alignment.CenterHorizontally,
        customRow = {
            if (titleExists) {
                // Keep the cross fade target in sync with the expanded title visibility
                if (crossFadeState.targetState != isBottomTitleVisible.value) {
                    // The target is only assigned when it differs, and the transition below then
                    // animates toward it.
                    crossFadeState.targetState = isBottomTitleVisible.value
                }

                val transition = rememberTransition(crossFadeState, "Title vs Placeholder cross fade")
                // contentKey maps the boolean to two stable keys, so the animation swaps between
                // the real headline and a transparent placeholder. The placeholder still occupies
                // the row's height.
                transition.AnimatedContent(
                    modifier = Modifier.fillMaxWidth(),
                    transitionSpec = { EnterFromTopAndBack },
                    contentKey = { visible -> if (visible) "Visible Expanded Title" else "Placeholder" },
                ) { visible ->
                    CollapsableTitle(
                        title = titleText,
                        isVisible = visible
                    )
                }
            }
        },
        actions = { if (!actions.isNullOrEmpty()) NavigationActions(actions) }
    )

}

/**
 * Always lays out the headline text. When not visible it is fully transparent and hidden from
 * accessibility, so it keeps its space but is neither seen nor read.
 */
@Composable
private fun CollapsableTitle(
    title: TextSpec,
    isVisible: Boolean
) {
    Text(
        text = title,
        style = TextStyleSpec.Headline,
        modifier = Modifier
            .padding(start = Keyline, top = 8.dp, end = Keyline)
            .then(
                if (!isVisible) Modifier
                    .alpha(0.0f)
                    .semantics { hideFromAccessibility() }
                else Modifier
            )
    )
}

// region Helper

val BottomOffset: (Int) -> Int = { it / 2 }
/**
 * Both offsets are half the content height. For a 40 px tall title, the bottom offset is 20 and
 * the top offset is -20.
 */
val TopOffset: (Int) -> Int = { -it / 2 }

val EnterFromBottomTransition = fadeIn() + slideInVertically(initialOffsetY = BottomOffset)
val ExitToBottomTransition = slideOutVertically(targetOffsetY = BottomOffset) + fadeOut()

/**
 * Incoming content fades in from above while outgoing content slides up and fades out.
 */
val EnterFromTopAndBack =
    (fadeIn() + slideInVertically(initialOffsetY = TopOffset)) togetherWith (slideOutVertically(targetOffsetY = TopOffset) + fadeOut())

// endregion

// region Preview

@Composable
@Preview
fun ShopperTopNavigationDefaultWithPinnedText() {
    // Shows the pinned path: "Hello" sits centered in the bar, and the headline row still shows
    // the title until the bar collapses.
    PreviewThemeShopper {
        val scroll = TopNavigationScrollBehavior.collapsing()
        ShopperTopNavigationBase(
            title = "Sample Title".toTextSpec(),
            scrollBehavior = scroll,
            navigationIcon = NavigationIconSpec.up(),
            pinnedContent = { Text(text = "Hello".toTextSpec()) },
        )
    }
}

@Composable
@Preview
fun ShopperTopNavigationDefaultWithBatchRankIcon() {
    PreviewThemeShopper {
        val scroll = TopNavigationScrollBehavior.collapsing()
        // Shows the cart action going through the TrailingActionsSpec overload's conversion.
        ShopperTopNavigationBase(
            title = "Sample Title".toTextSpec(),
            scrollBehavior = scroll,
            navigationIcon = NavigationIconSpec.up(),
            actions = TrailingActionsSpec.Cart(onClick = {})
        )
    }
}

// endregion
