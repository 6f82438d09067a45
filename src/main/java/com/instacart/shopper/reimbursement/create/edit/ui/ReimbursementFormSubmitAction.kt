/*
 * Click handler that does nothing while loading or when no form response is present; otherwise it
 * emits a submitting flag, then a submit event built from the state and the field's plain text.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.ui.text.input.TextFieldValue
import io.reactivex.rxjava3.functions.Consumer

internal class ReimbursementFormSubmitAction(
  private val loading: Boolean,
  private val state: ReimbursementCreateEditState,
  private val consumer: Consumer<ReimbursementCreateEditEvent>,
  private val standardTextValue: TextFieldValue
) : () -> Unit {
  override fun invoke() {
    if (loading.not() && state.reimbursementFormResponse != null) {
      // The submitting flag is sent before the submit event, so the consumer sees it first.
      consumer.accept(ReimbursementCreateEditEvent.SetSubmitting(true))
      consumer.accept(
        ReimbursementCreateEditEvent.SubmitReimbursement(
          form = state.reimbursementFormResponse,
          orderDeliveryId = state.orderDeliveryId,
          amountCents = state.savedAmountValue,
          description = standardTextValue.annotatedString.text,
          photoReference = state.photoReferences
        )
      )
    }
  }
}
