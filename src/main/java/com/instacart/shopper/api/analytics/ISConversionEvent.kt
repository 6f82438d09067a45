/*
 * Closed set of conversion events, each a singleton carrying the event name its constructor
 * receives.
 */
package com.instacart.shopper.api.analytics

/**
 * Because the class is sealed, a when over these objects can be exhaustive without an else branch.
 */
sealed class ISConversionEvent(val googleEventName: String) {

    object CompleteRegistration : ISConversionEvent("custom:COMPLETE_REGISTRATION")
    object Login : ISConversionEvent("custom:LOGIN")
    object TutorialBegin : ISConversionEvent("tutorial_begin")
    object CompleteTutorial : ISConversionEvent("custom:COMPLETE_TUTORIAL")
    object SelectedFSS : ISConversionEvent("selected_fss_role")
    object SelectedISS : ISConversionEvent("selected_iss_role")
    object StripeCompletion : ISConversionEvent("stripe_completion")
}
