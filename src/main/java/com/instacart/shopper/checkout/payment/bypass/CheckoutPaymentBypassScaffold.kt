/*
 * Renders the payment bypass checkout screen in Compose from a CheckoutPaymentBypassState and a
 * TopNavViewState. The shopper scaffold hosts the pinned top bar, the modal sheet, and the loading
 * and error specs. When contentState is present, the scaffold also shows a footer button and a
 * lazy list. The list starts with an item carousel and a spacer, then shows either one success row
 * or the steps, where each step may be followed by a payment bypass card. The footer shows a
 * countdown button when a delay state is set and a plain primary button otherwise.
 */
package com.instacart.shopper.checkout.payment.bypass

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.checkout.steps.ui.CheckoutItemCarousel
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCard
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun CheckoutPaymentBypassButtonFooter(state: CheckoutPaymentBypassState.FooterButtonState) {
    // Copying the property into a local lets the null check below smart-cast it to non-null.
    val delayState = state.footerButtonDelayState
    // A delay state turns the footer button into a countdown button.
    if (delayState != null) {
        Footer {
            // The countdown runs from start to end over delayState.duration, and loading is fixed
            // to false. The state's enabled flag and click handler pass through unchanged, so
            // clicks depend only on state.enabled.
            CountdownButton(
                spec = CountdownButtonSpec(
                    text = state.title,
                    duration = delayState.duration,
                    direction = Direction.START_TO_END,
                    isLoading = false,
                    isClickEnabled = state.enabled,
                    onClick = state.onClick,
                    buttonColors = CountdownButtonSpec.ButtonColors(
                        ColorSpec.BrandPrimaryRegular,
                        ColorSpec.SystemGrayscale30,
                    ),
                    buttonSize = ButtonSize.Regular,
                ),
                modifier = Modifier
                    .padding(Keyline)
                    .fillMaxWidth()
            )
        }
    } else {
        // Without a delay this is a standard primary button, with the same title, handler and
        // enabled flag as the countdown branch.
        ButtonFooter(
            buttonSpec = ButtonSpec(
                text = state.title,
                onClick = state.onClick,
                enabled = state.enabled,
                type = ButtonType.Primary,
            )
        )
    }
}

/**
 * When contentState is null, the top bar still renders but the bottom bar and list stay empty. The
 * screen then shows only what the loading and error specs and any alert provide.
 */
@Composable
internal fun CheckoutPaymentBypassScaffold(
    state: CheckoutPaymentBypassState,
    topNavViewState: TopNavViewState,
) {
    // The scaffold's nestedScroll modifier takes its connection from this same instance, so the
    // top navigation follows the list's scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    // The order badge is pinned in the top bar only when both contentState and its orderBadgeIcon
    // are non-null. The trailing actions always come from topNavViewState.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                null,
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(null),
                pinnedContent = state.contentState?.orderBadgeIcon?.let { iconSpec ->
                    @Composable { IdentifierIcon(iconSpec, IconSize.Large, null) }
                },
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        bottomBar = {
            state.contentState?.let {
                // The footer exists only alongside content, so no button is shown while
                // contentState is null.
                CheckoutPaymentBypassButtonFooter(it.footerButton)
            }
        },
        modalSheetDelegate = state.sheet,
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            state.contentState?.let { contentState ->
                LazyColumn(modifier = Modifier) {
                    // The carousel is always the first list item, whether the screen shows success
                    // or steps.
                    item {
                        CheckoutItemCarousel(
                            spec = contentState.itemCarousel,
                        )
                    }

                    item {
                        // This spacer adds a fixed 8 dp gap between the carousel and the rows
                        // below it.
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // The success spec is held in a local so the branch below can smart-cast it.
                    val successSpec = contentState.successSpec
                    // A success spec replaces the whole step list, so no step rows or cards are
                    // shown once it is set.
                    if (successSpec != null) {
                        item {
                            DsRow(
                                spec = RowBuilder(
                                    TextStyleSpec.BodyEmphasized,
                                    TextStyleSpec.BodyRegular,
                                    TextStyleSpec.BodyRegular,
                                ).apply {
                                    // The success title is the leading label. A leading icon is
                                    // added, tinted with the success color, only when the spec has
                                    // an icon.
                                    leading(
                                        label = label(successSpec.title),
                                        option = successSpec.icon?.let { icon ->
                                            DsRowSpec.LeadingOption.Icon(
                                                icon.customize(ColorSpec.SystemSuccessRegular),
                                                null,
                                            )
                                        }
                                    )
                                }.build("")
                            )
                        }
                    } else {
                        // Each step adds one row item and, if it has a card, one more item. For
                        // example, three steps where one has a card give 2 + 3 + 1 = 6 list items:
                        // the carousel, the spacer, three rows and one card.
                        for (step in contentState.steps) {
                            item {
                                DsRow(
                                    spec = RowBuilder(
                                        TextStyleSpec.BodyEmphasized,
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular,
                                    ).apply {
                                        // The subtitle becomes the secondary label only when it is
                                        // non-null, and steps never get a leading icon.
                                        leading(
                                            label = label(step.title),
                                            remaining = step.subtitle?.let { subtitle ->
                                                label(subtitle)
                                            },
                                            option = null
                                        )
                                    }.build("")
                                )
                            }

                            // The card sits directly after its own step's row, with 16 dp of top
                            // padding separating them.
                            step.paymentBypassCard?.let {
                                item {
                                    PaymentBypassCard(
                                        spec = it,
                                        modifier = Modifier.padding(top = 16.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            topNavViewState.alertSpec?.let {
                // The alert is emitted after the list inside the content slot, so it shows
                // whenever alertSpec is set, even if contentState is null.
                Alert(it)
            }
        }
    )
}
