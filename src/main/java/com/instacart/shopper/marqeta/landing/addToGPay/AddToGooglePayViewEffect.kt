/*
 * Lists the one-shot view effects; each is a stateless singleton the view model emits from an
 * EffectResult after logging its analytics event.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

sealed class AddToGooglePayViewEffect {
    object NavigateToVirtualMarqetaActivityEffect : AddToGooglePayViewEffect()
    object DownloadGooglePayEffect : AddToGooglePayViewEffect()
    object MakeGooglePayDefaultEffect : AddToGooglePayViewEffect()
    object TurnTNCOnEffect : AddToGooglePayViewEffect()
    object AddedVirtualMarqetaEffect : AddToGooglePayViewEffect()
    object CanceledProvisionMarqetaEffect : AddToGooglePayViewEffect()
}
