/*
 * Builds the chat screen from one ISChatViewState plus the network connectivity state. The top bar
 * shows the title, an optional batch rank icon and trailing actions. The bottom bar shows footer
 * text, an optional template carousel and the input. The body shows the connectivity banner, an
 * optional top banner and a main area. The main area is chosen by ScaffoldMainContent from the
 * chat-enabled and loading flags. User actions leave only through eventConsumer as ChatEvent
 * values, and the only local state is the top bar scroll behavior.
 */
package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.communication.chat.ChatEvent
import com.instacart.shopper.communication.chat.ISChatViewState
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.network.connectivity.banner.AnimatedNetworkConnectivityBanner
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun ChatScaffold(
    viewState: ISChatViewState,
    networkConnectivityState: NetworkConnectivityState,
    eventConsumer: (ChatEvent) -> Unit
) {
    // One pinned behavior instance is passed both to the scaffold's nestedScroll modifier and to
    // TopNavigationDefault, so scroll events reach the same bar they drive.
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.pinned()
    val scrollBehaviorModifier = Modifier.nestedScroll(topNavigationScrollBehavior)
    // The connectivity sheet delegate wins whenever it is non-null, and the view state's delegate
    // is used only as a fallback.
    val sheetStateDelegate = networkConnectivityState.sheetDelegate ?: viewState.sheetDelegate
    val scaffoldSpec = EdgeToEdgeSpec()
    ShopperScaffold(
        modifier = scrollBehaviorModifier,
        modalSheetDelegate = sheetStateDelegate,
        edgeToEdgeSpec = scaffoldSpec,
        topBar = {
            TopNavigationDefault(
                scrollBehavior = topNavigationScrollBehavior,
                title = { MidToolbarContent(viewState.uiState.title, viewState.batchRank) },
                navigationIcon = {},
                actions = {
                    viewState.clickableIconSpecs.toTrailingActionSpec()?.let {
                        // When toTrailingActionSpec returns null, the bar gets no trailing actions
                        // at all.
                        TrailingActions(it)
                    }
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The footer is drawn only for non-null footerText. The imePadding on the
                // enclosing Column lifts the footer, carousel and input together above the
                // keyboard.
                viewState.uiState.footerText?.let { FooterText(it) }
                // Both conditions must hold. A non-empty template list with canShowTemplates false
                // shows neither the divider nor the carousel.
                if (viewState.carouselTemplates.isNotEmpty() && viewState.canShowTemplates) {
                    Divider(spec = DividerSpec.Section("bottom_divider"))
                    ChatCarousalTemplate(list = viewState.carouselTemplates) {
                        // The tapped template is wrapped in SelectTemplateEvent, so the parent
                        // decides what selection does.
                        eventConsumer(ChatEvent.SelectTemplateEvent(it))
                    }
                }
                // ChatInput is composed in every state, including when chat is disabled or
                // loading. It receives the whole view state and the consumer.
                ChatInput(viewState, eventConsumer)
            }
        },
        content = {
            Column {
                AnimatedNetworkConnectivityBanner(state = networkConnectivityState)
                viewState.topChatBanner?.let {
                    DsRow(spec = it)
                }
                // weight(1f) gives the main area all height left after the connectivity banner and
                // the optional top banner.
                ScaffoldMainContent(
                    viewState = viewState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }
    )
}

@Composable
private fun MidToolbarContent(title: TextSpec, batchRank: Int?) {
    Row(
        modifier = Modifier
            .padding(start = Keyline)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rank icon appears only for a non-null batchRank. Its end padding keeps a Keyline gap
        // before the title.
        if (batchRank != null) {
            IdentifierIcon(
                batchRank.identifierIconsId(),
                IconSize.Large,
                modifier = Modifier.padding(end = Keyline)
            )
        }
        Text(
            text = title,
            style = TextStyleSpec.Title,
            color = ColorSpec.BrandSecondaryDark.value()
        )
    }
}

@Composable
private fun ScaffoldMainContent(
    viewState: ISChatViewState,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {

        // The three checks are independent, not exclusive. For example, enabled with loading false
        // shows only the list, and enabled with loading true shows only the spinner. Disabled with
        // loading true shows the notice and the spinner, both centered in the Box.
        if (viewState.isChatEnabled && !viewState.isLoading) {
            ChatList(list = viewState.uiState.chatMessages)
        }
        if (!viewState.isChatEnabled) {
            ChatNoContact(
                modifier = Modifier.align(Alignment.Center),
                title = when {
                    // A name of only spaces counts as blank and falls through to the generic
                    // customer wording.
                    viewState.customerName.isNotBlank() -> {
                        ResourceTextWithFormatArgs(
                            R.string.is_chat_do_not_contact_1,
                            listOf(viewState.customerName)
                        )
                    }
                    else -> {
                        ResourceText(R.string.is_chat_do_not_contact_generic_customer)
                    }
                }
            )
        }
        // The spinner does not depend on isChatEnabled. It is drawn after the other content, so it
        // sits on top within the Box.
        if (viewState.isLoading) {
            GenericLoading(modifier = Modifier.align(Alignment.Center))
        }
    }
}
