/*
 * Lists the outcomes that handling events can produce for the feedback screen; because the class
 * is sealed, a `when` over them is exhaustive.
 */
package com.instacart.shopper.delivery.feedback

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class DeliveryFeedbackResult : MviResult() {
    data class ScreenLoad(val state: DeliveryFeedbackState) : DeliveryFeedbackResult()
    data class Error(val throwable: Throwable) : DeliveryFeedbackResult()

    data class ModalSheet(val sheetDelegate: SheetDelegate) : DeliveryFeedbackResult()
    /**
     * Carries the survey sections as a mutable ArrayList rather than a read-only List.
     */
    data class Update(val surveySections: ArrayList<DeliveryFeedbackState.SurveySection>) : DeliveryFeedbackResult()

    class Loading : DeliveryFeedbackResult()
    class RemoveAlert : DeliveryFeedbackResult()

    data class Effect(val effect: DeliveryFeedbackEffect.Navigate) : DeliveryFeedbackResult()
}
