/*
 * Renders a Compose screen for a customer who is missing: either a countdown for an unattended
 * timer, or two numbered steps, contacting the customer and then picking the customer's response.
 * CustomerMiaToUnattendedScreen reads ViewState and TopNavViewState and reports every tap as a
 * CustomerMiaToUnattendedEvent through eventConsumer, so any change in state happens in whoever
 * consumes those events. ContactRow, ContactButtons and CustomerResponseRow build the step rows,
 * and hasContacted decides which of them appear and whether the response buttons are enabled. One
 * collapsing scroll behavior links the top bar to the list's nested scrolling.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivering.customer.mia.impl.R
import com.instacart.shopper.delivering.state.rpc.customerNameWithLastInitial
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.edge.to.edge.rememberEdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun CustomerMiaToUnattendedScreen(
    viewState: ViewState,
    topNavViewState: TopNavViewState,
    eventConsumer: (CustomerMiaToUnattendedEvent) -> Unit,
) {
    // The same behavior goes to the top bar and, through its nestedScrollConnection, to the
    // scaffold modifier; scrolling the list collapses the bar only while both are wired.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    // An empty option list from the view state falls back to the helper's default options, so the
    // response step still offers buttons.
    val customerResponseOptions = viewState.customerResponseOptions
        .ifEmpty { CustomerResponseOptionHelper.defaultCustomerResponseOptions() }

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.toErrorSpec {
            // The error callback only emits RemoveAlert; clearing throwable is left to whoever
            // consumes the event.
            eventConsumer(CustomerMiaToUnattendedEvent.RemoveAlert())
        },
        topBar = {
            val title: TextSpec = if (viewState.delivery != null && viewState.batch != null) {
                // A real title appears only when both delivery and batch are set; the timer title
                // takes priority over the contact title.
                when {
                    viewState.showTimer -> {
                        // The minute count serves as both the plural quantity and the format
                        // argument, e.g. 5 gives quantity 5 and argument "5".
                        val minutes = viewState.timerSpec.timerDurationInMinute
                        PluralsText(
                            R.plurals.unattended_timer_title,
                            minutes.toInt(),
                            listOf(minutes.toString()),
                            null,
                        )
                    }
                    else -> {
                        // The `!!` requires deliveringOrderDelivery to be set whenever this branch
                        // runs; a missing customer name becomes an empty argument instead.
                        ResourceTextWithFormatArgs(
                            R.string.customer_mia_contact_customer,
                            listOf(viewState.deliveringOrderDelivery!!.customerNameWithLastInitial.orEmpty()),
                        )
                    }
                }
            } else {
                // An empty title keeps the navigation bar, with its up icon and actions, on screen
                // while delivery or batch is still missing.
                ValueText("")
            }

            ShopperTopNavigationBase(
                scrollBehavior = scrollBehavior,
                title = title,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = rememberEdgeToEdgeSpec(),
        content = {
            if (viewState.delivery != null && viewState.deliveringOrderDelivery != null) {
                // The list only renders when delivery and deliveringOrderDelivery are both set.
                // Its fixed string keys keep rows stable across recompositions.
                LazyColumn {
                    // Timer mode replaces the whole contact flow with a description and a
                    // countdown.
                    if (viewState.showTimer) {
                        item(key = "unattended-timer-description-row") {
                            // The re-attempt flag only swaps the description text; both texts use
                            // the same minute count.
                            val descriptionRes = when {
                                viewState.timerSpec.isMarkReAttemptTimer -> R.plurals.unattended_timer_mark_re_attempt_description
                                else -> R.plurals.unattended_timer_description
                            }
                            ContentRow(
                                ContentRowSpec {
                                    leading {
                                        label = richLabel {
                                            val minutes = viewState.timerSpec.timerDurationInMinute
                                            text = PluralsText(
                                                descriptionRes,
                                                minutes.toInt(),
                                                listOf(minutes.toString()),
                                                null,
                                            )
                                        }
                                    }
                                }
                            )
                        }
                        // A total of 0 seconds leaves out the countdown circle, while the
                        // description row above still renders.
                        if (viewState.timerSpec.timerDurationInSecond != 0L) {
                            item(key = "unattended-timer") {
                                CircularTimer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(12.dp),
                                    timerDurationInSecond = viewState.timerSpec.timerDurationInSecond,
                                    timerRemainingInSecond = viewState.timerSpec.timerRemainingInSecond
                                )
                            }
                        }
                    } else {
                        // This is step one. The row shows a check mark once the customer has been
                        // contacted, and otherwise shows a "1" badge with instructions.
                        item(key = "contact-row") {
                            ContactRow(viewState.hasContacted)
                        }

                        // After contact the call and message buttons drop out of the list, and the
                        // response step moves up.
                        if (!viewState.hasContacted) {
                            item(key = "contact-buttons") {
                                ContactButtons(eventConsumer)
                            }
                        }

                        item(key = "customer-response-row") {
                            CustomerResponseRow(viewState.hasContacted)
                        }

                        // Compose rejects duplicate keys, so each option's key must be unique and
                        // must differ from the fixed keys above. animateItem animates each button
                        // into its new place when the contact buttons row is removed. Each tap
                        // sends the whole option back in a CustomerResponse event.
                        itemsIndexed(
                            items = customerResponseOptions,
                            key = { _, customerResponseOption -> customerResponseOption.key }
                        ) { _, customerResponseOption ->
                            SmallButton(
                                SmallButtonSpec(
                                    text = customerResponseOption.text,
                                    onClick = {
                                        eventConsumer(
                                            CustomerMiaToUnattendedEvent.CustomerResponse(
                                                customerResponseOption
                                            )
                                        )
                                    },
                                    enabled = viewState.hasContacted,
                                    type = ButtonType.Secondary
                                ),
                                modifier = Modifier
                                    .padding(horizontal = Keyline, vertical = 8.dp)
                                    .fillMaxWidth()
                                    .animateItem()
                            )
                        }
                    }
                }

                // The alert comes from topNavViewState, not viewState. It is drawn after the list,
                // so it only shows while the list's guard holds.
                topNavViewState.alertSpec?.let {
                    Alert(it)
                }
            }
        }
    )
}

/**
 * The completed flag swaps between a finished state (check mark in the brand color, no
 * description) and a pending state (grey "1" badge plus description).
 */
