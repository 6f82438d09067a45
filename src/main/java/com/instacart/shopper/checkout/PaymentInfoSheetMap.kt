/*
 * Builds the payment-instructions modal sheet from the current checkout data. Each call first
 * records an analytics event tagged with batch, delivery and warehouse ids. It then assembles the
 * credit and debit instruction sections, uses the meta payment method to choose which of them to
 * show and expand, and wraps the sheet spec in an instructions-sheet delegate. The contact-care
 * action sends a ContactCare event back into the view model's input, so tapping it re-enters the
 * checkout event flow.
 */
package com.instacart.shopper.checkout

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.ids.shopper.sheet.instructions.InstructionsSheetDelegate
import com.instacart.shopper.ids.shopper.sheet.instructions.InstructionsSheetSpec
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.omega.state.PaymentMethod
import io.reactivex.rxjava3.functions.Function

class PaymentInfoSheetMap(val vm: CheckoutVM) :
  Function<CheckoutData, CheckoutResult.ModalSheet> {
  override fun apply(it: CheckoutData): CheckoutResult.ModalSheet {
    vm.analytics.track(
      AnalyticsEvent(
        "batch.checkout.payment_info_displayed",
        properties = mapOf(
          "batch_id" to vm.batchId.value,
          "order_delivery_id" to vm.deliveryId,
          "warehouse_id" to it.meta.warehouseId,
          "warehouse_location_id" to it.meta.warehouseLocationId
        )
      )
    )

      // This captures the supportRoute of this data now, but the lambda runs later, when the
      // contact-care action is tapped.
      val onContactCareClick: () -> Unit = {
        vm.processInput(CheckoutEvent.ContactCare(it.supportRoute))
      }

      // Both sections are built collapsed, and the branch below copies the one it puts first with
      // expanded set to true.
      val creditInstructions = InstructionsSheetSpec.Section(
          label = ResourceText(R.string.payment_instruction_credit_title),
          instructions = listOf(
              ResourceText(R.string.payment_instruction_swipe),
              ResourceText(R.string.payment_instruction_credit_select),
              ResourceText(R.string.payment_instruction_credit_confirm)
          ),
          expanded = false
      )

      // When dynamic PIN UI updates are on, the debit section takes the fallback title instead of
      // the plain debit title.
      val debitLabel =
          if (it.hasDynamicPinsUiUpdates) ResourceText(R.string.payment_instruction_debit_as_credit_fallback_title)
          else ResourceText(R.string.payment_instruction_debit_title)

      val debitInstructions = InstructionsSheetSpec.Section(
          label = debitLabel,
          instructions = listOf(
              ResourceText(R.string.payment_instruction_swipe),
              ResourceText(R.string.payment_instruction_debit_select),
              it.meta.debitPin?.let {
                  // Here it is the debit PIN. When meta has a PIN, it is formatted into the step
                  // text; otherwise the generic PIN step is used.
                  ResourceTextWithFormatArgs(R.string.payment_instruction_debit_pin_dynamic, listOf(it))
              } ?: ResourceText(R.string.payment_instruction_debit_pin)
          ),
          expanded = false
      )

      // A null or UNKNOWN method is only logged and is not rejected. It falls through to the else
      // branch and shows both sections.
      if (it.meta.paymentMethod == null || it.meta.paymentMethod == PaymentMethod.UNKNOWN) {
          TimberLogger.d("payment method was unexpectedly null or unknown for meta -- ${it.meta}")
      }

    val instructionSections = when {
        // Debit shows only the debit section, expanded.
        it.meta.paymentMethod == PaymentMethod.DEBIT -> {
            listOf(
                InstructionsSheetSpec.Section(
                    label = debitInstructions.label,
                    instructions = debitInstructions.instructions,
                    expanded = true
                )
            )
        }

      else -> {
          // Every other method, credit included, shows credit expanded followed by debit
          // collapsed.
          val creditInstructionsWithExpandDefault = InstructionsSheetSpec.Section(
              label = creditInstructions.label,
              instructions = creditInstructions.instructions,
              expanded = true
          )
          // Render both instructional sections, credit is first by default
          listOf(
              creditInstructionsWithExpandDefault,
              debitInstructions
          )
      }
    }

    // The got-it primary action passes a null onClick, so it carries no callback of its own.
    // Contact care takes the detrimental action slot.
    val sheetSpec = InstructionsSheetSpec(
      title = ResourceTextWithFormatArgs(R.string.payment_instruction_title, listOf("")),
      sections = instructionSections,
      primaryAction = InstructionsSheetSpec.Action(
        ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
        onClick = null
      ),
      detrimentalAction = InstructionsSheetSpec.Action(
          ResourceText(R.string.payment_contact_care),
          onContactCareClick
      )
    )
    return CheckoutResult.ModalSheet(InstructionsSheetDelegate(sheetSpec))
  }
}
