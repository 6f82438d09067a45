package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the fraud confirmation sheet. The incoming ChatResult is not read; only the view state
 * is.
 */
internal class ChatFraudModalMapper(private val vm: ISChatVM) : Function<Pair<ChatResult, ISChatViewState>, ISLce<ChatResult>> {
  override fun apply(it: Pair<ChatResult, ISChatViewState>): ISLce<ChatResult> {
    // This state's fraud message is the one sent with DeclineFraudRequest when the secondary
    // button is tapped.
    val state = it.second
    // The appear event is logged each time the sheet is built, before any user action.
    vm.chatAnalytics.trackEvent(
      name = "communications.chat.fraud_sheet_appear",
      objectType = vm.topicType,
      objectId = vm.topicId,
      currentDeliveryId = vm.deliveryId,
      mapOf("source" to "chat_screen")
    )
    // The primary button and dismissing the sheet log the same dismissed event; only the secondary
    // button declines the request.
    val modalDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
      title = ResourceText(R.string.fraud_chat_sheet_title),
      body = ResourceText(R.string.fraud_chat_sheet_description),
      buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
        primaryButton = SheetSpec.Button(
          title = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
          onClick = {
            vm.chatAnalytics.trackEvent(
              name = "communications.chat.fraud_sheet_dismissed",
              objectType = vm.topicType,
              objectId = vm.topicId,
              currentDeliveryId = vm.deliveryId,
              mapOf("source" to "chat_screen")
            )
          },
          false
        ),
        secondaryButton = SheetSpec.Button(
          title = ResourceText(R.string.fraud_chat_sheet_primary_button_label),
          onClick = {
            vm.chatAnalytics.trackEvent(
              name = "communications.chat.fraud_sheet_decline_message",
              objectType = vm.topicType,
              objectId = vm.topicId,
              currentDeliveryId = vm.deliveryId,
              mapOf("source" to "chat_screen")
            )
            vm.processInput(ChatEvent.DeclineFraudRequest(message = state.fraudMessage))
          },
          false
        )
      ),
      onDismiss = {
        vm.chatAnalytics.trackEvent(
          name = "communications.chat.fraud_sheet_dismissed",
          objectType = vm.topicType,
          objectId = vm.topicId,
          currentDeliveryId = vm.deliveryId,
          mapOf("source" to "chat_screen")
        )
      }
    ).toSheetDelegate()
    // The sheet is emitted as a ModalSheet result.
    return ISLce.Content(ChatResult.ModalSheet(modalDelegate))
  }
}
