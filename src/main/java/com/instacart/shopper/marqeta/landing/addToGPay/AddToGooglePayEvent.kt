/*
 * Events for the add-to-Google-Pay screen, all singleton objects, so a when over them can be
 * exhaustive and events compare by identity.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

sealed class AddToGooglePayEvent {
    object ScreenLoadEvent : AddToGooglePayEvent()
    object NavigateToVirtualMarqetaActivityEvent : AddToGooglePayEvent()
    object CanceledProvisionMarqetaEvent : AddToGooglePayEvent()
    object AddedVirtualMarqetaEvent: AddToGooglePayEvent()
    object DownloadGooglePayEvent: AddToGooglePayEvent()
    object TurnTNCOnEvent: AddToGooglePayEvent()
    object MakeGooglePayDefaultEvent: AddToGooglePayEvent()

}
