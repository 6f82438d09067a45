/*
 * Builds the Information variant of the contact-dispatch sheet for the delivery flow, where the
 * primary action dials the eligible dispatch number.
 */
package com.instacart.shopper.firstpartydelivery

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

class ContactDispatchSheetDelegateFactoryImpl(
    private val context: ContextThemeWrapper,
) {
    fun createDeliveryFlowSheet(
        contactDispatch: ContactDispatchInfo.Eligible,
        onDeliveryFlowSheetDismissed: () -> Unit,
        onContactDispatchSheetDismissed: () -> Unit,
    ): SheetDelegate {
        return createContactDispatchSheet(
            ContactDispatchSheetVariant.Information,
            secondaryClick = onDeliveryFlowSheetDismissed,
            primaryClick = {
                context.launchPhoneDialer(contactDispatch.dispatchPhoneNumber)
            },
            onDismiss = onContactDispatchSheetDismissed
        )
    }
}