@Composable
fun ContactRow(completed: Boolean) {
    if (completed) {
        ContentRow(
            ContentRowSpec {
                leading {
                    label = richLabel {
                        text = ResourceText(R.string.customer_mia_contact_customer_title)
                    }
                    option = icon(Icons.Approved) { color = ColorSpec.BrandPrimaryRegular }
                }
            }
        )
    } else {
        ContentRow(
            ContentRowSpec {
                leading {
                    label = richLabel {
                        text = ResourceText(R.string.customer_mia_contact_customer_title)
                    }

                    label2 = richLabel {
                        text = ResourceText(R.string.customer_mia_contact_customer_description)
                    }

                    // The empty trailing lambda leaves the badge's default icon settings
                    // unchanged; the badge color comes from BadgeCustomIcon itself.
                    option = icon(BadgeCustomIcon("1".toTextSpec(), ColorSpec.SystemGrayscale80)) {}
                }
            }
        )
    }
}

/**
 * The enabled flag only changes the color of the title and the "2" badge; the description text
 * keeps its default color in both cases.
 */
@Composable
fun CustomerResponseRow(enabled: Boolean) {
    val disabledColor = ColorSpec.SystemGrayscale60
    // For example, enabled=false gives SystemGrayscale60 to both the title and the badge, and
    // enabled=true gives SystemGrayscale80.
    val textColor = if (enabled) ColorSpec.SystemGrayscale80 else disabledColor

    ContentRow(
        ContentRowSpec {
            leading {
                label = richLabel {
                    text = ResourceText(R.string.customer_mia_customer_response_title)
                    color = textColor
                }

                label2 = richLabel {
                    text = ResourceText(R.string.customer_mia_customer_response_description)
                }

                option = icon(BadgeCustomIcon("2".toTextSpec(), textColor)) {}
            }
        }
    )
}

/**
 * Splits the row evenly between two buttons. Each has weight 0.5 and 4dp of inner padding, which
 * leaves an 8dp gap between them.
 */
@Composable
fun ContactButtons(eventConsumer: (CustomerMiaToUnattendedEvent) -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = Keyline, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons are hard-wired to enabled because the screen only composes this row before
        // contact has happened. Message uses the secondary style and Call the primary one.
        SmallButton(
            SmallButtonSpec(
                text = ResourceText(R.string.customer_mia_message),
                onClick = { eventConsumer(CustomerMiaToUnattendedEvent.Message()) },
                enabled = true,
                type = ButtonType.Secondary
            ),
            Modifier
                .weight(0.5f)
                .padding(end = 4.dp)
        )

        SmallButton(
            SmallButtonSpec(
                text = ResourceText(R.string.customer_mia_call),
                onClick = { eventConsumer(CustomerMiaToUnattendedEvent.Call()) },
                enabled = true,
                type = ButtonType.Primary
            ),
            Modifier
                .weight(0.5f)
                .padding(start = 4.dp)
        )
    }
}
