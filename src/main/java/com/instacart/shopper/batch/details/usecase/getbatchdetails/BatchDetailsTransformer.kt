/*
 * Appends rows and dividers for the batch details screen to a caller-supplied MutableList<Item>,
 * one helper per kind of widget. Row click lambdas only emit BatchDetailsEvent values through the
 * onEvent callback they are given, and whoever consumes those events performs the navigation,
 * calls and alerts. The contact helpers fix each button's event when the row is built. When the
 * server supplies a disabled alert, they wrap that event in an AlertSpecEvent. The constructor's
 * dependencies are public, and the action classes in this package read demo mode, resources and
 * analytics from them.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import android.content.res.Resources
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.models.Divider
import com.instacart.shopper.batch.details.models.Item
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.batch.details.usecase.BatchDetailsAnalyticsImpl
import com.instacart.shopper.batch.details.usecase.CustomerAddressTransformer
import com.instacart.shopper.batch.details.usecase.addRow
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.ext.StringExt.isNotBlankNorNull
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.navigation.Route
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails
import instacart.fulfillment.public_apis.omega.screens.shared.v1.DueAt
import instacart.fulfillment.public_apis.shared.design.v1.Alert

/**
 * Builds the batch details screen as a list of Item entries. Clickable rows never navigate
 * themselves; every tap is reported as a BatchDetailsEvent through the onEvent callback.
 */
