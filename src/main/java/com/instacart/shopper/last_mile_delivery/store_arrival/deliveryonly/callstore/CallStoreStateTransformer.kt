/*
 * Turns call-store data into the screen state, and turns stored sheet data into an information
 * sheet delegate. transform sets isLoading to false and wraps nullable strings into nullable
 * ValueTexts. It maps order items to OrderItemSpec, giving an empty list when order details are
 * absent. It takes the bottom-button wait from the footer's delaySeconds, or 0 when there is no
 * footer, and copies the sheet text into CallingSheetData. Every tap target is a small private
 * function class that forwards one CallStoreEvent to the caller's eventConsumer.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.InformationSheetDelegate
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * Builds the screen state from the call-store data, and the calling sheet from its data.
 */
class CallStoreStateTransformer {
    /**
     * The footer button starts hidden; the call and footer buttons and the sheet report their taps
     * through eventConsumer.
     */
    fun transform(data: CallStoreData, eventConsumer: (CallStoreEvent) -> Unit): CallStoreState = CallStoreState(
        uiState = CallStoreState.UiState(
            contentState = CallStoreState.ContentState(
                title = ValueText(data.title),
                subtitle = data.subtitle?.let { ValueText(it) },
                footerButton = ButtonSpec(
                    text = ValueText(data.footerButton?.title.orEmpty()),
                    onClick = AssociateArrivedAction(eventConsumer),
                    type = ButtonType.Primary
                ),
                callOnClick = StartCallAction(eventConsumer),
                callStoreButtonText = ValueText(data.callButtonText),
                ordersSectionTitle = data.orderDetails?.title?.let { ValueText(it) },
                orderItemList = data.orderDetails?.orderItems.orEmpty().map { item ->
                    CallStoreState.ContentState.OrderItemSpec(
                        title = ValueText(item.title),
                        subtitle = item.subtitle?.let { ValueText(it) },
                        tertiary = item.tertiary?.let { ValueText(it) },
                        batchRankIcon = item.batchRank
                    )
                },
                bottomButtonVisible = false,
                sheetDelegate = null
            ),
            isLoading = false
        ),
        bottomButtonWaitTimeSeconds = data.footerButton?.delaySeconds ?: 0L,
        callingSheetData = data.callStoreInfoSheet?.let {
            // Created only when callStoreInfoSheet is present. Its buttonLabel is stored as
            // buttonText, which dataToSheetDelegate later puts on the sheet's primary button.
            CallStoreState.CallingSheetData(description = it.description, title = it.title, buttonText = it.buttonLabel)
        }
    )

    /**
     * Both the button and a dismissal close the sheet.
     */
    fun dataToSheetDelegate(data: CallStoreState.CallingSheetData, eventConsumer: (CallStoreEvent) -> Unit): SheetDelegate =
        InformationSheetDelegate(
            SheetSpec.StandardSheet.InformationSheet(
                title = ValueText(data.title),
                description = ValueText(data.description),
                primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                    SheetSpec.Button(text = ValueText(data.buttonText), loading = false, onClick = SheetDismissAction(eventConsumer))
                ),
                onDismissRequest = SheetDismissCallback(eventConsumer)
            )
        )
}

/**
 * Stored as callOnClick, it sends a new StartCall event on each invoke. It does not override
 * equals, so ContentState values from separate transform calls never compare equal.
 */
private class StartCallAction(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.StartCall())
}

/**
 * Used as the footer button's onClick; each tap emits a new AssociateArrived event.
 */
private class AssociateArrivedAction(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.AssociateArrived())
}

/**
 * Passed as the sheet's onDismissRequest, it emits DismissCallingSheet on each dismissal request.
 */
private class SheetDismissCallback(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.DismissCallingSheet())
}

/**
 * The sheet's primary-button action. It emits the same DismissCallingSheet event as
 * SheetDismissCallback, so the consumer cannot tell a button tap from a dismissal.
 */
private class SheetDismissAction(private val eventConsumer: (CallStoreEvent) -> Unit): () -> Unit {
    override fun invoke() = eventConsumer(CallStoreEvent.DismissCallingSheet())
}
