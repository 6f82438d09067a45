/*
 * Renders a network-connectivity banner in Compose from a view model's state stream.
 * setNetworkBannerContent makes a ShopperComposeView visible and renders `vm.viewState`, with a
 * default NetworkConnectivityState as the value before the first emission. Each state goes to
 * AnimatedNetworkConnectivityBanner, which shows the banner only while `state.bannerSpec` is
 * non-null and animates it in and out. NetworkConnectivityBanner draws one BannerSpec as a row of
 * icon, title and, when the spec has a click handler, a chevron. That same handler also makes the
 * whole row clickable with a ripple.
 */
package com.instacart.shopper.network.connectivity.banner

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Colors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.ripple
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.rx.compose.ext.subscribeAsState

/**
 * A 24dp glyph plus 8dp inner padding on each side gives each icon a 40dp square.
 */
val IconSize = 24.dp
val IconInnerPadding = 8.dp
// Together with the inner padding, puts the chevron's outer edge on the keyline.
val IconOuterPaddingEnd = Keyline - IconInnerPadding

/**
 * The banner's enter slide starts 40dp above its resting place whatever the measured height, while
 * it expands from the top and fades in. On exit it slides, shrinks and fades out together. The
 * layoutId lets a parent layout locate this child by that id.
 */
@Composable
fun AnimatedNetworkConnectivityBanner(
    state: NetworkConnectivityState
) {
    LocalDensity.current.let { density ->
        AnimatedVisibility(
            visible = state.bannerSpec != null,
            modifier = Modifier
                .layoutId("networkConnectivityBannerId")
                .wrapContentHeight()
                .fillMaxWidth(),
            enter = slideInVertically { height -> with(density) { -(40.dp.roundToPx()) } } +
                    expandVertically(expandFrom = Alignment.Top) +
                    fadeIn(),
            exit = slideOutVertically() + shrinkVertically() + fadeOut()
        ) {
            // While the exit animation runs, `bannerSpec` is already null, so this branch composes
            // nothing during the hide animation.
            state.bannerSpec?.let { spec ->
                NetworkConnectivityBanner(spec)
            }
        }
    }
}

@Composable
fun NetworkConnectivityBanner(
    spec: BannerSpec
) {
    val backgroundColor: ColorSpec = spec.backgroundColor
    // `spec.contentDescription` is a string resource id, resolved here against the current
    // configuration.
    val contentDescription: String = stringResource(spec.contentDescription)
    // The click modifier is added only when `bannerOnClick` is non-null; otherwise the chain
    // passes through unchanged, so a banner without a handler gets no ripple or click action.
    // Merging descendants makes the row one accessibility node labelled by the spec's description,
    // which is why the icon and chevron pass null descriptions.
    val modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor.value(), shape = RectangleShape)
        .let {
            spec.bannerOnClick?.let { onClick ->
                it.clickModifier(
                    onClick = onClick
                )
            } ?: it
        }
        .semantics(mergeDescendants = true) {
            this.contentDescription = contentDescription
        }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon sits with its glyph Keyline plus 8dp from the row's start.
        Image(
            painter = painterResource(spec.bannerIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Keyline)
                .padding(IconInnerPadding)
                .size(IconSize)
        )

        val contentColor: ColorSpec = spec.contentColor
        // `weight(1f)` lets the title take all width left between the leading icon and the
        // chevron, so long titles wrap instead of pushing the chevron off screen.
        Text(
            text = spec.titleSpec,
            color = contentColor.value(),
            style = TextStyleSpec.AccentEmphasized,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        )

        spec.bannerOnClick?.let {
            // The chevron is drawn only for clickable banners, marking the row as tappable.
            Icon(
                Icons.ChevronRight,
                contentDescription = null,
                tint = contentColor.value(),
                modifier = Modifier
                    .padding(end = IconOuterPaddingEnd)
                    .padding(IconInnerPadding)
                    .size(IconSize)
            )
        }

    }
}

// Clickable with a remembered interaction source and the design system's ripple.
private fun Modifier.clickModifier(
    rippleRadius: Dp = Dp.Unspecified,
    onClick: () -> Unit
): Modifier = composed {
    // `composed` is needed so `remember` runs in composition, giving each use site its own
    // interaction source. The default unspecified radius leaves the ripple size to the ripple
    // implementation.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(radius = rippleRadius),
        onClick = onClick
    )
}

fun setNetworkBannerContent(
    view: ShopperComposeView,
    vm: NetworkConnectivityBannerVM
) {
    // The view is made visible before content is set, so it shows even if its layout declared it
    // hidden.
    view.setVisibility(View.VISIBLE)

    view.setContent {
        // Each new emission replaces `state` and recomposes the banner with it.
        val state: NetworkConnectivityState = vm.viewState.subscribeAsState(NetworkConnectivityState()).value
        AnimatedNetworkConnectivityBanner(state)
    }
}

/**
 * Previews the animated banner with the back-online spec.
 */
@Preview
@Composable
private fun AnimatedSuccessNetworkBanner() {
    PreviewThemeShopper {
        AnimatedNetworkConnectivityBanner(state = NetworkConnectivityState(
            BannerSpec.BackOnLine()
        ))
    }
}

/**
 * Previews the no-connection spec with no network name and a no-op retry.
 */
@Preview
@Composable
private fun FailedNetworkBanner() {
    PreviewThemeShopper {
        AnimatedNetworkConnectivityBanner(state = NetworkConnectivityState(
            BannerSpec.NoConnection(networkName = null, retry = {})
        ))
    }
}

/**
 * Previews the bare banner without the visibility animation.
 */
@Preview
@Composable
private fun SuccessNetworkBanner() {
    PreviewThemeShopper {
        NetworkConnectivityBanner(
            BannerSpec.BackOnLine()
        )
    }
}
