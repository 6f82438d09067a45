/*
 * Declares the one-off outcomes the age check flow can emit: an error, finishing with
 * identification data or with a refund result code, and navigation to the help center, the license
 * scan, the manual identification form, the alcohol refund or the certified refund route.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundRoute
import com.instacart.shopper.delivery.identification.IdentificationRoute
import com.instacart.shopper.delivery.refund.items.CertifiedRefundRoute
import com.instacart.shopper.license.capture.LicenseScanRoute
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class AgeEffect : MviEffect() {
    /**
     * The throwable defaults to null, so an error can be emitted without a cause attached.
     */
    data class Error(val throwable: Throwable? = null) : AgeEffect()
    data class FinishVerified(val verificationData: OrderDeliveryIdentification) : AgeEffect()
    data class FinishRefunded(val resultCode: Int) : AgeEffect()
    data class Navigate(val route: Route.HelpCenter) : AgeEffect()
    data class NavigateScan(val route: LicenseScanRoute) : AgeEffect()
    data class NavigateManualForm(val route: IdentificationRoute) : AgeEffect()
    data class NavigateRefund(val route: AlcoholRefundRoute) : AgeEffect()
    data class NavigateToCertifiedRefund(val route: CertifiedRefundRoute) : AgeEffect()
}
