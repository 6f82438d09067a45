package com.instacart.shopper.handoff.verification

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundRoute
import com.instacart.shopper.delivery.identification.IdentificationRoute
import com.instacart.shopper.delivery.refund.items.CertifiedRefundRoute
import com.instacart.shopper.delivery.signature.SignatureRoute
import com.instacart.shopper.license.capture.LicenseScanRoute
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

/**
 * Lists the one-shot outcomes the handoff verification screen can emit. The screen either finishes
 * with verification data or a result code, opens a route for a refund, certified refund, manual ID
 * form, signature, help article, customer Mia or license scan, or reports an Error.
 */
sealed class HandoffVerificationEffect : MviEffect() {
    data class FinishVerified(val verificationData: OrderDeliveryIdentification) : HandoffVerificationEffect()
    data class FinishRefunded(val resultCode: Int) : HandoffVerificationEffect()
    data class NavigateRefund(val route: AlcoholRefundRoute) : HandoffVerificationEffect()
    data class NavigateToCertifiedRefund(val route: CertifiedRefundRoute) : HandoffVerificationEffect()
    data class NavigateManualForm(val route: IdentificationRoute) : HandoffVerificationEffect()
    data class NavigateSignature(val route: SignatureRoute) : HandoffVerificationEffect()
    /**
     * The throwable is optional and defaults to null, so an error can be emitted without a cause.
     */
    data class Error(val throwable: Throwable? = null) : HandoffVerificationEffect()
    data class NavigateWeb(val route: Route.HelpCenter.Article) : HandoffVerificationEffect()
    data class NavigateToMia(val route: Route.Delivery.CustomerMia) : HandoffVerificationEffect()

    data class NavigateScan(val route: LicenseScanRoute) : HandoffVerificationEffect()
}
