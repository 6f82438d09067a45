/*
 * Decides how contact dispatch opens. The feature toggle is checked first and the first-party
 * delivery state second. Only an enabled toggle with an Eligible state yields a Confirmation sheet
 * whose primary action dials dispatch; every other case returns the caller's route unchanged.
 */
package com.instacart.shopper.firstpartydelivery

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.whisk.WhiskRouletteImpl

class ContactDispatchLauncherImpl(
    private val firstPartyDeliveryApi: FirstPartyDeliveryApi,
    private val firstPartyDeliveryRoulette: WhiskRouletteImpl,
    private val context: ContextThemeWrapper,
) {
    fun launchOrFallback(route: Route): ContactDispatchLaunchDecision {
        val featureToggle = FeatureToggle("mp_shopper_delivery_first_party_contact_dispatch")
        val isFeatureEnabled = firstPartyDeliveryRoulette.client.evaluate(featureToggle)

        // A disabled toggle returns before currentState is read at all.
        if (!isFeatureEnabled) return ContactDispatchLaunchDecision.FallbackRoute(route)

        return when (val info = firstPartyDeliveryApi.currentState().contactDispatch) {
            is ContactDispatchInfo.Eligible -> {
                ContactDispatchLaunchDecision.ShowSheet(
                    createContactDispatchSheet(
                        ContactDispatchSheetVariant.Confirmation,
                        primaryClick = {
                            context.launchPhoneDialer(info.dispatchPhoneNumber)
                        },
                        secondaryClick = {},
                        onDismiss = null
                    )
                )
            }
            is ContactDispatchInfo.NotEligible -> ContactDispatchLaunchDecision.FallbackRoute(route)
        }
    }
}
