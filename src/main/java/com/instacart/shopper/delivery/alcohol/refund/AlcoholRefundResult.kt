/*
 * Results the alcohol refund MVI flow can emit: screen data with rows and footer text, a thrown
 * error, or a help center screen to open.
 */
package com.instacart.shopper.delivery.alcohol.refund

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class AlcoholRefundResult : MviResult() {
    data class ScreenLoad(
        val alcoholRefundData: AlcoholRefundData,
        val items: List<RefundAlcoholRowData>,
        val buttonFooterText: ResourceText,
    ) : AlcoholRefundResult()
    data class Error(
        val throwable: Throwable,
    ) : AlcoholRefundResult()
    data class ContactCare(
        val route: Route.HelpCenter.Screen
    ) : AlcoholRefundResult()
}
