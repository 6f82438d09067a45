/*
 * Renders an identification badge screen from a BadgeState. The top bar shows the badge display
 * name and at most one trailing action. The content is a card with an avatar, name, work title,
 * optional badge text and a company logo. Loading and error states come from viewState.isLoading
 * and viewState.throwable and are passed to ShopperScaffold; an error is dismissed by sending
 * IdentificationBadgeEvent.RemoveAlert through eventConsumer. One pinned scroll behavior is shared
 * by the top bar and the scaffold's nested-scroll modifier.
 */
package com.instacart.shopper.task.platform.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.placeholders.spec.AvatarPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.organisms.navigation.ShowBottomDivider
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Holds no state of its own: every visible value is read from viewState or topNavViewState, and
 * the only outgoing event is the error-dismiss click, so the caller owns both states and handles
 * each event.
 */
@Composable
fun IdentificationBadgeScaffold(
    viewState: BadgeState,
    topNavViewState: TopNavViewState,
    eventConsumer: (IdentificationBadgeEvent) -> Unit,
) {
    // The same behavior instance must reach both TopNavigationDefault and Modifier.nestedScroll,
    // because that shared object is what links the content's scrolling to the bar; creating two
    // instances would break the link.
    val pinned: TopNavigationScrollBehavior = TopNavigationScrollBehavior.pinned(ShowBottomDivider.Never)

    // The first two positional arguments are empty lambdas. Only the title slot, the actions slot
    // and the scroll behavior carry content here.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                {},
                {},
                pinned,
                actions = {
                    topNavViewState.clickableIconSpec.getOrNull(0)?.let { spec ->
                        TrailingActions(TrailingActionsSpec.Icons(spec, null))
                    }
                },
            ) {
                // The title text is padded horizontally by the design system's Keyline with no
                // vertical padding, and aligned to the start.
                Text(
                    text = viewState.badgeDisplayName,
                    modifier = Modifier.padding(horizontal = Keyline, vertical = 0.dp),
                    style = TextStyleSpec.Title,
                    textAlign = TextAlign.Start,
                )
            }
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = (viewState.throwable)?.run {
            // Runs only when throwable is non-null; otherwise errorContentSpec is null. The
            // remember keyed on eventConsumer keeps one click lambda across recompositions and
            // rebuilds it only when a different consumer is passed in.
            val onClick = remember(eventConsumer) { { eventConsumer(IdentificationBadgeEvent.RemoveAlert()) } }
            // Because of run, toErrorSpec is called with the throwable as its receiver, so the
            // error spec is built from that throwable together with the remembered dismiss click.
            toErrorSpec(onClick)
        },
        modifier = Modifier.nestedScroll(pinned),
        content = {
            Card(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                containerColor = SystemGrayscale10,
                elevation = 12.dp,
            ) {
                // The column stacks three parts from top to bottom: the colored identity header,
                // the optional badge text and the logo row.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The background is applied before padding, so the brand color also covers the
                    // 20dp and 8dp padded area. On a 360dp-wide screen, the Card's 16dp side
                    // insets leave this header 328dp wide.
                    Row(
                        modifier = Modifier
                            .background(ColorSpec.BrandSecondaryRegular.value(), RectangleShape)
                            .padding(horizontal = 20.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The avatar is a 64dp box with a 2dp circular border.
                        // AvatarPlaceholderSpec is passed to NetworkImage along with the avatar
                        // URL.
                        ContentBox(
                            contentSlot = NetworkImage(viewState.identityAvatarURL, null, AvatarPlaceholderSpec),
                            modifier = Modifier
                                .size(64.dp)
                                .border(2.dp, SystemGrayscale00, CircleShape)
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                        // Name and work title are each optional. When both are null, this column
                        // is empty and only the avatar and spacer take up the row.
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // Both identity lines are capped at two lines, which limits how tall
                            // the header can grow.
                            viewState.identityName?.let {
                                Text(
                                    text = it,
                                    style = TextStyleSpec.BodyEmphasized,
                                    color = SystemGrayscale00,
                                    textAlign = TextAlign.Start,
                                    maxLines = 2,
                                )
                            }
                            viewState.identityWorkTitle?.let {
                                Text(
                                    text = it,
                                    style = TextStyleSpec.BodyEmphasized,
                                    color = SystemGrayscale00,
                                    textAlign = TextAlign.Start,
                                    maxLines = 2,
                                )
                            }
                        }
                    }
                    // NOTE: for badge text
                    viewState.badgeText?.let {
                        // The badge text is shown only when badgeText is non-null. It sits outside
                        // the colored header, on the card's grayscale background.
                        Text(
                            text = it,
                            style = TextStyleSpec.Subtitle,
                            color = ColorSpec.SystemGrayscale80.value(),
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                            textAlign = TextAlign.Start,
                            maxLines = 2,
                        )
                    }
                    // NOTE: company logo
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // requiredHeight fixes the height at 40dp even if the parent's constraints
                        // differ, and aspectRatio(3f) then makes the box 120dp wide.
                        // Arrangement.End in the row places the logo at the right edge.
                        ContentBox(
                            contentSlot = NetworkImage(viewState.companyLogoURL, null, ItemPlaceholderSpec()),
                            modifier = Modifier
                                .requiredHeight(40.dp)
                                .aspectRatio(3f)
                        )
                    }
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    )
}

/**
 * A preview that uses only default-constructed states, so what it shows depends on the defaults of
 * BadgeState and TopNavViewState.
 */
@Preview
@Composable
fun PreviewBatchIdentificationBadge() {
    PreviewThemeShopper {
        // The no-op eventConsumer means the RemoveAlert event is discarded in the preview.
        IdentificationBadgeScaffold(
            viewState = BadgeState(),
            topNavViewState = TopNavViewState(),
            eventConsumer = {},
        )
    }
}
