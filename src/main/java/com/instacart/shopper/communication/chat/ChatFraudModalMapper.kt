/*
 * Builds a confirmation sheet about a fraud message, wraps it in a ModalSheet chat result and logs
 * analytics when it appears and for each way it closes. The fraudMessage is captured from the view
 * state when the sheet is built, so a later state change does not alter what is declined. Every
 * analytics event carries the same topic type, topic id, delivery id and chat_screen source.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the fraud confirmation sheet. The incoming fraud update carries nothing; only the view
 * state is read.
 */
internal class ChatFraudModalMapper(private val vm: ISChatVM) : Function<Pair<Unit, ISChatViewState>, ISLce<ChatResult>> {
  override fun apply(it: Pair<Unit, ISChatViewState>): ISLce<ChatResult> {
    val state = it.second
    // The appear event is logged each time this mapper runs, when the sheet is built rather than
    // when it is shown.
    vm.chatAnalytics.trackEvent(
      eventName = "communications.chat.fraud_sheet_appear",
      topicType = vm.topicType,
      topicId = vm.topicId,
      orderDeliveryId = vm.deliveryId,
      mapOf("source" to "chat_screen")
    )
    // The got-it button only logs fraud_sheet_dismissed, the same event name onDismiss logs. The
    // other button logs a decline event and sends DeclineFraudRequest with the captured
    // fraudMessage.
    val modalDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
      title = ResourceText(R.string.fraud_chat_sheet_title),
      description = ResourceText(R.string.fraud_chat_sheet_description),
      buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
        primaryButton = SheetSpec.Button(
          title = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
          action = {
            vm.chatAnalytics.trackEvent(
              eventName = "communications.chat.fraud_sheet_dismissed",
              topicType = vm.topicType,
              topicId = vm.topicId,
              orderDeliveryId = vm.deliveryId,
              mapOf("source" to "chat_screen")
            )
          },
          false
        ),
        secondaryButton = SheetSpec.Button(
          title = ResourceText(R.string.fraud_chat_sheet_primary_button_label),
          action = {
            vm.chatAnalytics.trackEvent(
              eventName = "communications.chat.fraud_sheet_decline_message",
              topicType = vm.topicType,
              topicId = vm.topicId,
              orderDeliveryId = vm.deliveryId,
              mapOf("source" to "chat_screen")
            )
            vm.processInput(ChatEvent.DeclineFraudRequest(fraudMessage = state.fraudMessage))
          },
          false
        )
      ),
      onDismiss = {
        vm.chatAnalytics.trackEvent(
          eventName = "communications.chat.fraud_sheet_dismissed",
          topicType = vm.topicType,
          topicId = vm.topicId,
          orderDeliveryId = vm.deliveryId,
          mapOf("source" to "chat_screen")
        )
      }
    ).toSheetDelegate()
    return ISLce.Content(ChatResult.ModalSheet(modalDelegate))
  }
}