class BatchDetailsTransformer(
    val launchSource: BatchDetailsRoute.LaunchSource,
    val idsTransformer: IdsTransformerImpl,
    val demoModeApi: DemoModeApi,
    val appResources: Resources,
    val trueTime: ISTrueTimeImpl,
    val analytics: BatchDetailsAnalyticsImpl,
    val customerAddressTransformerFactory: CustomerAddressTransformer.Factory
) {

    // region REUSABLE UI WIDGET

    internal fun divider(builder: MutableList<Item>, title: String, isSubSection: Boolean) {
        // The title doubles as the divider's key, and isSubSection only chooses between the
        // SubSection and Section specs.
        builder.add(
            Divider(
                spec = if (isSubSection) {
                    DividerSpec.SubSection(key = title)
                } else {
                    DividerSpec.Section(key = title)
                }
            )
        )
    }

    /**
     * Adds a single row. The leading side shows the formatted item and unit count, optionally with
     * a cart icon. The trailing side is a chevron whose tap emits a RouteEvent to this delivery's
     * order items.
     */
    internal fun orderItems(
        builder: MutableList<Item>,
        batchId: Long,
        orderDeliveryId: Long,
        summary: BatchDetails.ItemSummary,
        showCartIcon: Boolean,
        onEvent: (BatchDetailsEvent) -> Unit
    ) {
        builder.addRow(RowBuilder(
            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
            trailingLabelStyle = TextStyleSpec.BodyRegular,
            remainingLabelStyle = TextStyleSpec.BodyRegular
        ).apply {
            val itemsLabel = label(summary.formatted_item_and_unit_count)
            // A null leading option leaves the count label without an icon.
            leading(
                itemsLabel,
                option = if (showCartIcon) {
                    DsRowSpec.LeadingOption.Icon(Icons.Cart, null)
                } else {
                    null
                }
            )
            trailing(
                option = orderItemsRouteToTrailingOption(
                    batchId = batchId,
                    orderDeliveryId = orderDeliveryId,
                    customerName = summary.customer_name,
                    onEvent = onEvent
                )
            )
        }.build(""))
    }

    internal fun orderItemsRouteToTrailingOption(
        batchId: Long,
        orderDeliveryId: Long,
        customerName: String,
        onEvent: (BatchDetailsEvent) -> Unit
    ): DsRowSpec.TrailingOption.Icon {
        // hasBottomBtn is true only when this screen was launched from the HTS source.
        val route = OrderItemsRoute(
            deliveryId = orderDeliveryId,
            batchId = batchId,
            customerName = customerName,
            hasBottomBtn = launchSource == BatchDetailsRoute.LaunchSource.HTS
        )
        // The route is created once per row, so every tap on this chevron emits a new RouteEvent
        // wrapping the same route object.
        return DsRowSpec.TrailingOption.Icon(trailingChevron()) {
            onEvent(BatchDetailsEvent.RouteEvent(route))
        }
    }

    // A simple label wins; otherwise the before/after text is chosen by comparing now with the due time.
    internal fun generateDueByLabel(at: DueAt?): String? {
        // A non-null simple label returns from the whole function at once. A null at skips this
        // line, and every later safe call then yields null, so the result is null.
        at?.simple?.let { return it }

        // The current time is read before any due-time check, so it is fetched even when no
        // conditional due time exists.
        val currentTime = trueTime.safeNow().toInstant()
        val dueAt = at?.conditional?.due_at
        // The comparison is strict, so at the exact due instant, or when due_at is missing,
        // after_due is chosen. For example, with a due time of 12:00, a now of 11:59 gives
        // before_due and a now of 12:00 gives after_due.
        return if (dueAt != null && currentTime.isBefore(dueAt)) {
            at?.conditional?.before_due
        } else {
            at?.conditional?.after_due
        }
    }

    /**
     * Adds a row whose only content is the button title in the success colour. The leading side is
     * made clickable with onClick.
     */
    private fun contactCustomerButton(
        builder: MutableList<Item>,
        nameLabel: String,
        onClick: () -> Unit
    ) {
        val rowBuilder = RowBuilder(
            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
            trailingLabelStyle = TextStyleSpec.BodyRegular,
            remainingLabelStyle = TextStyleSpec.BodyRegular
        )
        val label = rowBuilder.label(ValueText(nameLabel), color = ColorSpec.SystemSuccessRegular)
        rowBuilder.leading(label, DsRowSpec.LeadingOption.Clickable(onClick))
        builder.addRow(rowBuilder.build(""))
    }

    /**
     * Adds up to two buttons, call first and then message, each only when its title is neither
     * blank nor null. The event a tap emits is chosen here, when the list is built. A change to
     * the alerts or the context therefore takes effect only after the list is rebuilt.
     */
    internal fun contactCustomer(
        builder: MutableList<Item>,
        orderDeliveryId: Long,
        customer: BatchDetails.ContactCustomer,
        context: BatchDetailsPickingContext,
        onEvent: (BatchDetailsEvent) -> Unit
    ) {
        customer.run {
            if (call_customer_button_title.isNotBlankNorNull()) {
                val callDisabledAlert = call_disabled_alert
                // With a disabled alert, the tap shows that alert first. Its primary action clears
                // the alert and only then emits the call event, so confirming still calls the
                // customer.
                val event = if (callDisabledAlert != null) {
                    BatchDetailsEvent.AlertSpecEvent(
                        alertWithPrimaryAction(
                            alert = callDisabledAlert,
                            onPrimaryAction = {
                                onEvent(BatchDetailsEvent.ClearAlertSpecEvent())
                                onEvent(
                                    BatchDetailsEvent.CallCustomerEvent(
                                        orderDeliveryId
                                    )
                                )
                            },
                            onEvent = onEvent
                        )
                    )
                } else {
                    BatchDetailsEvent.CallCustomerEvent(orderDeliveryId)
                }
                // orEmpty only satisfies the type, because the check above has already ruled out
                // null.
                contactCustomerButton(
                    builder,
                    nameLabel = call_customer_button_title.orEmpty(),
                    onClick = { onEvent(event) }
                )
            }

            if (message_customer_button_title.isNotBlankNorNull()) {
                val chatDisabledAlert = chat_disabled_alert
                // The chat route is built for both contexts, but only StandardPicking ever emits
                // it. In Rx picking, chat never opens from this button.
                val chatRoute = Route.Communication.Chat("OrderDelivery", orderDeliveryId)
                // This when is used as an expression with no else branch. A new
                // BatchDetailsPickingContext value therefore fails to compile until it gets its
                // own branch.
                val event = when (context) {
                    BatchDetailsPickingContext.StandardPicking -> {
                        if (chatDisabledAlert != null) {
                            BatchDetailsEvent.AlertSpecEvent(
                                alertWithPrimaryAction(
                                    alert = chatDisabledAlert,
                                    onPrimaryAction = {
                                        onEvent(BatchDetailsEvent.ClearAlertSpecEvent())
                                        onEvent(
                                            BatchDetailsEvent.RouteEvent(
                                                chatRoute
                                            )
                                        )
                                    },
                                    onEvent = onEvent
                                )
                            )
                        } else {
                            BatchDetailsEvent.RouteEvent(chatRoute)
                        }
                    }
                    BatchDetailsPickingContext.RxPicking -> {
                        // Both Rx paths end in the fixed chat-disabled alert built from resources.
                        // With a server alert, that alert is shown first, and confirming it clears
                        // it and then shows the resource alert.
                        if (chatDisabledAlert != null) {
                            BatchDetailsEvent.AlertSpecEvent(
                                alertWithPrimaryAction(
                                    alert = chatDisabledAlert,
                                    onPrimaryAction = {
                                        onEvent(BatchDetailsEvent.ClearAlertSpecEvent())
                                        onEvent(createRxPickingChatAlertEvent(onEvent))
                                    },
                                    onEvent = onEvent
                                )
                            )
                        } else {
                            createRxPickingChatAlertEvent(onEvent)
                        }
                    }
                }
                contactCustomerButton(
                    builder,
                    nameLabel = message_customer_button_title.orEmpty(),
                    onClick = { onEvent(event) }
                )
            }
        }
    }

    // endregion REUSABLE UI WIDGET

    internal fun trailingChevron(): IconSlot = Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30)

    /**
     * These helpers read only their arguments and no transformer state.
     */
    private companion object {
        // Maps a server Alert to an AlertSpec. The description becomes the message only when it is
        // not blank. A secondary button appears only when the alert has one, and it just clears
        // the alert, as dismissal does. alert.primary must be non-null, because it is unwrapped
        // with !! while the row is being built.
        private fun alertWithPrimaryAction(
            alert: Alert,
            onPrimaryAction: (() -> Unit),
            onEvent: (BatchDetailsEvent) -> Unit
        ) = AlertSpec(
            title = ValueText(alert.title),
            message = if (alert.description.isNotBlankNorNull()) ValueText(alert.description) else null,
            primaryAction = AlertSpec.Action(
                label = ValueText(alert.primary!!.text),
                onClick = onPrimaryAction
            ),
            secondaryAction = alert.secondary?.let {
                AlertSpec.Action(
                    label = ValueText(it.text),
                    onClick = { onEvent(BatchDetailsEvent.ClearAlertSpecEvent()) }
                )
            },
            onDismiss = { onEvent(BatchDetailsEvent.ClearAlertSpecEvent()) }
        )

        // Builds a new chat-disabled alert event from string resources on every call. Its OK
        // button and dismissal both only emit ClearAlertSpecEvent.
        private fun createRxPickingChatAlertEvent(onEvent: (BatchDetailsEvent) -> Unit) =
            BatchDetailsEvent.AlertSpecEvent(
                AlertSpec(
                    title = ResourceText(resource = R.string.chat_disabled_title),
                    message = ResourceText(resource = R.string.chat_disabled_subtitle),
                    primaryAction = AlertSpec.Action(
                        label = ResourceText(resource = android.R.string.ok),
                        onClick = { onEvent(BatchDetailsEvent.ClearAlertSpecEvent()) }
                    ),
                    onDismiss = { onEvent(BatchDetailsEvent.ClearAlertSpecEvent()) }
                )
            )
    }
}
